/*
 * Cancel handler for dialog 1. It discards the dialog so it is rebuilt on the next show, shows a
 * toast, then calls checkUnsavedEdits with two empty strings. The NOTETextBox8 field keeps its
 * text.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class NoteCancelListener implements DialogInterface.OnClickListener { 
	final ProMobileAuditActivity activity;
		NoteCancelListener(ProMobileAuditActivity activity){ 
			this.activity = activity; 
			}
		public void onClick(DialogInterface dialog, int which) { 
			activity.removeDialog(1);
			  Toast toast = Toast.makeText(activity.getBaseContext(), 
					  	 "Note edit cancelled."				    						    			 	
			    				,Toast.LENGTH_SHORT);
			    				toast.show(); 
		      activity.checkUnsavedEdits("","");
			} 
	}
