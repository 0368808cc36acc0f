/*
 * Cancel handler that only closes its dialog and toasts the tapped button's label, leaving
 * activity state unchanged.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class CreateTestDialogCancelListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;
    private final Button button;

    CreateTestDialogCancelListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
        this.activity = activity;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The activity serves only as the toast's context; no field of it is read or written.
        Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT)
                .show();
    }
}
