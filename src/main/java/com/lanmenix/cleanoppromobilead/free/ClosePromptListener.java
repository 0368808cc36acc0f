/*
 * Button handler on the reports screen that removes managed dialog 14, so a later showDialog(14)
 * builds a fresh instance.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

class ClosePromptListener implements DialogInterface.OnClickListener {
    final ProMobileReportsActivity activity;

    ClosePromptListener(ProMobileReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.removeDialog(14);
    }
}
