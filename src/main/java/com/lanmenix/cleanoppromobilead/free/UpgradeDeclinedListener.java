/*
 * Handles the decline button of an upgrade prompt by showing a short "Upgrade declined" toast; it
 * changes nothing in the activity.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class UpgradeDeclinedListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    UpgradeDeclinedListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Toast.makeText(activity.getBaseContext(), "Upgrade declined", Toast.LENGTH_SHORT).show();
    }
}
