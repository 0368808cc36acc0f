package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

/**
 * Shows the list of "Excluded" records, then drops dialog 14 so it is rebuilt next time.
 */
class ExcludedListener implements DialogInterface.OnClickListener {  
	final ProMobileAuditActivity activity;
	ExcludedListener(ProMobileAuditActivity activity){ 
	this.activity = activity; 
			}
	public void onClick(DialogInterface dialog, int which) { 	
			// The list is shown before the dialog is closed.
			activity.showStatusList("Excluded");    				
			activity.dismissDialog(14);
		    activity.removeDialog(14);
    			}
	}
