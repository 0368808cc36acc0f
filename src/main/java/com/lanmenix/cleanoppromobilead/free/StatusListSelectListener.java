/*
 * Handles a pick from a record list. It saves the current form if complete, parses the record
 * number before the colon in the chosen entry, then loads that record onto the screen.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

class StatusListSelectListener implements DialogInterface.OnClickListener {
	final ProMobileAuditActivity activity;
	private final String selection;
	private final CharSequence[] items;
	
	StatusListSelectListener(ProMobileAuditActivity activity, String selection, CharSequence[] items) { 
		this.activity = activity;
		this.selection = selection;
		this.items = items;
		}
		
	public void onClick(DialogInterface dialog, int item) {
	
    	// Runs before clearFields below, so the open record is saved while its fields are still
    	// filled.
    	if (activity.isFormComplete())
    		{activity.saveRecord();}
	
		Toast.makeText(activity.getBaseContext(), "Selected " + selection + " " + items[item], Toast.LENGTH_SHORT).show();

		// items must hold Strings for this cast to succeed.
		String selected = (String) items[item];
		// Entries must begin with the number and a colon, so "12: ..." gives 12. Without a colon,
		// indexOf returns -1 and substring throws.
		int start = selected.indexOf(":");
		String tempString = selected.substring(0,start);
		activity.clearFields("RecNo");                        
		int tempCount;
		tempCount = Integer.valueOf(tempString); 

		((TextView) activity.findViewById(R.id.CurRecNoComboBox1tnew)).setText(String.valueOf(tempCount).toString());
		((TextView) activity.findViewById(R.id.BLDGComboBox1tnew)).setText(activity.buildings[tempCount].toString());
		((TextView) activity.findViewById(R.id.FLOORComboBox2tnew)).setText(activity.floors[tempCount].toString());
		((TextView) activity.findViewById(R.id.ROOMComboBox3tnew)).setText(activity.rooms[tempCount].toString());
		activity.currentRecordNo = tempCount;
		activity.showRecord(activity.currentRecordNo);
		activity.showItemsWithScores();
		activity.checkUnsavedEdits("","");                        		       
	    }
}
