/*
 * Prepares the blank-file dialog for the audit-sheets type when its radio button is clicked. It
 * unchecks the no-scores radio, fills an empty building name, sets the record count, puts the
 * audit-sheets default into the file name, retitles the dialog and toasts a radio label. The
 * activity and the dialog's widgets are passed in at construction and read on each click, and
 * activity.maxRecords decides the record-count default.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

class BlankAuditSheetsListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final RadioButton noScoresRadio;
    private final TextView buildingNameText;
    private final TextView numberOfRecordsText;
    private final TextView fileNameText;
    private final Dialog dialog;
    private final RadioButton fieldAuditRadio;

    BlankAuditSheetsListener(ProMobileAuditActivity activity, RadioButton rb_noscores,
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

        // An empty field gets "33" with maxRecords 200 and "32" with maxRecords 33; anything else
        // gets "8".
        if (numberOfRecordsText.getText().toString().equals("")
                && activity.maxRecords == 200)
            numberOfRecordsText.setText("33");
        else if (numberOfRecordsText.getText().toString().equals("")
                && activity.maxRecords == 33)
            numberOfRecordsText.setText("32");
        else
            numberOfRecordsText.setText("8");

        // The file name is replaced only when it is empty or still holds the field-audit default,
        // so a name the user typed is kept; switching between the two types swaps one default for
        // the other.
        if (fileNameText.getText().toString().equals("Blank-Field Audit")
                || fileNameText.getText().toString().equals("")) {
            fileNameText.setText("Blank-Audit Sheets");
        }

        dialog.setTitle("Create Audit Sheets Blank File");

        // The toast text is the field-audit radio's label, read at click time.
        Toast.makeText(activity.getBaseContext(), fieldAuditRadio.getText().toString(),
                Toast.LENGTH_SHORT).show();
    }
}
