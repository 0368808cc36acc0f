/*
 * Button handler on the audit screen that removes managed dialog 2, so the next showDialog(2)
 * recreates it instead of reusing the cached one.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    DismissDialogListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        activity.removeDialog(2);
    }
}
