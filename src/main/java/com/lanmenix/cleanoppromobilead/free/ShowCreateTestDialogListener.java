package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

/**
 * Button handler that opens the Create Test File dialog (dialog 9).
 */
class ShowCreateTestDialogListener implements DialogInterface.OnClickListener { 
	final ProMobileAuditActivity activity;
		ShowCreateTestDialogListener(ProMobileAuditActivity activity){ 
			this.activity = activity; 
			}
		public void onClick(DialogInterface dialog, int which) {
			activity.showCreateTestFileDialog();
			} 
	}
