/*
 * Turns a list of homework records into list rows. For each position it inflates the row layout
 * and writes the record's id, date, subject, question and teacher into labelled text views. It
 * starts a background image download when the record has an image path, and makes the row open the
 * detail popup for that record. The inner task fetches the image off the UI thread and hands the
 * bitmap to the row's ImageView; a download error that has a cause is shown as a toast posted back
 * to the UI thread.
 */
package com.example.adminschool.hw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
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

public class AdapterHomeork extends ArrayAdapter<ModelHomework> {

    /**
     * Holds the list handed to the constructor; getView reads it by position, so every position
     * asked for must be below its size.
     */
    private ArrayList<ModelHomework> modelHomeworks;
    private LayoutInflater inflater;
    /**
     * Layout id received as textViewResourceId; getView inflates it first, then builds the
     * returned row from R.layout.hwtable instead.
     */
    private int mViewResourceId;


    public AdapterHomeork(Context context, int textViewResourceId, ArrayList<ModelHomework> objects) {
        super(context, textViewResourceId, objects);
        this.modelHomeworks = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        convertView = inflater.inflate(mViewResourceId, null);

        ModelHomework modelHomework = modelHomeworks.get(position);

        if (convertView != null) {
            // The row is built from hwtable with parent supplied only for layout parameters;
            // attachToRoot false leaves adding it to the ListView itself.
            convertView = inflater.inflate(R.layout.hwtable, parent, false);

            TextView id = convertView.findViewById(R.id.id);
            TextView date_bs = convertView.findViewById(R.id.dateBs);
            TextView subject = convertView.findViewById(R.id.subject);
            TextView question = convertView.findViewById(R.id.question);
            TextView teacher = convertView.findViewById(R.id.teacher);
            ImageView image_path = convertView.findViewById(R.id.imgHw);

            // getId returns a String, so setText shows it as text rather than looking it up as a
            // resource id.
            id.setText(modelHomework.getId());
            date_bs.setText("Date (BS): "+modelHomework.getDate_bs());
            subject.setText("Subject: "+ modelHomework.getSubject());
            question.setText("Question: " + modelHomework.getQuestion());
            teacher.setText("Teacher: " + modelHomework.getTeacher());

            // Only a null path skips the download; each row that passes starts its own task.
            if(modelHomework.getImage_path() != null){
                new ImageLoadTask(modelHomework.getImage_path(), image_path).execute();
            }
        }

        // The listener captures this position's record, so a tap opens a new HomeworkDetailWindow
        // popup with that record's date, subject, question and image path.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new HomeworkDetailWindow().showPopupWindow(v,
                        modelHomework.getDate_bs(),
                        modelHomework.getSubject(),
                        modelHomework.getQuestion(),
                        modelHomework.getImage_path()
                        );
            }
        });

        return convertView;
    }

    /**
     * Downloads one image per instance; execute() runs doInBackground off the UI thread, then
     * onPostExecute on it.
     */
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
                // Only exceptions carrying a cause produce a toast; any other failure falls
                // through silently to the null result.
                if (e.getCause() != null) {
                    final String message = e.getMessage();
                    // Toasts must be shown from the UI thread
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the adapter's context, which HwActivity supplies as the
                            // application context.
                            Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // A null bitmap, from a failed download or undecodable data, leaves the ImageView as
            // the layout defines it.
            if(result != null && !result.equals("")) {
                imageView.setImageBitmap(result);
            }
        }
    }

}
