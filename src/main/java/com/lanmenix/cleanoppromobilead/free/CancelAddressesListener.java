/*
 * Cancel handler for the addresses edit dialog on the reports screen. It removes managed dialog 1
 * so the next showDialog(1) builds it anew, then shows a short cancellation toast.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class CancelAddressesListener implements DialogInterface.OnClickListener {
    final ProMobileReportsActivity activity;

    CancelAddressesListener(ProMobileReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        /* User clicked Cancel. */
        activity.removeDialog(1);
        Toast.makeText(activity.getBaseContext(),
                "Addresses edit cancelled.", Toast.LENGTH_SHORT)
                .show();
    }
}
