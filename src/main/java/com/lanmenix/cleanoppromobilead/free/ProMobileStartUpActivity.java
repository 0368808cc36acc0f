/*
 * Runs the start screen. It animates the titles and table rows on create, and at each start,
 * resume and stop it checks that external storage is mounted, then makes sure a data folder and a
 * device-info text file exist under it. Buttons open the audit, reports and settings screens, web
 * pages, a license alert, or managed dialog 0. Start and resume also show dialog 0, whose buttons
 * go to OpenMarketListener2 and DismissStartupDialogListener. When the folder is new, the device
 * file is written on a later pass than the one that created the folder.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

public class ProMobileStartUpActivity extends ProMobileBaseActivity 
							implements DialogInterface.OnClickListener
							{
	
	/**
	 * Same name as the literal that AddressesSaveListener passes to getSharedPreferences.
	 */
	public static String prefsFileName = "MyPrefsFile";  // to store sharespref
	public static String dataFolderName = "CleanOpsStaff-ProMobile Data";    // the folder for CleanOpsStaff data files
	public static String deviceInfoFileName = "ProMobile-Android.txt";
	/**
	 * Computed once when the class loads, from the external storage root; for example, a root of
	 * /mnt/sdcard gives "/mnt/sdcard/CleanOpsStaff-ProMobile Data".
	 */
	public static String dataFolderPath = Environment.getExternalStorageDirectory() + "/" + dataFolderName;

	/**
	 * Shown inside dialog 0, padded with line breaks by onCreateDialog.
	 */
	public String upgradeMessage = 
		"CleanOpsStaff-ProMobile-ADfree is Demo App that can be used as a stand alone application or in " +
		"conjuction with CleanOpsStaff-3ed. \n\n" +
		"The App can accomodate 33 records (rooms or spaces). You may freely use CleanOpsStaff-ProMobile-ADfree on as many devices as you wish.\n\n " +
		"Click the Upgrade button to purchase the paid version with 200 records. ";
	
	/**
	 * Shown by onClickLicenseButton in a plain alert.
	 */
	public String licenseMessage = 
		"CleanOpsStaff-ProMobile-ADfree is Demo App that can be used as a stand alone application or in " +
		"conjuction with CleanOpsStaff-3ed. The App can accomodate 33 records (rooms or spaces). You may freely use CleanOpsStaff-ProMobile-ADfree on as many devices as you wish. " +
		"Click the Upgrade button to purchase the paid version with 200 records. ";
	
	// Check if CleanOpsStaff data folder exist, if not, create it and create the text files
	private void ensureDataFiles() {
	
		// This passes only when the folder existed before the call. The device file is then
		// written only if CreateFile made it new, so an existing file is never overwritten here.
		if(EnsureDirectoryExist(dataFolderPath,"Folder","SuccessPromptOnly") ) {
			String DefaultStartupFileName = dataFolderPath + "/" +deviceInfoFileName ;
			if(CreateFile(DefaultStartupFileName)) {
			writeDeviceInfo(DefaultStartupFileName);
			}
		}
    }	
	
	// Animate the titles and the table rows
	private void startTitleAnimations() {
	TextView startupLogo = (TextView)findViewById(R.id.TextViewTopTitle);
	Animation startupAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in );
	startupLogo.startAnimation(startupAnimation);

	TextView promoName = (TextView)findViewById(R.id.TextViewBottomTitle);
	Animation promoAnimation= AnimationUtils.loadAnimation(this, R.anim.fade_in2);
	promoName.startAnimation(promoAnimation);
	// Only the bottom title's animation gets a listener, and that listener receives this activity.
	promoAnimation.setAnimationListener(new TitleAnimationListener(this));

	Animation startupAnimation2 = AnimationUtils.loadAnimation(this,R.anim.custom_anim);
	// One controller is shared by every row, and each row applies it to its own children. The cast
	// below needs every child of TableLayout01 to be a TableRow, or it throws ClassCastException.
	LayoutAnimationController lac = new LayoutAnimationController(startupAnimation2);
	TableLayout tl = (TableLayout)findViewById(R.id.TableLayout01);
	for (int i=0;i<tl.getChildCount();i++) {
		TableRow tr = (TableRow)tl.getChildAt(i);
		tr.setLayoutAnimation(lac);
		}
	}	
	
	// Method write device information.
	public static void writeDeviceInfo(String filenamepath) {
		    // The whole text is built before the file is opened, with one "label: value" line per
		    // field, starting with a status line and the folder path.
		    String folderText = dataFolderPath;
		    String info = "Status: Android Detect";
		    info += "\nDefault Data Folder: " +  folderText ;
		    info += "\nVERSION.RELEASE: " + Build.VERSION.RELEASE;
		    info += "\nVERSION.INCREMENTAL: " + Build.VERSION.INCREMENTAL;
		    info += "\nVERSION.SDK_INT: " + Build.VERSION.SDK_INT;
		    info += "\nFINGERPRINT: " + Build.FINGERPRINT;
		    info += "\nBOARD: " + Build.BOARD;
		    info += "\nBRAND: " + Build.BRAND;
		    info += "\nDEVICE: " + Build.DEVICE;
		    info += "\nMANUFACTURER: " + Build.MANUFACTURER;
		    info += "\nMODEL: " + Build.MODEL;
		    
		   // Declared outside the try so that finally can close it. FileWriter replaces any
		   // existing content. Open or write failures are caught without any message, leaving the
		   // file empty or partial.
		   BufferedWriter bw = null;
		   try {
		    File sdFile = new File(filenamepath);
		    bw = new BufferedWriter(new FileWriter(sdFile));
		    bw.write(info);
		   } catch (FileNotFoundException e) {
		   } catch (IOException e) {
		   } finally {
		    // The writer is closed only if it was created, and a failure while closing is ignored
		    // as well.
		    if (bw != null) try {
		     bw.close();
		    } catch (IOException e) {
		    }
		   }
		  
		   }
	
	// Method: Checks if CleanOpsStaff data folder exists and, if not, create it.
			private boolean EnsureDirectoryExist(String DataFolderPathName, String FolderLabel, String promptMode) {
			// The result is true only if the path already existed when called.
			boolean w = false;
			if (	(new File(DataFolderPathName)).exists() ) {
				w=true;
					// "Yes" prompts in both branches, "SuccessPromptOnly" prompts only after a
					// creation, and any other mode stays silent.
					if (promptMode == "Yes") {
					Toast toast = Toast.makeText(getBaseContext(),
						DataFolderPathName + " already exist.", Toast.LENGTH_SHORT);
						toast.show();
				}
			}
			else {
				File folder = new File(DataFolderPathName);
				// mkdir creates only the last path segment, so it fails when the parent is
				// missing; the exists check below then skips the toast.
				folder.mkdir();
				// Only a folder that now exists is reported as created.
				if ( folder.exists() && ( promptMode == "Yes" || promptMode == "SuccessPromptOnly" ) ) {
					
					Toast toast = Toast.makeText(getBaseContext(),
					DataFolderPathName + " was newly created.", Toast.LENGTH_SHORT);
					toast.show();
				}
				// Even after a successful creation the result is false, so a caller treats a new
				// folder like a missing one for this call.
				w=false;
			}
			return w;
		}
		
		// Method: Create text file
				public boolean CreateFile(String FileNamePath) {
					// The result is true only when createNewFile made a new empty file. An
					// existing file gives false, as does any exception, such as one from a missing
					// parent folder.
					boolean w = false;
					boolean x;
					File y;
					y = new File (FileNamePath);
						try {
						x=y.createNewFile();
						if (x) w= true;
						}
						catch (Exception e) { 
						w= false;
						}
					
							return w;
						}
						
				// Method: check storage if available.
						public boolean checkStorageAvailable(String MessageText, String MessageFlag ) {
						// Only MEDIA_MOUNTED counts as writable; read-only and every other state
						// give false.
						String state = Environment.getExternalStorageState();
						boolean mExternalStorageWriteable  = false;
						// storage notification if not available
						
						if (Environment.MEDIA_MOUNTED.equals(state)) {
						    // We can read and write the media
						    mExternalStorageWriteable = true;
						} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
						    // We can only read the media
						    mExternalStorageWriteable = false;
						} else {
						    // Something else is wrong. It may be one of many other states, but all we need
						    //  to know is we can neither read nor write
						    mExternalStorageWriteable = false;
						}
						
						if (! mExternalStorageWriteable)  {
			         // An empty flag suppresses the toast. Any other flag shows MessageText
			         // centred and shifted 75 pixels down.
			         if ( !MessageFlag.equals("")) {
			        	 Toast toast = Toast.makeText(getBaseContext(),
			        			 	MessageText,
			     	      		 Toast.LENGTH_SHORT);
			     	      		 toast.setGravity(Gravity.CENTER, 0, 75);
			    	      		 toast.show();
						
			         }
						}
						return mExternalStorageWriteable;
					}

	/**
	 * Builds a new alert with no buttons on each call, using the given title and message.
	 */
	public void showAlert(String textMessage, String DialogTitle) { 
	    AlertDialog alertDialog; 
	    alertDialog = new AlertDialog.Builder(this).create(); 
	    alertDialog.setTitle(DialogTitle); 
		alertDialog.setMessage(textMessage); 
		alertDialog.show();
	}

	public void onClickBottomText(View v) {
		// CleanOpsStaff website
		Intent promoSite= new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
		startActivity(promoSite);
	}
	
	public void onClickBuyNow(View buyNow) {
		Toast toast = Toast.makeText(getBaseContext(),
				"Checking Application Status"
				, Toast.LENGTH_SHORT);
				toast.show();
				// The Activity builds dialog 0 through onCreateDialog on first use and reuses that
				// instance on later showDialog calls.
				showDialog(0);
	}
	
	public void onClickInventory(View v) {
		// Reports 
		Intent reportsIntent= new Intent(this, ProMobileReportsActivity.class);
		startActivity(reportsIntent);
	}

	public void onClickLicenseButton(View ReadMeButton) {
			showAlert(licenseMessage, "License for Use");
	}
	
	public void onClickSettings(View v) {
		// Settings screen
		Intent settingsIntent= new Intent(this, ProMobileSettingsActivity.class);
		startActivity(settingsIntent);
	}
	
	public void onClickStart(View v) {
		// Start
		if (checkStorageAvailable  ("Android storage is not available. Turn off USB storage.", "Prompt") ) {
			Intent auditIntent= new Intent(this, ProMobileAuditActivity.class);
			startActivity(auditIntent);
		}
	}
	
	public void onClickStartUpHelp(View v) {
		Intent promoSite= new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/Pages/ADProMobileUserManual.aspx"));
		startActivity(promoSite);
	}
	 
	public void onClick(View arg0) {
	}
	
	 protected Dialog onCreateDialog(int id) {
	       Dialog dialog;
	       AlertDialog.Builder builder;
	       
	       LayoutInflater layoutInflater;
	       switch(id) {
	            case 0:
	            	 layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	            	        View layout = layoutInflater.inflate(R.layout.noinputbox_dialog,
	            	                (ViewGroup) findViewById(R.id.root_noinputbox));

	            	        builder = new AlertDialog.Builder(this);
	            	        builder.setView(layout);
	            	        builder.setMessage("Free Version Now Demo Only. \n     200 Record Period Over.");
	            	        // The text view inside the inflated layout holds upgradeMessage with
	            	        // line breaks before and after it.
	            	        final  TextView inputTextBox = (TextView) layout.findViewById(R.id.noinputbox_textView);
	            	          inputTextBox.setText("\n\r" + upgradeMessage + "\n\r");
	            	        // Both buttons get listeners that are handed this activity.
	            	        builder.setPositiveButton("Upgrade", new OpenMarketListener2(this));
	            	        builder.setNeutralButton("Later", new DismissStartupDialogListener(this));
	            	        dialog = builder.create();
	               break;

	           default:
	               // Only id 0 is built here, and any other id returns null.
	               dialog = null;
	       }
	       return dialog;
	   }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		
	}
	    
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The layout must be set before startTitleAnimations, because that method looks up its
	    // views by id in this layout.
	    setContentView(R.layout.mainscreenstartup);
	    startTitleAnimations();
	
}

	@Override
	protected void onPause() { 
		super.onPause(); 
		// Clears the same title views and table rows that startTitleAnimations animated, using the
		// same TableRow cast.
		TextView startupLogo = (TextView)findViewById(R.id.TextViewTopTitle);
		startupLogo.clearAnimation();
		TextView promoName = (TextView)findViewById(R.id.TextViewBottomTitle);
		promoName.clearAnimation();
		TableLayout tl = (TableLayout)findViewById(R.id.TableLayout01);
		for (int i=0;i<tl.getChildCount();i++) {
			TableRow tr = (TableRow)tl.getChildAt(i);
			tr.clearAnimation();
			} 
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
		// With an empty flag, missing storage skips the file work without a toast. On a fresh
		// install, onStart creates the folder and gets false, so no file is written; this onResume
		// call then sees the folder and writes the device file.
		if (checkStorageAvailable  ("Android storage is not available. Turn off USB storage.", "") ) {
			ensureDataFiles();
		}	    
		   // Dialog 0 is shown on every start and resume, whatever the storage check returned.
		   showDialog(0);
	}

	@Override
	protected void onStart() {
	    super.onStart();
		if (checkStorageAvailable  ("Android storage is not available. Turn off USB storage.", "") ) {
			ensureDataFiles();
		}	    
		   showDialog(0);
	}

	@Override
	protected void onStop() {
	    super.onStop();
		// onStop repeats the storage check and file setup, so a folder or file that could not be
		// made earlier, for example while storage was unavailable, gets another chance.
		if (checkStorageAvailable  ("Android storage is not available. Turn off USB storage.", "") ) {
			ensureDataFiles();
		}
	}

	}
