/*
 * Button handler that closes its dialog and reopens dialog 13 listing "Field Audit Files".
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

class SelectFieldAuditFilesListener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	SelectFieldAuditFilesListener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.fileListTitle = "Field Audit Files";
		// The cached instance is cleared first so showDialog rebuilds it with the new
		// fileListTitle; an exception here, as for a dialog never shown, is printed and skipped.
		try {
			activity.dismissDialog(13);
			activity.removeDialog(13);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.showDialog(13);

	}
};
