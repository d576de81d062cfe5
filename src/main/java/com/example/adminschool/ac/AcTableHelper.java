/*
 * Adapter that turns a list of account statement rows into list-item views, one per ModelAcStmt.
 * Each row fills seven TextViews from the model's getters. ArrayAdapter supplies the count, and
 * getView reads each row from the list passed to the constructor.
 */
package com.example.adminschool.ac;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.adminschool.R;

import java.util.ArrayList;

public class AcTableHelper extends ArrayAdapter<ModelAcStmt> {

    private LayoutInflater inflater;
    private ArrayList<ModelAcStmt> arrayAcStmts;
    /**
     * Layout resource inflated for every row. It must contain all seven TextView ids used in
     * getView, or findViewById returns null and setText throws.
     */
    private int mViewResourceId;

    public AcTableHelper(Context context, int textViewResourceId,
                         ArrayList<ModelAcStmt> acStmts) {
        super(context, textViewResourceId, acStmts);

        this.arrayAcStmts = acStmts;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and the recycled convertView is discarded, so
        // scrolling always builds new views.
        convertView = inflater.inflate(mViewResourceId, parent, false);

        ModelAcStmt acStmt = arrayAcStmts.get(position);

        ((TextView) convertView.findViewById(R.id.date)).setText(acStmt.getDate_bs());
        ((TextView) convertView.findViewById(R.id.billno)).setText(acStmt.getBill_no());
        ((TextView) convertView.findViewById(R.id.narration)).setText(acStmt.getNarration());
        ((TextView) convertView.findViewById(R.id.debit)).setText(acStmt.getDebit());
        ((TextView) convertView.findViewById(R.id.credit)).setText(acStmt.getCredit());
        ((TextView) convertView.findViewById(R.id.balance)).setText(acStmt.getBalance());
        ((TextView) convertView.findViewById(R.id.drcr)).setText(acStmt.getDrcr());

        return convertView;
    }
}
