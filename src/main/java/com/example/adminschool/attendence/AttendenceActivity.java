/*
 * Shows one student's monthly attendance: the header is filled from the loginDetails preferences,
 * and a spinner offers a blank entry plus twelve numbered months. Picking a month posts the
 * academic year, month number and admission id to the attendance API. The JSON reply becomes
 * ModelAttendence rows numbered from 1, shown in the list view through AdapterAttendence. A
 * progress dialog is created for every request and is dismissed only when the server reports
 * success; otherwise its message changes to describe the failure. The month number sent is the
 * text before the dash, or "-" for the blank entry.
 */
package com.example.adminschool.attendence;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.example.adminschool.MySingleton;
import com.example.adminschool.R;
import com.example.adminschool.Server;
import com.example.adminschool.Site;
import com.example.adminschool.notice.ModelAttendence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendenceActivity extends AppCompatActivity {

    private TextView txtDateBs,txtUserName,txtClassSecRoll,txtOrgName,txtOrgAddress,textUserRole;
    TextView txtUserId;
    SharedPreferences pref;
    ImageView userLogo;
    Spinner spnrMonth;
    public ProgressDialog pDialog;
    public com.android.volley.toolbox.StringRequest stringRequest;
    ArrayAdapter adapter;
    ListView lvDailhAttenence;
    TextView className,section,classId,txtAcadYear;
    TextView adm_id;
    /**
     * Running serial number for the rows of the latest reply; it is reset to 0 before each list is
     * built, so rows read 1, 2, 3 and so on rather than any id from the server.
     */
    Integer sn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence);

        pref = getSharedPreferences("loginDetails", MODE_PRIVATE);

        spnrMonth = findViewById(R.id.spnrMonth);
        txtAcadYear = findViewById(R.id.txtAcadYear);

        pref = getSharedPreferences("loginDetails", MODE_PRIVATE);

        txtDateBs = (TextView) findViewById(R.id.txtDateBs);
        txtUserName = (TextView) findViewById(R.id.txtUserName);
        txtUserId = (TextView) findViewById(R.id.txtUserId);
        txtClassSecRoll = (TextView) findViewById(R.id.txtClassSecRoll);
        userLogo = (ImageView) findViewById(R.id.userLogo);

        txtUserName.setText(pref.getString("studentName", null));
        txtUserId.setText(pref.getString("admId", null));

        // The header line is built in pieces: with class "5", section "A" and roll "12" it reads
        // "Class : 5 - A, Roll No. : 12"; the section and roll parts are added only when their
        // stored strings are non-empty.
        String classSecRollText = "";
        classSecRollText = "Class : "+pref.getString("class_name", null);
        if(pref.getString("section", null).length() >0) {
            classSecRollText = classSecRollText+" - "+pref.getString("section", null);
        }
        if(pref.getString("rollNo", null).length() >0) {
            classSecRollText = classSecRollText+", Roll No. : "+pref.getString("rollNo", null);
        }
        txtClassSecRoll.setText(classSecRollText);

        // The shared user image in Site is shown only when one has been set; otherwise the
        // layout's own logo stays.
        if (Site.userImage != null && !Site.userImage.equals("")) {
            userLogo.setImageBitmap(Site.userImage);
        }

        TextView pageTitle = (TextView) findViewById(R.id.pageTitle);
        pageTitle.setText("Monthly Attendence");

        lvDailhAttenence = findViewById(R.id.lvDailhAttenence);

        loadMonths();

        spnrMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String monthSelected = adapterView.getItemAtPosition(i).toString();
                // The blank first entry (seven spaces) sends "-" as the month id; any other entry,
                // such as "03-Asadh", is split at the dash and sends "03".
                if(monthSelected.equals("       ")){
                    loadAttendence("-");
                }
                else {
                    String[] arraySelectedMonth = monthSelected.split("-");
                    monthSelected = arraySelectedMonth[0];
                    loadAttendence(monthSelected);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Reads the spinner's current item right after setup; the first entry is blank and trims
        // to empty, so this block loads only when a non-blank month is already selected.
        String monthSelected = spnrMonth.getSelectedItem().toString();
        if(monthSelected.trim().length()>0){
            String[] arraySelectedMonth =monthSelected.split("-");
            monthSelected = arraySelectedMonth[0];
            loadAttendence(monthSelected);
        }
    }

    /**
     * Posts the request for one month and fills the list when the reply arrives; getParams
     * captures monthSelected, so the value sent is the one passed in here.
     */
    private void loadAttendence(String monthSelected) {
        String api = Server.server+"andapi/attend/monthlyAttendence.php";
        // A new dialog is made on each call and stored in the pDialog field, and the callbacks
        // below act on whichever dialog the most recent call created.
        pDialog=new ProgressDialog(AttendenceActivity.this);

        pDialog.setMessage("Loading Attendence .....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);

        pDialog.show();

        // Each call collects rows into its own list, so the results of different months never mix.
        ArrayList<ModelAttendence> modelAttendenceArrayList = new ArrayList<ModelAttendence>();

        stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, api,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // With success true but an empty attenddtl array the list is cleared;
                            // with success false the list is also cleared, but the dialog stays
                            // open showing "Data not found!" until the user cancels it.
                            if(jsonObject.getBoolean("success")){
                                JSONArray jsonArray = jsonObject.getJSONArray("attenddtl");
                                sn = 0;
                                if(jsonArray.length()>0){
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        sn += 1;
                                        // jsonObject is reused for each array element; only
                                        // date_bs and status are read from it, while the id shown
                                        // is the counter sn.
                                        jsonObject = jsonArray.getJSONObject(i);
                                        ModelAttendence modelAttendence = new ModelAttendence(sn.toString(), jsonObject.getString("date_bs"), jsonObject.getString("status"));
                                        modelAttendenceArrayList.add(modelAttendence);
                                    }
                                    AdapterAttendence adapter = new AdapterAttendence(getApplicationContext(), R.layout.attendenceformat, modelAttendenceArrayList);
                                    lvDailhAttenence.setAdapter(adapter);
                                }
                                else{
                                    lvDailhAttenence.setAdapter(null);
                                }
                                pDialog.dismiss();
                            }
                            else{
                                lvDailhAttenence.setAdapter(null);
                                pDialog.setMessage("Data not found!");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            pDialog.setMessage("Oops something is wrong ith API !");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // Network or HTTP failures only change the dialog text; the list keeps whatever it
                // showed before.
                pDialog.setMessage("Server API 1 is not connected!");
            }
        }

        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String,String> hashMap = new HashMap<String, String>();
                // acadYear and admId are read from preferences when Volley builds the request
                // body, not when the request object is created.
                hashMap.put("acadYear", pref.getString("gAcadYear",null));
                hashMap.put("monthId", monthSelected);
                hashMap.put("admId", pref.getString("admId",null));
                return hashMap;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(AttendenceActivity.this).addToRequestQueue(stringRequest);
    }


    private void loadMonths() {

        txtAcadYear.setText(pref.getString("gAcadYear",null));

        // The leading blank entry maps to month id "-"; every other entry starts with its
        // two-digit month number, which is the part loadAttendence sends.
        String[] arrayMonths = {"       ", "01-Baisakh","02-Jestha","03-Asadh","04-Shrawan","05-Bhadra","06-Ashwin","07-Kartik","08-Mangsir","09-Paush","10-Magh","11-Falgun","12-Chaitra"};
        adapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1,arrayMonths);

        spnrMonth.setAdapter(adapter);
    }

    /**
     * Returns the row view for an adapter position: a visible row is taken from the list's
     * children, and an off-screen one is built fresh by the adapter. With first visible position 5
     * and 10 children, positions 5 to 14 are visible, so position 7 gives child index 2, while
     * position 20 asks the adapter for a new view with no convertView.
     */
    public View getViewByPosition(int position, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (position < firstListItemPosition || position > lastListItemPosition ) {
            return listView.getAdapter().getView(position, null, listView);
        } else {
            final int childIndex = position - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }
}
