/*
 * Cancel handler for the insert-space prompt that only shows a short toast. Unlike the add-space,
 * open-file and clear-scores cancel handlers, it leaves editLocked unchanged.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class SpaceNotInsertedToastListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    SpaceNotInsertedToastListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        /* User clicked Cancel. */
        Toast.makeText(activity.getBaseContext(), "Space not inserted.", Toast.LENGTH_SHORT)
                .show();
    }
}
