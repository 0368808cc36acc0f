/*
 * Dismisses the given dialog, removes managed dialog 13 from the activity so that it is created
 * again the next time it is shown, and then shows managed dialog 7.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

class ShowDialogAfterDismissListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;

    ShowDialogAfterDismissListener(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.removeDialog(13);
        activity.showDialog(7);
    }
}
