package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/** 
 * EDIT menu Insert Space: dismisses the dialog, toasts the button label and asks to insert a space.
 */
class InsertSpaceMenuListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	InsertSpaceMenuListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}
	/**
	 * Same steps as AddSpaceMenuListener. With no file in memory it returns before dismissing,
	 * so the dialog stays open and nothing is toasted.
	 */
	@Override
	public void onClick(View view) {
		if (!activity.hasFileOpen("No file in memory.", "")) { return; };
		dialog.dismiss();
		Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
		activity.confirmInsertSpace();
	}
};
