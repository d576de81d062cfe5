/*
 * Shows one student's mark sheet for one exam using two chained POST calls. onCreate fills the
 * header from the stored login details and the intent extras, then asks studentInfo.php for the
 * student's academic records by adm_id. Each record returned updates the roll number, class and
 * year, and then calls showMarks. showMarks posts year, exam, class and admission id to
 * examMarks.php, fills the list with one row per subject (padded to ten) and writes the totals.
 * The fields adm_id, exam_id, class_id and acad_year carry values from the first call into the
 * second, and the progress dialog is dismissed only on a successful response.
 */
package com.example.adminschool.reportcard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class Marksheetreport extends AppCompatActivity {

    /**
     * Student lookup endpoint, built by appending a path to the base URL held in Server.server.
     */
    public static final String apiURL= Server.server+"andapi/StudentAcad/studentInfo.php";
    /**
     * Per-exam marks endpoint, also relative to Server.server, queried by showMarks.
     */
    public static final String apiURLExam= Server.server+"andapi/ResultProcess/examMarks.php";
    /**
     * Reassigned by showMarks, so after the chain starts it refers to the most recently built
     * request.
     */
    public StringRequest stringRequest;
    public ProgressDialog pDialog;
    public ListView lv;

    TextView lblOrgName, lblOrgAddress, exam, stdName, stdRedgNo, stdClass, stdRollNo;
    TextView totalFM,totalPM,totalTH,totalPR,totalTOTAL,percentage,result,division,rank;
    /**
     * Request parameters shared across callbacks; acad_year stays null until the student lookup
     * succeeds, so showMarks must not run before that.
     */
    String adm_id, exam_name, exam_id, class_id, acad_year;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marksheetreport);
        // Same preference file the login flow is expected to fill; missing keys yield null, which
        // setText shows as empty.
        pref = getSharedPreferences("loginDetails", MODE_PRIVATE);

        lblOrgName = (TextView) findViewById(R.id.lblOrgName);
        lblOrgAddress = (TextView) findViewById(R.id.lblOrgAddress);
        exam = (TextView) findViewById(R.id.exam);
        stdName = (TextView) findViewById(R.id.stdName);
        stdRedgNo = (TextView) findViewById(R.id.stdRegNo);
        stdClass = (TextView) findViewById(R.id.stdClass);
        stdRollNo = (TextView) findViewById(R.id.stdRollNo);

        totalFM= (TextView)findViewById(R.id.totalFM);
        totalPM= (TextView)findViewById(R.id.totalPM);
        totalTH= (TextView)findViewById(R.id.totalTH);
        totalPR= (TextView)findViewById(R.id.totalPR);
        totalTOTAL=(TextView)findViewById(R.id.totalTOTAL);
        percentage=(TextView)findViewById(R.id.percentage);
        result=(TextView)findViewById(R.id.result);
        division=(TextView)findViewById(R.id.division);
        rank=(TextView)findViewById(R.id.rank);
        lv = (ListView) findViewById(R.id.report_card_list);

        // The organisation header comes from preferences, not from either API response.
        lblOrgName.setText(pref.getString("orgName", null));
        lblOrgAddress.setText(pref.getString("orgAddress", null));

        Intent intent = getIntent();
        exam.setText(intent.getStringExtra("exam_name"));
        stdName.setText(intent.getStringExtra("student_name"));
        stdClass.setText(intent.getStringExtra("class_name"));
        // The registration number label shows the admission id itself.
        stdRedgNo.setText(intent.getStringExtra("adm_id"));

        adm_id = intent.getStringExtra("adm_id");
        exam_name = intent.getStringExtra("exam_name");
        exam_id = intent.getStringExtra("exam_id");
        // class_id from the intent is only a starting value; the student lookup overwrites it
        // before the marks request is sent.
        class_id = intent.getStringExtra("class_id");

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Attempting Student Info...");
        pDialog.setIndeterminate(false);
        // Cancelable, so the user can close the dialog when an error message leaves it open.
        pDialog.setCancelable(true);
        pDialog.show();

        // Volley runs these callbacks on the main thread, so they can update views directly.
        stringRequest = new StringRequest(Request.Method.POST, apiURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // success is read as a string and compared case-insensitively, so a
                            // JSON boolean true (whose getString form is "true") and the text
                            // "True" both pass.
                            if (jsonObject.getString("success").equalsIgnoreCase("true")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("studentacads");

                                String roll_no,section,parent_name,class_name;

                                // For each academic record the header is overwritten and a marks
                                // request is started, so with several records the last one
                                // processed decides what stays on screen.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    roll_no = object.getString("roll_no");
                                    section = object.getString("section");
                                    parent_name = object.getString("parent_name");
                                    class_name = object.getString("class_name");
                                    // Overwrites the intent's class_id so the marks request uses
                                    // the class recorded for this student.
                                    class_id = object.getString("class_id");

                                    // Appends the section only when present, e.g. class "Five" and
                                    // section "A" give "Five - A"; an empty section leaves "Five".
                                    if(section != null && !section.isEmpty()){
                                        class_name=class_name+" - "+section;
                                    }

                                    stdRollNo.setText(roll_no);
                                    stdClass.setText(class_name);
                                    exam.setText(exam_name+" - "+object.getString("acad_year"));
                                    // Must be set before showMarks, because that request's
                                    // getParams reads acad_year when Volley builds the body.
                                    acad_year=object.getString("acad_year");

                                    showMarks();

                                }
                                // Dismissing here and again in showMarks is harmless; dismiss on a
                                // closed dialog does nothing.
                                pDialog.dismiss();
                            } else {
                                // On failure the dialog stays open with the message instead of
                                // closing, and showMarks is never called.
                                pDialog.setMessage("Data not found!");
                            }

                        } catch (JSONException e) {
                            // A missing key or malformed body lands here, since getString and
                            // getJSONArray throw JSONException.
                            e.printStackTrace();
                            pDialog.setMessage("Oops something wrong!");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.setMessage("Server API is not connected!");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Only adm_id is posted; Volley form-encodes this map as the request body.
                Map<String, String> param = new HashMap<>();
                param.put("adm_id", adm_id);
                return param;
            }
        };
        // Uses Volley's default timeout, retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(Marksheetreport.this).addToRequestQueue(stringRequest);
    }

    /**
     * Loads the marks table and totals for the student, exam and year already stored in the
     * fields; called from the student lookup callback once acad_year is set.
     */
    private void showMarks(){
        // Raw list of ModelReportcard rows, created fresh per call so repeated calls never mix
        // rows.
        final ArrayList modelReportcardArrayList = new ArrayList();
        stringRequest = new StringRequest(Request.Method.POST, apiURLExam,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A non-"true" success leaves the list and totals untouched and keeps
                            // the dialog open with a message.
                            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("reportContent");

                                String sn,subject_name,full_mark,pass_mark,th,pr,total;

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    sn = object.getString("sn");
                                    subject_name = object.getString("subject_name");
                                    full_mark = object.getString("full_mark");
                                    pass_mark = object.getString("pass_mark");
                                    th = object.getString("th");
                                    pr = object.getString("pr");
                                    total = object.getString("total");

                                    // Each subject row keeps the server's values as strings,
                                    // including the serial number.
                                    modelReportcardArrayList.add(new ModelReportcard(
                                            sn,subject_name,full_mark,pass_mark,th,pr, total
                                    ));
                                }

                                // pad the table with empty rows up to 10
                                if(jsonArray.length()<10){
                                    // Adds 10 minus the subject count blank rows, e.g. 7 subjects
                                    // give 3 blanks for a fixed ten-row table; with ten or more
                                    // subjects nothing is added.
                                    for(int i=0;i< 10-jsonArray.length();i++){
                                        modelReportcardArrayList.add(new ModelReportcard(
                                                "","","","","","",""
                                        ));
                                    }
                                }
                                // A new adapter replaces any previous one on the list.
                                ReportcardHelper arrayAdapterReportcard = new ReportcardHelper(getApplicationContext(),R.layout.reportcard_adapter_table, modelReportcardArrayList);
                                lv.setAdapter(arrayAdapterReportcard);

                                // Totals are top-level keys next to reportContent; any one missing
                                // throws and stops the remaining lines, leaving the dialog open.
                                totalFM.setText(jsonObject.getString("totalfm"));
                                totalPM.setText(jsonObject.getString("totalpm"));
                                totalTH.setText(jsonObject.getString("totalth"));
                                totalPR.setText(jsonObject.getString("totalpr"));
                                totalTOTAL.setText(jsonObject.getString("totaltotal"));
                                percentage.setText(jsonObject.getString("per"));
                                result.setText(jsonObject.getString("result"));
                                division.setText(jsonObject.getString("division"));

                                pDialog.dismiss();
                            } else {
                                pDialog.setMessage("Data not found!");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            pDialog.setMessage("Oops something wrong!");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.setMessage("Server API is not connected!");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Values are read when Volley builds the request body, so they reflect the fields
                // at dispatch time.
                Map<String, String> param = new HashMap<>();
                param.put("acad_year", acad_year);
                param.put("exam_id", exam_id);
                param.put("class_id", class_id);
                param.put("adm_id", adm_id);
                return param;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(Marksheetreport.this).addToRequestQueue(stringRequest);
    }
}
