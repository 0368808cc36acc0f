/*
 * Button handler that replaces its dialog with the upgrade dialog, passing the paid-version offer
 * text and an empty second argument.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

class UpgradePromptListener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	UpgradePromptListener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View view) {
		// This dialog is closed before the upgrade dialog opens, so the two never stack.
		dialog.dismiss();
		activity.showUpgradeDialog("This feature is only available in the paid 200 record version. \n\nWould you like to upgrade to the CleanOpsStaff-ProMobile-AD-200?", "");
	}
};
