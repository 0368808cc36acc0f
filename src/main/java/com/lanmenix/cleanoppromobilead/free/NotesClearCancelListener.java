/*
 * Handles the cancel button of the clear-notes dialog. It releases the activity's edit lock and
 * reports that the notes were kept.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class NotesClearCancelListener implements DialogInterface.OnClickListener {
final ProMobileAuditActivity activity;

NotesClearCancelListener(ProMobileAuditActivity activity) { this.activity = activity; }
	
public void onClick(DialogInterface dialog, int item) {
    activity.editLocked = false;
	Toast.makeText(activity.getBaseContext(), "Notes not cleared.", Toast.LENGTH_SHORT).show();
    }
}
