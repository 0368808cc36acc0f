/*
 * Handles a confirm click for clearing scores and notes. Unlike the notes-only and scores-only
 * listeners, it validates the record fields before it checks the lock, so incomplete fields close
 * the dialog even while locked.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

class ClearScoresAndNotesConfirmListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;

    ClearScoresAndNotesConfirmListener(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!activity
                .hasFileOpen("No file in memory.", ""))
            return;

        if (!activity.validateRequiredFields(
                "Record infomation incomplete.\n\n"
                        + "Complete record information or tap Undo Edits to clear all scores and notes.",
                "yes")) {
            dialog.dismiss();
        } else {
            if (activity
                    .isLockButtonActive("Unlock to clear all scores and notes.")) {
                return;
            }
            dialog.dismiss();
            // The dialog is dismissed before the activity's clear prompt runs; the locked case
            // returns earlier and leaves the dialog open.
            activity.clearScoresPrompt("Prompt");
        }
    }

}
