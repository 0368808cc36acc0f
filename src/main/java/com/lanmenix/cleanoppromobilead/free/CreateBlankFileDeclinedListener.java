/*
 * Decline handler for the blank file: it stores a not-created message in savedText, clears
 * editLocked and passes savedText to showMessage.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

class CreateBlankFileDeclinedListener implements DialogInterface.OnClickListener { 
	final ProMobileAuditActivity activity;
		CreateBlankFileDeclinedListener(ProMobileAuditActivity activity){ 
			this.activity = activity; 
			}
		public void onClick(DialogInterface dialog, int which) { 
			activity.savedText = "Blank field audit file was not created."; 
			// Reset here so editing is not left locked after the decline.
			activity.editLocked = false;
		    activity.showMessage(activity.savedText, "Blank field audit file not Created");
			} 
	}
