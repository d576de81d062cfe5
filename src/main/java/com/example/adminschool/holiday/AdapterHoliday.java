/*
 * Builds list rows for holidays, showing each one's date_bs value and name and loading its picture
 * from the server. getView inflates a new holiday_format row per position, fills the text views,
 * and, if the item has an image path, starts a GetImageFromUrl task for it. The task downloads and
 * decodes the picture off the main thread and hands it to the ImageView it captured, so the image
 * fills in after the row is shown.
 */
package com.example.adminschool.holiday;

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

import com.example.adminschool.R;
import com.example.adminschool.Server;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class AdapterHoliday extends ArrayAdapter<ModelHoliday> {

    private LayoutInflater inflater;
    private ArrayList<ModelHoliday> arrayHolidays;
    private int mViewResourceId;
    /**
     * Reassigned for every row. Each task copies its own view reference when it is constructed, so
     * later changes to this field do not affect tasks already started.
     */
    ImageView imgView;
    Bitmap bitmap;

    public AdapterHoliday(Context context, int textViewResourceId,
                        ArrayList<ModelHoliday> holidays) {
        super(context, textViewResourceId, holidays);

        this.arrayHolidays = holidays;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The convertView argument is not reused; every call inflates a new row.
        convertView = inflater.inflate(mViewResourceId, null);

        ModelHoliday holiday = arrayHolidays.get(position);

        if (convertView != null) {
            convertView = inflater.inflate(R.layout.holiday_format, parent, false);

            TextView txtId = (TextView)convertView.findViewById(R.id.txtId);
            TextView txtDate = (TextView)convertView.findViewById(R.id.txtDate);
            TextView txtName = (TextView)convertView.findViewById(R.id.txtHoliday);
            imgView = (ImageView)convertView.findViewById(R.id.imgView);

            // Shows the stored date_bs text after a "Date: " prefix, without parsing it.
            txtDate.setText("Date: "+holiday.getDate_bs());
            txtName.setText(holiday.getHoliday());

            if(holiday.getImage_path().length()>0)
            {
                // An image_path of "h/1.png" gives Server.serverpath plus "cms/cms/h/1.png".
                String img=Server.serverpath+"cms/cms/"+holiday.getImage_path();
                if(!img.equals("null") && !img.equals(""))
                {
                    new GetImageFromUrl(imgView).execute(img);
                }
            }
        }

        return convertView;
    }

    public class GetImageFromUrl extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;
// This is the view where we are going to display the bitmap fetched

        public GetImageFromUrl(ImageView imageView) {
            this.imageView = imageView;
        }
        //First method doInBackground would be executed and within it we will decode the URL to a bitmap
        @Override
        protected Bitmap doInBackground(String... url) {
            // Only the first URL passed to execute is used.
            String urldisplay = url[0];

            bitmap = null;
            try {
                InputStream ins = new URL(urldisplay).openStream();

                bitmap = BitmapFactory.decodeStream(ins);//Set the decoded bitmap
            }
            catch (IOException ex) {
                // The exception is only logged. null is returned, and the row's image is cleared.
                ex.printStackTrace();
            }
            return bitmap;
        }

        //  Once the bitmap has been decoded in doInBackground the onPostExecute method
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            //And finally set the view to the decoded bitmap ie. the one we got from doInBackgroun method.
            imageView.setImageBitmap(bitmap);
        }
    }

}
