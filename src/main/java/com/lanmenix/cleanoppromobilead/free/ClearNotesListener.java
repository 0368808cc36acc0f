/*
 * Dialog button handler that wipes every record note: it shows a toast, empties the on-screen note
 * box, then blanks the activity's notes array.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

class ClearNotesListener implements DialogInterface.OnClickListener {
	final ProMobileAuditActivity activity;
	ClearNotesListener(ProMobileAuditActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(activity.getBaseContext(), "All notes cleared.", Toast.LENGTH_SHORT).show();
		TextView note = (TextView) activity.findViewById(R.id.NOTETextBox8);
		note.setText("");
		// Indices run 1 through maxRecords inclusive, so slot 0 is left as is and notes must hold
		// at least maxRecords + 1 entries.
		for (int g = 1; g <= activity.maxRecords; g++) {
				//update note array
			activity.notes[g] = "";
		}	
	};
};
