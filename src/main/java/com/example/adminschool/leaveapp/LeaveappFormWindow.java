/*
 * Shows a leave application form as a full-screen popup, fills it from the first entry of each
 * Site array, and posts it to the server's save endpoint. showPopupWindow inflates the form, wires
 * its buttons and starts loadLeaveStatus. loadLeaveStatus fetches the status names into the
 * spinner and, on each selection, asks the server for that status's id and writes it into
 * status_id. The save button gathers every field into a map and passes it to save, which posts it
 * and, when the server reports success, clicks a search button. The view fields are shared state
 * set by showPopupWindow and read by the other methods and callbacks, so showPopupWindow must run
 * first.
 */
package com.example.adminschool.leaveapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.adminschool.MySingleton;
import com.example.adminschool.R;
import com.example.adminschool.Server;
import com.example.adminschool.Site;
import com.example.adminschool.popup_message_dialog.PopupDialog;
import com.example.adminschool.popup_message_dialog.Styles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The popup form is built by showPopupWindow from the view it is given, separately from the layout
 * that onCreate sets on the activity itself.
 */
public class LeaveappFormWindow extends AppCompatActivity {

    ImageView windowClose;
    Button btnSave, btnCancel;

    /**
     * These are filled from Site and read again at save time; status_id holds the id returned for
     * the chosen status, and that id is what gets sent.
     */
    TextView txtId, student_id, application_date_bs, status_id;
    EditText leave_start_from, reason_for_leave, leave_applied_days;
    Spinner leave_status;
    /**
     * This button is found in the anchor's grandparent view, and save clicks it after a successful
     * new save.
     */
    ImageButton btnSearch;

    /**
     * anchorView is the view passed to showPopupWindow. It stays valid after the popup closes,
     * which is why save's error toast uses its context.
     */
    View anchorView;
    View parentView;

    private static final String apiSave = Server.server + "andapi/leaveapp/save.php";
    String apiLeaveStatus = Server.server + "andapi/leavestatus/list.php";
    String apiLeaveStatusId = Server.server + "andapi/leavestatus/getLeaveStatusId.php";

    /**
     * The popup dialog and progress dialog persist as fields between clicks; each save click
     * fetches the popup dialog again from the popup's context.
     */
    PopupDialog popupDialog;
    ProgressDialog pDialog;


    public void showPopupWindow(final View view) {
        //Create a View object yourself through inflater
        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.activity_leaveapp_form_window, null);
        anchorView = view;
        // btnSearch is looked up in this grandparent, so the anchor must sit two levels below a
        // layout that contains R.id.btnSearch.
        parentView = (View) view.getParent().getParent();

        //Specify the length and width through constants
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;

        txtId = popupView.findViewById(R.id.txtId);
        student_id = popupView.findViewById(R.id.student_id);
        application_date_bs = popupView.findViewById(R.id.application_date_bs);
        leave_start_from = popupView.findViewById(R.id.leave_start_from);
        leave_applied_days = popupView.findViewById(R.id.leave_applied_days);
        reason_for_leave = popupView.findViewById(R.id.reason_for_leave);
        status_id = popupView.findViewById(R.id.status_id);
        btnSearch = parentView.findViewById(R.id.btnSearch);

        windowClose = popupView.findViewById(R.id.window_close);
        btnSave = popupView.findViewById(R.id.btnSave);
        btnCancel = popupView.findViewById(R.id.btnCancel);

        //Make Inactive Items Outside Of PopupWindow
        boolean focusable = true;

        //Create a window with our parameters
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

