package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog and passes level 6 to setCleaningLevel.
 */
class AllItemsScoreNListener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	AllItemsScoreNListener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Uses the activity's current scoreItemNo. The dialog is dismissed first, then level 6 is
	 * applied and edits checked.
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.setCleaningLevel(activity.scoreItemNo, 6);
		activity.checkUnsavedEdits("","");
	}
};
