/*
 * Loads the academic program text from the server and shows it as HTML in a WebView. onCreate
 * shows a progress dialog, then queues a Volley POST through the shared MySingleton request queue.
 * The response listener runs later and parses the JSON. On a true "success" flag it renders the
 * "academic_program" HTML of each entry in the "academicprogram" array and dismisses the dialog. A
 * false flag, malformed JSON or a network error only changes the dialog text.
 */
package com.example.adminschool;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Academicprogram extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academicprogram);

        webView = (WebView) findViewById(R.id.webView);



        final String listprogram = Server.serverpath + "academicprogram/list.php";


        // The dialog is cancelable, so on any failure path, which never dismisses it, the user can
        // still close it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading Academic Program .....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        StringRequest listprogramrequest = new StringRequest(Request.Method.POST, listprogram, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    Boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        ///obtain data
                        JSONArray array = jsonObject.getJSONArray("academicprogram");

                        for (int i=0; i<array.length(); i++)
                        {
                            JSONObject jo = array.getJSONObject(i);

                            String academicProgram = jo.getString("academic_program");

                            // Each call replaces the WebView's whole page, so with several array
                            // entries the last one is what stays shown; an empty array shows
                            // nothing.
                            webView.loadDataWithBaseURL(null, academicProgram, "text/html", "utf-8", null);
                        }

                        pDialog.dismiss();
                    } else {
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
        // This allows one retry after a timeout, and the 1.0 multiplier adds the full current
        // timeout, doubling it for that retry.
        listprogramrequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
        MySingleton.getInstance(this).addToRequestQueue(listprogramrequest);
    }
}
