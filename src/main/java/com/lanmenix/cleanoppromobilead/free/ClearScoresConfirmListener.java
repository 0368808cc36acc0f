/*
 * Handles a confirm click for clearing all scores. With a file open and the lock off, it closes
 * the dialog, and it asks the activity to confirm clearing scores only if the required record
 * fields validate. Failed validation closes the dialog without clearing anything.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

class ClearScoresConfirmListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;

    ClearScoresConfirmListener(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!activity
                .hasFileOpen("No file in memory.", ""))
            return;

        if (activity
                .isLockButtonActive("Unlock to clear all scores."))
            return;

        if (!activity.validateRequiredFields(
                "Record infomation incomplete.\n\n"
                        + "Complete record information or tap Undo Edits to clear all scores.",
                "yes")) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
            activity.confirmClearScores();
        }
    }
}
