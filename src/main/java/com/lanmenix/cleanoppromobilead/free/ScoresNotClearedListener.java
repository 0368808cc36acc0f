/*
 * Cancel handler for the clear-scores prompt. It clears editLocked so editing is allowed again and
 * shows a short toast that scores were not cleared.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class ScoresNotClearedListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    ScoresNotClearedListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        /* User clicked Cancel. */
        activity.editLocked = false;
        Toast.makeText(activity.getBaseContext(), "Scores not cleared.", Toast.LENGTH_SHORT)
                .show();
    }
}
