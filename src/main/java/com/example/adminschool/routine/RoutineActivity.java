/*
 * Lists the school routines for the logged-in user's class. onCreate opens a progress dialog and
 * posts the class id saved at login, plus status 1, to list.php. It builds a ModelRoutine for each
 * entry in the schoolroutines array and hands the list to AdapterRoutine, which loads each
 * routine's image. The dialog closes only when the response parses with success true; otherwise
 * its message changes and it stays open until the user cancels it.
 */
package com.example.adminschool.routine;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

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

public class RoutineActivity extends AppCompatActivity {
            ListView lv;
            public ProgressDialog pDialog;
            public StringRequest stringRequest;
            SharedPreferences pref;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        setContentView(R.layout.activity_routine);
                        // Holds the classId saved at login; getParams reads it when the request is
                        // sent.
                        pref = getSharedPreferences("loginDetails", MODE_PRIVATE);

                        lv = (ListView) findViewById(R.id.lv);
                        // Endpoint path appended to the base URL in Server.server.
                        String url= Server.server+"andapi/schoolroutine/list.php";

                        pDialog = new ProgressDialog(this);
                        pDialog.setMessage("Seaching Routines .....");
                        pDialog.setIndeterminate(false);
                        // Cancelable, so the user can close the dialog when an error message
                        // leaves it up.
                        pDialog.setCancelable(true);
                        pDialog.show();

                        // Created before the request so the response callback can fill it; it
                        // starts empty for each onCreate.
                        final ArrayList modelRoutineArrayList = new ArrayList();

                        // Volley delivers both callbacks on the main thread, so they can touch the
                        // list and dialog directly.
                        stringRequest = new StringRequest(Request.Method.POST, url,
                                    new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                            try {
                                                                        JSONObject jsonObject = new JSONObject(response);
                                                                        // getBoolean accepts a JSON boolean or the strings
                                                                        // "true"/"false"; any other value throws and lands
                                                                        // in the catch.
                                                                        if (jsonObject.getBoolean("success")) {
                                                                                    JSONArray jsonArray = jsonObject.getJSONArray("schoolroutines");

                                                                                    String id,class_id,class_name,title,image_path;

                                                                                    // One ModelRoutine per array entry, in server order;
                                                                                    // an empty array gives an empty list and the dialog
                                                                                    // still closes.
                                                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                                                                JSONObject object = jsonArray.getJSONObject(i);

                                                                                                id = object.getString("id");
                                                                                                class_id = object.getString("class_id");
                                                                                                class_name = object.getString("class_name");
                                                                                                title = object.getString("title");
                                                                                                // Any of these five keys missing throws
                                                                                                // JSONException, so no adapter is set and no routine
                                                                                                // is shown.
                                                                                                image_path = object.getString("image_path");

                                                                                                modelRoutineArrayList.add(new ModelRoutine(
                                                                                                                        id,class_id,class_name,title,image_path
                                                                                                ));
                                                                                    }

                                                                                    // The layout passed here is stored by AdapterRoutine
                                                                                    // as its view resource.
                                                                                    AdapterRoutine adapterRoutine = new AdapterRoutine(getApplicationContext(),R.layout.routinetable, modelRoutineArrayList);
                                                                                    lv.setAdapter(adapterRoutine);
                                                                                    // Dismissed only after the adapter is set, so the
                                                                                    // list is in place when the dialog goes away.
                                                                                    pDialog.dismiss();
                                                                        } else {
                                                                                    // The dialog is left open showing the message
                                                                                    // instead of being dismissed.
                                                                                    pDialog.setMessage("Data not found!");
                                                                        }

                                                            } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                        pDialog.setMessage("Oops something is wrong ith API !");
                                                            }
                                                }
                                    },
                                    new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                            // Covers timeouts, connection errors and HTTP error
                                                            // statuses once Volley's retries are used up.
                                                            pDialog.setMessage("Server API 1 is not connected!");
                                                }
                                    }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                                Map<String, String> param = new HashMap<>();
                                                // Filters routines to the class saved at login; if
                                                // the key is absent the value is null.
                                                param.put("class_id", pref.getString("classId", null));
                                                // Sent as the string "1" on every request.
                                                param.put("status",  "1");
                                                return param;
                                    }
                        };

                        // Uses Volley's default timeout, retry count and backoff multiplier.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        // Queued with the application context so the queue is not tied to this
                        // activity instance.
                        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
            }
}
