/*
 * Button handler on the reports screen that removes managed dialog 14, dropping its cached
 * instance so a later showDialog(14) rebuilds it.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final ProMobileReportsActivity activity;

    CloseDialogListener(ProMobileReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.removeDialog(14);
    }
}
