/*
 * Follows the same steps as BlankWithoutScoresListener, with constructor order: the radio to
 * uncheck, then the label button.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

/**
 * Unchecks one radio button and toasts the label of another.
 */
class TestWithoutScoresListener implements View.OnClickListener {
	private final RadioButton labelButton;
	private final RadioButton radioToUncheck;
	final ProMobileAuditActivity activity;
	TestWithoutScoresListener(ProMobileAuditActivity activity, RadioButton radioToUncheck, RadioButton labelButton) {
		this.activity = activity;
		this.radioToUncheck = radioToUncheck;
		this.labelButton = labelButton;
	}

	@Override
	public void onClick(View view) {
		radioToUncheck.setChecked(false);
		// The clicked view is ignored; only labelButton's text is toasted, and no activity state
		// changes.
		Toast.makeText(activity.getBaseContext(), labelButton.getText().toString(), Toast.LENGTH_SHORT).show();
	};
};
