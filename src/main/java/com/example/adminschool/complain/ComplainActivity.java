/*
 * Lists a student's complaints for a chosen department and opens a form for a new complaint.
 * Start-up fills the header from the loginDetails preferences and fetches department names into a
 * spinner. Choosing a name posts it to the department id API, and the returned id is written into
 * the txtDepartmentId text view. The search button posts that view's text with the user id to the
 * complaint list API and shows the reply through AdapterComplain, so a search sends whichever id
 * arrived last. The add button seeds the static Site fields with defaults and today's date, then
 * shows ComplainFormWindow.
 */
package com.example.adminschool.complain;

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

public class ComplainActivity extends AppCompatActivity {

    /**
     * The endpoint URLs are built from Server.server when the activity object is created.
     */
    String apiDepartmentList= Server.server+"andapi/department/list.php";
    String apiDepartmentId= Server.server+"andapi/department/getDepartmentId.php";
    String apiComplainList= Server.server+"andapi/Complain/list.php";

    Spinner spnrDepartment;

    private TextView txtDateBs,txtUserName,txtClassSecRoll,txtOrgName,txtOrgAddress,textUserRole;
    ImageView userLogo;

    SharedPreferences pref;
    public TextView txtUserId;
    /**
     * Holds the department id most recently returned for the spinner's selection; the search
     * request reads it back as text, so this view is the link between the two requests.
     */
    public TextView txtDepartmentId;

    ListView listView;

    public static ImageButton btnSearch;
    ImageButton searchButton;
    ImageButton addComplainForm;

