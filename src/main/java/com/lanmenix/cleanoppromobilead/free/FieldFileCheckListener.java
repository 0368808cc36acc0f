/*
 * Button handler that starts a field audit copy of the file in memory. It needs an open file,
 * refuses when the shown file name already holds the "-f-HECS" marker, and checks required fields
 * before closing its dialog and opening the copy dialog.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

class FieldFileCheckListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	FieldFileCheckListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}
	@Override
	public void onClick(View view) {
		// With no file open, the dialog stays open.
		if (!activity.hasFileOpen("No file in memory.", "")) { return; };
		TextView curfn1 = (TextView) activity.findViewById(R.id.curFileName);
		// indexOf gives -1 when the marker is absent; a name with the marker at position 5 gives 5
		// and is refused.
		int curFileNameLength = curfn1.getText().toString().indexOf("-f-HECS");
		if (curFileNameLength >= 0)
		{
			activity.showMessage("File in memory is already a Field Audit File", "");
		} else {
			// Failed validation closes the dialog without saving. The toast shows only after
			// showCopyDialog returns.
			if (!activity.validateRequiredFields("Record infomation incomplete.\n\nComplete record information or tap Undo Edits to turn edit mode off.", "yes")) { dialog.dismiss(); return; };
			dialog.dismiss();
			activity.showCopyDialog();
			Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
		}
	}
};
