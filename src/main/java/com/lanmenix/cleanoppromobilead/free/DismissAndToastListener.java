package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/** 
 * Basic dismiss dialog listener to dismiss and toast value of a button.
 */
class DismissAndToastListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	DismissAndToastListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}
	/**
	 * The file check runs first. With no file in memory the dialog stays open and no toast shows;
	 * otherwise it only dismisses and toasts.
	 */
	@Override
	public void onClick(View view) {
		if (!activity.hasFileOpen("No file in memory.", "")) { return; };
		dialog.dismiss();
		Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
	}
};
