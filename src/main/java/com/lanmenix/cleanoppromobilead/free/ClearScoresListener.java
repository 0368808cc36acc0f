package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Confirmed clear: empties the combo boxes, the cleaning-level box and every record's average and
 * item scores.
 */
class ClearScoresListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    ClearScoresListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

        Toast.makeText(activity.getBaseContext(), "All scores Cleared.", Toast.LENGTH_SHORT).show();

        activity.clearComboBoxValues();

        TextView t1 = (TextView) activity.findViewById(R.id.SpaceCleaningLeveTextBox);
        t1.setText("");
        // Records run 1 to maxRecords and items 1 to 11. So averageScores needs at least
        // maxRecords+1 slots and each recordScores row needs at least 12. Index 0 is left
        // untouched.
        for (int recordNo = 1; recordNo <= activity.maxRecords; recordNo++) {
            activity.averageScores[recordNo] = "";

            for (int itemNo = 1; itemNo <= 11; itemNo++) {
                activity.recordScores[recordNo][itemNo] = "";
            }
        }
    }
}
