/*
 * Deletes the file named in the file-list dialog's text box, after three checks: the name must be
 * non-empty, must not contain either system file name, and must differ from the file shown as
 * currently open. Each failed check reports the problem and returns with the dialog still open. On
 * success, the activity confirms the deletion, then the dialog is dismissed and managed dialog 13
 * is removed.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class FileDeleteListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Dialog dialog;

    FileDeleteListener(ProMobileAuditActivity activity, Dialog dialog) {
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
        // This is a substring match, so "old-SessionFile.txt" is refused too.
        if (filename.indexOf("ProMobile-Android.txt") >= 0
                || filename.indexOf("SessionFile.txt") >= 0) {
            Toast.makeText(activity.getBaseContext(), "Can't delete system file.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        TextView cur_file_et = (TextView) activity.findViewById(R.id.curFileName);
        String cur_file = cur_file_et.getText().toString();
        if (filename.equals(cur_file)) {
            activity.showMessage("File currently open in memory.  Close file to before deleting it."
                    + "\n\n" + cur_file, "");
            return;
        }

        activity.confirmDeleteFile(filename);

        dialog.dismiss();
        activity.removeDialog(13);
    }
}
