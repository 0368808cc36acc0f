/*
 * Shows two on/off settings, auto accept and auto save, stored as booleans in the MyPrefsFile
 * preferences. onCreate reads both with a default of true, so both boxes appear checked until a
 * value has been saved. Each click handler writes its checkbox's current state back under the same
 * key with commit, which saves before returning.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

public class ProMobileSettingsActivity extends ProMobileBaseActivity {	
	
	
	public void onClickAutoAccept(View view) {
		
		SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
		CheckBox settings_auto_accept = (CheckBox)findViewById(R.id.settings_auto_accept);
		settings_auto_accept.isChecked();
		
		// The key must match the one onCreate reads, or the box would reset on the next visit.
		editor.putBoolean("auto_accept_presist", settings_auto_accept.isChecked());     	 
		editor.commit();
		
	}

	public void onClickAutoSave(View view) {
		
		SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
		CheckBox settings_auto_save = (CheckBox)findViewById(R.id.settings_auto_save);
		settings_auto_save.isChecked();
		
		editor.putBoolean("auto_save_presist", settings_auto_save.isChecked());     	 
		editor.commit();
	}
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreensettings);
		
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

		CheckBox checkbox1 = (CheckBox)findViewById(R.id.settings_auto_accept);
		CheckBox checkbox2 = (CheckBox)findViewById(R.id.settings_auto_save);
		
		boolean autoAcceptOn = false;	autoAcceptOn = prefs.getBoolean("auto_accept_presist", true);
		boolean autoSaveOn = false;	autoSaveOn = prefs.getBoolean("auto_save_presist", true);
		
		checkbox1.setChecked(autoAcceptOn);
		checkbox2.setChecked(autoSaveOn);
		
	}
	
}
