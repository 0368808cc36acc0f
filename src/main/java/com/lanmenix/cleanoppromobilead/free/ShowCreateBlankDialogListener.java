/*
 * Dialog button handler that only calls showCreateFileDialog. The clicked dialog and the item
 * index are ignored.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

class ShowCreateBlankDialogListener implements DialogInterface.OnClickListener {
final ProMobileAuditActivity activity;

ShowCreateBlankDialogListener(ProMobileAuditActivity activity) { this.activity = activity; }

public void onClick(DialogInterface dialog, int item) {
    activity.showCreateFileDialog();
    }
}
