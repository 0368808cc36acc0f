/*
 * Confirm handler that deletes the chosen file from the activity's data folder, then rebuilds file
 * list dialog 13 so the list reflects the result. The success toast appears only when File.delete
 * returns true, and a false result is silent. Any exception is toasted with its message and
 * printed.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteFileListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    private final String fileName;

    DeleteFileListener(ProMobileAuditActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        try {
            String extState = Environment.getExternalStorageDirectory()
                    .getPath();
            String path = ProMobileAuditActivity.dataFolderPath + "/";
            File myFile;
            // The file is addressed as dataFolderPath, then a slash, then the name passed to the
            // constructor.
            myFile = new File(path + fileName);
            if (myFile.delete()) {
                Toast.makeText(activity.getBaseContext(), fileName + " deleted.",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getBaseContext(), e.getMessage(),
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // Rebuild the file list dialog
        activity.removeDialog(13);
        // This sits after the try/catch, so the list is rebuilt whether the delete succeeded,
        // returned false or threw.
        activity.showDialog(13);
    }
}
