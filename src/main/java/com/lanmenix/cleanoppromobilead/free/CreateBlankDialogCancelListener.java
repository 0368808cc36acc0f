/*
 * Cancel handler for a dialog. Each click closes the given dialog, then toasts the tapped button's
 * current label, and no activity fields or file state change.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Closes the dialog and shows the tapped button's label as a toast.
 */
class CreateBlankDialogCancelListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;
    private final Button button;

    CreateBlankDialogCancelListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
        this.activity = activity;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The label is read when the button is tapped, so relabelling the button changes the toast
        // text.
        Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT)
                .show();
    }
}
