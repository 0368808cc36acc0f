/*
 * Opens the file named in the file-list dialog's text box. An empty name, or one containing a
 * system file name, is refused with a toast and the dialog stays open. Otherwise the activity
 * confirms the open, the dialog is dismissed and managed dialog 13 is removed.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class FileOpenListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;

    FileOpenListener(ProMobileAuditActivity activity, Dialog dialog) {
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
        if (filename.indexOf("ProMobile-Android.txt") >= 0
                || filename.indexOf("SessionFile.txt") >= 0) {
            Toast.makeText(activity.getBaseContext(), "Can't open system file.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        TextView cur_file_et = (TextView) activity.findViewById(R.id.curFileName);
        String cur_file = cur_file_et.getText().toString();
        filename.equals(cur_file);
        // Unlike delete, a name equal to the current file is not refused here; it still goes to
        // confirmOpenFile.
        activity.confirmOpenFile(filename);
        dialog.dismiss();
        activity.removeDialog(13);
    }
}
