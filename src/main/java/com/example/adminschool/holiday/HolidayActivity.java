/*
 * Lists holidays fetched from the server. onCreate shows a progress dialog, then posts a request
 * with an empty parameter map to the holiday list endpoint through the shared Volley queue. If the
 * reply's success flag is true, each entry of the holidays array becomes a ModelHoliday, the list
 * is bound to the ListView through AdapterHoliday, and the dialog is dismissed. Otherwise the
 * dialog stays up with a message naming the kind of failure.
 */
package com.example.adminschool.holiday;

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

public class HolidayActivity extends AppCompatActivity {

    String apiHoliday=Server.serverpath+"holiday/list.php";
    ListView lvHoliday;
    TextView holidayhd;

    Intent i;
    public ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);

        lvHoliday=(ListView)findViewById(R.id.lvHoliday);
        pDialog = new ProgressDialog(HolidayActivity.this);
        pDialog.setMessage("Loading Holidays .....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // Declared final so the anonymous listener can fill it; it lives only for this request.
        final ArrayList<ModelHoliday> arrayHolidays= new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,apiHoliday,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.getBoolean("success"))
                    {

                        JSONArray jsonArray=jsonObject.getJSONArray("holidays");
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject object=jsonArray.getJSONObject(i);
                            // Arguments follow the ModelHoliday constructor order: id, holiday
                            // name, date_bs, image path, status. A missing key throws, and the
                            // whole list is dropped.
                            arrayHolidays.add(new ModelHoliday(object.getString("id"),object.getString("holiday"),object.getString("date_bs")
                            ,object.getString("image_path"),object.getString("status")));

                        }
                        AdapterHoliday adapterHoliday =new AdapterHoliday(getApplicationContext(), R.layout.holiday_format,arrayHolidays);
                        lvHoliday.setAdapter(adapterHoliday);
                        // Dismissed only on success, so every failure path leaves the dialog
                        // visible.
                        pDialog.dismiss();

                    }
                    else
                    {
                        pDialog.setMessage("Network  Failed!");
                    }

                } catch (JSONException e) {
                    // Covers a reply that is not JSON, lacks success, or has an entry without a
                    // required key.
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
                // Returns an empty map, so the POST carries no form fields.
                Map<String,String> param = new HashMap<>();
                return param;
            }
        };

        // One retry is allowed, and the 1.0 backoff multiplier doubles the timeout for it.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
        MySingleton.getInstance(HolidayActivity.this).addToRequestQueue(stringRequest);

    }
}
