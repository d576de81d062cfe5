/*
 * Turns each ModelRoutine in its list into a routinetable row showing the id, the class name and
 * the title. When an item has an image path, it fetches that image from the server with Volley and
 * sets it on the row's ImageView once it arrives.
 */
package com.example.adminschool.routine;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.example.adminschool.MySingleton;
import com.example.adminschool.R;
import com.example.adminschool.Server;

import java.util.ArrayList;

public class AdapterRoutine extends ArrayAdapter<ModelRoutine>{
    /**
     * Same list passed to the superclass; getView reads items from it by position.
     */
    private ArrayList<ModelRoutine> modelRoutines;
    private LayoutInflater inflater;
    private int mViewResourceId;

    /**
     * textViewResourceId is used here as a layout resource id, not a TextView id.
     */
    public AdapterRoutine(Context context, int textViewResourceId, ArrayList<ModelRoutine> objects) {
        super(context, textViewResourceId, objects);
        modelRoutines = objects;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(mViewResourceId, null);

        ModelRoutine modelRoutine = modelRoutines.get(position);
        if (convertView != null) {
            // Inflated against parent with attachToRoot false, so the row gets the parent's layout
            // params and ListView adds it itself.
            convertView = inflater.inflate(R.layout.routinetable, parent, false);

            final TextView id= (TextView)convertView.findViewById(R.id.id);
            final TextView lblClassName= (TextView)convertView.findViewById(R.id.lblClassName);
            final TextView lblTitle= (TextView)convertView.findViewById(R.id.lblTitle);
            final ImageView imgRoutine = (ImageView) convertView.findViewById(R.id.imgRoutine);

            // getId is expected to be a String; an int would be taken as a string resource id.
            id.setText(modelRoutine.getId());
            lblClassName.setText("Class : "+modelRoutine.getClass_name());
            lblTitle.setText(modelRoutine.getTitle());

            if(modelRoutine.getImage_path() != null) {

                // The image path is appended to the same base URL the API calls use.
                String image_url = Server.server + modelRoutine.getImage_path();
                // Max width and height of 0 make Volley decode the bitmap at full size;
                // CENTER_CROP only matters when resizing.
                ImageRequest request = new ImageRequest(image_url,
                        new Response.Listener<Bitmap>() {
                            @Override
                            public void onResponse(Bitmap bitmap) {
                                // Runs later on the main thread, targeting the ImageView captured
                                // when this row was built.
                                imgRoutine.setImageBitmap(bitmap);
                            }
                        }, 0, 0, ImageView.ScaleType.CENTER_CROP, null,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Load failures are only logged; the row keeps whatever image its
                                // layout sets.
                                error.printStackTrace();
                            }
                        });

                MySingleton.getInstance(getContext()).addToRequestQueue(request);
            }
        }

        return convertView;
    }
}