    /**
     * One converter serves the activity; setCurrentDate is called on it on each press of the add
     * button, so every new complaint gets the current date.
     */
    private DateConverter converter = new DateConverter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);

        pref = getSharedPreferences("loginDetails", MODE_PRIVATE);

        txtDateBs = (TextView) findViewById(R.id.txtDateBs);
        txtUserName = (TextView) findViewById(R.id.txtUserName);
        txtUserId = (TextView) findViewById(R.id.txtUserId);
        txtClassSecRoll = (TextView) findViewById(R.id.txtClassSecRoll);
        userLogo = (ImageView) findViewById(R.id.userLogo);

        txtUserName.setText(pref.getString("studentName", null));
        txtUserId.setText(pref.getString("admId", null));
        searchButton = findViewById(R.id.btnSearch);
        addComplainForm = findViewById(R.id.addComplainForm);
        listView = findViewById(R.id.listView);

        // Builds the same header line as the attendance screen, except that the roll number comes
        // from the roll_no key; with class "5", an empty section and roll "12" it reads "Class :
        // 5, Roll No. : 12".
        String classSecRollText = "";
        classSecRollText = "Class : "+pref.getString("class_name", null);
        if(pref.getString("section", null).length() >0) {
            classSecRollText = classSecRollText+" - "+pref.getString("section", null);
        }
        if(pref.getString("roll_no", null).length() >0) {
            classSecRollText = classSecRollText+", Roll No. : "+pref.getString("roll_no", null);
        }
        txtClassSecRoll.setText(classSecRollText);

        if (Site.userImage != null && !Site.userImage.equals("")) {
            userLogo.setImageBitmap(Site.userImage);
        }

        TextView pageTitle = (TextView) findViewById(R.id.pageTitle);
        pageTitle.setText("Complain List");

        spnrDepartment = findViewById(R.id.spnrDepartment);
        txtDepartmentId = findViewById(R.id.txtDepartmentId);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String selectedDepartmentId = txtDepartmentId.getText().toString();
                // A new request is built on every click, so repeated clicks send separate
                // requests, and each reply replaces the list.
                RequestQueue queue = MySingleton.getInstance(ComplainActivity.this).getRequestQueue();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, apiComplainList,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Only a success reply changes the list: a total above 0
                                    // rebuilds it from the complains array, a total of 0 or less
                                    // clears it, and success false leaves the current list
                                    // untouched.
                                    if (jsonObject.getBoolean("success")) {
                                        int totalComplain = jsonObject.getInt("total");
                                        if(totalComplain>0){
                                            ArrayList<ModelComplain> arrayComplain = new ArrayList<ModelComplain>();
                                            JSONArray jArray = jsonObject.getJSONArray("complains");
                                            // jsonObject is reassigned to each element; all eight
                                            // fields must be present in every element, or
                                            // getString throws and the JSONException handler drops
                                            // the whole reply before any adapter is set.
                                            for (int i = 0; i < jArray.length(); i++) {
                                                jsonObject = jArray.getJSONObject(i);
                                                ModelComplain modelComplain = new ModelComplain(jsonObject.getString("id"), jsonObject.getString("adm_id"), jsonObject.getString("complain_text"), jsonObject.getString("complain_date"), jsonObject.getString("department_id"), jsonObject.getString("department"), jsonObject.getString("status_id"), jsonObject.getString("status"));
                                                arrayComplain.add(modelComplain);
                                            }
                                            AdapterComplain adapterComplain  = new AdapterComplain(getApplicationContext(), R.layout.complain_format, arrayComplain);
                                            listView.setAdapter(adapterComplain);
                                        }
                                        else{
                                            listView.setAdapter(null);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures only show a short toast; the list is not changed.
                        Toast.makeText(ComplainActivity.this, "Fail to get response..", Toast.LENGTH_SHORT).show();
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // department_id and adm_id are read from the two text views when the body
                        // is built, not copied at the moment of the click.
                        Map<String,String> stringHashMap = new HashMap<String, String>();
                        stringHashMap.put("department_id",txtDepartmentId.getText().toString());
                        stringHashMap.put("adm_id",txtUserId.getText().toString());
                        return stringHashMap;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(stringRequest);

            }
        });

        addComplainForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 of each static Site array is set to a blank complaint: the id and text
                // are empty, the department and status ids are both "1", the names are empty, and
                // the adm id comes from preferences.
                Site.id[0] = "";
                Site.adm_id[0] = pref.getString("admId", null);
                Site.complain_text[0] = "";
                Site.department_id[0] = "1";
                Site.department_name[0] = "";
                Site.status_id[0] = "1";
                Site.status_name[0] = "";
                try {

                    // If anything in this block throws, the exception is printed and
                    // Site.complain_date[0] keeps its earlier value, while the form still opens.
                    converter.setCurrentDate();

                    // Each part gets a leading "0" before the substrings below; with month 3, day
                    // 7 and year 2080 the strings are "03", "07" and "02080", which become "03",
                    // "07" and "2080".
                    String bsMonth = "0"+converter.getNepaliMonth();
                    String bsDay = "0"+converter.getNepaliDate();
                    String bsYear = "0"+converter.getNepaliYear();

                    // zero-pad month and day to two digits, year to four
                    bsMonth = bsMonth.substring(bsMonth.length() - 2);
                    bsDay = bsDay.substring(bsDay.length() - 2);
                    bsYear = bsYear.substring(bsYear.length() - 4);

                    // The parts are joined year first with slashes, so the example above gives
                    // "2080/03/07".
                    String complain_date = bsYear + "/" + bsMonth + "/" + bsDay;
                    Site.complain_date[0] = complain_date;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A new popup window is created on each click and is passed the clicked view.
                ComplainFormWindow complainFormWindow = new ComplainFormWindow();
                complainFormWindow.showPopupWindow(view);
            }
        });

        loadDepartments();

    }


    /**
     * Fetches the department names with a GET, fills the spinner, and registers the selection
     * listener that turns a name into an id. The listener is set right after the request is
     * queued, and Volley delivers replies on the main thread, so the listener is in place before
     * the adapter arrives.
     */
    private void loadDepartments() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, apiDepartmentList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // success is read as text and matched to "true" ignoring case, unlike
                            // the other replies here, which read it as a boolean; any other value
                            // leaves the spinner as it was.
                            if ((jsonObject.getString("success")).equalsIgnoreCase("true")) {
                                List<String> arrDepartment = new ArrayList<String>();

                                JSONArray jArray = jsonObject.getJSONArray("departments");
                                for (int i = 0; i < jArray.length(); i++) {
                                    jsonObject = jArray.getJSONObject(i);

                                    // Only the names are kept; each id is fetched later, one at a
                                    // time, when its name is selected.
                                    arrDepartment.add(jsonObject.getString("department_name"));

                                }

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ComplainActivity.this, android.R.layout.simple_spinner_item, arrDepartment);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spnrDepartment.setAdapter(dataAdapter);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            // Errors here show nothing and leave the spinner as it was.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(ComplainActivity.this).addToRequestQueue(stringRequest);

        spnrDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                      @Override
                                                      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                          // Each selection posts the chosen name and, on
                                                          // success, overwrites txtDepartmentId with the
                                                          // returned id; a failure shows a toast and keeps the
                                                          // previous id, so a later search would still use the
                                                          // earlier department.
                                                          String departmentName = parent.getItemAtPosition(position).toString();
                                                          RequestQueue queue = MySingleton.getInstance(ComplainActivity.this).getRequestQueue();
                                                          StringRequest stringRequest = new StringRequest(Request.Method.POST, apiDepartmentId,
                                                                  new Response.Listener<String>() {
                                                                      @Override
                                                                      public void onResponse(String response) {
                                                                          try {
                                                                              JSONObject jsonObject = new JSONObject(response);
                                                                              if (jsonObject.getBoolean("success")) {
                                                                                  String departmentId = jsonObject.getString("id");
                                                                                  txtDepartmentId.setText(departmentId);
                                                                              }
                                                                          } catch (JSONException e) {
                                                                              e.printStackTrace();
                                                                          }
                                                                      }
                                                                  }, new Response.ErrorListener() {
                                                              @Override
                                                              public void onErrorResponse(VolleyError error) {
                                                                  Toast.makeText(ComplainActivity.this, "Fail to get response..", Toast.LENGTH_SHORT).show();
                                                              }
                                                          }){
                                                              @Override
                                                              protected Map<String, String> getParams() throws AuthFailureError {
                                                                  Map<String,String> stringHashMap = new HashMap<String, String>();
                                                                  // departmentName is the captured selection text, so
                                                                  // each request carries the name that was chosen when
                                                                  // it was made.
                                                                  stringHashMap.put("department_name",departmentName);
                                                                  return stringHashMap;
                                                              }
                                                          };
                                                          stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                                          queue.add(stringRequest);

                                                      }

                                                      @Override
                                                      public void onNothingSelected(AdapterView<?> parent) {

                                                      }
                                                  }
        );


    }
}
