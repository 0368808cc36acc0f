/*
 * Confirm handler that swaps the file in memory for the chosen audit file. closeFile runs first,
 * then loadAuditFile, both with the 'No Prompt' argument.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import java.io.IOException;

class OpenFileListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    private final String fileName;

    OpenFileListener(ProMobileAuditActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Clear and load the file requested
        try {
            // The close comes first, so the load starts only after the current file has been
            // closed.
            activity.closeFile("No Prompt");
            // A success toast appears only when loadAuditFile returns true. A false result shows
            // nothing here.
            if (activity.loadAuditFile(fileName,"No Prompt")) {
                Toast myToast = Toast.makeText(activity.getBaseContext(),
                        "File opened successfully.", Toast.LENGTH_SHORT);
                myToast.setGravity(Gravity.CENTER, 0, 100);
                myToast.show();
            }
        } catch (IOException e) {
            // An IOException from either call is printed and its message is toasted.
            e.printStackTrace();
            Toast.makeText(activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
