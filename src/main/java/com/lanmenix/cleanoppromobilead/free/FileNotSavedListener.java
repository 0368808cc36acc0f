/*
 * Shows "File not saved." followed by a blank line and the message given at construction; for
 * example, "Disk full" appears two lines below the first text.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.Toast;

class FileNotSavedListener implements DialogInterface.OnClickListener { 
	final ProMobileAuditActivity activity;
	private final String message;
		FileNotSavedListener(ProMobileAuditActivity activity, String message){ 
			this.activity = activity; 
			this.message = message; 
			}
		public void onClick(DialogInterface dialog, int which) { 
			Toast toast = Toast.makeText(activity.getBaseContext(), 
				"File not saved.\n\n" + message , Toast.LENGTH_SHORT);
				toast.show();
			} 
	}
