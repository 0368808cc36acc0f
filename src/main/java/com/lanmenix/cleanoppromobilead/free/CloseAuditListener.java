/*
 * Handles the confirm button of the close-audit dialog. It forgets the current file name, then
 * clears the scores without a prompt and empties all form fields.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class CloseAuditListener implements DialogInterface.OnClickListener {
final ProMobileAuditActivity activity;

CloseAuditListener(ProMobileAuditActivity activity) { this.activity = activity; }

public void onClick(DialogInterface dialog, int item)
	{				     				    	
	Toast.makeText(activity.getBaseContext(), "Selected Close.", Toast.LENGTH_SHORT).show();
	activity.currentFileName = "";
	activity.clearScoresPrompt("No Prompt");  
	activity.clearFields("All"); 
	}
}
