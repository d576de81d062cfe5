/*
 * Supplies list rows for attendance records: each row is inflated from the attendenceformat layout
 * and filled with a record's serial id, its date text, a Present or Absent label and a checkbox
 * that mirrors the status.
 */
package com.example.adminschool.attendence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.adminschool.R;
import com.example.adminschool.notice.ModelAttendence;

import java.util.ArrayList;

public class AdapterAttendence extends ArrayAdapter<ModelAttendence> {

    private LayoutInflater inflater;
    private ArrayList<ModelAttendence> modelAttendenceArrayList;
    private int mViewResourceId;

    public AdapterAttendence(Context context ,int mViewResourceId, ArrayList<ModelAttendence> modelAttendenceArrayList){
        super(context,mViewResourceId,modelAttendenceArrayList);
        this.modelAttendenceArrayList = modelAttendenceArrayList;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.mViewResourceId = mViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is replaced on every call, so each row is built from freshly inflated views
        // and no state from a recycled row carries over.
        convertView = inflater.inflate(mViewResourceId, null);

        // Position indexes the same list that was handed to the constructor.
        ModelAttendence modelAttendence = modelAttendenceArrayList.get(position);

        if (convertView != null) {

            convertView = inflater.inflate(R.layout.attendenceformat, parent, false);
            TextView txtId = (TextView) convertView.findViewById(R.id.txtId);
            TextView txtDateBs = (TextView) convertView.findViewById(R.id.txtDateBs);
            TextView txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);
            CheckBox chkStatus = (CheckBox) convertView.findViewById(R.id.chkStatus);

            txtId.setText(modelAttendence.getId());
            txtDateBs.setText(modelAttendence.getDate_bs());

            // Only the exact string "1" counts as present; any other status value, such as "0" or
            // "2", shows Absent and leaves the box unchecked.
            if(modelAttendence.getStatus().equals("1")) {
                txtStatus.setText("Present");
                chkStatus.setChecked(true);
            }
            else{
                txtStatus.setText("Absent");
                chkStatus.setChecked(false);
            }

        }
        return convertView;
    }

}
