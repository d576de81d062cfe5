/*
 * Renders each leave application as a list row and, for pending applications only, wires Edit and
 * Delete buttons on that row. Edit copies the row's values into the shared static Site slots and
 * then opens LeaveappFormWindow. Delete asks for confirmation, posts the row id to the delete
 * endpoint, and on a successful reply clicks LeaveappActivity's static search button so the list
 * reloads with the current status filter. The adapter needs LeaveappActivity to have set btnSearch
 * before any delete succeeds.
 */
package com.example.adminschool.leaveapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterLeaveapp extends ArrayAdapter<ModelLeaveapp> {
    /**
     * Delete endpoint, built by appending the path to the shared Server.server prefix.
     */
    private static final String apiDelete = Server.server+"andapi/leaveapp/delete.php";
    /**
     * The same list instance handed to the ArrayAdapter superclass, so get(position) here matches
     * the item the ListView asks for.
     */
    private ArrayList<ModelLeaveapp> arrayLeaveapps;
    private LayoutInflater inflater;
    /**
     * Layout id from the constructor; only the first inflation in getView uses it, while the row
     * that is bound and returned comes from leave_format.
     */
    private int mViewResourceId;

    public AdapterLeaveapp(Context context, int textViewResourceId, ArrayList<ModelLeaveapp> leaveappArrayList) {
        super(context, textViewResourceId, leaveappArrayList);
        this.arrayLeaveapps = leaveappArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The incoming convertView is discarded, so every call inflates fresh views rather than
        // reusing a scrolled-off row.
        convertView = inflater.inflate(mViewResourceId, null);
        ModelLeaveapp model = arrayLeaveapps.get(position);
        if (convertView != null) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // without adding the row to the parent, which the ListView does itself.
            convertView = inflater.inflate(R.layout.leave_format, parent, false);
            TextView txtId = convertView.findViewById(R.id.txtId);
            TextView student_id = convertView.findViewById(R.id.student_id);
            TextView date_bs = convertView.findViewById(R.id.application_date_bs);
            TextView leave_start_from = convertView.findViewById(R.id.leave_start_from);
            TextView leave_applied_days = convertView.findViewById(R.id.leave_applied_days);
            TextView reason_for_leave = convertView.findViewById(R.id.reason_for_leave);
            TextView leave_status = convertView.findViewById(R.id.leave_status);

            txtId.setText(model.getId());
            student_id.setText(model.getStudent_id());
            date_bs.setText(model.getApplication_date_bs());
            leave_start_from.setText(model.getLeave_start_from());
            leave_applied_days.setText(model.getLeave_applied_days());
            reason_for_leave.setText(model.getReason_for_leave());
            leave_status.setText(model.getLeave_status());

            // Status is compared as the string "1", so a row with status_id "2" gets no listeners
            // on its buttons; getStatus_id must not be null here.
            if (model.getStatus_id().equals("1")) {//when application status is "pending", then only user can edit or delete their applications
                ImageButton imgBtnEdit = convertView.findViewById(R.id.imgBtnEdit);
                imgBtnEdit.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Slot 0 of each static Site array is filled before the form is created
                        // and shown, replacing whatever an earlier edit or the activity's add
                        // button left there.
                        Site.id[0] = model.getId();
                        Site.student_id[0] = model.getStudent_id();
                        Site.application_date_bs[0] = model.getApplication_date_bs();
                        Site.leave_start_from[0] = model.getLeave_start_from();
                        Site.leave_applied_days[0] = model.getLeave_applied_days();
                        Site.reason_for_leave[0] = model.getReason_for_leave();
                        Site.leave_status[0] = model.getLeave_status();
                        Site.status_id[0] = model.getStatus_id();
                        LeaveappFormWindow form = new LeaveappFormWindow();
                        form.showPopupWindow(v);
                    }
                });


                ImageButton imgBtnDelete = convertView.findViewById(R.id.imgBtnDelete);
                imgBtnDelete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Re-checks the captured model's status when the button is pressed.
                        if (model.getStatus_id().equals("1")) {//whene status is pending only then allow to delete
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("Delete this application?");
                            builder.setMessage("Confirm to delete?");
                            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    JSONObject object = new JSONObject();
                                    try {
                                        // The id is read back from the row's TextView, which was
                                        // set from model.getId() above, so both hold the same
                                        // value.
                                        object.put("id", txtId.getText().toString());
                                    } catch (JSONException jsonException) {
                                        // JSONException is checked, so it is rethrown unchecked to
                                        // fit the dialog listener's signature.
                                        throw new RuntimeException(jsonException);
                                    }

                                    // Held in a final local so the anonymous request's getParams
                                    // can capture it.
                                    final String leaveapps = object.toString();
                                    RequestQueue requestQueue = MySingleton.getInstance(getContext()).getRequestQueue();

                                    StringRequest stringRequest = new StringRequest(Request.Method.POST, apiDelete,
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    try {
                                                        JSONObject jObject = new JSONObject(response);
                                                        boolean success = jObject.getBoolean("success");
                                                        if (success) {
                                                            // Runs the activity's search listener, which calls
                                                            // loadLeaveRec and swaps in a fresh adapter without
                                                            // the deleted row.
                                                            LeaveappActivity.btnSearch.callOnClick();
                                                        }
                                                    } catch (JSONException e) {
                                                        // A reply that is not JSON or lacks "success" is
                                                        // only logged; the list is not refreshed and no
                                                        // message is shown.
                                                        e.printStackTrace();
                                                    }
                                                }
                                            },
                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    // The application context lets the toast outlive the
                                                    // dialog and the row's activity context.
                                                    Toast.makeText(getContext().getApplicationContext(), "Fail to get response..", Toast.LENGTH_SHORT).show();
                                                }

                                            }) {
                                        // The JSON is sent as one form-encoded field, so the
                                        // request body looks like leaveapps={"id":"12"} for row id
                                        // 12.
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> jsMap = new HashMap<>();
                                            jsMap.put("leaveapps", leaveapps);
                                            return jsMap;
                                        }

                                    };
                                    // Uses Volley's default timeout, retry count and backoff
                                    // multiplier.
                                    RetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                                    stringRequest.setRetryPolicy(policy);
                                    requestQueue.add(stringRequest);

                                }
                            })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Closes the dialog without sending anything.
                                            dialog.cancel();
                                        }
                                    });
                            builder.show();
                        }
                    }
                });
            }

        }
        // Always the leave_format row inflated above, since the first inflation never yields null.
        return convertView;
    }


}
