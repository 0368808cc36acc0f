/*
 * Radio-button handler that prefills the create-file dialog for an audit sheets test file. It
 * unchecks the other radio, fills a blank building name, sets the size, swaps in the audit sheets
 * test name, retitles the dialog and toasts the chosen radio's label.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

class FillAuditSheetsTestListener implements View.OnClickListener {
	private final RadioButton selectedRadio;
	private final Dialog dialog;
	private final TextView sheetNameField;
	private final TextView sizeField;
	private final TextView bldgField;
	private final RadioButton radioButton;
	final ProMobileAuditActivity activity;
	FillAuditSheetsTestListener(ProMobileAuditActivity activity, RadioButton radioButton, TextView bldgField, TextView sizeField, TextView sheetNameField, Dialog dialog, RadioButton selectedRadio) {
		this.activity = activity;
		this.radioButton = radioButton;
		this.bldgField = bldgField;
		this.sizeField = sizeField;
		this.sheetNameField = sheetNameField;
		this.dialog = dialog;
		this.selectedRadio = selectedRadio;
	}
	@Override
	public void onClick(View view) {
		radioButton.setChecked(false);
		if (bldgField.getText().toString().equals("")) { bldgField.setText("Test Bldg"); };
		// With the next line, this always overwrites the size: with maxRecords 33 it ends as "32",
		// otherwise this line sets "8" and the next skips because the field is no longer blank.
		if (sizeField.getText().toString().equals("") || !(activity.maxRecords == 33)) { sizeField.setText("8"); };
		if (sizeField.getText().toString().equals("") || (activity.maxRecords == 33)) { sizeField.setText("32"); };
		// Only a blank or the field audit test name is replaced, so a name the user typed is kept.
		if (sheetNameField.getText().toString().equals("Test-Field Audit") || sheetNameField.getText().toString().equals("")) { sheetNameField.setText("Test-Audit Sheets"); };
		dialog.setTitle("Create Audit Sheets Test File");
		Toast.makeText(activity.getBaseContext(), 	selectedRadio.getText().toString(), Toast.LENGTH_SHORT).show();
	}
};
