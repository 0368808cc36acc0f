/*
 * Closes its dialog on click, applies level 1 to the activity's current item, then runs
 * checkUnsavedEdits with empty arguments.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

/**
 * Sets cleaning level 1 for scoreItemNo directly, without calling updateSpaceCleaningLevel.
 */
class AllItemsScore1Listener implements View.OnClickListener {   
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	AllItemsScore1Listener(ProMobileAuditActivity activity, Dialog dialog){ 
	this.activity = activity; 
	this.dialog = dialog;
	}
	public void onClick(View arg0) { 			
			dialog.dismiss();
			// scoreItemNo is read when clicked, not when built.
			activity.setCleaningLevel(activity.scoreItemNo, 1);
		    activity.checkUnsavedEdits("","");
			} 
}
