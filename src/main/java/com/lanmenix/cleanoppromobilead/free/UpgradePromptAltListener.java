/*
 * Button handler that closes its dialog and opens the upgrade dialog with the paid-version offer
 * text and an empty second argument.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

class UpgradePromptAltListener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	UpgradePromptAltListener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View view) {
		// Dismissing first keeps this dialog from staying open beneath the upgrade dialog.
		dialog.dismiss();
		activity.showUpgradeDialog("This feature is only available in the paid 200 record version. \n\nWould you like to upgrade to the CleanOpsStaff-ProMobile-AD-200?", "");
	}
};
