/*
 * Shows one homework record in a full-screen popup over the tapped row. The date, prefixed "DT :
 * ", and the subject and question go into text views. An image downloads in the background when a
 * non-empty path is given, and either the close icon or the close button dismisses the popup.
 * showPopupWindow is the entry point the list adapter calls on a plain instance. The image task
 * reads anchorView, which showPopupWindow sets before starting the task, to post error toasts onto
 * the UI thread.
 */
package com.example.adminschool.hw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.adminschool.R;

import java.io.InputStream;
import java.net.URL;

public class HomeworkDetailWindow extends AppCompatActivity {

    TextView hwSubject, hwQuestion, hwDt;
    Button btnCancel;
    ImageView windowClose, hwImage;
    /**
     * The tapped row view; set at the start of showPopupWindow and read by ImageLoadTask when
     * reporting an error.
     */
    View anchorView;

    public void showPopupWindow(final View view, String date_bs, String subject, String question, String image_path) {

        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the PopupWindow, not a view group, hosts it.
        View popupView = inflater.inflate(R.layout.activity_homework_detail_window, null);


        anchorView = view;
        hwSubject = (TextView) popupView.findViewById(R.id.hwSubject);
        hwQuestion = (TextView) popupView.findViewById(R.id.hwQuestion);
        hwDt = (TextView) popupView.findViewById(R.id.hwDt);
        hwImage = (ImageView) popupView.findViewById(R.id.hwImage);

        String dt = "DT : "+date_bs;

        hwDt.setText(dt);
        hwSubject.setText(subject);
        hwQuestion.setText(question);

        windowClose = (ImageView) popupView.findViewById(R.id.window_close);
        btnCancel = popupView.findViewById(R.id.btnClose);

        // Both null and empty paths skip the download, so hwImage keeps whatever the layout
        // defines.
        if(image_path != null && !image_path.equals("")) {
            new HomeworkDetailWindow.ImageLoadTask(image_path, hwImage).execute();
        }

        // MATCH_PARENT in both directions makes the popup cover the window; the final true makes
        // it focusable.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The tapped view only supplies the window token; placement comes from the gravity with
        // zero offsets.
        popupWindow.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, 0);

        //close the popup window on button click
        windowClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Used only when started as an activity; shows the same layout without filling any of its
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_detail_window);
    }

    public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

        private String url;
        private ImageView imageView;

        public ImageLoadTask(String url, ImageView imageView) {
            this.url = url;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                URL urlConnection = new URL(url);
                InputStream input = urlConnection.openStream();
                return BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                // Only exceptions with a cause are reported; in every failure case the task
                // returns null.
                if (e.getCause() != null) {
                    final String message = e.getMessage();
                    // Toasts must be shown from the UI thread
                    anchorView.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(anchorView.getContext(), message, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // A null result is passed through here, which clears the image view.
            imageView.setImageBitmap(result);
        }
    }
}
