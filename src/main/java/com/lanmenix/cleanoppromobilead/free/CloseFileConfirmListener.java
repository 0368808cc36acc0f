/*
 * Button handler that closes the file in memory only after two guards pass: an open file must
 * exist and the lock button must be inactive, each failing check showing its own message.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class CloseFileConfirmListener implements View.OnClickListener {
	private final Button button;
	final ProMobileAuditActivity activity;
	CloseFileConfirmListener(ProMobileAuditActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}
	@Override
	public void onClick(View view) {
		if (!activity.hasFileOpen("No file in memory.", "")) { return; };
		if (activity.isLockButtonActive("Unlock to close file in memory.")) { return; };
		// The toast echoes this button's label just before closeFile runs.
		Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
		activity.closeFile("Yes");
	}
};
