/*
 * Shows an about page whose HTML comes from the server. onCreate opens a progress dialog and posts
 * a Volley request to the about/list.php endpoint through the shared request queue. When the JSON
 * reply has success true, the name field of the first element of its about array is rendered as
 * HTML in the WebView and the dialog is closed. On any failure (success false, unparsable JSON or
 * a network error), only the dialog text changes, and the dialog stays on screen until the user
 * cancels it.
 */
package com.example.adminschool.aboutus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.adminschool.MySingleton;
import com.example.adminschool.R;
import com.example.adminschool.Server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutusActivity extends AppCompatActivity {
    VideoView videoView;
    WebView webView;

    //API
    String apiAbout= Server.serverpath+"about/list.php";

    public ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

        // The dialog is cancelable so that the user can dismiss it with back once a failure
        // message has replaced the loading text.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading About Us .....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        webView=findViewById(R.id.webView);

            // getParams is not overridden, so this POST carries no form fields.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, apiAbout,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getBoolean("success")) {
                                    JSONArray aboutArray=jsonObject.getJSONArray("about");
                                     // Only index 0 is read. An empty array makes getJSONObject
                                     // throw a JSONException, which the catch block reports as
                                     // server data that cannot be reached.
                                     JSONObject aboutObject=aboutArray.getJSONObject(0);
                                    MediaController mediaController=new MediaController(AboutusActivity.this);
                                    mediaController.setAnchorView(videoView);

                                    //HTML content of the about page
                                    String summary=aboutObject.getString("name");
                                        // No base URL or history URL is given, so the string is
                                        // rendered as self-contained HTML.
                                        webView.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);
                                    pDialog.dismiss();
                                }
                                else {
                                    pDialog.setMessage("Network  Failed!");
                                }

                            } catch (JSONException e) {
                                pDialog.setMessage("Server Data can not be reached!");
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.setMessage("Server is not connected!");
                }
            });
            // Allows one retry with a backoff multiplier of 1, so the retry reuses the default
            // timeout.
            RetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1);
            stringRequest.setRetryPolicy(policy);

            //adding the string request to request queue
            MySingleton.getInstance(this).addToRequestQueue(stringRequest);
        }

    }
