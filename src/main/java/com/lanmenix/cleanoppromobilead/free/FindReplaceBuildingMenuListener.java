/*
 * Closes the menu dialog and opens dialog 2, the dialog that BuildingNameInputListener removes
 * after its OK. It does not check for a file in memory first.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Dismisses the dialog, toasts the button label and shows dialog 2.
 */
class FindReplaceBuildingMenuListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	FindReplaceBuildingMenuListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
		activity.showDialog(2);
	}

};
