/*
 * Negative-button handler that only toasts "Space not deleted." It calls nothing on the activity
 * beyond using it as the toast context.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteSpaceCancelListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    DeleteSpaceCancelListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        /* User clicked Cancel. */
        Toast.makeText(activity.getBaseContext(), "Space not deleted.",
                Toast.LENGTH_SHORT).show();
    }
}
