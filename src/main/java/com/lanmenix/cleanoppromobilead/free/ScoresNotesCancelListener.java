/*
 * Handles the cancel button of the clear-scores-and-notes dialog. It releases the activity's edit
 * lock and reports that both were kept.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class ScoresNotesCancelListener implements DialogInterface.OnClickListener {
final ProMobileAuditActivity activity;

ScoresNotesCancelListener (ProMobileAuditActivity activity) { this.activity = activity; }

public void onClick(DialogInterface dialog, int item) {
	activity.editLocked = false;
	Toast.makeText(activity.getBaseContext(), "Scores and Notes not cleared.", Toast.LENGTH_SHORT).show();
    }
}
