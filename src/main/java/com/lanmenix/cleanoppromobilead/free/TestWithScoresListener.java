/*
 * Handles a click by clearing the check of a paired radio button and then showing a short toast
 * with a label's text. The clicked view is neither read nor changed, and the activity serves only
 * as the toast's context.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

class TestWithScoresListener implements View.OnClickListener {
	private final RadioButton labelButton;
	private final RadioButton radioToUncheck;
	final ProMobileAuditActivity activity;
	TestWithScoresListener(ProMobileAuditActivity activity, RadioButton radioToUncheck, RadioButton labelButton) {
		this.activity = activity;
		this.radioToUncheck = radioToUncheck;
		this.labelButton = labelButton;
	}
	/**
	 * Same steps as TestWithoutScoresListener: unchecks radioToUncheck, then toasts labelButton's text.
	 */
	@Override
	public void onClick(View view) {
		radioToUncheck.setChecked(false);
		Toast.makeText(activity.getBaseContext(), labelButton.getText().toString(), Toast.LENGTH_SHORT).show();
	}
};
