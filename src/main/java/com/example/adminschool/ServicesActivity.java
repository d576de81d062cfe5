/*
 * Hosts the main screen: a header with the logged-in student's name, id, photo and converted date,
 * and a bottom navigation bar that swaps four fragments into one container. On creation it reads
 * "loginDetails" and starts loadStudentInfo, which refreshes the stored student record and the
 * class caption. It starts ImageLoadTask for the photo when an image path is stored, then selects
 * the notification tab, which opens NotificationFragment. MenuFragment reads the record that
 * loadStudentInfo saves, so its tiles see the new values once the request has finished.
 */
package com.example.adminschool;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.adminschool.converters.date.DateConverter;
import com.example.adminschool.popup_message_dialog.PopupDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicesActivity extends AppCompatActivity {
    private TextView txtDateBs,txtUserName,txtClassSecRoll,txtOrgName,txtOrgAddress,textUserRole;
    private LinearLayout boxAc;
    /**
     * setCurrentDate must be called on it before its month, day and year values are read for the
     * header.
     */
    private DateConverter converter = new DateConverter();
    BottomNavigationView bnView;
    private PopupDialog popupDialog;
    public TextView txtUserId;
    /**
     * The login store shared with MenuFragment: read here and written in loadStudentInfo.
     */
    SharedPreferences pref;
    ImageView userLogo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);

        pref = getSharedPreferences("loginDetails", MODE_PRIVATE);

        txtDateBs = (TextView) findViewById(R.id.txtDateBs);
        txtUserName = (TextView) findViewById(R.id.txtUserName);
        txtUserId = (TextView) findViewById(R.id.txtUserId);
        txtClassSecRoll = (TextView) findViewById(R.id.txtClassSecRoll);
        userLogo = (ImageView) findViewById(R.id.userLogo);

        txtUserName.setText(pref.getString("studentName", null));
        txtUserId.setText(pref.getString("admId", null));

        ((TextView) ServicesActivity.this.findViewById(R.id.pageTitle)).setText("Service Grid");
        // Runs asynchronously; the class caption is filled only when the response arrives.
        loadStudentInfo(pref.getString("admId", null));

        // A photo is fetched only when a path is stored; the path is appended to Server.server.
        if(pref.getString("image_url", null) != null) {
            new ImageLoadTask(Server.server+pref.getString("image_url", null), userLogo).execute();
        }


      try{
           converter.setCurrentDate();
           // Prefixing "0" and keeping the last two characters pads to two digits: month 5 becomes
           // "05" and stays "05", while month 12 becomes "012" and is cut to "12".
           String tmpMonth = "0" + converter.getNepaliMonth();
           String tmpDay = "0" + converter.getNepaliDate();
           String tmpYear = "0" + converter.getNepaliYear();

           tmpMonth = tmpMonth.substring(tmpMonth.length() - 2);
           tmpDay = tmpDay.substring(tmpDay.length() - 2);
           // The year keeps its last four characters, so a four-digit year loses only the added
           // zero; the result reads year/month/day.
           tmpYear = tmpYear.substring(tmpYear.length() - 4);

           String nepaliDate = tmpYear + "/" + tmpMonth + "/" + tmpDay;
           txtDateBs.setText("DT: " + nepaliDate + " (BS)");
       }catch (Exception e){
           // Any failure in conversion or formatting leaves the date text as the layout set it.
           e.printStackTrace();
       }



        bnView = findViewById(R.id.bnView);
        bnView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                int itemId = item.getItemId();
                // Each tab builds a new fragment and replaces the container's content, so fragment
                // state is not kept across tab switches.
                if (itemId == R.id.navHome) {
                      loadFragment(new HomeFragment(),false);
                } else if (itemId == R.id.navNotification) {
                        loadFragment(new NotificationFragment(),false);
                } else if (itemId == R.id.navNotices) {
                        loadFragment(new NoticeFragment(), false);
                } else if (itemId == R.id.navMenu) {
                        loadFragment(new MenuFragment(), false);
                }



                // Returning true marks the tapped item as selected.
                return true;
            }
        });
        // Selecting this tab triggers the listener above, so the notification list is the first
        // screen shown.
        bnView.setSelectedItemId(R.id.navNotification);
    }

    //transaction
    public void loadFragment(Fragment fragment, boolean flag){
       FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // true stacks the fragment over the current one; every call in this class passes false,
        // which swaps the content out instead.
        if (flag) {
            fragmentTransaction.add(R.id.container, fragment);
        }else {
            fragmentTransaction.replace(R.id.container, fragment);
        }
        fragmentTransaction.commit();
    }


    private void loadStudentInfo(String adm_id){
        String base_url = Server.server + "andapi/StudentAcad/studentInfo.php";
        // The id goes into the query string as given, so id 15 produces studentInfo.php?adm_id=15.
        final String url = base_url + "?adm_id=" + adm_id;

        RequestQueue requestQueue = MySingleton.getInstance(ServicesActivity.this).getRequestQueue();
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // Nothing is saved or shown when success is false or studentacads is
                            // empty; only the first record is used.
                            if (jsonObj.getBoolean("success")) {
                                // Getting JSON Array node
                                JSONArray data = jsonObj.getJSONArray("studentacads");

                                // if the student record exists
                                if (data.length() > 0) {
                                    JSONObject c = data.getJSONObject(0);
                                    SharedPreferences.Editor edit = pref.edit();
                                    edit.putString("admId", adm_id);
                                    edit.putString("std_name", c.getString("std_name"));
                                    edit.putString("class_name", c.getString("class_name"));
                                    edit.putString("section", c.getString("section"));
                                    edit.putString("class_id", c.getString("class_id"));
                                    // Class id, class name and roll number are each stored under
                                    // two key spellings; MenuFragment reads the underscore forms.
                                    edit.putString("classId", c.getString("class_id"));
                                    edit.putString("className", c.getString("class_name"));
                                    // MenuFragment sends this value as its acad_year extra.
                                    edit.putString("gAcadYear", c.getString("acad_year"));
                                    // The id is also written to Site.admId[0], besides the
                                    // preferences.
                                    Site.admId[0] = adm_id;
                                    edit.putString("roll_no", c.getString("roll_no"));
                                    edit.putString("rollNo", c.getString("roll_no"));
                                    edit.putString("parent_name", c.getString("parent_name"));
                                    edit.putString("address", c.getString("address"));
                                    // commit writes synchronously, so the values are stored before
                                    // the caption is updated.
                                    edit.commit();

                                    // Empty parts are skipped: class "5", section "A" and roll
                                    // "12" give "Class : 5 - A, Roll No. : 12", and with an empty
                                    // section the result is "Class : 5, Roll No. : 12".
                                    String classSecRoll = "Class : " + c.getString("class_name");
                                    if(c.getString("section").length() > 0) { classSecRoll += " - " + c.getString("section"); }
                                    if(c.getString("roll_no").length() > 0) { classSecRoll += ", Roll No. : " + c.getString("roll_no"); }

                                    txtClassSecRoll.setText(classSecRoll);
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed responses are only logged, and whatever record was stored
                            // earlier stays in place.
                            e.printStackTrace();
                        }

                    }
                },

                // The final parameter overrides the method onErrorResponse() and passes VolleyError
                //as a parameter
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failures show the Volley error text to the user.
                        Toast.makeText(getApplicationContext(), "Response :" + error.toString(), Toast.LENGTH_LONG).show();

                    }
                });

        //When volley Not respond for long int
        RetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(policy);

        //adding our stringrequest to queue
        requestQueue.add(stringRequest);
    }


    //For loading image from server
    public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

        private String url;
        private ImageView imageView;

        /**
         * An inner, non-static class, so the task can reach runOnUiThread and the activity's
         * context; url must be a full address, since it is opened directly.
         */
        public ImageLoadTask(String url, ImageView imageView) {
            this.url = url;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                // Runs on a background thread; the decoded photo is also kept in Site.userImage.
                Bitmap myBitmap = BitmapFactory.decodeStream(new URL(url).openStream());
                Site.userImage = myBitmap;
                return myBitmap;
            } catch (Exception e) {
                final String message = e.getMessage();
                // Toasts must be shown from the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ServicesActivity.this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                });
                // null is handed to onPostExecute, which then sets no picture.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // Runs on the UI thread; a null bitmap from a failed or undecodable download leaves
            // the view with no picture.
            imageView.setImageBitmap(result);
        }
    }
}
