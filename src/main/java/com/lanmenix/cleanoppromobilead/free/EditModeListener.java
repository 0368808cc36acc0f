/*
 * Click handler that tries to turn on edit mode for the loaded audit file, passing a chain of
 * checks first. It needs a file in memory, the lock button inactive, complete required fields, and
 * a file name containing the field-audit suffix. Only when all checks pass does it close its
 * dialog, turn the building, floor, room, type and CSF labels red, set dialogTitle and open dialog
 * 8.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

class EditModeListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;

    private final Dialog dialog;

    EditModeListener(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.hasFileOpen("No file in memory.", "")) {
            if (activity.isLockButtonActive(
                    "Unlock to turn edit mode on.")) {
            } else {
                // Check to make sure record is complete
                if (!activity.validateRequiredFields("Record infomation incomplete.\n\nComplete record information or tap Undo Edits to turn edit mode on.", "yes")) {
                    // When required fields are incomplete, the dialog is closed and edit mode
                    // stays off.
                    dialog.dismiss();
                } else {
                    // indexOf < 1 rejects names without the suffix (-1) and names where it starts
                    // at index 0, so at least one character must come before it. Example:
                    // 'A-f-HECS-PDAa.txt' gives 1 and passes.
                    if (activity.currentFileName
                            .indexOf("-f-HECS-PDAa.txt") < 1) {
                        activity.showMessage("The file in memory is not a Field Audit file and can not be edited. Field Audit files end with '-f-HECS-PDAa.txt' extension.\n\nSave a copy as File Audit file if you wish to edit.","");
                    } else {
                        dialog.dismiss();
                        ((TextView) activity.findViewById(R.id.BldgTextBlock))
                                .setTextColor(Color.RED);
                        ((TextView) activity.findViewById(R.id.FlrTextBlock))
                                .setTextColor(Color.RED);
                        ((TextView) activity.findViewById(R.id.RmTextBlock))
                                .setTextColor(Color.RED);
                        ((TextView) activity.findViewById(R.id.TypeTextBlock))
                                .setTextColor(Color.RED);
                        ((TextView) activity.findViewById(R.id.CSFTextBlock))
                                .setTextColor(Color.RED);
                        // dialogTitle is set before showDialog(8), so the value is in place when
                        // that dialog is built or shown.
                        activity.dialogTitle = "Main Menu";
                        activity.showDialog(8);

                    }
                }
            }
        }
    }
}
