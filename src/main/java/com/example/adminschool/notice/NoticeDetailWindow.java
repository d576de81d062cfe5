/*
 * Shows one notice's date, title, description and image in a full-size PopupWindow anchored to a
 * tapped view, along with the organisation's title, address and contact taken from Site.
 * showPopupWindow inflates the detail layout and fills its text views. It then stores the anchor
 * view, starts ImageLoadTask for the image path and shows the popup. Both close controls dismiss
 * the popup. The image task downloads on a background thread and sets the result, or null on
 * failure, on the main thread. When launched as an activity, onCreate shows the same layout
 * without filling it.
 */
package com.example.adminschool.notice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.example.adminschool.R;
import com.example.adminschool.Site;

import java.io.InputStream;
import java.net.URL;

public class NoticeDetailWindow extends AppCompatActivity {
    Button btnCancel;
    ImageView windowClose,noticeImage;
    TextView txtNoticeDt,contact,txtNoticeTitle,txtNoticeTitle1,txtNoticeDescription,location;
    LinearLayout imageBox;
    View anchorView;
    /**
     * Works only through the given view's context and the inflated popup view, so it can run on an
     * instance created with new rather than a started activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void showPopupWindow(final View view, String dt,String title,String description,String imagePath)
    {
        //Create a View object yourself through inflater
        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.activity_notice_detail_window, null,false);
        // Must be set before the image task starts, because the task's error toast posts through
        // anchorView.
        this.anchorView = view;

        txtNoticeTitle = popupView.findViewById(R.id.noticeTitle);
        txtNoticeTitle1 = popupView.findViewById(R.id.noticeTitle1);
        txtNoticeDescription = popupView.findViewById(R.id.noticeDescription);
        txtNoticeDt = popupView.findViewById(R.id.noticeDt);
        noticeImage = popupView.findViewById(R.id.noticeImage);
        location = popupView.findViewById(R.id.location);
        contact = popupView.findViewById(R.id.contact);

        String separator = " : ";
        String fullWord = "DT" + separator + dt;
        txtNoticeDt.setText(fullWord);
        txtNoticeDescription.setText(description);
        txtNoticeTitle1.setText(title);
        // Organisation fields come from the first element of each Site array, so each of those
        // arrays needs at least one entry.
        txtNoticeTitle.setText(Site.orgTitle[0]);
        location.setText(Site.orgAddress[0]);
        contact.setText(Site.orgContactNo[0]);

        // Started before the popup is shown. The bitmap arrives later and fills noticeImage inside
        // the popup that is already visible.
        new ImageLoadTask(imagePath, noticeImage).execute();

        windowClose = (ImageView) popupView.findViewById(R.id.window_close);
        btnCancel =  (Button) popupView.findViewById(R.id.btnClose);

        //Specify the length and width through constants
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT for both width and height makes the popup as large as the window it is
        // shown in. CENTER_VERTICAL with zero offsets therefore leaves it filling that window.
        int height = LinearLayout.LayoutParams.MATCH_PARENT;

        //Make Inactive Items Outside Of PopupWindow
        boolean focusable = true;

        //Create a window with our parameters
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

        //Set the location of the window on the screen
        popupWindow.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, 0);

        //Initialize the elements of our window, install the handler

        //for button window close
        windowClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the popupWindow created above, so each popup's controls close only that
                // popup.
                popupWindow.dismiss();
            }
        });
        //for button cancel on window
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    //on create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used only when this class is launched as an activity, and it shows the layout with no
        // notice data filled in.
        setContentView(R.layout.activity_notice_detail_window);
    }    //Method for Image Loading
    public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap>
    {

        private String url;
        private ImageView imageView;

        public ImageLoadTask(String url, ImageView imageView)
        {
            this.url = url;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // Runs on a background thread. It opens the URL and decodes the stream, and
            // decodeStream gives null if the data is not an image.
            try {
                URL urlConnection = new URL(url);
                InputStream in = urlConnection.openStream();
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // As in the adapter, a toast appears only for exceptions that have a cause.
                if(e.getCause() != null)
                {
                    final String message = e.getMessage();
                    // Toasts must be shown from the UI thread
                    anchorView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the anchor view's context, which exists even when this activity
                            // was never started.
                            Toast.makeText(anchorView.getContext(), message, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Runs on the main thread. A null result from a failed load clears the image view's
            // bitmap rather than hiding the view.
            imageView.setImageBitmap(result);
        }
    }

}
