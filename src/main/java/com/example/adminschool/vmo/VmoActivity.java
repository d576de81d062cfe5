/*
 * Fetches an institution's vision, mission and objective texts from a server endpoint and renders
 * them as HTML in a WebView inside a full-screen popup window. The caller passes any view to
 * showPopupWindow, which inflates the layout, shows a progress dialog, queues a POST request and
 * opens the popup at once. When the response arrives, the Volley callback builds the HTML, loads
 * it into the popup's WebView and dismisses the dialog. On failure it only changes the dialog
 * message. The webView and pDialog fields are shared between the setup code and these asynchronous
 * callbacks.
 */
package com.example.adminschool.vmo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.adminschool.MySingleton;
import com.example.adminschool.R;
import com.example.adminschool.Server;
import com.example.adminschool.popup_message_dialog.PopupDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class VmoActivity extends AppCompatActivity {

    public VmoActivity(){}
    WebView webView;
    View anchorView;
    ImageView window_close;
    public ProgressDialog pDialog;
    PopupDialog popupDialog;
    View parentView;
    /**
     * Built once when the class loads, from the shared server base path plus the endpoint's
     * relative path.
     */
    private static final String apiVmo = Server.serverpath + "vmo/vmo.php";
    private StringRequest request;

    public void showPopupWindow(final View view){
        Context context = view.getContext();
        //Create popup

        View layout  = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.activity_vmo, null);
        anchorView = view;

        webView = (WebView) layout.findViewById(R.id.webView);
        window_close = (ImageView)layout.findViewById(R.id.window_close);
        // The dialog uses the caller's view context, so it appears over the window that view
        // belongs to.
        pDialog = new ProgressDialog(anchorView.getContext());
        pDialog.setMessage("Searching VMO .....");
        pDialog.setIndeterminate(false);
        // Being cancelable lets the user close the dialog by hand, since the failure paths below
        // only change its text.
        pDialog.setCancelable(true);
        pDialog.show();
        // No getParams override, so the POST carries no form fields.
        request  = new StringRequest(Request.Method.POST, apiVmo, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing key or non-boolean value throws JSONException and goes to the
                    // catch below.
                    if(jsonObject.getBoolean("success")){
                        // The Vision heading is always added; the other headings only when their
                        // field is non-empty. For example, vision "A", empty mission and objective
                        // "C" give "<h3>Vision</h3>A<h3>Objective</h3>C".
                        String vmo = "<h3>Vision</h3>";
                        if(!jsonObject.getString("vision").equals(""))
                            vmo += jsonObject.getString("vision");
                        if(!jsonObject.getString("mission").equals("")) {
                            vmo += "<h3>Mission</h3>";
                            if(vmo.equals(""))
                                vmo =  jsonObject.getString("mission");
                            else
                                vmo = vmo + jsonObject.getString("mission");
                        }
                        if(!jsonObject.getString("objective").equals("")) {
                            vmo += "<h3>Objective</h3>";
                            if(vmo.equals(""))
                                vmo =  jsonObject.getString("objective");
                            else
                                vmo = vmo + jsonObject.getString("objective");
                        }

                        // With a null base URL the HTML is rendered as given, without resolving
                        // relative links against a site.
                        webView.loadDataWithBaseURL(null,
                                vmo,
                                "text/html",
                                "utf-8", null);

                        pDialog.dismiss();
                    }else{
                        pDialog.setMessage("Data not found!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    pDialog.setMessage("Oops something is wrong ith API !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs on network errors, HTTP errors or timeouts once the retry policy is used
                // up.
                pDialog.setMessage("Server API 1 is not connected!");
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(request);
        // The focusable flag lets the popup take touches and the back key while it is shown.
        final PopupWindow popupWindow = new PopupWindow(layout,ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Shown before the response arrives, so the WebView starts blank and is filled in by the
        // callback.
        popupWindow.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, 0);
        window_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Uses the same layout that showPopupWindow inflates for its popup.
        setContentView(R.layout.activity_vmo);
    }


    private void loadVMO(){


    }




}
