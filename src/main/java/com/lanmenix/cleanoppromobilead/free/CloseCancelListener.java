/*
 * Handles the cancel button of the close dialog. It releases the activity's edit lock so editing
 * can resume, and reports that the file stays open.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class CloseCancelListener implements DialogInterface.OnClickListener {
final ProMobileAuditActivity activity;

CloseCancelListener(ProMobileAuditActivity activity) { this.activity = activity; }

public void onClick(DialogInterface dialog, int item)
	{				     				    		
	activity.editLocked = false;
	Toast.makeText(activity.getBaseContext(), "The file was not closed.", Toast.LENGTH_SHORT).show();
	}
}
