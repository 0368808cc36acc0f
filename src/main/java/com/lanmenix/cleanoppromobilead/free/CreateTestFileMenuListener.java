/*
 * Menu handler that starts creating a test file. A click closes the menu dialog, toasts the
 * button's label and then hands off to the activity's confirmCreateTestFile.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class CreateTestFileMenuListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	CreateTestFileMenuListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}

	/**
	 * Dismisses and toasts before confirmCreateTestFile runs. No file-in-memory check is made first.
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
		// It is called last, so any dialog it opens appears after the menu dialog is gone.
		activity.confirmCreateTestFile();
	}
};
