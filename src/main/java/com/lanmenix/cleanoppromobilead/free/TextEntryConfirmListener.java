/*
 * OK handler for a shared text-entry dialog. The activity's textEntryOkToast and textBoxId choose
 * the message and the target view, and both are read when OK is pressed.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * OK handler that writes the trimmed entry into the view whose id is held in textBoxId.
 */
class TextEntryConfirmListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;
    private final EditText text;

    TextEntryConfirmListener(ProMobileAuditActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Both fields are read at click time, so they must still describe this entry when OK is
        // pressed.
        Toast.makeText(activity.getBaseContext(),
                activity.textEntryOkToast, Toast.LENGTH_SHORT).show();
        ((TextView) activity.findViewById(activity.textBoxId)).setText(text
                .getText().toString().trim());
        // Dialog 11 is removed after the value is copied, and checkUnsavedEdits then sees the
        // updated view.
        activity.removeDialog(11);
        activity.checkUnsavedEdits("", "");
    }
}
