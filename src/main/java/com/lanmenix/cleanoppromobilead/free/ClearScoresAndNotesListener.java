/*
 * Dialog handler that blanks all scoring data, both on screen and in the activity's per-record
 * arrays, with no file check or second prompt.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

class ClearScoresAndNotesListener implements DialogInterface.OnClickListener {
final ProMobileAuditActivity activity;

ClearScoresAndNotesListener (ProMobileAuditActivity activity) { this.activity = activity; }

public void onClick(DialogInterface dialog, int item) {
	Toast.makeText(activity.getBaseContext(), "All scores cleared.", Toast.LENGTH_SHORT).show();
	// Screen values are cleared first, then each record's stored averages, notes and scores.
	activity.clearComboBoxValues();
	((TextView) activity.findViewById(R.id.NOTETextBox8)).setText("");
	((TextView) activity.findViewById(R.id.SpaceCleaningLeveTextBox)).setText("");
    // Records are indexed 1 to recordCount inclusive, so index 0 is never touched. With
    // recordCount 3, rows 1, 2 and 3 are cleared, each in slots 1 to 11.
    for(int i=1; i<=activity.recordCount; i++)
    	{activity.averageScores[i] = "";
    	activity.notes[i] = "";
			for(int j=1; j<=11; j++)
				{activity.recordScores[i][j] = "";}}
    }
}
