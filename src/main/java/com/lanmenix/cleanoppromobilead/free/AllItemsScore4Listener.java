package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog and passes level 4 to setCleaningLevel.
 */
class AllItemsScore4Listener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	AllItemsScore4Listener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * scoreItemNo is read at click time, not at construction. The dialog is dismissed first, then
	 * level 4 is applied.
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.setCleaningLevel(activity.scoreItemNo, 4);
		activity.checkUnsavedEdits("","");
	}
};
