package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog and passes level 3 to setCleaningLevel.
 */
class AllItemsScore3Listener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	AllItemsScore3Listener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * scoreItemNo is read when the click happens. The dialog closes before the level is applied and
	 * unsaved edits are checked.
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.setCleaningLevel(activity.scoreItemNo, 3);
		activity.checkUnsavedEdits("","");
	}
};
