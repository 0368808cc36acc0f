/*
 * Dialog button handler that clears the activity's editLocked flag and shows "File not copied.";
 * the file name and the dialog are left as they are.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class FileNotCopiedListener implements DialogInterface.OnClickListener {  
	final ProMobileAuditActivity activity;
	FileNotCopiedListener(ProMobileAuditActivity activity){ 
	this.activity = activity; 
	}
	public void onClick(DialogInterface dialog, int which) { 
		activity.editLocked = false;
		Toast toast = Toast.makeText(activity.getBaseContext(), 
				 "File not copied."			   			    						    			 	
		    			  		,Toast.LENGTH_SHORT);
		    			  		toast.show();		
	}
}
