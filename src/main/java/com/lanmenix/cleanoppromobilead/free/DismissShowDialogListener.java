/*
 * Dismisses the given dialog first and then asks the activity to show its managed dialog with id
 * 7.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

class DismissShowDialogListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;

    DismissShowDialogListener(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showDialog(7);
    }
}
