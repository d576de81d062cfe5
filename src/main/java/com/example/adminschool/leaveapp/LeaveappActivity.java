/*
 * Shows the logged-in student's leave applications, filtered by a leave status chosen in a
 * spinner, and opens a form to add a new one. Header text comes from the "loginDetails" shared
 * preferences and the static Site.userImage. The spinner is filled from the status list endpoint;
 * each selection posts the status name to a lookup endpoint and stores the returned id in the
 * status_id TextView. The search button sends that id with the student and academic year to the
 * list endpoint and installs an AdapterLeaveapp over the results. btnSearch is static so the
 * adapter can trigger the same reload after a delete, and the add button seeds the shared Site
 * slots before opening LeaveappFormWindow.
 */
package com.example.adminschool.leaveapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.adminschool.MySingleton;
import com.example.adminschool.R;
import com.example.adminschool.Server;
import com.example.adminschool.Site;
import com.example.adminschool.converters.date.DateConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveappActivity extends AppCompatActivity {
    /**
     * Static so AdapterLeaveapp can call callOnClick on it; it holds the button of the most
     * recently created instance.
     */
    public static ImageButton btnSearch;
    ListView lvLeaveapp;
    String apiLeaveapp = Server.server+"andapi/leaveapp/list.php";
    String apiLeaveStatus = Server.server+"andapi/leavestatus/list.php";
    String  apiLeaveStatusId= Server.server+"andapi/leavestatus/getLeaveStatusId.php";
    SharedPreferences pref;
    Spinner leave_status;
    /**
     * Holds the numeric id of the selected status; the search request reads it as text at send
     * time.
     */
    TextView status_id;

    ImageButton addLeaveForm;
    public ProgressDialog pDialog;

    private TextView txtOrgName, textUserRole, txtDateBs, txtUserName, txtClassSecRoll, txtOrgAddress;
    public TextView txtUserId;
    ImageView userLogo;
    private DateConverter converter = new DateConverter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaveapp);
        // Preferences file written at login; the header and both request bodies read from it.
        pref = getSharedPreferences("loginDetails", Context.MODE_PRIVATE);
//*************************Header Area*******************************************
        txtDateBs = findViewById(R.id.txtDateBs);
        txtUserName = findViewById(R.id.txtUserName);
        txtUserId = findViewById(R.id.txtUserId);
        txtClassSecRoll = findViewById(R.id.txtClassSecRoll);
        userLogo = findViewById(R.id.userLogo);

        // With a null default, a missing key leaves these fields showing no text.
        txtUserName.setText(pref.getString("studentName", null));
        txtUserId.setText(pref.getString("admId", null));

        // For class_name "5", section "A" and roll_no "12" this builds "Class : 5 - A, Roll No. :
        // 12"; an empty section or roll number is left out.
        String classSecRoll = "Class : "+pref.getString("class_name", null);
        // The null default means a missing "section" or "roll_no" key makes length() throw, so
        // both keys must have been stored at login.
        if(pref.getString("section", null).length() > 0){
            classSecRoll += " - "+pref.getString("section", null);
        }
        if(pref.getString("roll_no", null).length() > 0){
            classSecRoll += ", Roll No. : "+pref.getString("roll_no", null);
        }
        txtClassSecRoll.setText(classSecRoll);
        // The default logo from the layout stays unless a user bitmap is present.
        if(Site.userImage!=null && !Site.userImage.equals("")){
            userLogo.setImageBitmap(Site.userImage);
        }

        TextView pageTitle = findViewById(R.id.pageTitle);
        pageTitle.setText("Leave Application");

