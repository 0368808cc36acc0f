/*
 * Closes its dialog on click, applies level 2 to the activity's current item, then runs
 * checkUnsavedEdits with empty arguments.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

/**
 * Sets cleaning level 2 for scoreItemNo directly, without calling updateSpaceCleaningLevel.
 */
class AllItemsScore2Listener implements View.OnClickListener {   
	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	AllItemsScore2Listener(ProMobileAuditActivity activity, Dialog dialog){ 
	this.activity = activity; 
	this.dialog = dialog;
	}
	public void onClick(View arg0) { 			
			dialog.dismiss();
			// scoreItemNo is read when clicked, not when built.
			activity.setCleaningLevel(activity.scoreItemNo, 2);
		    activity.checkUnsavedEdits("","");
			} 
}
