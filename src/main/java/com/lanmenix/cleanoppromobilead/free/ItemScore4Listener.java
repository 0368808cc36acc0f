/*
 * Score dialog button handler: it closes the dialog first and then updates the activity.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;

/**
 * Picks option 4 for the combo box chosen by scoreItemNo.
 */
class ItemScore4Listener implements View.OnClickListener {  

	private final Dialog dialog;
	final ProMobileAuditActivity activity;
	ItemScore4Listener(ProMobileAuditActivity activity, Dialog dialog){ 
	this.activity = activity; 
	this.dialog = dialog;
	}
	

	
	public void onClick(View arg0) { 				    					
    	    		dialog.dismiss();
					activity.setComboBoxValue(activity.scoreItemNo, 4);
					// Recomputed after setComboBoxValue so the space level includes the new score.
					// The AllItemsScore handlers skip this step.
					activity.updateSpaceCleaningLevel();
					activity.checkUnsavedEdits("","");
			} 
}
