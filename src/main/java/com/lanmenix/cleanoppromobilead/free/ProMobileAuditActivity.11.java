package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProMobileAuditActivity extends Activity implements DialogInterface.OnClickListener,
		AdapterView.OnItemClickListener, View.OnKeyListener, View.OnTouchListener {
	public static String dataFolderName = "CleanOpsStaff-ProMobile Data";
	public static String dataFileName = "ProMobile-Android.txt";
	/**
	 * Built once when the class loads, from the external storage root.
	 */
	public static String dataFolderPath =	Environment.getExternalStorageDirectory() + "/" + dataFolderName;
	final String auditFileName;
	String auditFolderName;
	String auditFileName2;

	String[] notes;
	public String[] areas;
	public String[] buildings;

	public int recordCount;
	public int recordCount2;
	public int recordCount3;
	public double spaceCleaningLevel;

	public int firstCategoryCount;
	public int firstCategoryWeight;
	public int currentItemIndex;
	public int visibleItemCount;
	public int auditCounter;
	public int buildingIndex;

	public Integer currentRecordNo;
	public String[] recordNumbers;
	public String[] recordDates;
	private static final int DIALOG_TABLE = 1;
	private static final int DIALOG_BLDG = 2;
	private static final int DIALOG_SCORE_ONE = 3;
	private static final int DIALOG_SCORE_ALL = 4;
	private static final int DIALOG_CREATE_AUDIT = 9;
	private static final int DIALOG_CREATE_AUDIT2 = 10;
	private static final int DIALOG_CREATE_AUDIT3 = 11;
	private static final int DIALOG_CREATE_AUDIT4 = 12;
	private static final int DIALOG_LIST_AUDIT5 = 13;
	public String cleanItemText7;
	public int dialogIndex2;
	public String dialogTitle;
	public boolean auto_accept;
	public boolean auto_save;

	public String[] itemLabels;
	public int maxRecords;
	public int[] cleaningScores;
	public String[] itemNames;
	public String[] noteTexts;
	public String[] categoryNames;
	public String[] cleanDiscounts;
	public String[][] cleanLabels;
	public String[][] scoreValues;
	public String[] averageScores;

	@Override
	protected void onPrepareDialog(int id, final Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		String noteText;
				switch (id) {
		case DIALOG_TABLE:
			TextView note=(TextView) findViewById(R.id.NOTETextBox8);
			noteText = note.getText().toString();
			LayoutInflater factory = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View textEntryView = factory.inflate(R.layout.oneinput_dialog, (ViewGroup) findViewById(R.id.root_one_input));
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(textEntryView);
			EditText edit1=(EditText) textEntryView.findViewById(R.id.EditText_InputBox1);
			edit1.setText(noteText);	

			break;
		case DIALOG_BLDG:
			TextView note2=(TextView) findViewById(R.id.BLDGComboBox1tnew);
			noteText = note2.getText().toString();
			TextView edit2=(TextView) dialog.findViewById(R.id.EditText_InputBoxtwo_a);
			edit2.setText(noteText);
			TextView edit3=(TextView) dialog.findViewById(R.id.EditText_InputBoxtwo_b);
			edit3.setText(noteText);
			break;
		case DIALOG_SCORE_ONE: 
			dialog.setTitle("Score One Item");
			if (true){
				TextView text = (TextView) dialog.findViewById(R.id.item_to_be_scored);
				try { 
					// String.valueOf turns a null dialogTitle into "null". A missing view throws
					// inside the try and is ignored.
					text.setText(String.valueOf(dialogTitle));
				}
				catch (Exception ex){
				}
			}
			// Only the second set of values stays in effect: x 100, y 150 from the top-left
			// corner.
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.y = 225;
			lp.x = 225;
			lp.gravity = Gravity.TOP | Gravity.LEFT;
			dialog.getWindow().setAttributes(lp);
			lp.y = 150;
			lp.x = 100;
			lp.gravity = Gravity.TOP | Gravity.LEFT;
			dialog.getWindow().setAttributes(lp);
			lp.copyFrom(dialog.getWindow().getAttributes());	
			break;
		case DIALOG_SCORE_ALL:
			dialog.setTitle("Score All Items");
			TextView text = (TextView) dialog.findViewById(R.id.item_all_to_be_scored);
			try { 
				text.setText(String.valueOf(dialogTitle));
			}
			catch (Exception ex){
			}
			// Only the second set of values stays in effect: x 50, y 400 from the top-left corner.
			WindowManager.LayoutParams lp2 = dialog.getWindow().getAttributes();
			lp2.y = 225;
			lp2.x = 225;
			lp2.gravity = Gravity.TOP | Gravity.LEFT;
			dialog.getWindow().setAttributes(lp2);
			lp2.y = 400;
			lp2.x = 50;
			lp2.gravity = Gravity.TOP | Gravity.LEFT;
			dialog.getWindow().setAttributes(lp2);
			lp2.copyFrom(dialog.getWindow().getAttributes());	
			break;
		case DIALOG_CREATE_AUDIT:
			RadioButton rb1= (RadioButton) dialog.findViewById(R.id.field_audit_radiobutton);
			RadioButton rb2= (RadioButton) dialog.findViewById(R.id.audit_sheets_radiobutton);
			rb1.setChecked(true);
			rb2.setChecked(false);
			RadioButton rb5= (RadioButton) dialog.findViewById(R.id.without_scores_radiobutton);
			RadioButton rb6= (RadioButton) dialog.findViewById(R.id.with_scores_radibutton);
			rb5.setChecked(true);
			rb6.setChecked(false);
			TextView txt1 = (TextView) dialog.findViewById(R.id.create_test_no_of_records);
			TextView txt2 = (TextView) dialog.findViewById(R.id.create_test_bldg_name);
			TextView txt3 = (TextView) dialog.findViewById(R.id.create_test_file_name);
			// When maxRecords is 33 the test file offers 32 records; in every other case it offers
			// 8.
			if (maxRecords==33) {
				txt1.setText("32");
			} else {
				txt1.setText("8");	
			}
			txt2.setText("Test Bldg");
			txt3.setText("Test-Field Audit");
			dialog.setTitle("Create Field Audit Test File");
			break;
		case DIALOG_CREATE_AUDIT2:
			RadioButton rb3= (RadioButton) dialog.findViewById(R.id.field_audit_radiobutton_blank);
			RadioButton rb4= (RadioButton) dialog.findViewById(R.id.audit_sheets_radiobutton_blank);
			rb3.setChecked(true);
			rb4.setChecked(false);
			RadioButton rb7= (RadioButton) dialog.findViewById(R.id.without_scores_radiobutton_blank);
			RadioButton rb8= (RadioButton) dialog.findViewById(R.id.with_scores_radibutton_blank);
			rb7.setChecked(true);
			rb8.setChecked(false);
			TextView txt5 = (TextView) dialog.findViewById(R.id.create_blank_no_of_records);
			TextView txt6 = (TextView) dialog.findViewById(R.id.create_blank_bldg_name);
			TextView txt7 = (TextView) dialog.findViewById(R.id.create_blank_file_name);
			// When maxRecords is 33 the blank file offers 33 records; in every other case it
			// offers 8.
			if (maxRecords==33){
				txt5.setText("33");
			} else {
				txt5.setText("8");
			}
			txt6.setText("Placeholder Bldg");
			txt7.setText("Blank-Field Audit");
			dialog.setTitle("Create Field Audit Blank File");
			break;
		case DIALOG_CREATE_AUDIT3:
			dialog.setTitle("This is a test");
			break;
		case DIALOG_CREATE_AUDIT4:
			TextView text4 = (TextView) dialog.findViewById(R.id.length_edit_text);
			String pn1 = text4.getText().toString();
			TextView text5 = (TextView) dialog.findViewById(R.id.width_edit_text);
			String pn3 = text5.getText().toString();
			TextView text6 = (TextView) dialog.findViewById(R.id.csf_edit_text);
			String pn4 = text6.getText().toString();
			text5.setFocusable(true);
			EditText lengthText = (EditText) dialog.findViewById(R.id.length_edit_text);			
			// The area is recomputed whenever length or width changes, and again when the csf
			// field is clicked.
			lengthText.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {
					try {
						EditText lengthField = (EditText) dialog.findViewById(R.id.length_edit_text);
						String length = lengthField.getText().toString();
						EditText widthField = (EditText) dialog.findViewById(R.id.width_edit_text);
						String width = widthField.getText().toString();
						double area = Double.parseDouble(length) * Double.parseDouble(width);
						// With this pattern the area is grouped by thousands and has no decimals.
						// 150 x 20 shows "3,000" and 12.5 x 10.1 shows "126". An empty or
						// unparsable field throws inside the try, so the area keeps its last text.
						DecimalFormat accounting = new DecimalFormat("#0,###"); 
						TextView areaField = (TextView) dialog.findViewById(R.id.area_edit_text);
						areaField.setText(String.valueOf(accounting.format(area)));
					}catch (Exception ex){
					}
				}
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {					
				}
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
			}); 
			EditText widthText = (EditText) dialog.findViewById(R.id.width_edit_text);			
			widthText.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {
					try {
						EditText lengthField = (EditText) dialog.findViewById(R.id.length_edit_text);
						String length = lengthField.getText().toString();
						EditText widthField = (EditText) dialog.findViewById(R.id.width_edit_text);
						String width = widthField.getText().toString();
						double area = Double.parseDouble(length) * Double.parseDouble(width);
						DecimalFormat accounting = new DecimalFormat("#0,###"); 
						TextView areaField = (TextView) dialog.findViewById(R.id.area_edit_text);
						areaField.setText(String.valueOf(accounting.format(area)));
					}  catch (Exception ex){
					}
				}
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {					
				}
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}		
			}); 
			EditText csfText = (EditText) dialog.findViewById(R.id.csf_edit_text);			
			csfText.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {
				}
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {					
				}
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}		
			}); 
			TextView lastText = (TextView) dialog.findViewById(R.id.csf_edit_text);			
			lastText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						EditText lengthField = (EditText) dialog.findViewById(R.id.length_edit_text);
						String length = lengthField.getText().toString();
						EditText widthField = (EditText) dialog.findViewById(R.id.width_edit_text);
						String width = widthField.getText().toString();
						double area = Double.parseDouble(length) * Double.parseDouble(width);
						DecimalFormat accounting = new DecimalFormat("#0,###"); 
						TextView areaField = (TextView) dialog.findViewById(R.id.area_edit_text);
						areaField.setText(String.valueOf(accounting.format(area)));
					} catch (Exception ex){
					}
				}
			}); 
			break;

		case DIALOG_LIST_AUDIT5:  // create a panel to list all of the files in the specified directory
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout 	=	inflater.inflate(R.layout.custom_list_files_dialog, 
					(ViewGroup)findViewById(R.id.custom_list_files_dialogID));
			Dialog listDialog = new Dialog(this);
			View layout2 	=	inflater.inflate(R.layout.custom_list_files_dialog, 
					(ViewGroup)findViewById(R.id.list_files_listView));
			AlertDialog.Builder builder5 = new AlertDialog.Builder(this);
			builder5.setView(layout2);
			listDialog.setOwnerActivity(this);
			listDialog.setContentView(R.layout.custom_list_files_dialog);
			listDialog.setContentView(layout);
			String title = cleanItemText7;
			listDialog.setTitle(title);
			ListView lv = (ListView)listDialog.findViewById(R.id.list_files_listView);
			// cleanItemText7 must be set before this dialog opens, or title.equals throws.
			if (title.equals("Field Audit Files")){
				lv.setBackgroundColor(getResources().getColor(R.color.bluelight) );
			} else {
				lv.setBackgroundColor(getResources().getColor(R.color.background));	    	  
			}    		  
			listDialog.setCancelable(true);
			listDialog.setOwnerActivity(this);
			File mediaStorage = new File(dataFolderPath);
			String[] audits = mediaStorage.list();
			// File.list returns null when the folder is missing or cannot be read. The list is
			// then never filled.
			if (audits == null) {
				logEvent("CleanOpsStaff-ProMobile Data directory does not exist.", "");
				break;
			}
			List<String> aList = new ArrayList<String>();
			aList.clear();
			// Field audit files are the names containing "-f-HECS-PDAa.txt". The other list takes
			// every "-HECS-PDAa.txt" name that lacks the "-f-" form, so no file can show in both
			// lists.
			if (title.equals("Field Audit Files")){			
				for (int aa = 0; aa < audits.length; aa++) {
					String curAud = audits[aa];	    		  
					if (curAud.indexOf("-f-HECS-PDAa.txt") >= 0) {
						aList.add(curAud);
					}
				}
			} else {
				for (int aa = 0; aa < audits.length; aa++) {
					String curAud = audits[aa];	    		  
					if (curAud.indexOf("-HECS-PDAa.txt") >= 0) {
						if (curAud.indexOf("-f-HECS-PDAa.txt") < 0){
							aList.add(curAud);
						}
					}
				}
			}
			String[] audit6 = new String[aList.size()];
			for (int aa = 0; aa < aList.size(); aa++) {
				String curAuditFile =aList.get(aa).toString();
				audit6[aa] = curAuditFile;
			}
			ListView audit5List=(ListView)listDialog.findViewById(R.id.list_files_listView);
			ArrayAdapter<String> adapter5=new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1,android.R.id.text1, audit6);  
			audit5List.setAdapter(adapter5); 	
			builder5.setView(audit5List);
			break;
		default:
			break;			
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		logEvent("OnKey", "");
		// Returning false leaves the key event unconsumed so the view still handles it.
		return false;
	}




	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Toast.makeText(getBaseContext(), "Selected " + item, Toast.LENGTH_SHORT).show();
		// Handle item selection		
		if ( String.valueOf(item).equals("Settings") ) {
			openSettings();
		}
		if ( String.valueOf(item).equals("Help") ) {
			Intent i = new Intent(Intent.ACTION_VIEW,	Uri.parse("http://www.vendor.example/Pages/ADProMobileUserManual.aspx"));
			startActivity(i);
		} 
		// Returning false leaves the selection to any other handlers.
		return false;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.auditactionmenu, menu);
		return true;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {
		logEvent("OnTouch", "");
		// Returning false leaves the touch event unconsumed.
		return false;
	}
	/**
	 * p, q and r share one shape and differ only in the record test and the fields they fill.
	 * recordCount2 sums cleanDiscounts over all records; the other two fields hold the count and
	 * the cleanDiscounts sum of the records that pass. Discounts 100, 200 and 300 with only the
	 * second passing give recordCount2 600, firstCategoryWeight 200 and firstCategoryCount 1. An
	 * empty or non-numeric discount throws NumberFormatException.
	 */
	public void p() {
		int selectedCount2 = 0;
		firstCategoryWeight = 0;
		recordCount2 = 0;
		for (int i = 1; i <= recordCount; i++) { 
			recordCount2 = recordCount2 + Integer.valueOf(cleanDiscounts[i]).intValue();
			if (this.isComplete(i)) { 
				selectedCount2++;
				firstCategoryWeight = firstCategoryWeight + Integer.valueOf(cleanDiscounts[i]).intValue();
			}			
		}

		firstCategoryCount = selectedCount2;
	}
	public void q() {
		int selectedCount2 = 0;
		visibleItemCount = 0;
		recordCount2 = 0;
		for (int i = 1; i <= recordCount; i++) { 
			recordCount2 = recordCount2 + Integer.valueOf(cleanDiscounts[i]).intValue();
			if (this.isRecordComplete(i)) { 
				selectedCount2++;
				visibleItemCount = visibleItemCount + Integer.valueOf(cleanDiscounts[i]).intValue();
			}			
		}

		currentItemIndex = selectedCount2;
	}
	public void r() {
		int selectedCount2 = 0;
		buildingIndex = 0;
		recordCount2 = 0;
		for (int i = 1; i <= recordCount; i++) { 
			recordCount2 = recordCount2 + Integer.valueOf(cleanDiscounts[i]).intValue();
			if (this.isPending(i)) { 
				selectedCount2++;
				buildingIndex = buildingIndex + Integer.valueOf(cleanDiscounts[i]).intValue();
			}			
		}

		auditCounter = selectedCount2;
	}
	/**
	 * Averages each space, then weights the averages into spaceCleaningLevel. Only records
	 * 1..recordCount and item columns 1..11 are read, so index 0 of every array stays unused. If
	 * no space ends up with a score, both sums stay 0 and the division leaves spaceCleaningLevel
	 * as NaN.
	 */
	public void s() {
		spaceCleaningLevel = 0;
		double weightedScoreSum = 0;
		double spaceWeightSum = 0;
		double avg = 0;
		// First get the cleaning score average per space
		for (int i = 1; i <= recordCount; i++) { 	
			avg = 0;
			double sumBC = 0;
			double selectedMI = 0;
			for (int c = 1; c <= 11; c++) {
				// An item counts only when its cleanDiscounts entry is non-empty and its
				// cleanLabels entry is neither empty nor "N". Any entry that is not numeric makes
				// Double.valueOf throw.
				if ( !cleanDiscounts[i].equals("") && !cleanDiscounts[i].equals(null) && !cleanLabels[i][c].equals("") && !cleanLabels[i][c].equals("N")) {
					if ( !scoreValues[i][c].equals("") )	{
						// Each cleanLabels value is weighted by its scoreValues entry. With values
						// 4 and 1 weighted 2 and 1, sumBC = 2*4 + 1*1 = 9 and selectedMI = 3, so
						// the average is 3.
						sumBC = sumBC + (Double.valueOf(scoreValues[i][c]) * Double.valueOf(cleanLabels[i][c]) );
						selectedMI = selectedMI + Double.valueOf(scoreValues[i][c]);
					}
				}
			}
			// A space whose sums are zero is left out of both totals and keeps whatever
			// averageScores value it had before.
			if ( (sumBC == 0) || (selectedMI == 0) ) {
			} else {

				avg = sumBC/selectedMI;
				averageScores[i] = String.valueOf(avg);
				if ( !averageScores[i].equals("") ){
					// Each space average is weighted by its cleanDiscounts value. Averages 3 and 4
					// with weights 100 and 300 give (300 + 1200) / 400 = 3.75.
					weightedScoreSum = weightedScoreSum + Double.valueOf(averageScores[i]) * Double.valueOf(cleanDiscounts[i]);
					spaceWeightSum = spaceWeightSum + Double.valueOf(cleanDiscounts[i]);
				} 
			}

		}  // end looping through records

		// We have a cleaning score average for each space. Now calculate the cleaning level.
		spaceCleaningLevel = weightedScoreSum / spaceWeightSum;		

	}
	public void t() {   // the next record	

		TextView txtBLDG=(TextView) findViewById(R.id.BLDGComboBox1tnew);		
		TextView txtFLOOR=(TextView) findViewById(R.id.FLOORComboBox2tnew);
		TextView txtROOM=(TextView) findViewById(R.id.ROOMComboBox3tnew);
		txtBLDG.getText().toString();
		txtFLOOR.getText().toString();
		txtROOM.getText().toString();
		TextView txtREC=(TextView) findViewById(R.id.CurRecNoComboBox1tnew);

		// Moves forward from the currentRecordNo field without reading the record box, and stops
		// at recordCount.
		if (currentRecordNo < recordCount) {
			currentRecordNo = currentRecordNo + 1;
			String valREC=String.valueOf(currentRecordNo);
			txtREC.setText(valREC);
			showRecord(currentRecordNo);
			showItemsWithScores();
		} else {
			Toast toastC = Toast.makeText(getBaseContext(), "Last record in this file.", Toast.LENGTH_SHORT);
			toastC.setGravity(Gravity.CENTER, 0, 100);
			toastC.show();	    	
		}
		String tempBLDG = txtBLDG.getText().toString();
		String tempFLOOR = txtFLOOR.getText().toString();
		String tempROOM = txtROOM.getText().toString();
		checkUnsavedEdits("", "");
	}

	/**
	 * The reset steps run only on the call where dialogIndex2 is 1, so later calls only export.
	 */
	public void test(View view) {
		if (dialogIndex2 == 1 ){recordCount = maxRecords;}
		if (dialogIndex2 == 1 ){initSpaceTypeNames();}
		if (dialogIndex2 == 1 ){loadDefaults();}
		if (dialogIndex2 == 1 ){initCategories();}
		if (dialogIndex2 == 1 ){clearComboBoxValues();}
		if (dialogIndex2 == 1 ){clearCleaningItemFields();}
		dialogIndex2++;
		exportFile();		
	}
	public void test1(View view) {
		openSettings();
		dialogIndex2++;
	}
	public void u() {   // Show the previous record. 

		TextView txtBLDG=(TextView) findViewById(R.id.BLDGComboBox1tnew);		
		TextView txtFLOOR=(TextView) findViewById(R.id.FLOORComboBox2tnew);
		TextView txtROOM=(TextView) findViewById(R.id.ROOMComboBox3tnew);
		txtBLDG.getText().toString();
		txtFLOOR.getText().toString();
		txtROOM.getText().toString();
		TextView txtREC=(TextView) findViewById(R.id.CurRecNoComboBox1tnew);
		// The record number is read back from the box, so a non-numeric text throws here. Moving
		// back stops at record 1.
		currentRecordNo = Integer.valueOf(txtREC.getText().toString());

		if (currentRecordNo > 1) {
			currentRecordNo = currentRecordNo - 1;
			String valREC=String.valueOf(currentRecordNo);
			txtREC.setText(valREC);
			showRecord(currentRecordNo);
			showItemsWithScores();
		} else {
			Toast toastC = Toast.makeText(getBaseContext(), "Last record in this file.", Toast.LENGTH_SHORT);
			toastC.setGravity(Gravity.CENTER, 0, 100);
			toastC.show();	    	
		}
		String tempBLDG = txtBLDG.getText().toString();
		String tempFLOOR = txtFLOOR.getText().toString();
		String tempROOM = txtROOM.getText().toString();
		checkUnsavedEdits("", "");
	}

	public void v() {
		// Nothing happens unless a file is open. The current record is saved only when the form is
		// complete and the building field passes its check, but the space type dialog opens either
		// way.
		if (hasFileOpen("No file in memory.", "")) {
			if ( this.isFormComplete() && !this.isBuildingFieldInvalid(""))  {
				saveRecord();
			}
			showSpaceTypeDialog("Select Space Type", 0, "Space Type"); 
		}
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}
	// Save state information with a collection of key-value pairs & save the current session in session file
	@Override
	public void onPause() {
		super.onPause();
		// commit writes the silentMode marker before returning. The session is saved only when a
		// file is open, and the empty strings passed to hasFileOpen mean no message.
		SharedPreferences mySecondPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor silentedit2 = mySecondPreferences.edit();
		silentedit2.putString("silentMode", "I was paused.");
		silentedit2.commit();  
		this.saveState();
		if ( this.hasFileOpen("", "") ) {
			this.saveSession();
		}

	}
	// Save state information with a collection of key-value pairs & save the current session in session file
	@Override
	public void onDestroy() {
		super.onDestroy();
		SharedPreferences mySecondPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor silentedit2 = mySecondPreferences.edit();
		silentedit2.putString("silentMode", "I was Destroyed.");
		silentedit2.commit();  
		this.saveState();
		if ( this.hasFileOpen("", "") ) {
			this.saveSession();
		}

	}
	// Save state information with a collection of key-value pairs & save the current session in session file
	@Override
	public void onStop() {
		super.onStop();
		SharedPreferences mySecondPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor silentedit2 = mySecondPreferences.edit();
		silentedit2.putString("silentMode", "I was Stopped.");
		silentedit2.commit();    	
		this.saveState(); 
		if ( this.hasFileOpen("", "") ) {
			this.saveSession();
		}
	}
	@Override
	public void onRestart() {
		super.onRestart();
		if ( this.checkStorageMounted("Android storage is not available. Turn off USB storage.", "") ) {
			exportFile();
		}
		loadDefaults();
		initCategories();
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		String silentEntry = prefs.getString("silentMode", "");
		// Both flags default to true when never stored. "(a)" is shown for a true flag and "(m)"
		// otherwise.
		auto_accept = prefs.getBoolean("auto_accept_presist", true);
		auto_save = prefs.getBoolean("auto_save_presist", true);
		Button accept= (Button) findViewById(R.id.accept_record_button);
		Button save= (Button) findViewById(R.id.save_file_button);
		save.setText("Save File (m)");
		accept.setText("Accept (m)");
		if ( auto_accept == true ) {
			accept.setText("Accept (a)");
		}
		if ( auto_save == true ) {
			save.setText("Save File (a)");
		}
	}

	@Override
	public void onResume() {
		// The activity has become visible (it is now "resumed").
		super.onResume();
		if ( this.checkStorageMounted("Android storage is not available. Turn off USB storage.", "") ) {
			exportFile();
		}		
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		String silentEntry = prefs.getString("silentMode", "");
		auto_accept = prefs.getBoolean("auto_accept_presist", true);
		auto_save = prefs.getBoolean("auto_save_presist", true);
		Button accept= (Button) findViewById(R.id.accept_record_button);
		Button save= (Button) findViewById(R.id.save_file_button);
		save.setText("Save File (m)");
		accept.setText("Accept (m)");
		if ( auto_accept == true ) {
			accept.setText("Accept (a)");
		}
		if ( auto_save == true ) {
			save.setText("Save File (a)");
		}
		String SDCARDTest = null;
		//Get the external directory path
		SDCARDTest = Environment.getExternalStorageDirectory().getPath();
		// Names, defaults and categories have to be built before loadSession and restoreState fill
		// them. A failure here is printed and resume goes on.
		try {
			initSpaceTypeNames();
			loadDefaults();
			initCategories();
			if ( checkFileInDirectory("SessionFile.txt", "", "") ) {
				loadSession();
			}	    	  
			this.restoreState();    
			checkUnsavedEdits("", "");  
		} 
		catch (Exception e) {
			e.printStackTrace();
		}    
		// This block runs only when the storage check fails and no session file is found. It then
		// builds a test audit file, saves the session and closes the file.
		if ( !this.checkStorageMounted("Android storage is not available. Turn off USB storage.", "") &&
				( !checkFileInDirectory("SessionFile.txt", "", "") || recordCount > recordCount )  ) { // session file does not exist
			try {
				if ( prefs.getString("IsLicensed_presist","Not_found").equals("Is_Licensed") ) {
					recordCount = 10;
				} else {
					recordCount = 10;
				}		    		
				currentRecordNo = 1;
				initSpaceTypeNames();
				loadDefaults();
				initCategories();
				clearComboBoxValues();
				clearCleaningItemFields();
				this.createAuditFile2("Test Audit", "Test Bldg", "192", "With Scores", "Field Audit", "No");
				checkUnsavedEdits("", "");

				saveSession();
				closeFile("No");
			} catch (IOException e) {
				e.printStackTrace();
			}		    	 
		}	

		// These two buttons are hidden again on every resume.
		Button buttonCont= (Button) findViewById(R.id.test1);
		buttonCont.setVisibility(View.GONE);
		Button buttonTest= (Button) findViewById(R.id.Button01);
		buttonTest.setVisibility(View.GONE);

	}

	@Override
	public void onStart() {
		// The activity is now visible to user.
		super.onStart();
		if ( this.checkStorageMounted("Android storage is not available. Turn off USB storage.", "") ) {
			exportFile();
		}
		loadDefaults();
		initCategories();
		SharedPreferences prefs1 = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);	        
		auto_accept = prefs1.getBoolean("auto_accept_presist", true);
		auto_save = prefs1.getBoolean("auto_save_presist", true);
		Button accept= (Button) findViewById(R.id.accept_record_button);
		Button save= (Button) findViewById(R.id.save_file_button);
		save.setText("Save File (m)");
		accept.setText("Accept (m)");
		if ( auto_accept == true ) {
			accept.setText("Accept (a)");
		}
		if ( auto_save == true ) {
			save.setText("Save File (a)");
		}
		String silentEntry = prefs1.getString("silentMode", "");	        	        
	}


}
