/*
 * Applies a room picked from a list dialog and, when the building field passes the activity's
 * check, looks up the record for the building, floor and room on screen. That record becomes
 * current, is displayed with its scored items, and its number goes into the record-number field.
 * The activity then rechecks for unsaved edits.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

class RoomSelectListener implements DialogInterface.OnClickListener {
final ProMobileAuditActivity activity;
private final String selection;
private final CharSequence[] items;
	
RoomSelectListener(ProMobileAuditActivity activity, String selection, CharSequence[] items) { 
	this.activity = activity;
	this.selection = selection;
	this.items = items;
	}
		
public void onClick(DialogInterface dialog, int item) {
	Toast.makeText(activity.getBaseContext(), "Selected " + this.selection + " " + items[item], Toast.LENGTH_SHORT).show();

	String tempString = (String) items[item];
	TextView comboBox = (TextView) activity.findViewById(R.id.ROOMComboBox3tnew);     
	if(activity.isBuildingFieldInvalid(""))
		{}
    else
    	{activity.clearFields("Rm");}
	comboBox.setText(tempString);
    // These reads happen after the new room is written, so the lookup pairs the chosen room with
    // the building and floor already shown.
    String prevBuilding = ((TextView) activity.findViewById(R.id.BLDGComboBox1tnew)).getText().toString();		              		        
    String prevFloor = ((TextView) activity.findViewById(R.id.FLOORComboBox2tnew)).getText().toString();		              		        
    String prevRoom = ((TextView) activity.findViewById(R.id.ROOMComboBox3tnew)).getText().toString();
    if(activity.isBuildingFieldInvalid(""))
		{}
    else
		{  
		int tempCurrentRecordNo;
		// The index from findRecordIndex is used as is for the current record, the display and the
		// record-number field.
		tempCurrentRecordNo = activity.findRecordIndex(prevBuilding, prevFloor, prevRoom);
		activity.currentRecordNo = tempCurrentRecordNo;
		activity.showRecord(activity.currentRecordNo);
		activity.showItemsWithScores();
		((TextView) activity.findViewById(R.id.CurRecNoComboBox1tnew)).setText(String.valueOf(tempCurrentRecordNo));
		}
	activity.checkUnsavedEdits("","");

    }
}