//*************************body Area*******************************************

        lvLeaveapp = findViewById(R.id.listView);
        leave_status = findViewById(R.id.leave_status);
        status_id = findViewById(R.id.status_id);
        btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses whatever status id the spinner lookup last wrote; no search runs until the
                // button is pressed.
                loadLeaveRec();
            }
        });


        addLeaveForm=findViewById(R.id.addLeaveForm);
        addLeaveForm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Defaults for a new application: empty id, the logged-in student's admission id,
                // one applied day, and status "1" (pending).
                Site.id[0]="";
                Site.student_id[0]=Site.admId[0];
                Site.application_date_bs[0]="";
                Site.leave_start_from[0]="";
                Site.leave_applied_days[0]="1";
                Site.reason_for_leave[0]="";
                Site.leave_status[0]="";
                Site.status_id[0]="1";//pending
                // Dates start as empty strings and are replaced only if this block finishes.
                try{
                    converter.setCurrentDate();
                    // Prefixing "0" and keeping the last two characters zero-pads: month 3 becomes
                    // "03", month 11 becomes "011" then "11".
                    String month = "0" + converter.getNepaliMonth();
                    String day = "0" + converter.getNepaliDate();
                    String year = "0" + converter.getNepaliYear();


                    month  = month.substring(month.length() - 2);
                    day    = day.substring(day.length() - 2);
                    // The year keeps its last four characters, so 2080 goes "02080" to "2080".
                    year   = year.substring(year.length() - 4);

                    // Yields a yyyy/MM/dd string such as "2080/03/07", used both as application
                    // date and leave start date.
                    String currentDate = year+"/"+month+"/"+day;
                    Site.application_date_bs[0]=currentDate;
                    Site.leave_start_from[0]=currentDate;
                }catch (Exception e){
                    // On a converter failure the empty dates set above remain and the form still
                    // opens.
                    e.printStackTrace();
                }

                LeaveappFormWindow form=new LeaveappFormWindow();
                form.showPopupWindow(v);
            }
        });


        loadLeaveStatus();
    }

    /**
     * Each call builds a new list and a new adapter, so the ListView shows only the latest
     * response.
     */
    private void loadLeaveRec(){
        final ArrayList<ModelLeaveapp> arrayLeaveapps = new ArrayList<>();

        //Initiating the progress dialog
        pDialog = new ProgressDialog(LeaveappActivity.this);

        //Setting the progress dialog message
        pDialog.setMessage("Searching Leave Records .....");

        // Cancelable, so the user can dismiss the dialog when a failure message leaves it open.
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        //Displaying the progress dialog
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiLeaveapp,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObject = new JSONObject(response);
                            boolean success = jObject.getBoolean("success");
                            if (success) {
                                JSONArray jsonArray = jObject.getJSONArray("leaveapps");
                                // Every entry must carry all eight keys; a missing one throws
                                // JSONException and the whole load falls through to the error
                                // message below.
                                for(int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject oLeavapp = jsonArray.getJSONObject(i);
                                    //create array list from it
                                    ModelLeaveapp model = new ModelLeaveapp(
                                            oLeavapp.getString("id"),
                                            oLeavapp.getString("student_id"),
                                            oLeavapp.getString("date_bs"),
                                            oLeavapp.getString("leave_start_from"),
                                            oLeavapp.getString("leave_applied_days"),
                                            oLeavapp.getString("reason_for_leave"),
                                            oLeavapp.getString("status_id"),
                                            oLeavapp.getString("leave_status")
                                    );
                                    arrayLeaveapps.add(model);
                                }

                                // Rows are bound from the leave_format layout; the server's
                                // "date_bs" field feeds the application date column.
                                AdapterLeaveapp adapter = new AdapterLeaveapp(LeaveappActivity.this, R.layout.leave_format, arrayLeaveapps);
                                lvLeaveapp.setAdapter(adapter);
                                // The dialog is dismissed only on success; on failure it stays
                                // open with the new message.
                                pDialog.dismiss();
                            } else {
                                // A reply with "success" false keeps the old list in place and
                                // only changes the dialog text.
                                pDialog.setMessage("Network  Failed!");
                            }

                        } catch (JSONException e) {
                            pDialog.setMessage("Server Data can not be reached!");
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.setMessage("Server is not connected!");
                    }
                }) {

            // Volley calls this when it builds the request body, so the status id is the one
            // current at send time.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> jsMap = new HashMap<>();
                jsMap.put("status_id", status_id.getText().toString());
                jsMap.put("student_id", pref.getString("admId", null));
                jsMap.put("acad_year", pref.getString("gAcadYear", null));
                return jsMap;
            }

        };
        RetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

    }
    /**
     * Fills the status spinner and registers the listener that turns a chosen status name into its
     * id.
     */
    private void loadLeaveStatus(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, apiLeaveStatus,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // "success" is read as a string, so a JSON boolean true also passes as
                            // "true".
                            if(jsonObject.getString("success").equalsIgnoreCase("true")){
                                List<String> list = new ArrayList<String>();
                                JSONArray jsonArray = jsonObject.getJSONArray("leavestatus");
                                for(int i = 0; i < jsonArray.length(); i++){
                                    JSONObject oLeaveStatus = jsonArray.getJSONObject(i);
                                    // Only the status names are kept; the id is fetched separately
                                    // when one is chosen.
                                    list.add(oLeaveStatus.getString("leave_status"));
                                }
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LeaveappActivity.this,
                                        android.R.layout.simple_spinner_item, list);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // Setting the adapter makes the spinner select its first entry,
                                // which fires the listener registered below and so fills status_id
                                // without user input.
                                leave_status.setAdapter(dataAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                });
        RetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

        // Registered right after queuing the request, so it is in place before the response can
        // set the adapter.
        leave_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The name, not a position or id, is sent; the server maps it to the status id.
                final String leave_status_name = parent.getItemAtPosition(position).toString();
                RequestQueue requestQueue = MySingleton.getInstance(LeaveappActivity.this).getRequestQueue();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, apiLeaveStatusId,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObject = new JSONObject(response);
                                    boolean success = jObject.getBoolean("success");
                                    if (success) {
                                        String id = jObject.getString("id");
                                        // Stores the id for the next search; it does not reload
                                        // the list by itself.
                                        status_id.setText(id);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On failure status_id keeps its previous value, so a later search
                                // filters by the old status.
                                Toast.makeText(LeaveappActivity.this, "Fail to get response..", Toast.LENGTH_SHORT).show();
                            }
                        }) {
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> jsMap = new HashMap<>();
                        jsMap.put("leave_status", leave_status_name);
                        return jsMap;
                    }

                };
                // Uses Volley's default timeout, retry count and backoff multiplier, as the other
                // requests do.
                RetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                stringRequest.setRetryPolicy(policy);
                requestQueue.add(stringRequest);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
