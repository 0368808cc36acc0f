/*
 * Handles a dialog button by discarding managed dialog 15, so the next showDialog(15) rebuilds it
 * from scratch, and then showing a short cancel toast. It makes no checkUnsavedEdits call.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class AddressesCancelListener implements DialogInterface.OnClickListener { 
	final ProMobileAuditActivity activity;
		AddressesCancelListener(ProMobileAuditActivity activity){ 
			this.activity = activity; 
			}
		public void onClick(DialogInterface dialog, int which) { 
			  activity.removeDialog(15);
			  Toast toast = Toast.makeText(activity.getBaseContext(), 
					  	 "Addresses edit cancelled." 	   			    						    			 	
			    				,Toast.LENGTH_SHORT);
			    				toast.show(); 

			} 
	}
