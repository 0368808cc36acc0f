/*
 * Handles the confirm button of the building-name replace dialog. It renames every stored record
 * whose building equals the old name, in both the buildings and buildingEntries arrays. It then
 * updates the on-screen building field if that field still shows the old name.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

class BuildingNameReplaceListener implements DialogInterface.OnClickListener {
final ProMobileAuditActivity activity;
private final String oldName;
private final String newName;

BuildingNameReplaceListener(ProMobileAuditActivity activity, String oldName, String newName) { 
	this.activity = activity; 
	this.oldName = oldName;
	this.newName = newName;
	}

public void onClick(DialogInterface dialog, int item) {
	Toast.makeText(activity.getBaseContext(), "Bldg Name replace.", Toast.LENGTH_SHORT).show();

	// Records are scanned from index 1 through recordCount, so slot 0 is never touched. The match
	// is exact and case-sensitive.
	for(int i=1; i<=activity.recordCount; i++)
		{if (activity.buildings[i].equals(oldName))
			{activity.buildings[i] = newName;
			activity.buildingEntries[i] = newName;}
		}
		// The building shown on screen is renamed once, after the records.
		TextView currentBldg = (TextView) activity.findViewById(R.id.BLDGComboBox1tnew);
		String tempStr1 = currentBldg.getText().toString();
		if (tempStr1.equals(oldName))
			{currentBldg.setText(newName);}
	}
}
