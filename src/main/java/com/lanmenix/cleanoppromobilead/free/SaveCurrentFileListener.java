/*
 * Button handler that saves the file in memory under the name shown on screen, once a file is open
 * and required fields are complete.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

class SaveCurrentFileListener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	SaveCurrentFileListener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View view) {
		// With no file the dialog stays open. Failed validation closes it without saving. A save
		// IOException is shown as a toast.
		if (!activity.hasFileOpen("No file in memory.", "")) { return; };
		if (!activity.validateRequiredFields("Record infomation incomplete.\n\nComplete record information or tap Undo Edits to turn edit mode off.", "yes")) { dialog.dismiss(); return; };
		{
			// The dialog is already gone before the save starts, so an IOException toast shows
			// over the main screen.
			dialog.dismiss();
			TextView curfn = (TextView) activity.findViewById(R.id.curFileName);
			String curFileNameStr = curfn.getText().toString();
			try {
				// The on-screen file name label is the save target, with "Prompt" passed as the
				// second argument.
				activity.saveExportFile(curfn.getText().toString(), "Prompt");
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			}
			;
		}
	}
};
