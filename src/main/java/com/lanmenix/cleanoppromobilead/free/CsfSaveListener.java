/*
 * Copies the dialog's input into the CSFTextBox9 field of the activity layout, then discards
 * dialog 12 and calls checkUnsavedEdits with two empty strings. Nothing is written to storage
 * here.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class CsfSaveListener implements DialogInterface.OnClickListener {  
	final ProMobileAuditActivity activity;
	private final EditText inputBox;
	CsfSaveListener(ProMobileAuditActivity activity, EditText inputBox){ 
	this.activity = activity; 
	this.inputBox = inputBox;	
	}
	public void onClick(DialogInterface dialog, int which) { 			
		
			    	Toast toast = Toast.makeText(activity.getBaseContext(), 
			    			"CSF entered."	    						    			 	
			    				,Toast.LENGTH_SHORT);
			    				toast.show();
			    	//add new CSF to field	    				
	                CharSequence csfHit = inputBox.getText().toString().trim();
	                TextView textView = (TextView) activity.findViewById(R.id.CSFTextBox9);
	                textView.setText(csfHit); 
	                activity.removeDialog(12);
	          
	                
	      activity.checkUnsavedEdits("","");
	} 
	}
