/*
 * Creates a test audit file from the test-file dialog. It validates the record count, file name
 * and building name, derives the sheet type and scores mode from the two radios, closes any open
 * file and calls the activity's createAuditFile2. Each failed check shows a centred toast and
 * returns with the dialog still open. The accepted record range depends on activity.maxRecords.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

class CreateTestSaveListener implements View.OnClickListener {
    private final Dialog dialog;
    final ProMobileAuditActivity activity;
    private final RadioButton noScoresRadio;
    private final RadioButton fieldAuditRadio;

    CreateTestSaveListener(ProMobileAuditActivity activity, Dialog dialog, RadioButton rb_field,
                           RadioButton rb_noscores) {
        this.activity = activity;
        this.dialog = dialog;
        this.fieldAuditRadio = rb_field;
        this.noScoresRadio = rb_noscores;
    }

    @Override
    public void onClick(View v) {
        TextView filenameText = (TextView) dialog.findViewById(R.id.create_test_file_name);
        TextView bldgText = (TextView) dialog.findViewById(R.id.create_test_bldg_name);
        TextView noOfRecsText = (TextView) dialog.findViewById(R.id.create_test_no_of_records);

        // With maxRecords other than 33, the count must be 4 to 8; for example, "3" and "9" fail
        // and "8" passes.
        if (activity.maxRecords != 33)
            if (noOfRecsText.getText().toString().equals("")
                    || (Integer.valueOf(noOfRecsText.getText().toString()).intValue() < 4)
                    || (Integer.valueOf(noOfRecsText.getText().toString()).intValue() > 8)) {
                Toast toast = Toast.makeText(activity.getBaseContext(),
                        "Invalid entry for Number of Records.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 100);
                toast.show();
                toast.show();
                return;
            }
        // With maxRecords 33, the range widens to 4 to 32, so "20" passes here but would fail the
        // other branch. The two conditions exclude each other, so exactly one range check runs.
        if (activity.maxRecords == 33)
            if (noOfRecsText.getText().toString().equals("")
                    || (Integer.valueOf(noOfRecsText.getText().toString()).intValue() < 4)
                    || (Integer.valueOf(noOfRecsText.getText().toString()).intValue() > 32)) {
                Toast toast = Toast.makeText(activity.getBaseContext(),
                        "Invalid entry for Number of Records.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 100);
                toast.show();
                toast.show();
                return;
            }
        // The name checks come after the count check, so an empty count is reported first even
        // when every field is empty.
        if (filenameText.getText().toString().equals("")) {
            Toast toast = Toast.makeText(activity.getBaseContext(),
                    "Enter a file name to continue or tap Cancel to cancel.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 100);
            toast.show();
            toast.show();
            return;
        }
        if (bldgText.getText().toString().equals("")) {
            Toast toast = Toast
                    .makeText(activity.getBaseContext(),
                            "Enter a building name or number to continue or tap Cancel to cancel.",
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 100);
            toast.show();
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

        // Any open file is closed before the new test file is created.
        activity.closeFile("No");
        // An IOException is shown as a toast, and the dialog is dismissed either way.
        try {
            // Unlike the blank-file listener, this passes "Prompt" as the last argument.
            activity.createAuditFile2(filename, bldgName, numRecords, mode, sheetType, "Prompt");
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
