package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

class FinishActionListener implements DialogInterface.OnClickListener {
final ProMobileAuditActivity activity;

FinishActionListener(ProMobileAuditActivity activity) { this.activity = activity; }

/**
 * Whichever button was pressed, this opens the create-file dialog; item is ignored.
 */
public void onClick(DialogInterface dialog, int item) {
    activity.showCreateFileDialog();
    }
}
