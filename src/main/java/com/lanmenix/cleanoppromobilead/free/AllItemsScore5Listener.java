package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog and passes level 5 to setCleaningLevel.
 */
class AllItemsScore5Listener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	AllItemsScore5Listener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * scoreItemNo is read at click time. The dialog closes before level 5 is applied and edits are
	 * checked.
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.setCleaningLevel(activity.scoreItemNo, 5);
		activity.checkUnsavedEdits("","");
	}
};
