/*
 * Homework lookup screen for the logged-in student. onCreate fills the header from the
 * "loginDetails" preferences, converts today's date to a BS date string for the date label, and
 * wires the search button. Each search reads the date label and posts it, with the academic year,
 * class and section from preferences, to the dailyHomework endpoint through Volley. Each returned
 * homework object becomes a ModelHomework, and the list is shown through AdapterHomeork. A
 * progress dialog opens for every search; it closes on success, but on no data, bad JSON or a
 * network error its message changes and it stays up until cancelled.
 */
package com.example.adminschool.hw;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.example.adminschool.Site;
import com.example.adminschool.converters.date.DateConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HwActivity extends AppCompatActivity {

    /**
     * Login details saved under "loginDetails"; both the header fields and the POST parameters
     * read from it.
     */
    SharedPreferences pref;
    TextView txtDateBs, txtUserId, lblRollNo, txtClassSecRoll;
    ImageView userLogo;
    public StringRequest stringRequest;
    /**
     * The converted BS date as yyyy/MM/dd; set in onCreate and written to lblDate, whose text is
     * what each search sends.
     */
    String dt;
    ImageButton bnSrch;

    TextView lblDate;

    TextView student_name_val, adm_id, adm_id_val, class_name_val, section, section_val, exam_id_val;

    TextView classId, className, lblAcadYear;
    ListView lv;

    public ProgressDialog pDialog;

    /* Tmp Variables */
    String tmpAcadYear;
    /**
     * Copied from lblDate on each click, so getParams sends the date shown at the moment the
     * button was pressed.
     */
    String tmpDateBs;
    String tmpClassId;
    String tmpSection;
    String tmpRollNo;

    private StringRequest request;

    private TextView textUserRole;
    private TextView txtOrgName;
    private TextView txtOrgAddress;

    private DateConverter converter = new DateConverter();
    private TextView txtUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw);

        pref = getSharedPreferences("loginDetails", MODE_PRIVATE);

        txtDateBs = (TextView) findViewById(R.id.txtDateBs);
        txtUserName = (TextView) findViewById(R.id.txtUserName);
        txtUserId = (TextView) findViewById(R.id.txtUserId);
        lblRollNo = (TextView) findViewById(R.id.lblRollNo);
        txtClassSecRoll = (TextView) findViewById(R.id.txtClassSecRoll);
        userLogo = (ImageView) findViewById(R.id.userLogo);

        txtUserName.setText(pref.getString("studentName", null));
        txtUserId.setText(pref.getString("admId", null));
        lblRollNo.setText(pref.getString("rollNo", null));

        // The title grows as "Class : X", then " - section" and ", Roll No. : n" only for keys
        // present; a missing class_name appears as "Class : null" through string concatenation.
        String title = "Class : " + pref.getString("class_name", null);

        if(pref.getString("section",null) != null) {
            title = title + " - "+pref.getString("section",null);
        }

        if(pref.getString("rollNo",null) != null) {
            title = title + ", Roll No. : "+pref.getString("rollNo",null);
        }

        txtClassSecRoll.setText(title);

        if(Site.userImage != null && !Site.userImage.equals("")) {
            userLogo.setImageBitmap(Site.userImage);
        }

        TextView pageTitle = findViewById(R.id.pageTitle);
        pageTitle.setText("HOMEWORK");

        // Gregorian date, written to lblDate and then replaced by dt below.
        String currentDate = new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());

        txtDateBs = (TextView)findViewById(R.id.txtDateBs);
        try
        {
            // Each part is zero-padded by prefixing "0" and keeping the last digits: month 3
            // becomes "03" and stays "03", month 12 becomes "012" and is cut to "12", and a
            // four-digit year keeps its four digits.
            converter.setCurrentDate();
            String ndat = "0" + converter.getNepaliMonth();
            String mt = ndat.substring(ndat.length() - 2);
            ndat = "0" + converter.getNepaliDate();
            String dy = ndat.substring(ndat.length() - 2);
            ndat = "0" + converter.getNepaliYear();
            String yr = ndat.substring(ndat.length() - 4);

            dt = (yr + "/" + mt + "/" + dy);

            txtDateBs.setText("DT: " + dt);
        }
        catch(Exception e){
            e.printStackTrace();
        }

        txtUserName = (TextView)findViewById(R.id.txtUserName);
        txtUserId = (TextView)findViewById(R.id.txtUserId);

        lblDate = findViewById(R.id.lblDate);
        lblDate.setText(currentDate);
        // Overwrites the Gregorian date, so searches send the BS date; if the conversion failed,
        // dt's earlier value is what remains.
        lblDate.setText(dt);

        // These labels supply acad year and class id to each ModelHomework, while the request
        // itself takes those values from preferences.
        classId = findViewById(R.id.lblClassId);
        className = findViewById(R.id.className);
        section = findViewById(R.id.section);
        lblAcadYear = findViewById(R.id.lblAcadYear);

        lv = findViewById(R.id.lvHw);
        bnSrch = findViewById(R.id.bnSrch);

        bnSrch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = Server.server + "andapi/homework/dailyHomework.php";

                tmpDateBs = lblDate.getText().toString();

                // A new dialog per click; it is cancelable, so the user can close it when an error
                // message leaves it open.
                pDialog = new ProgressDialog(HwActivity.this);
                pDialog.setMessage("Searching Homework .....");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();

                // Filled by the response callback and then given to a new adapter, so each
                // successful search replaces the list shown.
                final ArrayList<ModelHomework> modelHomeworkArrayList = new ArrayList<>();


                stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The body must be a JSON object with a boolean "success"; only when
                            // it is true is the "homeworks" array read.
                            if (jsonObject.getBoolean("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("homeworks");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String text = null;
                                    if (!object.getString("chapter_name").isEmpty())
                                        text = "Chapter: " + object.getString("chapter_name");
                                    if (!object.getString("question").isEmpty() && !object.getString("question").isEmpty()) {
                                        if (text == "")
                                            text = object.getString("question");
                                        else
                                            text += "\n" + object.getString("question");
                                    }

                                    if (!object.getString("teacher_name").isEmpty() && !object.getString("teacher_name").isEmpty()) {
                                        if (text == "")
                                            text = object.getString("teacher_name");
                                        else
                                            text += " | " + object.getString("teacher_name");
                                    }

                                    // A non-empty relative path is joined to Server.server, so
                                    // "uploads/a.jpg" becomes Server.server + "uploads/a.jpg";
                                    // otherwise image_path stays null and the row skips its
                                    // download.
                                    String image_path = null;
                                    if(object.getString("image_path") != null && !object.getString("image_path").equals("")) {
                                        image_path = Server.server + object.getString("image_path");
                                    }

                                    // Arguments follow ModelHomework's constructor order by
                                    // position. getString throws JSONException for any missing
                                    // key, which stops the loop and lands in the catch below
                                    // without showing a list.
                                    modelHomeworkArrayList.add(new ModelHomework(
                                          object.getString("sn"),
                                          lblAcadYear.getText().toString(),
                                          object.getString("date_bs"),
                                          classId.getText().toString(),
                                          object.getString("subject_id"),
                                          object.getString("subject_name"),
                                          object.getString("teacher_id"),
                                          object.getString("teacher_name"),
                                          object.getString("chapter_name"),
                                          object.getString("sub_title_name"),
                                          object.getString("question"),
                                          image_path
                                    )
                                    );
                                }

                                // Built with the application context, which the adapter's image
                                // task also uses for its error toasts.
                                AdapterHomeork adapter = new AdapterHomeork(
                                        HwActivity.this.getApplicationContext(),
                                        R.layout.hwtable,
                                        modelHomeworkArrayList
                                );
                                lv.setAdapter(adapter);

                                // Only this success path dismisses the dialog.
                                pDialog.dismiss();
                            } else {
                                // A false "success" leaves the dialog open with this message and
                                // the previously shown list untouched.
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
                        // Reached on Volley failures such as timeouts, after the retries
                        // configured below.
                        pDialog.setMessage("Server API 1 is not connected!");
                    }


                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // POST form fields: acad_year, class_id and section come from preferences,
                        // date_bs from the label at click time, and subject_id is sent empty.
                        Map<String, String> postData = new HashMap<>();

                        postData.put("acad_year", pref.getString("gAcadYear",null));
                        postData.put("date_bs", tmpDateBs);
                        postData.put("subject_id", "");
                        postData.put("class_id", pref.getString("classId",null));
                        postData.put("section", pref.getString("section",null));
                        return postData;
                    }
                };

                // Volley's default timeout, retry count and backoff multiplier, set explicitly on
                // this request.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                MySingleton.getInstance(HwActivity.this).addToRequestQueue(stringRequest);
            }
        });

    }

}
