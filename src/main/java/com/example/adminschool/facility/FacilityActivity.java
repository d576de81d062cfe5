/*
 * Lists the school's facilities fetched from the server. onCreate shows a progress dialog and
 * posts a request with no parameters to the facilities list endpoint through the shared Volley
 * queue. On a successful JSON reply, its facilities array is turned into ModelFacility items and
 * shown in the ListView through AdapterFacility, and the dialog is dismissed. A false success
 * flag, unparsable data or a network error only replaces the dialog text.
 */
package com.example.adminschool.facility;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.adminschool.MySingleton;
import com.example.adminschool.R;
import com.example.adminschool.Server;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacilityActivity extends AppCompatActivity {

    String apiFacilities=Server.serverpath+"facilities/list.php";
    TextView facility;
    ListView lvFacility;

    Intent i;
    public ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility);

        lvFacility=(ListView)findViewById(R.id.listView);
        pDialog = new ProgressDialog(FacilityActivity.this);
        pDialog.setMessage("Loading Facilities .....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // Final so the anonymous response listener can add to it; it is filled once, before the
        // adapter is made.
        final ArrayList<ModelFacility> arrayFacilities = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,apiFacilities,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.getBoolean("success"))
                    {

                        JSONArray jsonArray=jsonObject.getJSONArray("facilities");
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject object=jsonArray.getJSONObject(i);
                            // Each entry needs id, name, image and status. A missing key throws
                            // JSONException, and no list is shown.
                            arrayFacilities.add(new ModelFacility(object.getString("id"),object.getString("name"),object.getString("image"),object.getString("status")));

                        }
                        // The application context is handed to the adapter, which uses it to get
                        // the inflater for its rows.
                        AdapterFacility adapterFacility =new AdapterFacility(getApplicationContext(), R.layout.facility_format,arrayFacilities);
                        lvFacility.setAdapter(adapterFacility);
                        pDialog.dismiss();

                    }
                    else
                    {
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
                // Reached when the request fails, after any retry the policy below allows. The
                // dialog is left open.
                pDialog.setMessage("Server is not connected!");

            }
        });

        // Allows one retry; Volley grows the timeout by the 1.0 multiplier, so the retry waits
        // twice the default.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
        MySingleton.getInstance(FacilityActivity.this).addToRequestQueue(stringRequest);
    }
}
