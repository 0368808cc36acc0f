/*
 * Stores the text of the Addresses_InputBox1 field from the dialog's content view in the private
 * "MyPrefsFile" preferences. It then discards dialog 15 and calls checkUnsavedEdits on the
 * activity with two empty strings.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AddressesSaveListener implements DialogInterface.OnClickListener {  
	final ProMobileAuditActivity activity;
	private final View contentView;
	AddressesSaveListener(ProMobileAuditActivity activity, View contentView){ 
	this.activity = activity; 
	this.contentView = contentView;

	
	}
	
	
	public void onClick(DialogInterface dialog, int which) { 
		SharedPreferences preferences = activity.getSharedPreferences("MyPrefsFile",Activity.MODE_PRIVATE);
			  SharedPreferences.Editor editor2 = preferences.edit();
			  Toast toast = Toast.makeText(activity.getBaseContext(), 
					  	 "Addresses saved." 	   			    						    			 	
			    				,Toast.LENGTH_SHORT);
			    				// The toast is shown before the value is read or stored, so it
			    				// appears even if a later step throws.
			    				toast.show();
			    	//to store one EditText string in sharespref variable  		
						String AddressesEditText = ((EditText)contentView.findViewById(R.id.Addresses_InputBox1)).getText().toString();
				  // The value is saved under "defaultAddress_presist". An empty box stores an
				  // empty string and replaces any earlier value. commit writes synchronously, so
				  // the value is stored before the dialog is removed.
				  editor2.putString("defaultAddress_presist", AddressesEditText);
				  editor2.commit();
				  activity.removeDialog(15); 
				  activity.checkUnsavedEdits("","");
				  
			} 
	}
