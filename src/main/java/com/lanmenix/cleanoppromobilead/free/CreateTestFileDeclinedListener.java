/*
 * Decline handler for the test file: it puts the not-created text in savedText, sets editLocked
 * false and passes savedText to showMessage.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

class CreateTestFileDeclinedListener implements DialogInterface.OnClickListener { 
	final ProMobileAuditActivity activity;
		CreateTestFileDeclinedListener(ProMobileAuditActivity activity){ 
			this.activity = activity; 
			}
		public void onClick(DialogInterface dialog, int which) { 
			activity.savedText = "Test field audit file was not created."; 
			activity.editLocked = false;
		    activity.showMessage(activity.savedText, "File Not Created");
			} 
	}
