/*
 * Cancel handler for the add-space prompt. It clears the activity's editLocked flag so editing is
 * allowed again, then shows a short toast saying no space was added.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class AddSpaceCancelListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    AddSpaceCancelListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        /* User clicked Cancel. */
        activity.editLocked = false;
        Toast.makeText(activity.getBaseContext(), "Space not added.", Toast.LENGTH_SHORT)
                .show();
    }
}
