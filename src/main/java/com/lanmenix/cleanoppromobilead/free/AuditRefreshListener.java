package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

/**
 * Button handler that reopens the file picker on the audit screen.
 */
class AuditRefreshListener implements DialogInterface.OnClickListener { 
	final ProMobileAuditActivity activity;
		AuditRefreshListener(ProMobileAuditActivity activity){ 
			this.activity = activity; 
			}
		public void onClick(DialogInterface dialog, int which) {
			activity.showOpenFileDialog();
			} 
	}
