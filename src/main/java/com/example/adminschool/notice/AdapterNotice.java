/*
 * Binds a list of ModelNotice records to list rows and opens a detail popup when a row is tapped.
 * getView inflates the noticetable layout for a position, fills its id, date, subject and
 * description views, and then either hides the image view or starts an ImageLoadTask for the
 * notice's image path. The task fetches and decodes the image on a background thread.
 * onPostExecute then runs on the main thread and shows the bitmap, or hides the view if loading
 * failed. Tapping a row passes the same notice's fields to NoticeDetailWindow.showPopupWindow.
 */
package com.example.adminschool.notice;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.adminschool.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class AdapterNotice extends ArrayAdapter<ModelNotice> {
    private int mViewResourceId;
    private LayoutInflater inflater;
    /**
     * Same list reference passed to the superclass, so getView reads positions from the data the
     * adapter counts.
     */
    private ArrayList<ModelNotice> modelNotices ;
    public AdapterNotice(Context context,
                          int mViewResourceId,
                          ArrayList<ModelNotice> arrayList)
    {
        super(context, mViewResourceId, arrayList);

        modelNotices = arrayList;

        // Inflater from the constructing context, reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mViewResourceId = mViewResourceId;
    }

    @SuppressLint("ViewHolder")
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public View getView(int position, View convertView, ViewGroup parent)
    {
        convertView = inflater.inflate(mViewResourceId, null);
        // Declared final so the click listener below can capture this row's notice.
        final ModelNotice modelNotice = modelNotices.get(position);

        if (convertView != null) {
            convertView = inflater.inflate(R.layout.noticetable, parent, false);

            //Setting View values
            TextView id = convertView.findViewById(R.id.id);
            TextView dt = convertView.findViewById(R.id.dt);
            TextView subject = convertView.findViewById(R.id.subject);
            TextView description = (TextView) convertView.findViewById(R.id.description);
            ImageView noticeImage = (ImageView) convertView.findViewById(R.id.noticeImage);

            id.setText(modelNotice.getId());
            dt.setText(modelNotice.getNotice_date_bs()+" (BS)");
            subject.setText(modelNotice.getSubject());
            description.setText(modelNotice.getDescription());

            //check if image path is available set the image
            if (!modelNotice.getImage_path().equals("null") && !modelNotice.getImage_path().equals("")){
                String imageUrl = modelNotice.getImage_path();
                // Each bound row starts its own task, and the row's ImageView is updated only
                // after the download finishes.
                new ImageLoadTask(imageUrl, noticeImage).execute();

            }
            else
                {noticeImage.setVisibility(View.GONE);}
        }


        //set pop action
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoticeDetailWindow noticeDetailWindow = new NoticeDetailWindow();
                noticeDetailWindow.showPopupWindow(view,modelNotice.getNotice_date_bs(),modelNotice.getSubject(),modelNotice.getDescription(),modelNotice.getImage_path());
            }
        });

        return convertView;
    }

    //Method for Image Loading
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
            // Runs on a background thread and opens the URL stream before decoding it. A stream
            // that does not decode gives a null bitmap, which onPostExecute treats as a failure.
            try {
                URL urlConnection = new URL(url);
                InputStream in = urlConnection.openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                return bitmap;
            } catch (Exception e) {
                // A toast appears only when the exception has a cause. Otherwise the failure is
                // silent, and only the null result hides the view.
                if(e.getCause() != null)
                {
                    final String message = e.getMessage();
                    // Toasts must be shown from the UI thread
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // getContext() here is the enclosing adapter's context.
                            Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Runs on the main thread, and a null result from any failure hides the image view.
            if(result == null)
            {
                //when error occurs don't show imageView
                imageView.setVisibility(View.GONE);
            }
            else
            {
                imageView.setImageBitmap(result);
            }
        }
    }
}
