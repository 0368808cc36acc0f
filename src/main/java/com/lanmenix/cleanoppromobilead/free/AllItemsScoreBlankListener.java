package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog and passes level 7 to setCleaningLevel.
 */
class AllItemsScoreBlankListener implements View.OnClickListener {
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	AllItemsScoreBlankListener(ProMobileAuditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * scoreItemNo is read on click. Dismissal comes before level 7 is applied and before the
	 * unsaved-edits check.
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.setCleaningLevel(activity.scoreItemNo, 7);
		activity.checkUnsavedEdits("","");
	}
};
