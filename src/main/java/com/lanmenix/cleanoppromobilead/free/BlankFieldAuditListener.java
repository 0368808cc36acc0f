/*
 * Prepares the blank-file dialog for the field-audit type when clicked, in the same steps as the
 * audit-sheets listener. It unchecks no-scores, fills an empty building name, sets the record
 * count, swaps the file-name default and retitles the dialog, using the widgets and activity given
 * at construction.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

class BlankFieldAuditListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final RadioButton noScoresRadio;
    private final TextView buildingNameText;
    private final TextView numberOfRecordsText;
    private final TextView fileNameText;
    private final Dialog dialog;
    private final RadioButton fieldAuditRadio;

    BlankFieldAuditListener(ProMobileAuditActivity activity, RadioButton rb_noscores,
                            TextView blankBldgName, TextView blankNumberRecords, TextView blankFileName, Dialog dialog,
                            RadioButton rb_field) {
        this.activity = activity;
        this.noScoresRadio = rb_noscores;
        this.buildingNameText = blankBldgName;
        this.numberOfRecordsText = blankNumberRecords;
        this.fileNameText = blankFileName;
        this.dialog = dialog;
        this.fieldAuditRadio = rb_field;
    }

    @Override
    public void onClick(View v) {
        noScoresRadio.setChecked(false);

        if (buildingNameText.getText().toString().equals("")) {
            buildingNameText.setText("Placeholder Bldg");
        }

        // Only an empty count with maxRecords 33 gets "33"; every other case becomes "8",
        // including a count already typed. For example, with maxRecords 200 an empty field becomes
        // "8".
        if (numberOfRecordsText.getText().toString().equals("")
                && activity.maxRecords == 33)
            numberOfRecordsText.setText("33");
        else
            numberOfRecordsText.setText("8");

        // A typed name is kept; only an empty name or the audit-sheets default is replaced.
        if (fileNameText.getText().toString().equals("Blank-Audit Sheets")
                || fileNameText.getText().toString().equals("")) {
            fileNameText.setText("Blank-Field Audit");
        }

        dialog.setTitle("Create Field Audit Blank File");

        Toast.makeText(activity.getBaseContext(), fieldAuditRadio.getText().toString(),
                Toast.LENGTH_SHORT).show();
    }
}
