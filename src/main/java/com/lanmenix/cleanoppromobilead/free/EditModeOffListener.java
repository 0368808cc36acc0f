/*
 * Menu handler that closes its dialog and runs one of two branches. When the record fails
 * validation with a file open, it stops. Otherwise, if the lock button is not active, it turns the
 * button red, turns the record labels white and shows dialog 6.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

class EditModeOffListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Button button;
	final ProMobileAuditActivity activity;
	EditModeOffListener(ProMobileAuditActivity activity, Dialog dialog, Button button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// An incomplete record with a file open ends here, with the labels and button unchanged.
		if (!activity.validateRequiredFields("Record infomation incomplete.\n\nComplete record information or tap Undo Edits to turn edit mode off.", "yes")
				&& activity.hasFileOpen("","")) {
			dialog.dismiss();
		} else if (!activity.isLockButtonActive("Unlock to enter scores.")) {
			Toast.makeText(activity.getBaseContext(), button.getText().toString(), Toast.LENGTH_SHORT).show();
			String editStartButton = button.getText().toString();
			button.setText(editStartButton);
			button.setTextColor(Color.RED);

			((TextView) activity.findViewById(R.id.BldgTextBlock)).setTextColor(Color.WHITE);
			((TextView) activity.findViewById(R.id.BldgTextBlock)).setTextColor(Color.WHITE);
			((TextView) activity.findViewById(R.id.FlrTextBlock)).setTextColor(Color.WHITE);
			((TextView) activity.findViewById(R.id.RmTextBlock)).setTextColor(Color.WHITE);
			((TextView) activity.findViewById(R.id.TypeTextBlock)).setTextColor(Color.WHITE);
			((TextView) activity.findViewById(R.id.CSFTextBlock)).setTextColor(Color.WHITE);
			activity.showDialog(6);
		};
	}
};
