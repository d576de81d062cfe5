/*
 * Shows a list of school events, upcoming or past, fetched from the server. onCreate reads the
 * event type from the launching intent, shows a progress dialog, and posts the type as
 * activity_type_id to the list endpoint through the shared Volley queue. When the JSON reply
 * reports success, each entry of its activities array becomes a ModelEvent, the list is bound to
 * the ListView through AdapterEvent, and the dialog is dismissed. Any other outcome leaves the
 * dialog showing with an error message.
 */
package com.example.adminschool.event;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.adminschool.MySingleton;
import com.example.adminschool.R;
import com.example.adminschool.Server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity extends AppCompatActivity {

    String apiEvent=Server.serverpath+"activities/list.php";
    TextView eventhd;
    ListView lvEvent;
    /**
     * Defaults to "1", so with no extras the request asks for type 1 and the heading keeps its
     * layout text.
     */
    String event_type_id="1";

    Intent i;
    public ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        eventhd=(TextView)findViewById(R.id.eventhd);
        i = getIntent();
        Bundle b = i.getExtras();

        if(b!=null)
        {
            event_type_id = b.getString("event_type_id");
            // Any value other than "1" is labelled as past events.
            if(event_type_id.equals("1"))
            eventhd.setText("Upcoming Events");
            else
                eventhd.setText("Past Events");

        }

        lvEvent=(ListView)findViewById(R.id.lvEvent);
        pDialog = new ProgressDialog(EventActivity.this);
        pDialog.setMessage("Loading Upcoming Events .....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // Final because the response listener, an anonymous class, captures it.
        final ArrayList<ModelEvent> arrayListEvents = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,apiEvent,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.getBoolean("success"))
                    {

                        JSONArray jsonArray=jsonObject.getJSONArray("activities");
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject object=jsonArray.getJSONObject(i);
                            // getString throws when a key is missing, so one incomplete entry ends
                            // parsing and the list is never shown.
                            arrayListEvents.add(new ModelEvent(object.getString("id"),object.getString("date"),object.getString("name"),object.getString("des"),object.getString("image"),object.getString("activity_type_id")));

                        }
                        AdapterEvent adapterEvent =new AdapterEvent(getApplicationContext(), R.layout.event_format,arrayListEvents);
                        lvEvent.setAdapter(adapterEvent);
                        pDialog.dismiss();

                    }
                    else
                    {
                        // The dialog stays open, still cancelable by the user, with only its text
                        // changed.
                        pDialog.setMessage("Network  Failed!");
                    }

                } catch (JSONException e) {
                    pDialog.setMessage("Server Data can not be reached!");
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                pDialog.setMessage("Server is not connected!");

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> param = new HashMap<>();
                // Read when Volley builds the POST body, by which time event_type_id holds the
                // value from the intent.
                param.put("activity_type_id", event_type_id);
                return param;
            }
        };

        // Allows one retry after a timeout; with a multiplier of 1.0, Volley doubles the timeout
        // for the second attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
        MySingleton.getInstance(EventActivity.this).addToRequestQueue(stringRequest);

    }
}
