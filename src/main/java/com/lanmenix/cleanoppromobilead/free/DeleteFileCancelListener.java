/*
 * Cancel handler for a delete-file confirmation. It clears editLocked, shows a toast saying
 * nothing was deleted, and reopens the file list dialog 13.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteFileCancelListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    DeleteFileCancelListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        /* User clicked Cancel. */
        activity.editLocked = false;
        Toast.makeText(activity.getBaseContext(), "File not deleted.",
                Toast.LENGTH_SHORT).show();
        // removeDialog comes before showDialog so dialog 13 is built again rather than reshown
        // from its cached instance.
        activity.removeDialog(13);
        activity.showDialog(13);
    }
}
