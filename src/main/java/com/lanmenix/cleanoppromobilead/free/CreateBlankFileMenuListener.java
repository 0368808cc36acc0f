/*
 * Menu button handler that closes its dialog, toasts the button label and hands control to
 * confirmCreateFile. Unlike the space-editing menu handlers, it does not call hasFileOpen first.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class CreateBlankFileMenuListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	CreateBlankFileMenuListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
		activity.confirmCreateFile();
	}
};
