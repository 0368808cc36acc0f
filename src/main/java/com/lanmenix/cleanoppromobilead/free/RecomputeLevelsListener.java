package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Runs recomputeRowLevels on the file in memory and toasts the button label. With no file the
 * dialog stays open.
 */
class RecomputeLevelsListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	RecomputeLevelsListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		if (!activity.hasFileOpen("No file in memory.", "")) { return; };
			dialog.dismiss();
			activity.recomputeRowLevels();
			Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
	};
};
