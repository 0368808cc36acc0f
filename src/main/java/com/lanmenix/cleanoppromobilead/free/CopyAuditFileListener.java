/*
 * Marks the activity's current file as an audit copy. It inserts "-f" into the file name, shows
 * the new name in the curFileName view, and saves through saveExportFile under that name. Any
 * IOException message is shown in a toast.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

class CopyAuditFileListener implements DialogInterface.OnClickListener {  
	final ProMobileAuditActivity activity;
	CopyAuditFileListener(ProMobileAuditActivity activity){ 
	this.activity = activity; 
	}
	public void onClick(DialogInterface dialog, int which) { 
		
		 Toast toast = Toast.makeText(activity.getBaseContext(), 
					  	 "Copy file as Audit File."			   			    						    			 	
			    				,Toast.LENGTH_SHORT);
			    				toast.show(); 
		 // add f to filename
		 activity.currentFileName=activity.currentFileName.replace("-HECS-PDAa.txt", "-f-HECS-PDAa.txt");
		 TextView textViewFile = (TextView) activity.findViewById(R.id.curFileName);
		 textViewFile.setText(activity.currentFileName);
		 try {
			activity.saveExportFile(activity.currentFileName,"Prompt");
		} catch (IOException e) {
			
			e.printStackTrace();
			Toast.makeText(activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		 
	 }
}
