/*
 * Runs the same name checks as the open listener on the file-list dialog's text box. Instead of
 * opening a file, it shows the activity's upgrade dialog with a message that the feature needs the
 * paid 200-record version. After a valid name, the list dialog is dismissed and managed dialog 13
 * is removed.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class FileOpenUpgradeListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;

    FileOpenUpgradeListener(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TextView lf_et = (TextView) dialog.findViewById(R.id.list_files_editText);
        String filename = lf_et.getText().toString();
        if (filename.length() < 1) {
            Toast.makeText(activity.getBaseContext(), "No file selected.",
                    Toast.LENGTH_SHORT).show();

            return;
        }
        // A name containing either system file name is refused here, and then the upgrade prompt
        // does not appear.
        if (filename.indexOf("ProMobile-Android.txt") >= 0
                || filename.indexOf("SessionFile.txt") >= 0) {
            Toast.makeText(activity.getBaseContext(), "Can't open system file.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        TextView cur_file_et = (TextView) activity.findViewById(R.id.curFileName);
        String cur_file = cur_file_et.getText().toString();
        filename.equals(cur_file);
        activity.showUpgradeDialog(
                "This feature is only available in the paid 200 record version. \n\n"
                        + "Would you like to upgrade to the CleanOpsStaff-ProMobile-AD-200?", "");
        dialog.dismiss();
        activity.removeDialog(13);
    }
}
