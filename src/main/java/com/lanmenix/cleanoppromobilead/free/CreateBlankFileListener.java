/*
 * Reads the blank-file dialog's record count, file name and building name, checks them and asks
 * the activity to create a new audit file from them. Validation stops at the first failure with a
 * centred toast and returns, leaving the dialog open for correction. The two radios given at
 * construction pick the sheet type and the scores mode, and any open file is closed before the new
 * one is created.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

class CreateBlankFileListener implements View.OnClickListener {
    private final Dialog dialog;
    final ProMobileAuditActivity activity;
    private final RadioButton noScoresRadio;
    private final RadioButton fieldAuditRadio;

    CreateBlankFileListener(ProMobileAuditActivity activity, Dialog dialog, RadioButton rb_field,
                            RadioButton rb_noscores) {
        this.activity = activity;
        this.dialog = dialog;
        this.fieldAuditRadio = rb_field;
        this.noScoresRadio = rb_noscores;
    }

    @Override
    public void onClick(View v) {
        TextView filenameText = (TextView) dialog.findViewById(R.id.create_blank_file_name);
        TextView bldgText = (TextView) dialog.findViewById(R.id.create_blank_bldg_name);
        TextView noOfRecsText = (TextView) dialog
                .findViewById(R.id.create_blank_no_of_records);

        // The count must lie between 1 and activity.maxRecords inclusive; with maxRecords 33, "0"
        // and "34" fail and "33" passes.
        if (noOfRecsText.getText().toString().equals("")
                || (Integer.valueOf(noOfRecsText.getText().toString()).intValue() < 1)
                || (Integer.valueOf(noOfRecsText.getText().toString()).intValue() > activity.maxRecords)) {
            Toast toast = Toast.makeText(activity.getBaseContext(),
                    "Invalid entry for Number of Records.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 100);
            toast.show();
            toast.show();
            return;
        }
        if (filenameText.getText().toString().equals("")) {
            Toast toast = Toast.makeText(activity.getBaseContext(),
                    "Enter a file name to continue or tap Cancel to cancel.",
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 100);
            toast.show();
            toast.show();
            return;
        }
        if (bldgText.getText().toString().equals("")) {
            Toast toast = Toast
                    .makeText(
                            activity.getBaseContext(),
                            "Enter a building name or number to continue or tap Cancel to cancel.",
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 100);
            toast.show();
            return;
        }

        String bldgName = bldgText.getText().toString();
        String filename = filenameText.getText().toString();
        String numRecords = noOfRecsText.getText().toString();
        // Field radio checked gives "Field Audit", otherwise "Audit Sheets"; no-scores radio
        // checked gives "Without Scores", otherwise "With Scores".
        String sheetType = fieldAuditRadio.isChecked() ? "Field Audit" : "Audit Sheets";
        String mode = noScoresRadio.isChecked() ? "Without Scores" : "With Scores";

        // The current file is closed before creation, passing "No" to closeFile.
        activity.closeFile("No");
        // An IOException is shown as a toast, and the dialog still closes.
        try {
            // This passes "No Prompt" to createAuditFile, while the test-file listener passes
            // "Prompt" to createAuditFile2.
            activity.createAuditFile(filename, bldgName, numRecords, mode, sheetType,
                    "No Prompt");
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        dialog.dismiss();
    }
}
