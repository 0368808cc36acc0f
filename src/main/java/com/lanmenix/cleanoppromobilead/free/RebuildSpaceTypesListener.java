package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * When a file is in memory, dismisses the dialog, runs rebuildSpaceTypes and toasts the button label.
 */
class RebuildSpaceTypesListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	RebuildSpaceTypesListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		// With no file in memory nothing happens and the dialog stays open. Here the dialog closes
		// before rebuildSpaceTypes runs.
		if (!activity.hasFileOpen("No file in memory.", "")) { return; };
			dialog.dismiss();
			activity.rebuildSpaceTypes();
			Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
	};
};
