/*
 * Pager adapter that shows one message per page. Each page is inflated from swipe_layout and
 * filled with the name, post and HTML description of the ModelMessege at its position, and its
 * image is downloaded in the background. The page count is read from the shared Site.lstLength[0]
 * text, which MessActivity writes before creating the adapter, not from the list size. Each page
 * view serves as its own key: it is added to the container on instantiate and removed on destroy.
 */
package com.example.adminschool.mess;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.adminschool.R;
import com.example.adminschool.Server;
import com.example.adminschool.Site;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class CustomSwipeAdapter extends PagerAdapter {
    Bitmap bitmap;
    private Context ctx;
    private LayoutInflater layoutInflater;
    private ArrayList<ModelMessege> arrayMesseges;

    public CustomSwipeAdapter(Context ctx, ArrayList<ModelMessege>arrayMesseges) {
        this.ctx = ctx;
        this.arrayMesseges=arrayMesseges;
    }

    @Override
    public int getCount() {
        // Parses the count as decimal text, e.g. "3" gives three pages; it must not exceed
        // arrayMesseges' size, since instantiateItem indexes that list by position.
        return Integer.parseInt(Site.lstLength[0]);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item_view = layoutInflater.inflate(R.layout.swipe_layout, container, false);
        ModelMessege messege=arrayMesseges.get(position);
        ImageView imageView = (ImageView) item_view.findViewById(R.id.image_view);
        TextView imageHd=(TextView)item_view.findViewById(R.id.image_hd);
        TextView messangerPost=(TextView)item_view.findViewById(R.id.messangerPost);
        WebView webView=(WebView)item_view.findViewById(R.id.webView);



        imageHd.setText(messege.getName());
        messangerPost.setText(messege.getPost());
        // The image name is taken as a path under the cms/cms/ folder of serverpath.
        String imageName=Server.serverpath+"cms/cms/"+messege.getImage();
        if(!imageName.equals("null") && !imageName.equals("")){
            // Each page starts its own task, so the image appears only after the page is already
            // shown.
            GetImageFromUrl obj= new GetImageFromUrl(imageView);
            obj.execute(imageName);
        }


        // The description is rendered as a UTF-8 HTML document, not as plain text.
        webView.loadDataWithBaseURL(null, messege.getDes(), "text/html",
                          "utf-8", null);
        container.addView(item_view);
        return item_view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public class GetImageFromUrl extends AsyncTask<String, Void, Bitmap> {

        ImageView imageView;

        public GetImageFromUrl(ImageView img) {
            this.imageView = img;
        }
        @Override
        protected Bitmap doInBackground(String... url) {
            String stringUrl = url[0];
           bitmap = null;
            try {
                InputStream inputStream = new URL(stringUrl).openStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            imageView.setImageBitmap(result);
        }
    }
}
