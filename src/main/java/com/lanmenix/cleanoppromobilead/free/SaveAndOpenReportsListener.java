package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

        // The report is built without display before the two texts are saved under MyPrefsFile for
        // the reports screen.
        activity.buildReport("Dont Display");

        SharedPreferences settings = activity.getSharedPreferences("MyPrefsFile", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("StatusAndInfoForAudit_presist", activity.cleanItemText8);
        editor.putString("StatusAndInfoForInventory_presist", activity.cleanItemText9);
        // commit writes synchronously, so the values are stored before the reports activity
        // starts.
        editor.commit();

        Intent myIntent = new Intent(activity, ProMobileReportsActivity.class);
        activity.startActivity(myIntent);
    }
}
