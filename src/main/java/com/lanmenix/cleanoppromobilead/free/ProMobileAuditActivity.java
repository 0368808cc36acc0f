package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Holds the loaded audit file as parallel arrays indexed by record number, and acts as its own
 * dialog, key, touch and list listener.
 */
public class ProMobileAuditActivity extends Activity implements DialogInterface.OnClickListener,
	View.OnKeyListener, View.OnTouchListener, AdapterView.OnItemClickListener {

	public static String dataFolderName = "CleanOpsStaff-ProMobile Data";
	public static String dataFileName = "ProMobile-Android.txt";
	/**
	 * This path is built once when the class loads, from the external storage directory at that
	 * moment.
	 */
	public static String dataFolderPath = Environment.getExternalStorageDirectory() + "/" + ProMobileAuditActivity.dataFolderName;
	public String selectedFileName;
	public int selectedPosition;
	public double scoreTotal;
	public int listIndex;
	public int itemIndex;
	public int currentClean;
	public int spaceType;
	public int startRecordNo;
	public int endRecordNo;
	public String headerText;
	public String dateText;
	public String buildingFilter;
	public String floorFilter;
	public String roomFilter;
	public String typeFilter;
	public String statusText;
	public String messageText;
	public String lineText;
	public int settingsMode;
	public String settingBuilding;
	public String settingFloor;
	public String settingRoom;
	public String settingType;
	public String settingFactor;
	public String settingNote;
	public String lastFileName;
	public String lastFolderPath;
	public String exportFileName;
	public boolean editLocked;
	public boolean autoSave;
	public Integer currentRecordNo;
	final String prefsName = "MyPrefsFile";
	String pendingFileName = "";
	String pendingFolderName = "";
	String[] fileList = new String[0];
	public String[] buildings = new String[202];
	public boolean dataChanged = false;
	public int menuSelection = 0;
	public String[] cleanItemHeaders = new String[12];
	/**
	 * The shown loops use slots from index 1 and leave index 0 unused, so 201 slots hold record
	 * numbers 1 to 200.
	 */
	public String[] recordDates = new String[201];
	public String[] buildingEntries = new String[201];
	public String[] floors = new String[201];
	public String[] rooms = new String[201];
	public String[] ANLACleaningSpeedFactors = new String[201];
	/**
	 * The second index is the cleaning item, 1 to 11. Index 0 is not used by the shown code.
	 */
	public String[][] scoreValues = new String[201][12];
	public String[][] cleanLabels = new String[201][12];
	public String[] notes = new String[201];
	public String[] recordStatuses = new String[201];
	public String[] recordAreas = new String[201];
	public String[] averageScores = new String[201];
	public String[] recordCategories = new String[201];
	public String[] recordCodes = new String[201];
	public String[] recordSpaceTypes = new String[201];
	public int lineCount = 0;
	public int recordCount = 0;
	public String currentFileName = "";
	public int[] recordIndexes = new int[201];
	public int[] sortedIndexes = new int[201];
	public int[] itemCounts = new int[201];
	public int[] scoredItemCounts = new int[201];
	public int[] recordFlags = new int[201];
	/**
	 * The row is the area type index found in codes, and saveRecord reads columns 1 to 11.
	 */
	public String[][] typeCleanCodes = new String[78][13];
	public String[] recordTimes = new String[201];
	public String[] recordInspectors = new String[201];
	public String searchText = "";
	/**
	 * saveRecord searches only indexes 0 to 75.
	 */
	public String[] codes = new String[78];
	public int typeIndex = 0;
	public String typeName = "";
	public int pageIndex = 0;
	/**
	 * Always two decimals, so 3.5 shows as "3.50".
	 */
	public NumberFormat scoreFormat = new DecimalFormat("0.00");
	public int currentPage = 1;

	/*	----- ***** Record section begins ***** -----		*/

	final void saveRecord() 
	{ // Save data to array
						
		if (currentFileName.equals("")) {
			showMessage("There is no file in memory", "");
			return;
		}
				
		TextView recordNoTextBox=(TextView) findViewById(R.id.CurRecNoComboBox1tnew);
									
		TextView buildingTextBox=(TextView) findViewById(R.id.BLDGComboBox1tnew);
		TextView floorTextBox=(TextView) findViewById(R.id.FLOORComboBox2tnew);
		TextView roomTextBox=(TextView) findViewById(R.id.ROOMComboBox3tnew);
		TextView areaTypeTextBox =(TextView) findViewById(R.id.TypeTextBoxnew);
		TextView ANLACSFTextBox =(TextView) findViewById(R.id.CSFTextBox9);
		TextView spaceCleaningLevelTextBox=(TextView) findViewById(R.id.SpaceCleaningLeveTextBox);
		
		TextView notepad=(TextView) findViewById(R.id.NOTETextBox8);
		String buildingText	=buildingTextBox.getText().toString();
		String floorText	=floorTextBox.getText().toString();
		String roomText		=roomTextBox.getText().toString();

		String areaTypeText	=areaTypeTextBox.getText().toString();
		String ANLACSFText	=ANLACSFTextBox.getText().toString();
		String spaceCleaningLevelText =spaceCleaningLevelTextBox.getText().toString();
		String notepadText	=notepad.getText().toString();
							
		// The record number must parse as an integer, and a NumberFormatException here is not
		// caught. It selects the array slot for every write below, and it stays set even when the
		// record is then rejected.
		currentRecordNo=Integer.valueOf(recordNoTextBox.getText().toString());
							
		if (!buildingText.equals(""))
		{								
		   	// Another record with the same building/floor/room is a duplicate
		   	boolean duplicateRecord=false;
		   	for (int i = 1; i <= recordCount; i++) { 
		   		if (("|"+buildingText+"|"+floorText+"|"+roomText+"|")
		   				.equals("|"+buildings[i]+"|"+floors[i]+"|"+rooms[i]+"|")) {
		   			// A match on the record being saved is not a duplicate. Blank or "New" rooms
		   			// may repeat, so several unfinished records can share a building and floor.
		   			if ((!(currentRecordNo == i)) && !roomText.equals("") 
		   					&& !roomText.equals("New")) {
		   				duplicateRecord=true;
		   				break;
		   			} // room not in ('','New') 
		   		}
		   	} // i=1 to recordCount
		   		 
			// A duplicate leaves all record arrays unchanged; only the message is shown.
			if (duplicateRecord) {
				showMessage("Building/Floor/Room combination already exists.", "");
			} else { 
				
 				// Every item is reset first, so items the type leaves blank end with value "0" and
 				// no label instead of keeping values from an earlier type.
 				for (int i = 1; i <= 11; i++) { // clean item
    				cleanLabels[currentRecordNo][i]="";
    				scoreValues[currentRecordNo][i]="0";
 				} // i = 1 to 11 clean item

 				TextView areaTypeComboBox =(TextView) findViewById(R.id.TypeTextBoxnew);
 				areaTypeText=areaTypeComboBox.getText().toString();
				int typecount2=0;
				typeLoop:
				for (int i = 0; i <= 75; i++) {
    				if (codes[i].equals(areaTypeText)) {
 		    				typecount2=i;
				   	    	break typeLoop;
 		    		} 
				}
 				
				for (int i = 1; i <= 11; i++) { // clean item
 					if (typeCleanCodes[typecount2][i] != "") {
 		    			scoreValues[currentRecordNo][i]=typeCleanCodes[typecount2][i];
 		    		}
 				} // i = 1 to 11 clean item

 				int scncount=1;
 				cleanLoop:
 				for (int j = 1; j <= 11; j++) { // clean item
 					// Only items with a non-zero value get a label, and the nth such item takes
 					// the text of ComboBoxClean n. Values must be whole numbers, because
 					// Integer.valueOf throws on anything else and that exception is not caught
 					// here. Past the seventh such item no case matches and the label stays blank.
 					if (scoreValues[currentRecordNo][j].equals("") || 
 							(Integer.valueOf(scoreValues[currentRecordNo][j]) == 0)) {
 		    			continue cleanLoop;
 		    		} else {
 		    			switch (scncount) {
 		    			case 1:
 	 		    			TextView scoreComboBox=(TextView) findViewById(R.id.ComboBoxClean1);
		    				cleanLabels[currentRecordNo][j]=scoreComboBox.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 2:
 	 		    			TextView scoreComboBox2=(TextView) findViewById(R.id.ComboBoxClean2);
		    				cleanLabels[currentRecordNo][j]=scoreComboBox2.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 3:
 	 		    			TextView scoreComboBox3=(TextView) findViewById(R.id.ComboBoxClean3);
		    				cleanLabels[currentRecordNo][j]=scoreComboBox3.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 4:
 	 		    			TextView scoreComboBox4=(TextView) findViewById(R.id.ComboBoxClean4);
		    				cleanLabels[currentRecordNo][j]=scoreComboBox4.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 5:
 	 		    			TextView scoreComboBox5=(TextView) findViewById(R.id.ComboBoxClean5);
		    				cleanLabels[currentRecordNo][j]=scoreComboBox5.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 6:
 	 		    			TextView scoreComboBox6=(TextView) findViewById(R.id.ComboBoxClean6);
		    				cleanLabels[currentRecordNo][j]=scoreComboBox6.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 7:
 	 		    			TextView scoreComboBox7=(TextView) findViewById(R.id.ComboBoxClean7);
		    				cleanLabels[currentRecordNo][j]=scoreComboBox7.getText().toString();
 		    				scncount++;
		 		    		break;
 		    		} // switch (scncount)
 				} // score value is blank or 0
 				} // j=1 to 11 clean item

//   			Assign new values to the current record.
				notes[currentRecordNo]		=notepadText;

    			// The building text goes to both buildingEntries and buildings. The duplicate
    			// check above reads buildings.
    			ANLACleaningSpeedFactors[currentRecordNo] 	=ANLACSFText;
				buildingEntries[currentRecordNo] 	=buildingText;
    			buildings[currentRecordNo] 		=buildingText;
    			floors[currentRecordNo]			=floorText;
    			rooms[currentRecordNo] 			=roomText;
				recordSpaceTypes[currentRecordNo] 	=areaTypeText;
    			averageScores[currentRecordNo] 	=spaceCleaningLevelText;
			
				// With autoSave off the changes stay only in the in-memory arrays. A failed save
				// is only logged, and the record stays changed in memory.
				if (autoSave) {
			    	try {
						saveSheet(currentFileName,"No Prompt");
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				} // autosave is on
				try {
					// verifySavedFile runs whether or not autoSave wrote the file.
					verifySavedFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
   		} // duplicate record
	  } else {
		  // A blank building rejects the whole record, and nothing is written to the record
		  // arrays.
		  showMessage("Can not accept when building is blank.", "");
		  return;
	  } // building is not blank
	}

	final void editNote() {
		// Removing dialog 15 first makes showDialog create it again through onCreateDialog instead
		// of reusing the cached instance.
		removeDialog(15);
		// The note dialog opens only when isLockButtonActive returns false.
		if (!isLockButtonActive("Unlock to edit note.")) {
			showDialog(15);
		} // active lock button
	}

	final void confirmClearScores() {
		// Nothing is asked when no file is loaded. The Yes button hands over to
		// ClearScoresListener.
		if (hasFileOpen("No file in memory.", "")) {
			String clearScoreMessage="Are you sure you want to clear all scores for "+currentFileName+" in memory ?";
							
			AlertDialog alertDialog = new AlertDialog.Builder(ProMobileAuditActivity.this).create();
		    alertDialog.setTitle("");
		    alertDialog.setMessage(clearScoreMessage);
		    alertDialog.setButton("Yes", new ClearScoresListener(
		    		ProMobileAuditActivity.this));
		    alertDialog.setButton2("No", new ScoresNotClearedListener(
		    		ProMobileAuditActivity.this));
		    alertDialog.show();
		} // hasFileOpen()
	}

	final void confirmClearNotes() {
		// Nothing is asked when no file is loaded. The Yes button hands over to
		// ClearNotesListener.
		if (hasFileOpen("No file in memory.", "")) {
			String clearScoreMessage="Are you sure you want to clear all notes for "+currentFileName+" in memory ?";
							
			AlertDialog alertDialog = new AlertDialog.Builder(ProMobileAuditActivity.this).create();
		    alertDialog.setTitle("");
		    alertDialog.setMessage(clearScoreMessage);
		    alertDialog.setButton("Yes", new ClearNotesListener(
		    		ProMobileAuditActivity.this));
		    alertDialog.setButton2("No", new NotesClearCancelListener(
		    		ProMobileAuditActivity.this));
		    alertDialog.show();
		} // hasFileOpen()
	}

	final void confirmCreateFile() {
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "")) {
			// A file already in memory is replaced only after a Yes/No confirmation. With no file
			// open, the create dialog (10) opens directly.
			if (hasFileOpen("", "")) {
				String createFileMessage="["+currentFileName+"] file is already in " +
						"memory.\n\nDo you want to close it and create a new test file?";								
				AlertDialog alertDialog = new AlertDialog.Builder(ProMobileAuditActivity.this).create();
			    alertDialog.setTitle("");
			    alertDialog.setMessage(createFileMessage);
			    alertDialog.setButton("Yes", new FinishActionListener(
			    		ProMobileAuditActivity.this));
			    alertDialog.setButton2("No", new BlankFieldAuditFailListener(
			    		ProMobileAuditActivity.this));
			    alertDialog.show();
			} else { // If no file is in memory
				showCreateFileDialog();
			}
		} // Storage mounted.
	}

	final void showCreateFileDialog() {
		// Storage is checked here as well, so this method does not depend on its caller having
		// checked.
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "")) {
			showDialog(10);
		}
	}
	
	final void confirmOpenFile() {
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "")) {
			// A file already in memory is replaced only after a Yes/No confirmation. With no file
			// open, the open dialog (9) shows directly.
			if (hasFileOpen("", "")) {
				String confirmOpenNewFileMessage="["+currentFileName+"] file is already in memory.\n\nDo you want to close it and create a new test file?";
								
				AlertDialog alertDialog = new AlertDialog.Builder(ProMobileAuditActivity.this).create();
			    alertDialog.setTitle("");
			    alertDialog.setMessage(confirmOpenNewFileMessage);
			    alertDialog.setButton("Yes", new AuditRefreshListener(
			    		ProMobileAuditActivity.this));
			    alertDialog.setButton2("No", new TestFieldAuditFailListener(
			    		ProMobileAuditActivity.this));
			    alertDialog.show();

			} else { // If no file is in memory
				showOpenFileDialog();
			}
		} // Storage mounted.
	}
	
	final void showOpenFileDialog() {
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "")) {
			showDialog(9);
		}
	}

	/**
	 * Recomputes the space cleaning level from the seven score boxes and writes it to
	 * SpaceCleaningLeveTextBox. Rows of scoreValues hold the item weights set by saveRecord.
	 */
	private void calculateSpaceCleaningLevel() {
		// weighted average of the entered scores, weights taken from the record's score values
		double weightedScoreSum=0;
		double weightSum=0;
		
		int itemCountDuringCalculation=0;
		int scoredItemCountDuringCalculation=0;
		
		try {
			cleaningItemScoreLoop:
			for (int i = 1; i <= 11; i++) { // clean item
				if (!scoreValues[currentRecordNo][i].equals("")) {
					itemCountDuringCalculation++;
					// The nth non-blank score value is shown in the nth combo box and label box,
					// so the box number comes from this counter, not from i. Only seven boxes
					// exist, so an eighth non-blank item matches no case and is ignored.
					switch (itemCountDuringCalculation) {
					case 1:
						TextView comboBoxScore1=(TextView) findViewById(R.id.ComboBoxClean1);
						String score1=comboBoxScore1.getText().toString();
							
						TextView cleaningItemTextBox1=(TextView) findViewById(R.id.CleaningItemTextBox1);
						String thisWeight=cleaningItemTextBox1.getText().toString();
						
						// Blank and "N" scores add neither score nor weight and are not counted as
						// scored. The box counter has already advanced, so later items still map
						// to the right box.
						if ((score1.equals("")) || (score1.equals("N"))) {
							continue cleaningItemScoreLoop;
						}
						double cleaningItemScore=Double.valueOf(score1);
			
						// the item number is in the first two characters of the label
						String thisWeightint=thisWeight.substring(0,2).trim();
						
						// The weight comes from the item number at the start of the label, not
						// from the loop index i. A label starting "3 " trims to "3" and reads
						// scoreValues[currentRecordNo][3]. A label shorter than two characters
						// makes substring throw StringIndexOutOfBoundsException, which the catch
						// below does not handle.
						double cleaningItemWeight=Double.valueOf(scoreValues[currentRecordNo][Integer.valueOf(thisWeightint)]);
										
						weightedScoreSum=weightedScoreSum+(cleaningItemScore*cleaningItemWeight);
						
						// A zero score adds nothing to the sum, and its weight is also left out of
						// weightSum, so a 0 drops the item from the average instead of pulling it
						// down. Scores 4 and 2 with weights 3 and 1 give (12 + 2) / 4 = 3.50, and
						// adding a 0 with weight 5 still gives 3.50.
						if (cleaningItemScore != 0) {
							weightSum=weightSum+cleaningItemWeight;
						}
									
						if (cleaningItemScore != 0) {
							scoredItemCountDuringCalculation++;
						}
						break;
					case 2:
				    	TextView comboBoxScore2=(TextView) findViewById(R.id.ComboBoxClean2);
						String score2=comboBoxScore2.getText().toString();
			    					    					    	
				    	TextView cleaningItemTextBox2=(TextView) findViewById(R.id.CleaningItemTextBox2);
	    				String thisWeightA2=cleaningItemTextBox2.getText().toString();

				    	if ((score2.equals("")) || (score2.equals("N"))) {
				    		continue cleaningItemScoreLoop;
				    	}
	    				double cleaningItemScoreA2=Double.valueOf(score2);
	    				String thisWeightint2=thisWeightA2.substring(0,2).trim();
	    				double cleaningItemWeight2=Double.valueOf(scoreValues[currentRecordNo][Integer.valueOf(thisWeightint2)]);
									
	    				weightedScoreSum=weightedScoreSum+(cleaningItemScoreA2*cleaningItemWeight2);
	    				
	    				if (cleaningItemScoreA2 != 0) {
	    					weightSum=weightSum+cleaningItemWeight2;
	    				}
								
				    	if (cleaningItemScoreA2 != 0) {
				    		scoredItemCountDuringCalculation++;
				    	}
	    				break;
					case 3:
				    	TextView comboBoxScore3=(TextView) findViewById(R.id.ComboBoxClean3);
	    				String score3=comboBoxScore3.getText().toString();
			    				
				    	TextView cleaningItemTextBox3=(TextView) findViewById(R.id.CleaningItemTextBox3);
	    				String thisWeightA3=cleaningItemTextBox3.getText().toString();

				    	if ((score3.equals("")) || (score3.equals("N"))) {
				    		continue cleaningItemScoreLoop;
		    			}
	    				double cleaningItemScoreA3=Double.valueOf(score3);
	    				String thisWeightint3=thisWeightA3.substring(0,2).trim();
	    				double cleaningItemWeight3=Double.valueOf(scoreValues[currentRecordNo][Integer.valueOf(thisWeightint3)]);
						
	    				weightedScoreSum=weightedScoreSum+(cleaningItemScoreA3*cleaningItemWeight3);
	    				
	    				if (cleaningItemScoreA3 != 0) {
	    					weightSum=weightSum+cleaningItemWeight3;
	    				}
			    				
				    	if (cleaningItemScoreA3 != 0) {
				    		scoredItemCountDuringCalculation++;
				    	}
				    	break;
					case 4:
				    	TextView comboBoxScore4=(TextView) findViewById(R.id.ComboBoxClean4);
				    	String score4=comboBoxScore4.getText().toString();
				    				
				    	TextView cleaningItemTextBox4=(TextView) findViewById(R.id.CleaningItemTextBox4);
				    	String thisWeightA4=cleaningItemTextBox4.getText().toString();

				    	if ((score4.equals("")) || (score4.equals("N"))) {
				    		continue cleaningItemScoreLoop;
				    	}
				    	double cleaningItemScoreA4=Double.valueOf(score4);
				    	String thisWeightint4=thisWeightA4.substring(0,2).trim();
				    	double cleaningItemWeight4=Double.valueOf(scoreValues[currentRecordNo][Integer.valueOf(thisWeightint4)]);
									
				    	weightedScoreSum=weightedScoreSum+(cleaningItemScoreA4*cleaningItemWeight4);
				    	if (cleaningItemScoreA4 != 0) {
				    		weightSum=weightSum+cleaningItemWeight4;
				    	}
				    				
				    	if (cleaningItemScoreA4 != 0) { 
				    		scoredItemCountDuringCalculation++;
				    	}
				    	break;
					case 5:
				    	TextView comboBoxScore5=(TextView) findViewById(R.id.ComboBoxClean5);
				    	String score5=comboBoxScore5.getText().toString();
				    				
				    	TextView cleaningItemTextBox5=(TextView) findViewById(R.id.CleaningItemTextBox5);
				    	String thisWeightA5=cleaningItemTextBox5.getText().toString();

				    	if ((score5.equals("")) || (score5.equals("N"))) {									
				    		continue cleaningItemScoreLoop;
				    	}
				    	double cleaningItemScoreA5=Double.valueOf(score5);
				    	String thisWeightint5=thisWeightA5.substring(0,2).trim();
				    	double cleaningItemWeight5=Double.valueOf(scoreValues[currentRecordNo][Integer.valueOf(thisWeightint5)]);
									
				    	weightedScoreSum=weightedScoreSum+(cleaningItemScoreA5*cleaningItemWeight5);
				    	if (cleaningItemScoreA5 != 0) {
				    		weightSum=weightSum+cleaningItemWeight5;
				    	}
				    				
				    	if (cleaningItemScoreA5 != 0) {
				    		scoredItemCountDuringCalculation++;
				    	}
				    	break;
					case 6:
				    	TextView comboBoxScore6=(TextView) findViewById(R.id.ComboBoxClean6);
				    	String score6=comboBoxScore6.getText().toString();
				    				
				    	TextView cleaningItemTextBox6=(TextView) findViewById(R.id.CleaningItemTextBox6);
				    	String thisWeightA6=cleaningItemTextBox6.getText().toString();

				    	if ((score6.equals("")) || (score6.equals("N"))) {										
				    		continue cleaningItemScoreLoop;
				    	}
				    	double cleaningItemScoreA6=Double.valueOf(score6);
				    	String thisWeightint6=thisWeightA6.substring(0,2).trim();
				    	double cleaningItemWeight6=Double.valueOf(scoreValues[currentRecordNo][Integer.valueOf(thisWeightint6)]);
									
				    	weightedScoreSum=weightedScoreSum+(cleaningItemScoreA6*cleaningItemWeight6);
				    	if (cleaningItemScoreA6 != 0) {
				    		weightSum=weightSum+cleaningItemWeight6;
				    	}
				    				
				    	if (cleaningItemScoreA6 != 0) {
				    		scoredItemCountDuringCalculation++;
				    	}
				    	break;
					case 7:
				    	TextView comboBoxScore7=(TextView) findViewById(R.id.ComboBoxClean7);
				    	String score7=comboBoxScore7.getText().toString();
			 					
				    	TextView cleaningItemTextBox7=(TextView) findViewById(R.id.CleaningItemTextBox7);
				    	String thisWeightA7=cleaningItemTextBox7.getText().toString();

				    	if ((score7.equals("")) || (score7.equals("N"))) {										
				    		continue cleaningItemScoreLoop;
				    	}
				    	double cleaningItemScoreA7=Double.valueOf(score7);
				    	String thisWeightint7=thisWeightA7.substring(0,2).trim();
				    	double cleaningItemWeight7=Double.valueOf(scoreValues[currentRecordNo][Integer.valueOf(thisWeightint7)]);
									
				    	weightedScoreSum=weightedScoreSum+(cleaningItemScoreA7*cleaningItemWeight7);
				    	if (cleaningItemScoreA7 != 0) {
				    		weightSum=weightSum+cleaningItemWeight7;
				    	}
				    				
				    	if (cleaningItemScoreA7 != 0) {
				    		scoredItemCountDuringCalculation++;
				    	}
				    	break;
					} // switch (itemCountDuringCalculation)
				} // score value is not blank
			} // i=1 to 11 clean items
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
		}
		
	    try {
	    	// With no non-zero weighted score the level is cleared, which avoids dividing by zero.
	    	if (weightSum != 0) {
	    		TextView assignTextBox2=(TextView) findViewById(R.id.SpaceCleaningLeveTextBox);
	    		assignTextBox2.setText(scoreFormat.format(weightedScoreSum/weightSum));
	    	} else {
	    		TextView assignTextBox ;
	    		assignTextBox =(TextView) findViewById(R.id.SpaceCleaningLeveTextBox);
	    		assignTextBox.setText("");
	    	}
	    } catch (Exception ex) {
			ex.printStackTrace();
		}
	    return;
	}

	final void updateSpaceCleaningLevel() {
		// recalculate only when every labelled cleaning item has a score, else clear the level
		clean1Changed:
			{
				TextView cleaningItemTextBox1=(TextView) findViewById(R.id.CleaningItemTextBox1);
				String cleaningItemLabel=cleaningItemTextBox1.getText().toString();

				TextView comboBoxScore1=(TextView) findViewById(R.id.ComboBoxClean1);
				String score1=comboBoxScore1.getText().toString();
								
				// A box with no label is skipped, so a record with fewer than seven items can
				// still count as complete. Any non-blank score, including "N", counts as entered
				// here.
				if (!cleaningItemLabel.equals("")) { // if cleaning item label is not blank  
					if (score1.equals("")) {
						break clean1Changed;
					}
				} // if cleaning item label is not blank

				TextView cleaningItemTextBox2=(TextView) findViewById(R.id.CleaningItemTextBox2);
				cleaningItemLabel=cleaningItemTextBox2.getText().toString();

				TextView comboBoxScore2=(TextView) findViewById(R.id.ComboBoxClean2);
				String score2=comboBoxScore2.getText().toString();
							
				if (!cleaningItemLabel.equals("")) { // if cleaning item label is not blank  
					if (score2.equals("")) {
						break clean1Changed;
					}
				} // if cleaning item label is not blank

				TextView cleaningItemTextBox3=(TextView) findViewById(R.id.CleaningItemTextBox3);
				cleaningItemLabel=cleaningItemTextBox3.getText().toString();

				TextView comboBoxScore3=(TextView) findViewById(R.id.ComboBoxClean3);
				String score3=comboBoxScore3.getText().toString();
								
				if (!cleaningItemLabel.equals("")) { // if cleaning item label is not blank  
					if (score3.equals("")) {
						break clean1Changed;
					}
				} // if cleaning item label is not blank

				TextView cleaningItemTextBox4=(TextView) findViewById(R.id.CleaningItemTextBox4);
				cleaningItemLabel=cleaningItemTextBox4.getText().toString();

				TextView comboBoxScore4=(TextView) findViewById(R.id.ComboBoxClean4);
				String score4=comboBoxScore4.getText().toString();
								
				if (!cleaningItemLabel.equals("")) { // if cleaning item label is not blank  
					if (score4.equals("")) {
						break clean1Changed;
					}
				} // if cleaning item label is not blank

				TextView cleaningItemTextBox5=(TextView) findViewById(R.id.CleaningItemTextBox5);
				cleaningItemLabel=cleaningItemTextBox5.getText().toString();

				TextView comboBoxScore5=(TextView) findViewById(R.id.ComboBoxClean5);
				String score5=comboBoxScore5.getText().toString();
							
				if (!cleaningItemLabel.equals("")) { // if cleaning item label is not blank  
					if (score5.equals("")) {
						break clean1Changed;
					}
				} // if cleaning item label is not blank

				TextView cleaningItemTextBox6=(TextView) findViewById(R.id.CleaningItemTextBox6);
				cleaningItemLabel=cleaningItemTextBox6.getText().toString();

				TextView comboBoxScore6=(TextView) findViewById(R.id.ComboBoxClean6);
				String score6=comboBoxScore6.getText().toString();
								
				if (!cleaningItemLabel.equals("")) { // if cleaning item label is not blank  
					if (score6.equals("")) {
						break clean1Changed;
					}
				} // if cleaning item label is not blank

				TextView cleaningItemTextBox7=(TextView) findViewById(R.id.CleaningItemTextBox7);
				cleaningItemLabel=cleaningItemTextBox7.getText().toString();

				TextView comboBoxScore7=(TextView) findViewById(R.id.ComboBoxClean7);
				String score7=comboBoxScore7.getText().toString();
							
				if (!cleaningItemLabel.equals("")) { // if cleaning item label is not blank  
					if (score7.equals("")) {
						break clean1Changed;
					}
				} // if cleaning item label is not blank

				// The level is recalculated only after all seven boxes pass the check. Any
				// labelled box with a blank score jumps past this to clear the level.
				calculateSpaceCleaningLevel();
				return;
			} // every labelled cleaning item has a score
		TextView spaceCleaningLeveTextBox=(TextView) findViewById(R.id.SpaceCleaningLeveTextBox);
		spaceCleaningLeveTextBox.setText("");
		return;
	}
		
	/*	----- ***** Record section ends ***** -----		*/
}