        //Set the location of the window on the screen
        popupWindow.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, 0);

        //for close pop up window
        windowClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //for close pop up window
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //for save data
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //call progress dialogue
                popupDialog = PopupDialog.getInstance(popupView.getContext());
                popupDialog.getInstance(popupView.getContext())
                        .setStyle(Styles.PROGRESS)
                        .setProgressDialogTint(Color.TRANSPARENT);

                //the server saves these as a new application when there is no id, else updates that one
                Map<String, String> values = new HashMap<>();
                // Values are read from the views when the button is clicked, so they include edits
                // and any status_id already written by the spinner callback.
                values.put("id", txtId.getText().toString());
                values.put("student_id", student_id.getText().toString());
                values.put("date_bs", application_date_bs.getText().toString());
                values.put("leave_applied_days", leave_applied_days.getText().toString());
                values.put("leave_start_from", leave_start_from.getText().toString());
                values.put("reason_for_leave", reason_for_leave.getText().toString());
                values.put("status_id", status_id.getText().toString());

                // Both branches send the same map. They differ only in which search button save
                // clicks on success: the one found in the anchor's grandparent for a new record,
                // or LeaveappActivity.btnSearch for an existing one.
                if (txtId.getText().toString().isEmpty()) {
                    //for new save
                    popupDialog.dismissDialog();

                    save(popupWindow, btnSearch, popupView, values);

                    // The popup closes as soon as the request is queued and before any reply
                    // arrives, so save's callbacks use only btnSearch and anchorView, never views
                    // inside the popup.
                    popupWindow.dismiss();

                } else {

                    //for update existing data
                    popupDialog.dismissDialog();

                    save(popupWindow, LeaveappActivity.btnSearch, popupView, values);

                    popupWindow.dismiss();
                }
            }
        });

        // These lookups repeat the earlier ones and add leave_status, which loadLeaveStatus needs
        // before it can register its listener.
        txtId = popupView.findViewById(R.id.txtId);
        student_id = popupView.findViewById(R.id.student_id);
        application_date_bs = popupView.findViewById(R.id.application_date_bs);
        status_id = popupView.findViewById(R.id.status_id);

        leave_start_from = popupView.findViewById(R.id.leave_start_from);
        leave_applied_days = popupView.findViewById(R.id.leave_applied_days);
        reason_for_leave = popupView.findViewById(R.id.reason_for_leave);
        leave_status = popupView.findViewById(R.id.leave_status);

        // loadLeaveStatus only queues a request, so the fields below are filled before the spinner
        // receives its items.
        loadLeaveStatus(popupView);

        // Index 0 of each Site array is shown as is; the id placed here decides, at save time,
        // which branch the save click takes.
        txtId.setText(Site.id[0]);
        student_id.setText(Site.student_id[0]);
        application_date_bs.setText(Site.application_date_bs[0]);
        leave_start_from.setText(Site.leave_start_from[0]);
        reason_for_leave.setText(Site.reason_for_leave[0]);
        leave_applied_days.setText(Site.leave_applied_days[0]);
        status_id.setText(Site.status_id[0]);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaveapp_form_window);
    }


    private void loadLeaveStatus(final View popupView) {

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, apiLeaveStatus,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // success is read as a string and compared ignoring case, so "true"
                            // and "TRUE" both pass. Any other value leaves the spinner empty, and
                            // a missing key throws into the catch.
                            if (jsonObject.getString("success").equalsIgnoreCase("true")) {

                                List<String> names = new ArrayList<>();

                                JSONArray jsonArray = jsonObject.getJSONArray("leavestatus");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    // Only the names are kept, in the server's order; the id for a
                                    // name is fetched separately by the selection listener below.
                                    names.add(jsonObject1.getString("leave_status"));
                                }

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(popupView.getContext(),
                                        android.R.layout.simple_spinner_item, names);

                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                leave_status.setAdapter(dataAdapter);

                                // Selecting the stored status fires the item-selected listener,
                                // which fetches that status's id and overwrites status_id. If no
                                // name matches, the spinner keeps its first item.
                                selectValue(leave_status, Site.leave_status[0]);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged, and the spinner keeps whatever it
                            // had.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }
        );

        // One retry with a backoff multiplier of 1.0 gives at most two attempts, both using the
        // default timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

        // The listener is set right after the request is queued. Volley delivers the reply later
        // on the main thread, so the listener is already in place when the adapter is set.
        leave_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                final String leave_status_name = parent.getItemAtPosition(position).toString();

                RequestQueue requestQueue = MySingleton.getInstance(popupView.getContext()).getRequestQueue();

                StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, apiLeaveStatusId,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Unlike the list call above, success is read as a boolean
                                    // here.
                                    if (jsonObject.getBoolean("success")) {
                                        String id = jsonObject.getString("id");
                                        // status_id is written asynchronously, so a save pressed
                                        // before this reply arrives sends the previous id.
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
                                Toast.makeText(popupView.getContext(), "Fail to get response..", Toast.LENGTH_SHORT).show();
                            }
                        }){
                    @Override
                    protected Map<String,String> getParams() throws AuthFailureError{
                        Map<String,String> params = new HashMap<>();
                        // The status is sent by its display name as the form field leave_status.
                        params.put("leave_status", leave_status_name);

                        return params;
                    }
                };

                stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                        1,
                        1.0f));

                requestQueue.add(stringRequest);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    /**
     * Posts values as form fields. On a success value of true it clicks btnSearch; a false value
     * does nothing, a malformed reply is only logged, and a network error shows a toast.
     */
    private void save(final PopupWindow finalPopupWindow, final ImageButton btnSearch, View popupView, final Map<String, String> values) {
        RequestQueue requestQueue = MySingleton.getInstance(popupView.getContext()).getRequestQueue();

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, apiSave,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("success")) {
                                // callOnClick invokes only the button's attached listener, without
                                // the press feedback that a real click produces.
                                btnSearch.callOnClick();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(anchorView.getContext(), "Fail to get response..", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The map is sent exactly as built at click time, and Volley form-encodes it as
                // the POST body.
                return values;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                1,
                1.0f));

        requestQueue.add(stringRequest);
    }

    /**
     * Scans the spinner's items in order and selects the first one equal to value. With no match,
     * or a null value, the selection is left unchanged.
     */
    private void selectValue(Spinner spinner, Object value) {

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                spinner.setSelection(i);
                break;
            }
        }
    }
}
