/*
 * Applies a room type picked from a list dialog to the type field. If the type text changed, it
 * shows the items for the new type and copies that type's twelve default weights into the current
 * record. The type is looked up in the codes table, indexes 0 to 75, and typeCleanCodes gives the
 * weights for each type. The activity rechecks unsaved edits at the end in both cases.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

class RoomTypeSelectListener implements DialogInterface.OnClickListener {
	final ProMobileAuditActivity activity;
	private final String selection;
	private final CharSequence[] items;
	
	RoomTypeSelectListener(ProMobileAuditActivity activity, String selection, CharSequence[] items) { 
		this.activity = activity;
		this.selection = selection;
		this.items = items;
		}
	
	public void onClick(DialogInterface dialog, int item) {
		Toast.makeText(activity.getBaseContext(), "Selected " + selection + " " + items[item], Toast.LENGTH_SHORT).show();
		
		TextView typeTextBox1 = (TextView) activity.findViewById(R.id.TypeTextBoxnew);
		// Captured before clearFields and setText, so it holds the type shown when the dialog was
		// opened.
		String codeBefore = typeTextBox1.getText().toString(); 
		
		String tempString = (String) items[item];
		TextView typeTextBox = (TextView) activity.findViewById(R.id.TypeTextBoxnew);     
		if(activity.isBuildingFieldInvalid(""))
			{}
	    else
	    	{activity.clearFields("Bldg");}
		typeTextBox.setText(tempString);
		
		String codeAfter = typeTextBox1.getText().toString(); 
		if (!codeBefore.equals(codeAfter))
			{Toast temp = Toast.makeText(activity.getBaseContext(), "You selected a different room type.", Toast.LENGTH_SHORT);
			temp.setGravity(Gravity.CENTER, 0, 100);
			temp.show();
			activity.showItemsForType();                  		        
			int i;
	    	// Linear search: i stops at the first matching code, or reaches 76 when none matches.
	    	for(i=0; i<=75; i++)
	    		{if(activity.codes[i].equals(codeAfter))
	    			{break;}}
	    	// an unknown type falls back to the first type's defaults
	    	if (i > 75)
	    		{i = 0;}
	    	// Weights 0 through 11 of the current record are overwritten; a type found at index 3
	    	// copies typeCleanCodes[3][0] to typeCleanCodes[3][11].
	    	for(int j=0; j<=11; j++)
	    		{activity.recordWeights[activity.currentRecordNo][j] = activity.typeCleanCodes[i][j];}
			}
		else
			{Toast temp = Toast.makeText(activity.getBaseContext(), "You selected the same room type.", Toast.LENGTH_SHORT);
			temp.setGravity(Gravity.CENTER, 0, 100);
			temp.show();}
	  	activity.checkUnsavedEdits("","");
	    }
}
