/*
 * Dialog button handler that writes the given content over the named file, then checks the saved
 * file against memory and shows a centered confirmation toast.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import java.io.IOException;

/**
 * Event handler for choice to overwrite file.
 */
class OverwriteFileListener implements DialogInterface.OnClickListener {
	/**
	 * Name and content are fixed when the dialog is built, so the click writes what was pending
	 * then.
	 */
	private final String fileContent;
	private final String fileName;
	final ProMobileAuditActivity activity;
	OverwriteFileListener(ProMobileAuditActivity activity, String fileName, String fileContent) {
		this.activity = activity;
		this.fileName = fileName;
		this.fileContent = fileContent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.saveSheet(this.fileName, this.fileContent);
			// Save File turns black again once the file matches memory.
			activity.verifySavedFile();
			Toast rtr2 = Toast.makeText(activity.getBaseContext(), "File overwritten.\n\n" + this.fileName, Toast.LENGTH_SHORT);
			// Gravity.CENTER with a y offset of 100 places the toast 100 pixels below center.
			rtr2.setGravity(Gravity.CENTER, 0, 100);
			rtr2.show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		};
	}
};
