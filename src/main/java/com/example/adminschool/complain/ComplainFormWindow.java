/*
 * Shows the complaint form as a full-screen popup over another screen, prefilled from the static
 * Site arrays, and posts it to the server. Loading the department list fills the spinner. Each
 * selection, including the first one the spinner makes once its adapter is set, asks the server
 * for that department's id and writes it into txtDepartmentId, which Save reads. Save posts the
 * fields with Site.status_id, closes the popup at once, and after a successful answer clicks the
 * host screen's search button so its list reloads.
 */
package com.example.adminschool.complain;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplainFormWindow extends AppCompatActivity {

    ImageView windowClose;
    Button btnSave, btnCancel;

    TextView adm_id, txtDepartmentId;
    EditText edtComplainDate, edtComplainText;
    Spinner spnrDepartment;
    ImageButton btnSearch;

    /**
     * Kept so that the save's error toast still has a context after the popup has been dismissed.
     */
    View anchorView;
    /**
     * This is the tapped view's grandparent. The host's search button is looked up there, so the
     * form has to be opened from a view nested two levels inside the layout holding
     * R.id.btnSearch.
     */
    View parentView;

    /**
     * Only this URL is static. The two department URLs below are built again for each instance
     * from the current Server.server.
     */
    private static final String apiSave = Server.server + "andapi/Complain/save.php";
    String apiDepartmentList = Server.server + "andapi/department/list.php";
    String apiDepartmentId = Server.server + "andapi/department/getDepartmentId.php";

    /**
     * Every widget field is bound again on each call, so the popup shown most recently is the one
     * the save and department handlers act on.
     */
    public void showPopupWindow(final View view) {
        //Create a View object yourself through inflater
        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no root, and its size comes from the MATCH_PARENT width and
        // height given to the PopupWindow below.
        final View popupView = inflater.inflate(R.layout.activity_complain_form_window, null);
        anchorView = view;
        parentView = (View) view.getParent().getParent();

        //Specify the length and width through constants
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;

        adm_id = popupView.findViewById(R.id.adm_id);
        edtComplainDate = popupView.findViewById(R.id.edtComplainDate);
        edtComplainText = popupView.findViewById(R.id.edtComplainText);
        spnrDepartment = popupView.findViewById(R.id.spnrDepartment);
        txtDepartmentId = popupView.findViewById(R.id.txtDepartmentId);
        // The search button belongs to the host screen, not to the popup, which is why it is found
        // through parentView.
        btnSearch = parentView.findViewById(R.id.btnSearch);

        windowClose = popupView.findViewById(R.id.window_close);
        btnSave = popupView.findViewById(R.id.btnSave);
        btnCancel = popupView.findViewById(R.id.btnCancel);

        //Create a window with our parameters
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);

        //Set the location of the window on the screen
        popupWindow.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, 0);

        //for close pop up window
        windowClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the popup. Nothing is posted, because only the Save
                // listener builds a request.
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
                // The values are read at tap time. department_id is whatever txtDepartmentId shows
                // then, which is the id from the latest department answer that has arrived.
                Map<String, String> values = new HashMap<>();
                values.put("adm_id", adm_id.getText().toString());
                values.put("complain_text", edtComplainText.getText().toString());
                values.put("complain_date", edtComplainDate.getText().toString());
                values.put("department_id", txtDepartmentId.getText().toString());
                // The status is not taken from the form. It comes from Site.status_id, element 0.
                values.put("status_id", Site.status_id[0]);
                save(btnSearch, popupView, values);

                // The popup closes without waiting for the answer. On failure only a toast
                // appears, and the typed text is gone.
                popupWindow.dismiss();
            }
        });

        // The department request is queued before the Site values are written below. Its answer
        // comes later on the main thread and sets the spinner, whose selection then replaces the
        // department id set here.
        loadDepartments(popupView);

        adm_id.setText(Site.adm_id[0]);
        edtComplainDate.setText(Site.complain_date[0]);
        edtComplainText.setText(Site.complain_text[0]);
        // This value shows only until the server returns the id for the spinner's first selection.
        // After that, the shown id matches the department the spinner displays.
        txtDepartmentId.setText(Site.department_id[0]);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_form_window);
    }


    /**
     * The list request is queued before the selection listener is attached. Volley delivers
     * answers on the main thread, so no answer can set the adapter before this method has returned
     * and the listener is in place.
     */
    private void loadDepartments(final View popupView) {

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, apiDepartmentList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString turns a JSON boolean true into "true", so either a boolean
                            // or a string success value passes this check. Any other answer leaves
                            // the spinner empty.
                            if (jsonObject.getString("success").equalsIgnoreCase("true")) {

                                List<String> names = new ArrayList<>();

                                JSONArray jsonArray = jsonObject.getJSONArray("departments");

                                // Names keep the server's order, so a spinner position equals the
                                // index in the departments array.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    names.add(jsonArray.getJSONObject(i).getString("department_name"));
                                }

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(popupView.getContext(),
                                        android.R.layout.simple_spinner_item, names);

                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                // Setting the adapter makes the spinner select item 0. That fires
                                // onItemSelected below, so the first department's id is fetched
                                // without a tap.
                                spnrDepartment.setAdapter(dataAdapter);
                            }
                        } catch (JSONException e) {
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

        // Each try uses the default timeout, and there is one retry with a backoff of 1.0, so two
        // tries of equal length are made before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));

        MySingleton.getInstance(popupView.getContext()).addToRequestQueue(stringRequest);

        spnrDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The server is sent the displayed name, not the position, and maps the name to an
                // id.
                final String department_name = parent.getItemAtPosition(position).toString();

                // This uses the same shared queue as the list request, not a new one.
                RequestQueue requestQueue = MySingleton.getInstance(popupView.getContext()).getRequestQueue();

                StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, apiDepartmentId,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.getBoolean("success")) {
                                        // Only a successful answer replaces the id. A failure or a
                                        // malformed answer leaves the previous department's id in
                                        // place.
                                        txtDepartmentId.setText(jsonObject.getString("id"));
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
                        params.put("department_name", department_name);

                        return params;
                    }
                };

                stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                        1,
                        1.0f));

                // Each selection queues its own request, and nothing cancels earlier ones. If the
                // user switches quickly, the id from whichever answer arrives last is the one
                // shown.
                requestQueue.add(stringRequest);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    /**
     * btnSearch is passed in because the popup is already dismissed by the time the answer
     * arrives, while the host's button still exists.
     */
    private void save(final ImageButton btnSearch, View popupView, final Map<String, String> values) {
        RequestQueue requestQueue = MySingleton.getInstance(popupView.getContext()).getRequestQueue();

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, apiSave,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("success")) {
                                // Clicking the host's search button runs its own listener, which
                                // reloads the list so the new complaint can appear in it.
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
                        // The anchor's context is used because the popup view has been dismissed
                        // by now.
                        Toast.makeText(anchorView.getContext(), "Fail to get response..", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The map built in the Save listener is posted as form fields exactly as filled.
                return values;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                1,
                1.0f));

        requestQueue.add(stringRequest);
    }
}
