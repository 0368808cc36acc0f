/*
 * Button handler for the startup screen that closes dialog 0 and then removes it. The activity
 * drops the cached instance, so a later showDialog(0) builds it fresh.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

class DismissStartupDialogListener implements DialogInterface.OnClickListener {
    final ProMobileStartUpActivity activity;

    DismissStartupDialogListener(ProMobileStartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissDialog(0);
        activity.removeDialog(0);
    }
}
