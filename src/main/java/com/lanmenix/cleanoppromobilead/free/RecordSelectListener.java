/*
 * Jumps to a record picked from a list dialog. The form is first saved if it is complete. The
 * record number is then parsed from the entry text and the fields are cleared. The building, floor
 * and room stored for that record are copied to the screen, and the record and its scored items
 * are shown.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

class RecordSelectListener implements DialogInterface.OnClickListener {
	final ProMobileAuditActivity activity;
	private final String selection;
	private final CharSequence[] items;
	
	RecordSelectListener(ProMobileAuditActivity activity, String selection, CharSequence[] items) { 
		this.activity = activity;
		this.selection = selection;
		this.items = items;
		}
		
	public void onClick(DialogInterface dialog, int item) {
		
    	// Saving before anything is cleared keeps the edits of the record being left.
    	if (activity.isFormComplete())
    		{activity.saveRecord();}
		
		Toast.makeText(activity.getBaseContext(), "Selected " + selection + " " + items[item], Toast.LENGTH_SHORT).show();

		String selected = (String) items[item];
		// Each entry starts with the record number followed by a colon; for an entry "12:..." the
		// prefix "12" is taken.
		int start = selected.indexOf(":");
		String tempString = selected.substring(0,start);
		activity.clearFields("RecNo");                        
		activity.clearFields("RecNo");
		int tempCount;
		// The parsed number indexes the buildings, floors and rooms arrays directly, so every
		// entry must carry a valid record index.
		tempCount = Integer.valueOf(tempString); 
		
		((TextView) activity.findViewById(R.id.CurRecNoComboBox1tnew)).setText(String.valueOf(tempCount).toString());
		((TextView) activity.findViewById(R.id.BLDGComboBox1tnew)).setText(activity.buildings[tempCount].toString());
		((TextView) activity.findViewById(R.id.FLOORComboBox2tnew)).setText(activity.floors[tempCount].toString());
		((TextView) activity.findViewById(R.id.ROOMComboBox3tnew)).setText(activity.rooms[tempCount].toString());
		// currentRecordNo must be set before showRecord and showItemsWithScores run. Other
		// listeners, such as the room-type one, write into recordWeights at this index.
		activity.currentRecordNo = tempCount;
		activity.showRecord(activity.currentRecordNo);
		activity.showItemsWithScores();
		activity.checkUnsavedEdits("","");				                        		       
	    }
}
