package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class SaveAndOpenReportsListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;

    SaveAndOpenReportsListener(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without an open file nothing happens, and the dialog stays open.
        if (!activity
                .hasFileOpen("No file in memory.", ""))
            return;

        dialog.dismiss();

        // The session is saved with its two status texts under MyPrefsFile for the reports screen.
        // commit writes synchronously, so the values are stored before the reports activity
        // starts.
        activity.saveSession();

        Intent myIntent = new Intent(activity, ProMobileReportsActivity.class);
        activity.startActivity(myIntent);
    }
}
