/*
 * Adapter that builds one list row per ModelReportcard, copying its seven string fields into
 * TextViews with the ids sn, subject_name, fm, pm, th, pr and total. The row layout given to the
 * constructor is inflated for every position, and each row's data comes from the list passed in.
 */
package com.example.adminschool.reportcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.adminschool.R;

import java.util.ArrayList;

public class ReportcardHelper extends ArrayAdapter<ModelReportcard> {

    private LayoutInflater inflater;
    private ArrayList<ModelReportcard> arrayReportcards;
    /**
     * Must name a layout holding all seven TextView ids, or findViewById returns null and setText
     * throws.
     */
    private int mViewResourceId;

    public ReportcardHelper(Context context, int textViewResourceId,
                            ArrayList<ModelReportcard> reportcards) {
        super(context, textViewResourceId, reportcards);

        this.arrayReportcards = reportcards;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflating with attachToRoot false leaves adding the row to the list view. The incoming
        // convertView is overwritten, so recycled rows are never reused.
        convertView = inflater.inflate(mViewResourceId, parent, false);

        ModelReportcard reportcard = arrayReportcards.get(position);

        ((TextView) convertView.findViewById(R.id.sn)).setText(reportcard.getSn());
        ((TextView) convertView.findViewById(R.id.subject_name)).setText(reportcard.getSubject_name());
        ((TextView) convertView.findViewById(R.id.fm)).setText(reportcard.getFull_mark());
        ((TextView) convertView.findViewById(R.id.pm)).setText(reportcard.getPass_mark());
        ((TextView) convertView.findViewById(R.id.th)).setText(reportcard.getTh());
        ((TextView) convertView.findViewById(R.id.pr)).setText(reportcard.getPr());
        ((TextView) convertView.findViewById(R.id.total)).setText(reportcard.getTotal());

        return convertView;
    }
}
