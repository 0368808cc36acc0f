/*
 * Cancel handler for dialog 12. It discards the dialog so it is rebuilt on the next show, shows a
 * toast, then calls checkUnsavedEdits with two empty strings. The CSFTextBox9 field is not
 * touched.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class CsfCancelListener implements DialogInterface.OnClickListener { 
	final ProMobileAuditActivity activity;
		CsfCancelListener(ProMobileAuditActivity activity){ 
			this.activity = activity; 
			}
		public void onClick(DialogInterface dialog, int which) { 
			activity.removeDialog(12);
			  Toast toast = Toast.makeText(activity.getBaseContext(), 
					  	 "CSF edit cancelled." 	   			    						    			 	
			    				,Toast.LENGTH_SHORT);				    				
			    				toast.show();
			     activity.checkUnsavedEdits("","");
			} 
	}
