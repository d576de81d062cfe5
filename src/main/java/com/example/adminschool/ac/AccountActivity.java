/*
 * Shows an account statement for one account between two chosen dates. The account id arrives as
 * the acc_id Intent extra. Two buttons open date pickers and display the choice as text, and both
 * start at today. The search button widens the two dates to a whole-day range and calls loadData.
 * loadData posts the id and range to the stddues endpoint, turns the JSON response array into
 * statement rows with debit, credit, balance and a Dr/Cr label, appends a totals row, and binds
 * the result to the statement ListView through AcTableHelper. A progress dialog covers each
 * request and stays up with an error text if the request fails.
 */
package com.example.adminschool.ac;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.example.adminschool.CatcheRequest;
import com.example.adminschool.MySingleton;
import com.example.adminschool.R;
import com.example.adminschool.Server;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends AppCompatActivity {
    public static final String apiURL=Server.server+"andapi/Collection/stddues.php";
    public ListView lv;
    /**
     * Replaced on every search, so it holds only the most recent request.
     */
    public CatcheRequest cacheRequest;
    public Button fromDate;
    public Button toDate;

    private ImageButton btnSearch;

    private DatePickerDialog datePickerDialog;
    public ProgressDialog pDialog;

    /**
     * Formats with exactly two decimals and no grouping: 1234.5 becomes 1234.50, and 0 becomes
     * 0.00.
     */
    public DecimalFormat amountFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Locks this screen to landscape regardless of how the device is rotated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        fromDate=findViewById(R.id.fromdate);
        toDate=findViewById(R.id.todate);
        btnSearch=findViewById(R.id.btnSearch);
        //get From Date
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date, not on the date currently shown on the button.
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                datePickerDialog = new DatePickerDialog(AccountActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            // DatePicker months are zero-based, so monthOfYear + 1 is shown. The
                            // text is not zero-padded: month index 2 and day 5 appear as /3/5,
                            // while the initial text from SimpleDateFormat is padded as /03/05.
                            // Both forms are sent to the server exactly as displayed.
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the button
                                fromDate.setText(year + "/"
                                        + (monthOfYear + 1) + "/" + dayOfMonth);
                            }
                        }, mYear, mMonth, mDay);
                // Both buttons share datePickerDialog and reassign it on each tap, so only the
                // latest dialog is kept.
                datePickerDialog.show();
            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                datePickerDialog = new DatePickerDialog(AccountActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            // Same zero-based month conversion as the from-date picker, but the
                            // result is written to the to-date button.
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the button
                                toDate.setText(year + "/"
                                        + (monthOfYear + 1) + "/" + dayOfMonth);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        //from Intent
        Intent intent=getIntent();
        // This is null when the extra is absent. It is captured by the search listener and passed
        // to loadData as it is.
        String accId=intent.getStringExtra("acc_id");


        // The yyyy/MM/dd pattern zero-pads month and day and uses the device's default locale.
        // Both buttons start with this value, so an immediate search covers today only.
        String curDate=new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());
        fromDate.setText(curDate);
        toDate.setText(curDate);


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text is the only source of the dates, so whatever the picker or the
                // initial value wrote is what gets sent.
                String StartDate=fromDate.getText().toString().trim();
                String EndDate=toDate.getText().toString().trim();
                // Appending 00:00:00 to the start and 23:59:59 to the end makes both days
                // inclusive. Choosing the same day for both ends covers that one whole day.
                String startDateAd=StartDate+" 00:00:00";
                String endDateAd=EndDate+" 23:59:59";

                loadData(accId,startDateAd,endDateAd);
            }
        });



    }

    /**
     * Each call builds a fresh row list and a new dialog. Setting a new adapter then replaces
     * whatever an earlier search showed.
     */
    private void loadData(final String accountId, final String startDateAd, final String endDateAd) {
        final ArrayList<ModelAcStmt> modelAcStmts = new ArrayList<ModelAcStmt>();
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Attempting Statement Data...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        cacheRequest = new CatcheRequest(Request.Method.POST, apiURL,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // Decodes the body using the charset named in the Content-Type header.
                            // Volley's parseCharset falls back to ISO-8859-1 when the header names
                            // none.
                            String jsonString = new String(response.data,
                                    HttpHeaderParser.parseCharset(response.headers));
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // Rows must sit under the response key. A missing key throws a
                            // JSONException, and the list is left as it was.
                            JSONArray jsonArray= jsonObject.getJSONArray("response");
                            double totalDebit,totalCredit,totalBal;
                            totalDebit=0.00;
                            totalCredit=0.00;
                            totalBal=0.00;
                            // drcr is declared outside the loop. A row whose debit equals its
                            // credit therefore keeps the previous row's label, or an empty label
                            // if it is the first row.
                            String drcr="";

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject responseObject = jsonArray.getJSONObject(i);
                                String dateBs=responseObject.getString("bill_date_bs");
                                String billNo=responseObject.getString("bill_no");
                                String narration=responseObject.getString("narration");
                                double debit;
                                // An empty string means there is no amount, so it becomes 0.00
                                // instead of reaching getDouble, which throws on empty text.
                                if(!responseObject.getString("debit").equals("")){
                                    debit= responseObject.getDouble("debit");
                                }
                                else{
                                    debit=0.00;
                                }
                                double credit;
                                if(!responseObject.getString("credit").equals("")){
                                    credit= responseObject.getDouble("credit");
                                }
                                else{
                                    credit=0.00;
                                }
                                // bal is taken as the server sends it and shown per row. It plays
                                // no part in the totals.
                                double bal= responseObject.getDouble("bal");
                                // For example, a row with debit 500 and an empty credit gives diff
                                // 500 and the label Dr. A next row with an empty debit and credit
                                // 200 gives diff -200 and the label Cr. The totals then become
                                // debit 500.00, credit 200.00 and balance 300.00.
                                double diff=debit-credit;
                                totalDebit+=debit;
                                totalCredit+=credit;
                                if(diff>0){
                                    drcr="Dr";
                                }
                                else if(diff<0){
                                    drcr="Cr";
                                }
                                // totalBal adds up debit minus credit over the rows of this
                                // response, so the footer balance is the net movement of the
                                // period, not the last server bal.
                                totalBal+=diff;

                                String debitStr="";
                                String creditStr="";
                                String balStr="";

                                // Zero amounts stay as empty strings, so the cell is blank instead
                                // of showing 0.00.
                                if(debit!=0.00) {
                                    debitStr+=amountFormat.format(debit);
                                }
                                if(credit!=0.00) {
                                    creditStr+=amountFormat.format(credit);
                                }
                                if(bal!=0) {

                                    balStr+=amountFormat.format(bal);
                                }
                               // Values are passed in the order date, bill number, narration,
                               // debit, credit, balance, label, all as strings.
                               modelAcStmts.add(new ModelAcStmt (dateBs,billNo,narration,debitStr+"",creditStr+"",balStr+"" ,drcr));

                            }
                            //Add footer Total
                            modelAcStmts.add(new ModelAcStmt ("","","Total",amountFormat.format(totalDebit),amountFormat.format(totalCredit),amountFormat.format(totalBal),""));
                            // The totals row is appended after the loop, so it is always last,
                            // with a blank date, bill number and label. With an empty response
                            // array it is the only row, showing 0.00 for each total.
                            AcTableHelper acTableHelper = new AcTableHelper(getApplicationContext(), R.layout.ac_listview_adapter_table, modelAcStmts);
                              lv=(ListView)findViewById(R.id.ac_statement);
                            lv.setAdapter(acTableHelper);
                            // The dialog is dismissed only on this success path.
                            pDialog.dismiss();

                        } catch (UnsupportedEncodingException | JSONException e) {
                            e.printStackTrace();
                            // On an encoding or parse failure the dialog stays open with this
                            // text, and any earlier list remains on screen.
                            pDialog.setMessage("Oops something wrong!");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error also leaves the dialog showing, now with this message
                // instead of the loading text.
                pDialog.setMessage("Server API is not connected!");
            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form-encoded POST fields: the captured account id plus the whole-day
                // start and end timestamps built by the search button.
                Map<String, String> params = new HashMap<>();
                params.put("acc_id",accountId);
                params.put("start_date_ad",startDateAd);
                params.put("end_date_ad",endDateAd);

                return params;
            }
        };
        // Allows one retry with a backoff multiplier of 1, so the retry uses the same default
        // timeout.
        RetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1);
        cacheRequest.setRetryPolicy(policy);
        //adding the request to request queue
        MySingleton.getInstance(this).addToRequestQueue(cacheRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
