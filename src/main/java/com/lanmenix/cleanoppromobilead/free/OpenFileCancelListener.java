/*
 * Cancel handler for the open-file prompt. It clears editLocked so editing is allowed again and
 * shows a short toast that no file was opened.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class OpenFileCancelListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    OpenFileCancelListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        /* User clicked Cancel. */
        activity.editLocked = false;
        Toast.makeText(activity.getBaseContext(), "File not opened.", Toast.LENGTH_SHORT)
                .show();
    }
}
