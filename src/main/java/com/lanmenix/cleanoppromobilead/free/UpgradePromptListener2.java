/*
 * Closes the given dialog and then asks the activity to show its upgrade dialog, with a message
 * that the feature is only in the paid 200-record version. No file or lock check comes first, so
 * the prompt appears on every click.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

class UpgradePromptListener2 implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;

    UpgradePromptListener2(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showUpgradeDialog(
                "This feature is only available in the paid 200 record version. \n\n"
                        + "Would you like to upgrade to the CleanOpsStaff-ProMobile-AD-200?", "");
    }
}
