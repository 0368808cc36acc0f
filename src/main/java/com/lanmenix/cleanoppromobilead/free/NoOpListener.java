/*
 * Button handler for the reports screen that takes no action when clicked. The activity reference
 * it holds is never read.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

class NoOpListener implements DialogInterface.OnClickListener {
    final ProMobileReportsActivity activity;

    NoOpListener(ProMobileReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
