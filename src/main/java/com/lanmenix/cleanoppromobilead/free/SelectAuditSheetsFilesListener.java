/*
 * Button handler that closes its dialog and reopens dialog 13 listing "Audit Sheets Files".
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

class SelectAuditSheetsFilesListener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	SelectAuditSheetsFilesListener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.fileListTitle = "Audit Sheets Files";
		// Dismiss and remove drop any cached instance so showDialog builds it anew with this
		// title; an exception, such as for a never-shown dialog, is printed and ignored.
		try {
			activity.dismissDialog(13);
			activity.removeDialog(13);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.showDialog(13);

	}
};
