/*
 * Button handler that closes its dialog and reopens dialog 13 titled "All Files".
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

class SelectAllFilesListener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	SelectAllFilesListener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.fileListTitle = "All Files";
		// Removing the cached dialog makes showDialog rebuild it with the new fileListTitle; a
		// throw, as when it was never shown, is printed and ignored.
		try {
			activity.dismissDialog(13);
			activity.removeDialog(13);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.showDialog(13);
	}
};
