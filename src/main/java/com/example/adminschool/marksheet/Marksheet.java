/*
 * Shows exam choices for the logged-in student and opens that student's marksheet report. The
 * header is filled from the "loginDetails" preferences and the cached user image, and a GET
 * request loads exam names into the spinner. Picking an item stores its text in exam_name. The
 * button POSTs that name to the exam-id endpoint, and only a successful reply leads
 * showMarksheetReport to start Marksheetreport. Both requests use the shared MySingleton queue and
 * reuse the stringRequest field. Each shows a ProgressDialog that is dismissed only on success; on
 * failure it stays up with a message until the user cancels it.
 */
package com.example.adminschool.marksheet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.example.adminschool.Site;
import com.example.adminschool.reportcard.Marksheetreport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Marksheet extends AppCompatActivity {
    /**
     * Spinner of exam names; it has no adapter, and so no items, until the exam list request
     * succeeds.
     */
    public Spinner examination;
    SharedPreferences pref;
    // URL for fetching the exam list
    public static final String apiExamList = Server.server + "andapi/Exam/list.php";
    // URL for fetching the id of the chosen exam
    public static final String apiExamId = Server.server + "andapi/Exam/getExamId.php";
    /**
     * exam_name follows the spinner selection and is the value posted to apiExamId; exam_id is set
     * only from a successful reply to that post.
     */
    public String exam_id = "", class_id = "", exam_name = "";
    TextView className, classId, section, txtUserName, txtUserId, txtClassSecRoll;
    ImageView userLogo;
    /**
     * getExamId reassigns this field, so callbacks act on whichever dialog it holds when they run.
     */
    public ProgressDialog pDialog;
    TextView adm_id, lblAcadYear, acad_year, lblRollNo, roll_no, adm_id_val, student_name_val, class_name_val, exam_id_val;
    TextView section_val;
    Button btnReportCard;

    public StringRequest stringRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marksheet);
        getIntent();
        examination = (Spinner) findViewById(R.id.examination);
        pref = getSharedPreferences("loginDetails", MODE_PRIVATE);

        txtUserName = (TextView) findViewById(R.id.txtUserName);
        txtUserId = (TextView) findViewById(R.id.txtUserId);
        txtClassSecRoll = (TextView) findViewById(R.id.txtClassSecRoll);
        userLogo = (ImageView) findViewById(R.id.userLogo);

        txtUserName.setText(pref.getString("studentName", null));
        txtUserId.setText(pref.getString("admId", null));

        String classNameSecRoll = "Class : " + pref.getString("class_name", null);
        // If Section has value
        if (pref.getString("section", null).length() > 0) {
            classNameSecRoll = classNameSecRoll + " - " + pref.getString("section", null);
        }
        // If Roll No. has value
        if (pref.getString("rollNo", null).length() > 0) {
            classNameSecRoll = classNameSecRoll + ", Roll No. : " + pref.getString("rollNo", null);
        }
        txtClassSecRoll.setText(classNameSecRoll);

        if (Site.userImage != null && !Site.userImage.equals(""))
            userLogo.setImageBitmap(Site.userImage);
        TextView pageTitle = (TextView) findViewById(R.id.pageTitle);
        pageTitle.setText("MARKSHEET");

        examination.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The report lookup sends this display text, not a position or id, so the server
                // must resolve the id from the exam name.
                exam_name = examination.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnReportCard = (Button) findViewById(R.id.button);

        // Cancelable because the dialog is dismissed only on a successful reply; on errors the
        // user is left to close it.
        pDialog = new ProgressDialog(Marksheet.this);
        pDialog.setMessage("Attempting Class Data...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // The GET sends no parameters; the reply is expected as success plus an exams array, and
        // only each entry's exam_name is kept.
        stringRequest = new StringRequest(Request.Method.GET, apiExamList, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Reading success with getString lets both a JSON boolean true and the text
                    // "true", in any case, pass.
                    if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                        List<String> examNameList = new ArrayList<String>();
                        JSONArray jsonArray = jsonObject.getJSONArray("exams");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jResult = jsonArray.getJSONObject(i);
                            examNameList.add(jResult.getString("exam_name"));
                        }
                        // An empty exams array still counts as success and leaves the spinner with
                        // no items.
                        pDialog.dismiss();
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Marksheet.this, android.R.layout.simple_spinner_dropdown_item, examNameList);
                        examination.setAdapter(dataAdapter);
                    } else {
                        pDialog.setMessage("Data not found!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    pDialog.setMessage("Oops something wrong!");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.setMessage("Server is not connected!");
            }
        });
        // Add retry policy
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers the callbacks on the main thread, which is why they may touch the dialog
        // and spinner directly.
        MySingleton.getInstance(Marksheet.this).addToRequestQueue(stringRequest);

        // The button does not open the report itself: it first resolves the exam id over the
        // network, and the response callback opens the report.
        btnReportCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getExamId();
            }
        });
    }

    /**
     * On any failure exam_id keeps the value from the last successful lookup and no report is
     * opened.
     */
    private void getExamId() {
        pDialog = new ProgressDialog(Marksheet.this);
        pDialog.setMessage("Checking Exam ID.....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        stringRequest = new StringRequest(Request.Method.POST, apiExamId, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success") == true) {
                        exam_id = jsonObject.getString("exam_id");
                        // org.json returns the text "null" for a JSON null, so a reply of success
                        // true with exam_id null still opens the report, with an empty id.
                        if(exam_id.equalsIgnoreCase("null") || exam_id.equals("")) {
                            exam_id = "";
                        }
                        pDialog.dismiss();
                        showMarksheetReport();
                    } else {
                        pDialog.setMessage("Data not found!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    pDialog.setMessage("Oops something API 1 wrong!");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.setMessage("Server API 1 is not connected!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("exam_name", exam_name);
                return params;
            }
        };
        // Add retry policy
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(Marksheet.this).addToRequestQueue(stringRequest);
    }

    /**
     * Student details come from preferences and exam details from the fields; a missing preference
     * key is passed as a null extra.
     */
    private void showMarksheetReport() {
        examination = (Spinner) findViewById(R.id.examination);
        Intent intent = new Intent(getApplicationContext(), Marksheetreport.class);
        // send values to other activity

        intent.putExtra("adm_id", pref.getString("admId", null));
        intent.putExtra("student_name", pref.getString("studentName", null));
        intent.putExtra("exam_id", exam_id);
        intent.putExtra("exam_name", exam_name);
        intent.putExtra("class_id", pref.getString("classId", null));
        intent.putExtra("class_name", pref.getString("className", null));
        intent.putExtra("section", pref.getString("section", null));
        startActivity(intent);
    }
}
