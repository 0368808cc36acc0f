/*
 * Copies the dialog's input into the NOTETextBox8 field of the activity layout, then discards
 * dialog 1 and calls checkUnsavedEdits with two empty strings. Nothing is saved to storage here.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class NoteSaveListener implements DialogInterface.OnClickListener {  
	final ProMobileAuditActivity activity;
	private final EditText inputBox;
	NoteSaveListener(ProMobileAuditActivity activity, EditText inputBox){ 
	this.activity = activity; 
	this.inputBox = inputBox;
	
	}
	
	
	public void onClick(DialogInterface dialog, int which) { 
		Toast toast = Toast.makeText(activity.getBaseContext(), 
		   			    			"Note entered."	    						    			 	
			    				,Toast.LENGTH_SHORT);
			    				toast.show();
			    	//add new NOTE to field	    				
	                CharSequence noteHit = inputBox.getText().toString().trim();
					TextView textView = (TextView) activity.findViewById(R.id.NOTETextBox8);
	                textView.setText(noteHit); 
	                activity.removeDialog(1);
		      activity.checkUnsavedEdits("","");
	      			
	} 
}
