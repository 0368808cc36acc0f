package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Runs clearFields when a file is in memory, then dismisses the dialog and toasts the button label.
 */
class ClearFieldsMenuListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	ClearFieldsMenuListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		// With no file in memory the method returns and the dialog stays open. Otherwise fields
		// are cleared before the dialog closes and the toast shows.
		if (!activity.hasFileOpen("No file in memory.", "")) { return; };
			activity.clearFields("Bldg");
			dialog.dismiss();
			Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
	};
};
