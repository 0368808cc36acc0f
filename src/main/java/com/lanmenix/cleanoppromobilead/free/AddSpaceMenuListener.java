package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/** 
 * EDIT menu Add Space: dismisses the dialog, toasts the button label and asks to add a space.
 */
class AddSpaceMenuListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	AddSpaceMenuListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}
	/**
	 * The file check runs first. With no file in memory the dialog stays open and no toast shows;
	 * otherwise it dismisses, toasts and asks.
	 */
	@Override
	public void onClick(View view) {
		if (!activity.hasFileOpen("No file in memory.", "")) { return; };
		dialog.dismiss();
		Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
		activity.confirmAddSpace();
	}
};
