package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

/**
 * Shows the list of "UnInspected" records, then drops dialog 14 so it is rebuilt next time.
 */
class UninspectedListener implements DialogInterface.OnClickListener {  
	final ProMobileAuditActivity activity;
	UninspectedListener(ProMobileAuditActivity activity){ 
	this.activity = activity; 
			}
	public void onClick(DialogInterface dialog, int which) { 	
			// The status string is passed with exactly this capitalisation.
			activity.showStatusList("UnInspected");
			activity.dismissDialog(14);
		    activity.removeDialog(14);
			}
	}
