/*
 * Signs a student in either with a username and password or by scanning a QR code, and both paths
 * feed one login method that posts to the school server. On a successful answer it stores the
 * student's details in the "loginDetails" preferences and puts the organisation's name, address
 * and contact number into the static Site arrays. The services screen then replaces this one. A
 * progress dialog stays up through each attempt and shows the failure text when one occurs, while
 * the skip button stores the guest id and goes straight to the same services screen.
 */
package com.example.adminschool;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * This is a static final field, so it is fixed once, from the value Server.server has when the
     * class is first loaded.
     */
    private static final String apiLogin = Server.server + "andapi/login/studentLogin.php";
    EditText editUsername, editPassword;
    Button btnLogin, btnScanToLogin, btnSkip1;
    SharedPreferences pref;
    public ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        pref = getSharedPreferences("loginDetails", MODE_PRIVATE);

        editUsername = (EditText) findViewById(R.id.editUsername);
        editPassword = (EditText) findViewById(R.id.editPassword);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnScanToLogin = (Button) findViewById(R.id.btnScanToLogin);
        btnSkip1 = (Button) findViewById(R.id.btnSkip1);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // Only the username is trimmed. The password is sent exactly as typed, spaces
                // included.
                params.put("username", editUsername.getText().toString().trim());
                params.put("password", editPassword.getText().toString());
                login(params);
            }
        });

        btnScanToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result comes back through onActivityResult, which turns the scanned
                // text into a login with adm_id instead of a username and password.
                IntentIntegrator integrator = new IntentIntegrator(LoginActivity.this);
                integrator.setCaptureActivity(CaptureAct.class);
                integrator.setOrientationLocked(false);
                integrator.setPrompt("Scan the student's QR code");
                integrator.initiateScan();
            }
        });

        btnSkip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a guest browses with admission id "0"
                pref.edit().putString("admId", "0").commit();
                startActivity(new Intent(LoginActivity.this, ServicesActivity.class));
                // Finishing removes the login screen from the back stack, so Back from the
                // services screen does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult gives null for a request code that is not the scanner's, and
        // getContents is null for a cancelled scan. Both cases fall through to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            // the school's QR code holds the student's admission id
            Map<String, String> params = new HashMap<>();
            params.put("adm_id", result.getContents());
            login(params);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shared by both login paths. params holds either username and password or only adm_id, and
     * getParams sends it unchanged as the POST form body.
     */
    private void login(final Map<String, String> params) {
        pDialog = new ProgressDialog(LoginActivity.this);
        pDialog.setMessage("Attempting Login .....");
        pDialog.setIndeterminate(false);
        // The user may close the dialog, but nothing cancels the queued request, so its answer is
        // still handled.
        pDialog.setCancelable(true);
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiLogin,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // org.json's getBoolean accepts a JSON true or the string "true". A
                            // missing or non-boolean key throws JSONException and lands in the
                            // catch.
                            if (jsonObject.getBoolean("success")) {
                                SharedPreferences.Editor edit = pref.edit();
                                edit.putString("admId", jsonObject.getString("adm_id"));
                                edit.putString("studentName", jsonObject.getString("std_name"));
                                edit.putString("image_url", jsonObject.getString("image_url"));
                                edit.putString("orgName", jsonObject.getString("org_name"));
                                edit.putString("orgAddress", jsonObject.getString("org_address"));
                                // The commit happens before the next screen starts, so the stored
                                // name, id and image URL are there when it reads them.
                                edit.commit();
                                // Unlike the preferences above, these values go into static
                                // arrays, so they last only as long as the process.
                                Site.orgTitle[0] = jsonObject.getString("org_name");
                                Site.orgAddress[0] = jsonObject.getString("org_address");
                                Site.orgContactNo[0] = jsonObject.getString("org_contact_no");
                                pDialog.dismiss();

                                startActivity(new Intent(LoginActivity.this, ServicesActivity.class));
                                finish();
                            } else {
                                // On a refused login the dialog stays open and only its message
                                // changes, leaving the user on this screen to try again.
                                pDialog.setMessage("Invalid username or password!");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pDialog.setMessage("Oops something wrong!");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure ends here, including a timeout once all tries are used.
                pDialog.setMessage("Server is not connected!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // These are Volley's defaults: a 2500 ms timeout, one retry and a backoff multiplier of 1,
        // so an answer slower than 2.5 s gets a second try before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is added to the queue held by MySingleton rather than to a queue made for
        // this screen.
        MySingleton.getInstance(LoginActivity.this).addToRequestQueue(stringRequest);
    }
}
