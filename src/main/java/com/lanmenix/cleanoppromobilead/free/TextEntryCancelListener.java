package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Cancel handler for dialog 11. It discards the dialog, shows textEntryCancelToast and rechecks unsaved
 * edits.
 */
class TextEntryCancelListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    TextEntryCancelListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.removeDialog(11);
        Toast.makeText(activity.getBaseContext(),
                activity.textEntryCancelToast,
                Toast.LENGTH_SHORT).show();
        activity.checkUnsavedEdits("", "");
    }
}
