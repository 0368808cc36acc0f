/*
 * Builds and displays a report. When a file is open, it closes the dialog, asks the activity to
 * build the report in "Display" mode and toasts the label of the button given at construction.
 * With no file open, the click returns after the activity's message and the dialog stays open.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class DisplayListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;
    private final Button button;

    DisplayListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
        this.activity = activity;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (!activity
                .hasFileOpen("No file in memory.", ""))
            return;

        dialog.dismiss();

        activity.buildReport("Display");

        Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT)
                .show();
    }
}
