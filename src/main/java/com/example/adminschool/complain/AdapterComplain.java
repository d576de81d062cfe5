/*
 * Supplies list rows for complaints: each row is inflated from complain_format, and its eight text
 * views are set from the matching ModelComplain fields, one field per view, with ids and names
 * alike.
 */
package com.example.adminschool.complain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.adminschool.R;

import java.util.ArrayList;

public class AdapterComplain extends ArrayAdapter<ModelComplain> {

    private LayoutInflater inflater;
    private ArrayList<ModelComplain> arrayComplains;
    private int mViewResourceId;

    public AdapterComplain(Context context, int mViewResourceId, ArrayList<ModelComplain> complain) {
        super(context, mViewResourceId, complain);
        this.arrayComplains = complain;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.mViewResourceId = mViewResourceId;
    }


    /**
     * The incoming convertView is replaced on each call, so every row is built from freshly
     * inflated views and nothing from a recycled row remains; position indexes the list given to
     * the constructor.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        convertView = inflater.inflate(mViewResourceId, null);

        ModelComplain modelComplain = arrayComplains.get(position);

        // The check tests the result of the first inflation; the views that are filled and
        // returned come from the second inflation against parent with attachToRoot false, so the
        // list itself adds the row.
        if (convertView != null) {
            convertView = inflater.inflate(R.layout.complain_format, parent, false);
            TextView txtId = (TextView) convertView.findViewById(R.id.txtId);
            TextView adm_id = (TextView) convertView.findViewById(R.id.adm_id);
            TextView complain_text = (TextView) convertView.findViewById(R.id.complain_text);
            TextView complain_date = (TextView) convertView.findViewById(R.id.complain_date);
            TextView department_id = (TextView) convertView.findViewById(R.id.department_id);
            TextView department = (TextView) convertView.findViewById(R.id.department);
            TextView status_id = (TextView) convertView.findViewById(R.id.status_id);
            TextView status = (TextView) convertView.findViewById(R.id.status);

            // Values are shown exactly as stored, including raw ids such as department_id and
            // status_id next to their names.
            txtId.setText(modelComplain.getId());
            adm_id.setText(modelComplain.getAdm_id());
            complain_text.setText(modelComplain.getComplain_text());
            complain_date.setText(modelComplain.getComplain_date());
            department_id.setText(modelComplain.getDepartment_id());
            department.setText(modelComplain.getDepartment());
            status_id.setText(modelComplain.getStatus_id());
            status.setText(modelComplain.getStatus());
        }
        return convertView;
    }
}
