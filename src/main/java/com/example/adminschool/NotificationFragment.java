/*
 * Loads the notice list from the server each time the view is created and shows it in a ListView,
 * with a progress dialog covering the wait. A POST carrying notice_to=2 goes through the shared
 * MySingleton queue. On success, the handler parses the "notices" array into ModelNotice objects,
 * hands them to AdapterNotice and closes the dialog; failures only change the dialog's message.
 * The same method also posts a fixed local notification. onDestroyView cancels the request and
 * dismisses the dialog, which works because both are kept in fields.
 */
package com.example.adminschool;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.adminschool.notice.AdapterNotice;
import com.example.adminschool.notice.ModelNotice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends Fragment {

    private ListView lv;

    /**
     * Static, so it is shared across instances and overwritten for each notice; each ModelNotice
     * receives the value current at its own loop step.
     */
    private static    String fullUrl;
    public ProgressDialog pDialog;
    public StringRequest stringRequest;

       /**
        * A fixed id, so each post replaces the previous notification instead of adding another.
        */
       private static final int NOTIFICATION_ID = 100;
    /**
     * Used both for the builder's channel and for the channel created on API 26 and later.
     */
    private static final String CHANNEL_ID = "1001";
    public NotificationFragment() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification, container, false);

        lv = (ListView) view.findViewById(R.id.lv);

        // Server.server supplies the base, so the request goes to that base followed by
        // andapi/notice/noticelist.php.
        String displayNoticeUrl = Server.server + "andapi/notice/noticelist.php";

        //Progress Bar Start
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Searching Notifications .....");
        pDialog.setIndeterminate(false);
        // Cancelable, so the user can close the dialog when an error message replaces the progress
        // text and the dialog stays up.
        pDialog.setCancelable(true);
        pDialog.show();

        // Filled inside the response callback; it is declared final so the anonymous listener can
        // use it.
        final ArrayList<ModelNotice> modelNoticeArrayList = new ArrayList<>();

        stringRequest = new StringRequest(Request.Method.POST, displayNoticeUrl,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                        // When success is false, the list is never set and the dialog stays open
                        // showing "Data not found!".
                        if (jsonObj.getBoolean("success")) {
                            // Getting JSON Array node
                            JSONArray data = jsonObj.getJSONArray("notices");

                            // looping through all notices
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject c = data.getJSONObject(i);
                                // A relative image_path such as "img/a.png" becomes Server.server
                                // followed by "img/a.png".
                                fullUrl = Server.server + c.getString("image_path");
                                ModelNotice modelNotice = new ModelNotice(
                                        c.getString("id"), //nid
                                        c.getString("notice_date_bs"),
                                        c.getString("subject"),
                                        c.getString("description"),
                                        fullUrl
                                );

                                //adding to arraylist
                                modelNoticeArrayList.add(modelNotice);
                            }

                            //we have the array list now
                            //let's send it to listview
                            AdapterNotice adapter = new AdapterNotice(getContext(), R.layout.noticetable, modelNoticeArrayList);
                            //display it here
                            lv.setAdapter(adapter);
                            // The only place the response closes the dialog, and only after the
                            // adapter is set; each other response path leaves it open with a
                            // message.
                            pDialog.dismiss();
                        }
                            else{
                            pDialog.setMessage("Data not found!");
                        }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing key or a non-JSON body lands here, and notices already
                            // parsed are not shown, because the adapter is never set.
                            pDialog.setMessage("Oops something is wrong in the API !");
                        }

                    }
                },

                // The final parameter overrides the method onErrorResponse() and passes VolleyError
                //as a parameter
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached on HTTP or network errors, including a timeout once the retry
                        // policy gives up.
                        pDialog.setMessage("Server API 1 is not connected!");

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //here we pass params
                Map<String, String> params = new HashMap<>();
                // The only parameter sent; because the method is POST, it travels as a form body.
                params.put("notice_to", "2");
                return params;
            }
        };

        //When volley Not respond for long int
        RetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // Volley's default timeout, retry count and backoff multiplier, set explicitly on this
        // request.
        stringRequest.setRetryPolicy(policy);

        //adding our stringrequest to queue
        MySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);


        //notification start
        Bitmap bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(),
                R.drawable.notification, null)).getBitmap();
        // The large icon above is cast to BitmapDrawable, so R.drawable.notification must be a
        // bitmap resource.
        NotificationManager notificationManager =(NotificationManager) getContext().getSystemService(getContext().NOTIFICATION_SERVICE);
        Notification notification;

        // Below API 26 the notification carries no channel; from 26 on, the builder names
        // CHANNEL_ID and the channel is registered before notify, which is needed for the
        // notification to appear.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

             notification = new Notification.Builder(getContext())
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.drawable.notification)
                    .setContentText("Notification Title")
                    .setSubText("Notification Details goes here.")
                    .build();

        } else {  //for oreo or api 26 lai
            notification = new Notification.Builder(getContext())
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.drawable.notification)
                    .setContentText("Notification Title")
                    .setSubText("Notification Details goes here.")
                    .setChannelId(CHANNEL_ID)
                    .build();
            // Creating a channel that already exists with this id changes nothing, so repeating it
            // on each view creation has no extra effect.
            notificationManager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, "SCHOOL PLUS", NotificationManager.IMPORTANCE_HIGH));
        }

                // Runs on every onCreateView, whatever the network result.
                notificationManager.notify(NOTIFICATION_ID, notification);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //notices that come after the list is gone have nowhere to be shown
        stringRequest.cancel();
        // Closes the dialog whether or not a response arrived; it was created with the activity's
        // context and would otherwise stay after this view is gone.
        pDialog.dismiss();
    }

}
