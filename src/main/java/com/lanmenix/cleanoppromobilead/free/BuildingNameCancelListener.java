/*
 * Handles the cancel button of the building-name replace dialog. It releases the activity's edit
 * lock so editing can continue, and tells the user that nothing was renamed.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class BuildingNameCancelListener implements DialogInterface.OnClickListener {
final ProMobileAuditActivity activity;

BuildingNameCancelListener(ProMobileAuditActivity activity) { this.activity = activity; }

public void onClick(DialogInterface dialog, int item) {
    activity.editLocked = false;
	Toast.makeText(activity.getBaseContext(), "Building name not replaced.", Toast.LENGTH_SHORT).show();
    }
}
