/*
 * Applies a floor picked from a list dialog to the floor field. When the building field passes the
 * activity's check, fields in the "Flr" scope are cleared before the new floor is written.
 * Afterwards the activity rechecks for unsaved edits.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

class FloorSelectListener implements DialogInterface.OnClickListener {
	final ProMobileAuditActivity activity;
	private final String selection;
	private final CharSequence[] items;
	
	FloorSelectListener(ProMobileAuditActivity activity, String selection, CharSequence[] items) { 
		this.activity = activity;
		this.selection = selection;
		this.items = items;
		}
		
	public void onClick(DialogInterface dialog, int item) {
		Toast.makeText(activity.getBaseContext(), "Selected " + selection + " " + items[item], Toast.LENGTH_SHORT).show();

		// item is the index of the tapped entry; the cast requires the dialog items to be Strings.
		String tempString = (String) items[item];
		TextView comboBox = (TextView) activity.findViewById(R.id.FLOORComboBox2tnew);     
		if(activity.isBuildingFieldInvalid(""))
			{}
	    else
	    	{activity.clearFields("Flr");}
		// This runs after the optional clear, so the chosen floor is the value left in the field.
		comboBox.setText(tempString);
		activity.checkUnsavedEdits("","");
	    }
}
