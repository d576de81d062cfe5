/*
 * Loads the message list with a POST and shows it in a ViewPager through CustomSwipeAdapter, with
 * left and right arrow images that step one page. The reply must have success true and a messgs
 * array; each entry becomes a ModelMessege. The array length goes into Site.lstLength[0] because
 * the adapter takes its page count from there. The progress dialog is dismissed only after the
 * adapter is set; on a false success, bad JSON or a network error it stays up showing a message
 * until cancelled.
 */
package com.example.adminschool.mess;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.adminschool.MySingleton;
import com.example.adminschool.R;
import com.example.adminschool.Server;
import com.example.adminschool.Site;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages are built from a single POST reply; the two arrow images step the pager one page back or
 * forward.
 */
public class MessActivity extends AppCompatActivity {
    ViewPager viewPager;
    String apiMessg = Server.serverpath + "messg/list.php";
    ArrayList<String> imageList = new ArrayList<>();
    ArrayList<String> nameList = new ArrayList<>();
    ArrayList<String> postList = new ArrayList<>();
    ArrayList<String> desList = new ArrayList<>();
    ImageView slide_left,slide_right;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pDialog = new ProgressDialog(MessActivity.this);
        pDialog.setMessage("Loading Messages .....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // Final so the response listener can fill it before handing it to the adapter.
        final ArrayList<ModelMessege> modelMessegeArrayList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiMessg,
                new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success") == true) {
                        JSONArray jsonArray = jsonObject.getJSONArray("messgs");
                        // Must be written before the adapter is created, since its getCount reads
                        // this value; e.g. four entries store "4".
                        Site.lstLength[0] = Integer.toString(jsonArray.length());

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // getString throws JSONException if any entry lacks one of the seven
                            // keys, which abandons the whole list and leaves the pager without an
                            // adapter.
                            modelMessegeArrayList.add(new ModelMessege(object.getString("id"), object.getString("post"), object.getString("name"), object.getString("des"), object.getString("status"), object.getString("image"), object.getString("position")));
                        }
                        CustomSwipeAdapter customSwipeAdapter = new CustomSwipeAdapter(MessActivity.this, modelMessegeArrayList);
                        viewPager.setAdapter(customSwipeAdapter);
                        // Opens on the second message; ViewPager bounds the index to its pages, so
                        // with one message it stays on the first.
                        viewPager.setCurrentItem(1);
                        pDialog.dismiss();

                    } else {
                        pDialog.setMessage("Network  Failed!");
                    }
                } catch (JSONException e) {
                    pDialog.setMessage("Server Data can not be reached!");
                    e.printStackTrace();
                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                pDialog.setMessage("Server is not connected!");
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is asynchronous, so the arrow listeners below are attached before data
        // arrives; until an adapter is set, taps move nothing.
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

        slide_right=(ImageView)findViewById(R.id.slide_right);
        slide_left=(ImageView)findViewById(R.id.slide_left);
        slide_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From the first page the index becomes -1, which ViewPager bounds to 0.
                viewPager.setCurrentItem(getItem(-1), true);

            }
        });

        slide_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewPager.setCurrentItem(getItem(+1), true);

            }
        });
    }
    /**
     * Offsets the current page, e.g. page 2 with +1 gives 3; the result is not bounded here and
     * relies on the pager.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }
}
