/*
 * Radio-button handler that unchecks the other radio and gives a blank building a test name. It
 * resets the size, swaps in the field audit test sheet name, retitles the dialog and toasts the
 * selected radio's label.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/** 
 * Fills in default values for a field audit test file.
 */
class FillFieldAuditTestListener implements View.OnClickListener {
	private final RadioButton selectedRadio;
	private final Dialog dialog;
	private final TextView sheetNameField;
	private final TextView sizeField;
	private final TextView bldgField;
	private final RadioButton radioButton;
	final ProMobileAuditActivity activity;
	FillFieldAuditTestListener(ProMobileAuditActivity activity, RadioButton radioButton, TextView bldgField, TextView sizeField, TextView sheetNameField, Dialog dialog, RadioButton selectedRadio) {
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
		// The size is always overwritten: maxRecords 33 ends as "32" via the next line, while any
		// other value gets "8" here, and the next line then skips because the field is no longer
		// blank.
		if (sizeField.getText().toString().equals("") || !(activity.maxRecords == 33)) { sizeField.setText("8"); };
		if (sizeField.getText().toString().equals("") || (activity.maxRecords == 33)) { sizeField.setText("32"); };
		// Only a blank or the audit sheets test name is replaced, so switching between the two
		// test radios toggles the name and a typed name stays.
		if (sheetNameField.getText().toString().equals("Test-Audit Sheets") || sheetNameField.getText().toString().equals("")) { sheetNameField.setText("Test-Field Audit"); };
		dialog.setTitle("Create Field Audit Test File");
		Toast.makeText(activity.getBaseContext(), 	selectedRadio.getText().toString(), Toast.LENGTH_SHORT).show();
	}
};
