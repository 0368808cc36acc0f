package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

/**
 * Opens the default addresses dialog unless the lock button is active. When locked, the dialog is not
 * dismissed.
 */
class DefaultAddressListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;

    private final Dialog dialog;

    DefaultAddressListener(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.isLockButtonActive(
                "Unlock to edit Default addresses.")) {
        } else {
            dialog.dismiss();
            activity.editDefaultAddresses();
        }
    }
}
