package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * EDIT menu Delete Space: dismisses the dialog, shows the button label in a centered toast and asks
 * to delete the current space.
 */
class DeleteSpaceMenuListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	DeleteSpaceMenuListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}
	/**
	 * Unlike the listeners with a file check, this always dismisses. The toast is centered and 100
	 * pixels lower, not at the default position.
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Toast rtr1 = Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT);
		rtr1.setGravity(Gravity.CENTER, 0, 100);
		rtr1.show();
		activity.confirmDeleteSpace();
	}
};
