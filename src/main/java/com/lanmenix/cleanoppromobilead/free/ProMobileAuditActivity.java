/*
 * Holds one audit file in memory as parallel arrays indexed by record number from 1 to
 * recordCount, with each record's item weights and scores kept in columns 1 to 11. The main screen
 * shows one record at a time. saveRecord copies the edited boxes back into the arrays, and
 * showRecord with showItemsWithScores fills the boxes again from them. saveSheet and saveSession
 * write the arrays as line-based text files, which loadAuditFile, loadSession and verifySavedFile
 * read back in the same fixed order. The type names in codes pick rows of typeCleanCodes, and
 * those rows supply each record's weights and decide which of the seven score boxes appear. The
 * lifecycle callbacks store the screen text in shared preferences and the arrays in
 * SessionFile.txt, and they build a test audit when no session file is found.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ProMobileAuditActivity extends Activity implements DialogInterface.OnClickListener,
	View.OnKeyListener, View.OnTouchListener, AdapterView.OnItemClickListener {

	/**
	 * Only the starting value counts: dataFolderPath is built from it once, when the class loads,
	 * so assigning a new name later does not move any file.
	 */
	public static String dataFolderName = "CleanOpsStaff-ProMobile Data";
	public static String dataFileName = "ProMobile-Android.txt";
	/**
	 * Every file operation in this class joins a file name to this path with "/". That covers
	 * audit files, the session file, the device-info file and the file-list dialogs.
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
	public boolean autoAccept;
	/**
	 * The record currently on screen, used as the row index into every record array. Navigation,
	 * loading and syncRecordSelection keep it equal to the number in the record-number box, and
	 * saveRecord resets it from that box before writing.
	 */
	public Integer currentRecordNo = 1;
	final String prefsName = "MyPrefsFile";
	String pendingFileName = "";
	String pendingFolderName = "";
	String[] fileList = new String[0];
	/**
	 * Record arrays are read from index 1 upward. The list builders put "Bldg1" into slot 0 of
	 * this array, and a size of 201 or more leaves room for 200 records, well above the capacity
	 * held in maxRecords.
	 */
	public String[] buildings = new String[202];
	public boolean dataChanged = false;
	public int menuSelection = 0;
	public String[] cleanItemHeaders = new String[12];
	/**
	 * Slots 1 to 11 get their text from initCategories. Each label begins with a two-character
	 * item number, which checkUnsavedEdits and calculateSpaceCleaningLevel trim and parse to find
	 * the item's column.
	 */
	public String[] itemNames = new String[12];
	public String[] recordDates = new String[201];
	public String[] buildingEntries = new String[201];
	public String[] floors = new String[201];
	public String[] rooms = new String[201];
	public String[] recordCsf = new String[201];
	/**
	 * Weight text for each record and item. "0" marks an item that the record's type does not use,
	 * and the writers store a blank weight as "0" in files.
	 */
	public String[][] recordWeights = new String[201][12];
	/**
	 * Score text for each record and item: "", a digit from "1" to "5", or "N". The averaging code
	 * skips "" and "N", and isExcluded and isComplete count the "N" entries.
	 */
	public String[][] recordScores = new String[201][12];
	public String[] notes = new String[201];
	public String[] recordStatuses = new String[201];
	public String[] recordAreas = new String[201];
	public String[] recordNos = new String[201];
	/**
	 * Per-record average as "0.00" text, or "" when nothing scored counts. computeRowScore and
	 * tallySpaces write it, and saveSession stores it, but saveSheet does not.
	 */
	public String[] averageScores = new String[201];
	public String[] recordCategories = new String[201];
	public String[] recordCodes = new String[201];
	/**
	 * Type name per record. It must match an entry of codes for the record's items and weights to
	 * come from the type table.
	 */
	public String[] recordSpaceTypes = new String[201];
	public int lineCount = 0;
	/**
	 * Capacity that loadAuditFile, confirmAddSpace and confirmInsertSpace compare recordCount
	 * against. It also sizes the clearing loops of the file builders and the record-count hints in
	 * the create dialogs.
	 */
	public int maxRecords = 33;
	/**
	 * Number of live records. Nearly every loop in this class runs from 1 to this value, so a
	 * value larger than the filled rows would read unset slots.
	 */
	public int recordCount = 0;
	/**
	 * Name of the audit file in the arrays. Note that hasFileOpen tests the file-name label on
	 * screen, not this field, so the two must be changed together.
	 */
	public String currentFileName = "";
	public int[] recordIndexes = new int[201];
	public int[] sortedIndexes = new int[201];
	public int[] itemCounts = new int[201];
	public int[] scoredItemCounts = new int[201];
	public int[] recordFlags = new int[201];
	/**
	 * One row per type slot, with columns 1 to 11 holding weight text. "" means the type does not
	 * use that item. initCodeTable fills rows 1 to 33, and rebuildSpaceTypes copies weights of
	 * other type names into rows from 34 upward.
	 */
	public String[][] typeCleanCodes = new String[78][13];
	public String[] recordTimes = new String[201];
	public String[] recordInspectors = new String[201];
	public String searchText = "";
	/**
	 * Type name per slot. The slot number is the row used in typeCleanCodes. Slot 0 and every
	 * unused slot hold "", which findEmptyTypeSlot looks for.
	 */
	public String[] codes = new String[78];
	public int typeIndex = 0;
	public String typeName = "";
	public int pageIndex = 0;
	/**
	 * Two-decimal text for averages. 3.456 becomes "3.46" and 4 becomes "4.00".
	 */
	public NumberFormat scoreFormat = new DecimalFormat("0.00");
	public int currentPage = 1;
	/**
	 * Ids passed to showDialog and handled in onCreateDialog and onPrepareDialog. Ids 5 to 8, 14
	 * and 15 are used there as bare numbers.
	 */
	private static final int DIALOG_NOTE = 1;
	private static final int DIALOG_BLDG = 2;
	private static final int DIALOG_SCORE_ONE = 3;
	private static final int DIALOG_SCORE_ALL = 4;
	private static final int DIALOG_CREATE_TEST_FILE = 9;
	private static final int DIALOG_CREATE_BLANK_FILE = 10;
	private static final int DIALOG_TEXT_ENTRY = 11;
	private static final int DIALOG_CSF = 12;
	private static final int DIALOG_FILE_LIST = 13;
	/**
	 * Date text written into the header line of saved files. The file builders set it to the
	 * creation date as month-day-year.
	 */
	public String auditDate = "";
	/**
	 * When clearFields finds this field holding "Dont Do New", it returns without clearing
	 * anything.
	 */
	public String newRecordMode;
	String tappedItemLabel = "";
	public String savedText = "";
	public String buildingText;
	public String cleanItemValue2;
	public String cleanItemValue3;
	public String cleanItemValue4;
	public String cleanItemValue5;
	public String cleanItemValue6;
	public String auditType;
	/**
	 * View id of the box whose text the text-entry dialog edits. onCreateDialog reads that box's
	 * current text when it builds the dialog.
	 */
	public int textBoxId;
	/**
	 * Counts calls to test and test1. The reset steps in test run only when the count is 1.
	 */
	public int testCallCount = 0;
	/**
	 * Item index or mode stored for the score dialogs. The score listeners, which are not part of
	 * this class, use it to know which box to set.
	 */
	public int scoreItemNo = 0;
	/**
	 * Text shown at the top of the score dialogs. onPrepareDialog writes it into the dialog each
	 * time the dialog opens.
	 */
	public String dialogTitle = "";
	/**
	 * Settings for the single text-entry dialog. showItemDialog stores them because showDialog
	 * accepts only an id.
	 */
	public String textEntryPrompt, textEntryInitial, textEntryOkLabel, textEntryOkToast, textEntryCancelLabel, textEntryCancelToast;
	/**
	 * Chooses which files the list dialog shows and how it is coloured. It must be set before
	 * dialog 13 is shown.
	 */
	public String fileListTitle = "";
	/**
	 * Report texts built by buildReport. saveSession stores them in preferences, and dialog 14
	 * shows the audit one.
	 */
	public String auditStatusText;
	public String inventoryStatusText;
	/**
	 * CSF-weighted average over every space that has an average. tallySpaces sets it and
	 * buildReport prints it with two decimals.
	 */
	public double spaceCleaningLevel;
	/**
	 * Sum of all records' CSF values. Each tally method resets and recomputes it, so it only needs
	 * one of them to have run.
	 */
	public int totalCsf;
	public int inspectedCount;
	public int inspectedCsf;
	public int notInspectedCount;
	public int notInspectedCsf;
	public int excludedCount;
	public int excludedCsf;

	{
		// Cells that no file or type fills stay "", since the code compares them with equals.
		for (String[] row : typeCleanCodes) Arrays.fill(row, "");
		// These two arrays also start as "" for the same reason. The other record arrays receive
		// values only when a file is created or loaded.
		Arrays.fill(averageScores, "");
		Arrays.fill(buildingEntries, "");
	}

	/*	----- ***** Record section begins ***** -----		*/

	final void saveRecord() 
	{ // Save data to array
						
		// Copies the edited screen into the arrays at the record number shown in the record box.
		// It stops with a dialog when no file name is in memory, when the building box is blank,
		// or when another record already uses the same building, floor and room. Scores are taken
		// only for items that the record's type weights.
		if (currentFileName.equals("")) {
			showMessage("There is no file in memory", "");
			return;
		}
				
		// The record number comes from this box, not from currentRecordNo. That way the row
		// written is the one the user sees.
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
							
		// Integer.valueOf throws NumberFormatException when the record box is empty or not
		// numeric, and nothing here catches it.
		currentRecordNo=Integer.valueOf(recordNoTextBox.getText().toString());
							
		if (!buildingText.equals(""))
		{								
		   	// Another record with the same building/floor/room is a duplicate
		   	boolean duplicateRecord=false;
		   	// The "|" separators keep parts from running together. Building "A", floor "1", room
		   	// "12" gives "|A|1|12|", while floor "11", room "2" gives "|A|11|2|"; without the bars
		   	// both would read "A112".
		   	for (int i = 1; i <= recordCount; i++) { 
		   		if (("|"+buildingText+"|"+floorText+"|"+roomText+"|")
		   				.equals("|"+buildings[i]+"|"+floors[i]+"|"+rooms[i]+"|")) {
		   			// A match against the record being saved is not a duplicate. Rooms that are
		   			// blank or "New" may repeat, so placeholder spaces can share a building and
		   			// floor.
		   			if ((!(currentRecordNo == i)) && !roomText.equals("") 
		   					&& !roomText.equals("New")) {
		   				duplicateRecord=true;
		   				break;
		   			} // room not in ('','New') 
		   		}
		   	} // i=1 to recordCount
		   		 
			if (duplicateRecord) {
				showMessage("Building/Floor/Room combination already exists.", "");
			} else { 
				
 				// All eleven scores are blanked before refilling. An item that a newly chosen type
 				// no longer weights therefore ends with no score instead of keeping the old one.
 				for (int i = 1; i <= 11; i++) { // clean item
    				recordScores[currentRecordNo][i]="";
 				} // i = 1 to 11 clean item

 				TextView areaTypeComboBox =(TextView) findViewById(R.id.TypeTextBoxnew);
 				areaTypeText=areaTypeComboBox.getText().toString();
				// Weights are reset from the type table before the boxes are read. The order of
				// weighted items below must match the order showItemsForType and
				// showItemsWithScores used to fill the boxes.
				setTypeWeights(areaTypeText);

 				// scncount is the next box to read. The first weighted item takes box 1, the
 				// second box 2, and so on. For weights "61", "34" and "5" on items 2, 3 and 9,
 				// those items take boxes 1, 2 and 3. A weighted item past the seventh finds no
 				// case and stays blank.
 				int scncount=1;
 				cleanLoop:
 				for (int j = 1; j <= 11; j++) { // clean item
 					// Integer.valueOf throws on weight text that is not a whole number, such as
 					// "3.5", and the exception is not caught here.
 					if (recordWeights[currentRecordNo][j].equals("") || 
 							(Integer.valueOf(recordWeights[currentRecordNo][j]) == 0)) {
 		    			continue cleanLoop;
 		    		} else {
 		    			switch (scncount) {
 		    			case 1:
 	 		    			TextView scoreComboBox=(TextView) findViewById(R.id.ComboBoxClean1);
		    				recordScores[currentRecordNo][j]=scoreComboBox.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 2:
 	 		    			TextView scoreComboBox2=(TextView) findViewById(R.id.ComboBoxClean2);
		    				recordScores[currentRecordNo][j]=scoreComboBox2.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 3:
 	 		    			TextView scoreComboBox3=(TextView) findViewById(R.id.ComboBoxClean3);
		    				recordScores[currentRecordNo][j]=scoreComboBox3.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 4:
 	 		    			TextView scoreComboBox4=(TextView) findViewById(R.id.ComboBoxClean4);
		    				recordScores[currentRecordNo][j]=scoreComboBox4.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 5:
 	 		    			TextView scoreComboBox5=(TextView) findViewById(R.id.ComboBoxClean5);
		    				recordScores[currentRecordNo][j]=scoreComboBox5.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 6:
 	 		    			TextView scoreComboBox6=(TextView) findViewById(R.id.ComboBoxClean6);
		    				recordScores[currentRecordNo][j]=scoreComboBox6.getText().toString();
 		    				scncount++;
 		    				break;
 		    			case 7:
 	 		    			TextView scoreComboBox7=(TextView) findViewById(R.id.ComboBoxClean7);
		    				recordScores[currentRecordNo][j]=scoreComboBox7.getText().toString();
 		    				scncount++;
		 		    		break;
 		    		} // switch (scncount)
 				} // score value is blank or 0
 				} // j=1 to 11 clean item

//   			Assign new values to the current record.
				notes[currentRecordNo]		=notepadText;

    			// buildings and buildingEntries receive the same text. verifySavedFile compares
    			// both with the same building line of the file, so they must stay equal.
    			recordCsf[currentRecordNo] 	=ANLACSFText;
				buildingEntries[currentRecordNo] 	=buildingText;
    			buildings[currentRecordNo] 		=buildingText;
    			floors[currentRecordNo]			=floorText;
    			rooms[currentRecordNo] 			=roomText;
				recordSpaceTypes[currentRecordNo] 	=areaTypeText;
    			// The average comes from the level box as displayed, not from the arrays. It must
    			// be recalculated before saving for it to match the scores.
    			averageScores[currentRecordNo] 	=spaceCleaningLevelText;
			
				// With autoSave off the changes stay only in the in-memory arrays. A failed save
				// is shown as a toast, and the record stays changed in memory.
				if (autoSave) {
			    	try {
						saveSheet(currentFileName,"No Prompt");
					} catch (IOException ex) {
						ex.printStackTrace();
						Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
					}
				} // autosave is on
				try {
					// The check runs even when autoSave is off. The file on disk then differs from
					// the changed arrays, which turns the save button's text red. A missing file
					// throws FileNotFoundException, which is printed and ignored.
					verifySavedFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
   		} // duplicate record
	  } else {
		  showMessage("Can not accept when building is blank.", "");
		  return;
	  } // building is not blank
	}

	/**
	 * Gives the current record the item weights of space type areaTypeText, as the type table
	 * holds them: "0" for an item the type leaves blank, and the first row's for an unknown type.
	 */
	final void setTypeWeights(String areaTypeText) {
		for (int i = 1; i <= 11; i++) { // clean item
			// Every item starts at "0", so an item the type leaves blank, or a type row that is
			// all blank, ends with weight "0".
			recordWeights[currentRecordNo][i]="0";
		}
		int typecount2=0;
		typeLoop:
		for (int i = 0; i <= 75; i++) {
			if (codes[i].equals(areaTypeText)) {
				typecount2=i;
				break typeLoop;
			}
		}

		for (int i = 1; i <= 11; i++) { // clean item
			// A non-blank cell replaces the "0" set above with the type's weight text.
			if (typeCleanCodes[typecount2][i] != "") {
				recordWeights[currentRecordNo][i]=typeCleanCodes[typecount2][i];
			}
		} // i = 1 to 11 clean item
	}

	final void editDefaultAddresses() {
		// Dropping the cached dialog makes onCreateDialog build it again, so the edit box reads
		// the addresses currently stored in preferences.
		removeDialog(15);
		// The addresses dialog opens only when isLockButtonActive returns false.
		if (!isLockButtonActive("Unlock to edit note.")) {
			showDialog(15);
		} // active lock button
	}

	final void confirmClearScores() {
		// hasFileOpen reads the file-name label and shows "No file in memory." as a toast when the
		// label is empty. No dialog opens in that case.
		if (hasFileOpen("No file in memory.", "")) {
			String clearScoreMessage="Are you sure you want to clear all scores for "+currentFileName+" in memory ?";
							
			AlertDialog alertDialog = new AlertDialog.Builder(ProMobileAuditActivity.this).create();
		    alertDialog.setTitle("");
		    alertDialog.setMessage(clearScoreMessage);
		    // Yes goes to ClearScoresListener and No to ScoresNotClearedListener. This method only
		    // builds and shows the question.
		    alertDialog.setButton("Yes", new ClearScoresListener(
		    		ProMobileAuditActivity.this));
		    alertDialog.setButton2("No", new ScoresNotClearedListener(
		    		ProMobileAuditActivity.this));
		    alertDialog.show();
		} // hasFileOpen()
	}

	final void confirmClearNotes() {
		// Same pattern as confirmClearScores, with the note listeners attached instead.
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
		// Storage is checked first. When it is not mounted, checkStorageMounted shows the message
		// and starts the startup activity.
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "")) {
			// An empty message keeps hasFileOpen silent, because here an empty label simply means
			// the blank-file dialog can open directly.
			if (hasFileOpen("", "")) {
				String createFileMessage="["+currentFileName+"] file is already in " +
						"memory.\n\nDo you want to close it and create a new blank file?";								
				AlertDialog alertDialog = new AlertDialog.Builder(ProMobileAuditActivity.this).create();
			    alertDialog.setTitle("");
			    alertDialog.setMessage(createFileMessage);
			    // Yes opens the create dialog through ShowCreateBlankDialogListener. No goes to
			    // CreateBlankFileDeclinedListener.
			    alertDialog.setButton("Yes", new ShowCreateBlankDialogListener(
			    		ProMobileAuditActivity.this));
			    alertDialog.setButton2("No", new CreateBlankFileDeclinedListener(
			    		ProMobileAuditActivity.this));
			    alertDialog.show();
			} else { // If no file is in memory
				showCreateFileDialog();
			}
		} // Storage mounted.
	}

	final void showCreateFileDialog() {
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "")) {
			// Dialog 10 is built once by onCreateDialog. onPrepareDialog resets its radio buttons
			// and default texts each time it opens.
			showDialog(DIALOG_CREATE_BLANK_FILE);
		}
	}
	
	final void confirmCreateTestFile() {
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "")) {
			// A file already in memory is replaced only after a Yes/No confirmation. With no file
			// open, the Create Test File dialog (9) shows directly.
			if (hasFileOpen("", "")) {
				String confirmOpenNewFileMessage="["+currentFileName+"] file is already in memory.\n\nDo you want to close it and create a new test file?";
								
				AlertDialog alertDialog = new AlertDialog.Builder(ProMobileAuditActivity.this).create();
			    alertDialog.setTitle("");
			    alertDialog.setMessage(confirmOpenNewFileMessage);
			    alertDialog.setButton("Yes", new ShowCreateTestDialogListener(
			    		ProMobileAuditActivity.this));
			    alertDialog.setButton2("No", new CreateTestFileDeclinedListener(
			    		ProMobileAuditActivity.this));
			    alertDialog.show();

			} else { // If no file is in memory
				showCreateTestFileDialog();
			}
		} // Storage mounted.
	}
	
	final void showCreateTestFileDialog() {
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "")) {
			// Dialog 9 is managed the same way: it is created once and its defaults are reset in
			// onPrepareDialog on every showing.
			showDialog(DIALOG_CREATE_TEST_FILE);
		}
	}

	/**
	 * Recomputes the space cleaning level from the seven score boxes and writes it to
	 * SpaceCleaningLeveTextBox. Rows of recordWeights hold the item weights set by saveRecord.
	 */
	private void calculateSpaceCleaningLevel() {
		// weighted average of the entered scores, weights taken from the record's score values
		double weightedScoreSum=0;
		// Both sums start at zero. A level is written only if at least one box held a non-zero
		// score.
		double weightSum=0;
		
		// Counts items whose weight text is not blank; the count picks which of the seven boxes to
		// read. scoredItemCountDuringCalculation is only counted.
		int itemCountDuringCalculation=0;
		int scoredItemCountDuringCalculation=0;
		
		try {
			cleaningItemScoreLoop:
			for (int i = 1; i <= 11; i++) { // clean item
				if (!recordWeights[currentRecordNo][i].equals("")) {
					itemCountDuringCalculation++;
					switch (itemCountDuringCalculation) {
					case 1:
						TextView comboBoxScore1=(TextView) findViewById(R.id.ComboBoxClean1);
						String score1=comboBoxScore1.getText().toString();
							
						TextView cleaningItemTextBox1=(TextView) findViewById(R.id.CleaningItemTextBox1);
						String itemLabel1=cleaningItemTextBox1.getText().toString();
						
						// A blank or "N" box is skipped before parsing. It adds to neither sum, so
						// "N" items do not lower the level.
						if ((score1.equals("")) || (score1.equals("N"))) {
							continue cleaningItemScoreLoop;
						}
						// Double.valueOf throws NumberFormatException on any other text. The catch
						// at the end stops the loop, and the sums gathered so far are still used.
						double cleaningItemScore1=Double.valueOf(score1);
			
						// the item number is in the first two characters of the label
						String itemNoText1=itemLabel1.substring(0,2).trim();
						
						// The weight comes from the item number at the start of the label, not
						// from the loop index i. A label starting "3 " trims to "3" and reads
						// recordWeights[currentRecordNo][3]. A label shorter than two characters
						// makes substring throw StringIndexOutOfBoundsException, which the catch
						// below does not handle.
						double cleaningItemWeight1=Double.valueOf(recordWeights[currentRecordNo][Integer.valueOf(itemNoText1)]);
										
						// Example: scores 4 and 2 on items weighted 61 and 34 give (4×61 + 2×34) /
						// (61 + 34) = 312 / 95, which is shown as "3.28".
						weightedScoreSum=weightedScoreSum+(cleaningItemScore1*cleaningItemWeight1);
						
						// A zero score adds nothing to the weighted sum and its weight is kept out
						// of the divisor. Zero scores therefore do not pull the level down.
						if (cleaningItemScore1 != 0) {
							weightSum=weightSum+cleaningItemWeight1;
						}
									
						if (cleaningItemScore1 != 0) {
							scoredItemCountDuringCalculation++;
						}
						break;
					case 2:
				    	TextView comboBoxScore2=(TextView) findViewById(R.id.ComboBoxClean2);
						String score2=comboBoxScore2.getText().toString();
			    					    					    	
				    	TextView cleaningItemTextBox2=(TextView) findViewById(R.id.CleaningItemTextBox2);
	    				String itemLabel2=cleaningItemTextBox2.getText().toString();

				    	if ((score2.equals("")) || (score2.equals("N"))) {
				    		continue cleaningItemScoreLoop;
				    	}
	    				double cleaningItemScore2=Double.valueOf(score2);
	    				String itemNoText2=itemLabel2.substring(0,2).trim();
	    				// Each case repeats the first one for its own box and label. Only the box
	    				// index and the label it parses change.
	    				double cleaningItemWeight2=Double.valueOf(recordWeights[currentRecordNo][Integer.valueOf(itemNoText2)]);
									
	    				weightedScoreSum=weightedScoreSum+(cleaningItemScore2*cleaningItemWeight2);
	    				
	    				if (cleaningItemScore2 != 0) {
	    					weightSum=weightSum+cleaningItemWeight2;
	    				}
								
				    	if (cleaningItemScore2 != 0) {
				    		scoredItemCountDuringCalculation++;
				    	}
	    				break;
					case 3:
				    	TextView comboBoxScore3=(TextView) findViewById(R.id.ComboBoxClean3);
	    				String score3=comboBoxScore3.getText().toString();
			    				
				    	TextView cleaningItemTextBox3=(TextView) findViewById(R.id.CleaningItemTextBox3);
	    				String itemLabel3=cleaningItemTextBox3.getText().toString();

				    	if ((score3.equals("")) || (score3.equals("N"))) {
				    		continue cleaningItemScoreLoop;
		    			}
	    				double cleaningItemScore3=Double.valueOf(score3);
	    				String itemNoText3=itemLabel3.substring(0,2).trim();
	    				double cleaningItemWeight3=Double.valueOf(recordWeights[currentRecordNo][Integer.valueOf(itemNoText3)]);
						
	    				weightedScoreSum=weightedScoreSum+(cleaningItemScore3*cleaningItemWeight3);
	    				
	    				if (cleaningItemScore3 != 0) {
	    					weightSum=weightSum+cleaningItemWeight3;
	    				}
			    				
				    	if (cleaningItemScore3 != 0) {
				    		scoredItemCountDuringCalculation++;
				    	}
				    	break;
					case 4:
				    	TextView comboBoxScore4=(TextView) findViewById(R.id.ComboBoxClean4);
				    	String score4=comboBoxScore4.getText().toString();
				    				
				    	TextView cleaningItemTextBox4=(TextView) findViewById(R.id.CleaningItemTextBox4);
				    	String itemLabel4=cleaningItemTextBox4.getText().toString();

				    	if ((score4.equals("")) || (score4.equals("N"))) {
				    		continue cleaningItemScoreLoop;
				    	}
				    	double cleaningItemScore4=Double.valueOf(score4);
				    	String itemNoText4=itemLabel4.substring(0,2).trim();
				    	double cleaningItemWeight4=Double.valueOf(recordWeights[currentRecordNo][Integer.valueOf(itemNoText4)]);
									
				    	weightedScoreSum=weightedScoreSum+(cleaningItemScore4*cleaningItemWeight4);
				    	if (cleaningItemScore4 != 0) {
				    		weightSum=weightSum+cleaningItemWeight4;
				    	}
				    				
				    	if (cleaningItemScore4 != 0) { 
				    		scoredItemCountDuringCalculation++;
				    	}
				    	break;
					case 5:
				    	TextView comboBoxScore5=(TextView) findViewById(R.id.ComboBoxClean5);
				    	String score5=comboBoxScore5.getText().toString();
				    				
				    	TextView cleaningItemTextBox5=(TextView) findViewById(R.id.CleaningItemTextBox5);
				    	String itemLabel5=cleaningItemTextBox5.getText().toString();

				    	if ((score5.equals("")) || (score5.equals("N"))) {									
				    		continue cleaningItemScoreLoop;
				    	}
				    	double cleaningItemScore5=Double.valueOf(score5);
				    	String itemNoText5=itemLabel5.substring(0,2).trim();
				    	double cleaningItemWeight5=Double.valueOf(recordWeights[currentRecordNo][Integer.valueOf(itemNoText5)]);
									
				    	weightedScoreSum=weightedScoreSum+(cleaningItemScore5*cleaningItemWeight5);
				    	if (cleaningItemScore5 != 0) {
				    		weightSum=weightSum+cleaningItemWeight5;
				    	}
				    				
				    	if (cleaningItemScore5 != 0) {
				    		scoredItemCountDuringCalculation++;
				    	}
				    	break;
					case 6:
				    	TextView comboBoxScore6=(TextView) findViewById(R.id.ComboBoxClean6);
				    	String score6=comboBoxScore6.getText().toString();
				    				
				    	TextView cleaningItemTextBox6=(TextView) findViewById(R.id.CleaningItemTextBox6);
				    	String itemLabel6=cleaningItemTextBox6.getText().toString();

				    	if ((score6.equals("")) || (score6.equals("N"))) {										
				    		continue cleaningItemScoreLoop;
				    	}
				    	double cleaningItemScore6=Double.valueOf(score6);
				    	String itemNoText6=itemLabel6.substring(0,2).trim();
				    	double cleaningItemWeight6=Double.valueOf(recordWeights[currentRecordNo][Integer.valueOf(itemNoText6)]);
									
				    	weightedScoreSum=weightedScoreSum+(cleaningItemScore6*cleaningItemWeight6);
				    	if (cleaningItemScore6 != 0) {
				    		weightSum=weightSum+cleaningItemWeight6;
				    	}
				    				
				    	if (cleaningItemScore6 != 0) {
				    		scoredItemCountDuringCalculation++;
				    	}
				    	break;
					case 7:
				    	TextView comboBoxScore7=(TextView) findViewById(R.id.ComboBoxClean7);
				    	String score7=comboBoxScore7.getText().toString();
			 					
				    	TextView cleaningItemTextBox7=(TextView) findViewById(R.id.CleaningItemTextBox7);
				    	String itemLabel7=cleaningItemTextBox7.getText().toString();

				    	if ((score7.equals("")) || (score7.equals("N"))) {										
				    		continue cleaningItemScoreLoop;
				    	}
				    	double cleaningItemScore7=Double.valueOf(score7);
				    	String itemNoText7=itemLabel7.substring(0,2).trim();
				    	double cleaningItemWeight7=Double.valueOf(recordWeights[currentRecordNo][Integer.valueOf(itemNoText7)]);
									
				    	weightedScoreSum=weightedScoreSum+(cleaningItemScore7*cleaningItemWeight7);
				    	if (cleaningItemScore7 != 0) {
				    		weightSum=weightSum+cleaningItemWeight7;
				    	}
				    				
				    	if (cleaningItemScore7 != 0) {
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
	    	// With no weight gathered, the level box is cleared instead of dividing by zero.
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
				// A blank label means the box is hidden and needs no score. A labelled box with an
				// empty score ends the check at once.
				TextView cleaningItemTextBox1=(TextView) findViewById(R.id.CleaningItemTextBox1);
				String cleaningItemLabel=cleaningItemTextBox1.getText().toString();

				TextView comboBoxScore1=(TextView) findViewById(R.id.ComboBoxClean1);
				String score1=comboBoxScore1.getText().toString();
								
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

				// Reached only when every labelled box has a score. The calculation then replaces
				// the level box text.
				calculateSpaceCleaningLevel();
				return;
			} // every labelled cleaning item has a score
		// Reached by the break at the first labelled box that has no score. The level stays blank
		// until every visible item is scored.
		TextView spaceCleaningLeveTextBox=(TextView) findViewById(R.id.SpaceCleaningLeveTextBox);
		spaceCleaningLeveTextBox.setText("");
		return;
	}
		
	/*	----- ***** Record section ends ***** -----		*/
 //room type codes
   
   private void clearCleaningItemFields(){
		 // Hides all seven labels and boxes with GONE, so they leave no gap in the layout.
		 // showItemsForType and showItemsWithScores make the needed ones visible again.
		 TextView textBox1  = (TextView) findViewById (R.id.CleaningItemTextBox1);
		 TextView textBox2  = (TextView) findViewById (R.id.CleaningItemTextBox2);
		 TextView textBox3  = (TextView) findViewById (R.id.CleaningItemTextBox3);
		 TextView textBox4  = (TextView) findViewById (R.id.CleaningItemTextBox4);
		 TextView textBox5  = (TextView) findViewById (R.id.CleaningItemTextBox5);
		 TextView textBox6  = (TextView) findViewById (R.id.CleaningItemTextBox6);
		 TextView textBox7  = (TextView) findViewById (R.id.CleaningItemTextBox7);
		 
		 //Text Value
		 textBox1.setText("");
		 textBox2.setText("");
		 textBox3.setText("");
		 textBox4.setText("");
		 textBox5.setText("");
		 textBox6.setText("");
		 textBox7.setText("");
		 
		 //Visibility
		 textBox1.setVisibility(View.GONE);
		 textBox2.setVisibility(View.GONE);
		 textBox3.setVisibility(View.GONE);
		 textBox4.setVisibility(View.GONE);
		 textBox5.setVisibility(View.GONE);
		 textBox6.setVisibility(View.GONE);
		 textBox7.setVisibility(View.GONE);
		 
		 //Hide the associated combo boxes as well
		 
		 TextView  comboBox1 = (TextView) findViewById (R.id.ComboBoxClean1);
		 TextView  comboBox2 = (TextView) findViewById (R.id.ComboBoxClean2);
		 TextView  comboBox3 = (TextView) findViewById (R.id.ComboBoxClean3);
		 TextView  comboBox4 = (TextView) findViewById (R.id.ComboBoxClean4);
		 TextView  comboBox5 = (TextView) findViewById (R.id.ComboBoxClean5);
		 TextView  comboBox6 = (TextView) findViewById (R.id.ComboBoxClean6);
		 TextView  comboBox7 = (TextView) findViewById (R.id.ComboBoxClean7);
		 
		 comboBox1.setVisibility(View.GONE);
		 comboBox2.setVisibility(View.GONE);
		 comboBox3.setVisibility(View.GONE);
		 comboBox4.setVisibility(View.GONE);
		 comboBox5.setVisibility(View.GONE);
		 comboBox6.setVisibility(View.GONE);
		 comboBox7.setVisibility(View.GONE);
		 
	}
	
	final void clearComboBoxValues(){
		
		 // Clears the seven score boxes only. Visibility and labels are untouched, so
		 // clearCleaningItemFields is called alongside when the layout must change.
		 TextView  comboBox1 = (TextView) findViewById (R.id.ComboBoxClean1);
		 TextView  comboBox2 = (TextView) findViewById (R.id.ComboBoxClean2);
		 TextView  comboBox3 = (TextView) findViewById (R.id.ComboBoxClean3);
		 TextView  comboBox4 = (TextView) findViewById (R.id.ComboBoxClean4);
		 TextView  comboBox5 = (TextView) findViewById (R.id.ComboBoxClean5);
		 TextView  comboBox6 = (TextView) findViewById (R.id.ComboBoxClean6);
		 TextView  comboBox7 = (TextView) findViewById (R.id.ComboBoxClean7);
		 //Reset values
		 comboBox1.setText("");
		 comboBox2.setText("");
		 comboBox3.setText("");
		 comboBox4.setText("");
		 comboBox5.setText("");
		 comboBox6.setText("");
		 comboBox7.setText("");
		
		 // The cached copies are reread after clearing, so they stay equal to the now-empty boxes.
		 readComboBoxValues();
		 
	}
	
	private void readComboBoxValues(){
		
		 // Copies each box's text into a field: box 1 goes to buildingText and box 7 to auditType,
		 // with the names as they stand.
		 TextView  comboBox1 = (TextView) findViewById (R.id.ComboBoxClean1);
		 TextView  comboBox2 = (TextView) findViewById (R.id.ComboBoxClean2);
		 TextView  comboBox3 = (TextView) findViewById (R.id.ComboBoxClean3);
		 TextView  comboBox4 = (TextView) findViewById (R.id.ComboBoxClean4);
		 TextView  comboBox5 = (TextView) findViewById (R.id.ComboBoxClean5);
		 TextView  comboBox6 = (TextView) findViewById (R.id.ComboBoxClean6);
		 TextView  comboBox7 = (TextView) findViewById (R.id.ComboBoxClean7);
		 
		 buildingText = comboBox1.getText().toString();
		 cleanItemValue2 = comboBox2.getText().toString();
		 cleanItemValue3 = comboBox3.getText().toString();
		 cleanItemValue4 = comboBox4.getText().toString();
		 cleanItemValue5 = comboBox5.getText().toString();
		 cleanItemValue6 = comboBox6.getText().toString();
		 auditType = comboBox7.getText().toString();
		
		
	}
	
	final void showItemsForType(){
		//Fill in the cleaning items for each type
		String currentTypeCode = "";
        //get room type code
        currentTypeCode = (((TextView) findViewById(R.id.TypeTextBoxnew)).getText().toString());
        int typeRow = 0;
		// Looks through the first 76 type codes, so codes needs at least that many entries. If
		// nothing matches, row 0 of typeCleanCodes is used.
		for (int a = 0; a <= 75; a++)			   
			if (codes[a].equals(currentTypeCode)) {
				typeRow = a; break;
			}
		// currentRecordNo follows the record box only when the box holds text. An empty box keeps
		// the previous value.
		String recordNoText = ((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).getText().toString();
		if (recordNoText.length() > 0) {
			currentRecordNo = Integer.valueOf(recordNoText);
		}
		
		// Boxes are cleared and hidden first. Each weighted item then reveals the next box, so no
		// box stays visible from an earlier type.
		clearComboBoxValues();
		clearCleaningItemFields(); 
		((TextView) findViewById(R.id.SpaceCleaningLeveTextBox)).setText("");
		// blockStart is the next free box. Row 5 weights items 1, 2, 3, 4, 9 and 10, which fill
		// boxes 1 to 6 with those item names. Past the seventh weighted item, blockStart matches
		// no block and the item is not shown.
		int blockStart = 1;
		for (int i = 1; i <= 11; i++) {
			// Both "" and "0" mean the type does not use the item, because rows copied by
			// rebuildSpaceTypes may hold either.
			if (!typeCleanCodes[typeRow][i].equals("") && !typeCleanCodes[typeRow][i].equals("0")) {
				//Begin showing cleaning item cells
				if(blockStart==1)
				{  TextView  textBox1 = (TextView) findViewById (R.id.CleaningItemTextBox1);
				   TextView  comboBox1 = (TextView) findViewById (R.id.ComboBoxClean1);
				   // The label is the item name, whose first two characters give the item number
				   // that other methods parse back out.
				   textBox1.setText(String.valueOf(itemNames[i]));
				   textBox1.setVisibility(View.VISIBLE);
				   comboBox1.setVisibility(View.VISIBLE);
				   // This variant leaves every shown box empty, for a newly chosen type, while
				   // showItemsWithScores fills in stored scores.
				   comboBox1.setText("");
				}
				if(blockStart==2)
				{  TextView  textBox2 = (TextView) findViewById (R.id.CleaningItemTextBox2);
				   TextView  comboBox2 = (TextView) findViewById (R.id.ComboBoxClean2);
				   textBox2.setText(String.valueOf(itemNames[i]));
				   textBox2.setVisibility(View.VISIBLE);
				   comboBox2.setVisibility(View.VISIBLE);
				   comboBox2.setText("");
				}
				if(blockStart==3)
				{  TextView  textBox3 = (TextView) findViewById (R.id.CleaningItemTextBox3);
				   TextView  comboBox3 = (TextView) findViewById (R.id.ComboBoxClean3);
				   textBox3.setText(String.valueOf(itemNames[i]));
				   textBox3.setVisibility(View.VISIBLE);
				   comboBox3.setVisibility(View.VISIBLE);
				   comboBox3.setText("");
				}
				
				if(blockStart==4)
				{  TextView  textBox4 = (TextView) findViewById (R.id.CleaningItemTextBox4);
				   TextView  comboBox4 = (TextView) findViewById (R.id.ComboBoxClean4);
				   textBox4.setText(String.valueOf(itemNames[i]));
				   textBox4.setVisibility(View.VISIBLE);
				   comboBox4.setVisibility(View.VISIBLE);
				   comboBox4.setText("");
				}
				if(blockStart==5)
				{  TextView  textBox5 = (TextView) findViewById (R.id.CleaningItemTextBox5);
				   TextView  comboBox5 = (TextView) findViewById (R.id.ComboBoxClean5);
				   textBox5.setText(String.valueOf(itemNames[i]));
				   textBox5.setVisibility(View.VISIBLE);
				   comboBox5.setVisibility(View.VISIBLE);
				   comboBox5.setText("");
				}
				
				if(blockStart==6)
				{  TextView  textBox6 = (TextView) findViewById (R.id.CleaningItemTextBox6);
				   TextView  comboBox6 = (TextView) findViewById (R.id.ComboBoxClean6);
				   textBox6.setText(String.valueOf(itemNames[i]));
				   textBox6.setVisibility(View.VISIBLE);
				   comboBox6.setVisibility(View.VISIBLE);
				   comboBox6.setText("");
				}
				
				if(blockStart==7)
				{  TextView  textBox7 = (TextView) findViewById (R.id.CleaningItemTextBox7);
				   TextView  comboBox7 = (TextView) findViewById (R.id.ComboBoxClean7);
				   textBox7.setText(String.valueOf(itemNames[i]));
				   textBox7.setVisibility(View.VISIBLE);
				   comboBox7.setVisibility(View.VISIBLE);
				   comboBox7.setText("");
				}
				blockStart++;
                //End showing cells
			}
		}
		 	
	}
	
	final void showItemsWithScores(){
		//Fill in the cleaning items for each type
		String currentTypeCode = "";
		// Same layout pass as showItemsForType, except that each shown box receives the record's
		// stored score for its item.
		int typeRow;
        //get room type code
        currentTypeCode = (((TextView)findViewById(R.id.TypeTextBoxnew)).getText().toString());
        typeRow=0;
		for (int a = 0; a <= 75; a++)			   
			if (codes[a].equals(currentTypeCode)) {
				typeRow = a; break;
			}
		String recordNoText = ((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).getText().toString();
		if (recordNoText.length() > 0) {
			currentRecordNo = Integer.valueOf(recordNoText);
		}
		
		clearComboBoxValues();
		clearCleaningItemFields(); 
		// Custom type names found in the records get slots in codes and typeCleanCodes before the
		// boxes are rebuilt.
		rebuildSpaceTypes();
		int blockStart = 1;
		
		for (int i = 1; i <= 11; i++) {
			if (!typeCleanCodes[typeRow][i].equals("") && !typeCleanCodes[typeRow][i].equals("0")) {
				//Begin showing cleaning item cells
				if(blockStart==1)
				{  TextView  textBox1 = (TextView) findViewById (R.id.CleaningItemTextBox1);
				   TextView  comboBox1 = (TextView) findViewById (R.id.ComboBoxClean1);
				   textBox1.setText(String.valueOf(itemNames[i]));
				   // The score for item i goes into the box assigned to item i. This is the box
				   // order saveRecord reads back when the record is accepted.
				   comboBox1.setText(String.valueOf(recordScores[currentRecordNo][i]));
				   textBox1.setVisibility(View.VISIBLE);
				   comboBox1.setVisibility(View.VISIBLE);
				}
				if(blockStart==2)
				{  TextView  textBox2 = (TextView) findViewById (R.id.CleaningItemTextBox2);
				   TextView  comboBox2 = (TextView) findViewById (R.id.ComboBoxClean2);
				   textBox2.setText(String.valueOf(itemNames[i]));
				   comboBox2.setText(String.valueOf(recordScores[currentRecordNo][i]));
				   textBox2.setVisibility(View.VISIBLE);
				   comboBox2.setVisibility(View.VISIBLE);
				}
				if(blockStart==3)
				{  TextView  textBox3 = (TextView) findViewById (R.id.CleaningItemTextBox3);
				   TextView  comboBox3 = (TextView) findViewById (R.id.ComboBoxClean3);
				   textBox3.setText(String.valueOf(itemNames[i]));
				   comboBox3.setText(String.valueOf(recordScores[currentRecordNo][i]));
				   textBox3.setVisibility(View.VISIBLE);
				   comboBox3.setVisibility(View.VISIBLE);
				}
				
				if(blockStart==4)
				{  TextView  textBox4 = (TextView) findViewById (R.id.CleaningItemTextBox4);
				   TextView  comboBox4 = (TextView) findViewById (R.id.ComboBoxClean4);
				   textBox4.setText(String.valueOf(itemNames[i]));
				   comboBox4.setText(String.valueOf(recordScores[currentRecordNo][i]));
				   textBox4.setVisibility(View.VISIBLE);
				   comboBox4.setVisibility(View.VISIBLE);
				}
				if(blockStart==5)
				{  TextView  textBox5 = (TextView) findViewById (R.id.CleaningItemTextBox5);
				   TextView  comboBox5 = (TextView) findViewById (R.id.ComboBoxClean5);
				   textBox5.setText(String.valueOf(itemNames[i]));
				   comboBox5.setText(String.valueOf(recordScores[currentRecordNo][i]));
				   textBox5.setVisibility(View.VISIBLE);
				   comboBox5.setVisibility(View.VISIBLE);
				}
				
				if(blockStart==6)
				{  TextView  textBox6 = (TextView) findViewById (R.id.CleaningItemTextBox6);
				   TextView  comboBox6 = (TextView) findViewById (R.id.ComboBoxClean6);
				   textBox6.setText(String.valueOf(itemNames[i]));
				   comboBox6.setText(String.valueOf(recordScores[currentRecordNo][i]));
				   textBox6.setVisibility(View.VISIBLE);
				   comboBox6.setVisibility(View.VISIBLE);
				}
				
				if(blockStart==7)
				{  TextView  textBox7 = (TextView) findViewById (R.id.CleaningItemTextBox7);
				   TextView  comboBox7 = (TextView) findViewById (R.id.ComboBoxClean7);
				   textBox7.setText(String.valueOf(itemNames[i]));
				   comboBox7.setText(String.valueOf(recordScores[currentRecordNo][i]));
				   textBox7.setVisibility(View.VISIBLE);
				   comboBox7.setVisibility(View.VISIBLE);
				}
				blockStart++;
                //End showing cells
			}
		}
		
		 	
	}
	
	/**
	 * Returns false at the first empty box among building, floor, room and type. True only when
	 * all four hold text.
	 * The CSF box must hold text too, as Accept requires, so that leaving a record never stores a
	 * blank CSF.
	 */
	final boolean isFormComplete(){
		boolean show = true;  
        TextView buildingNoBuilding = (TextView)findViewById(R.id.BLDGComboBox1tnew);
        if (   buildingNoBuilding.getText().length() < 1) return false;
        TextView floor = (TextView)findViewById(R.id.FLOORComboBox2tnew);
        if (floor.getText().length() <1) return false;
        TextView rn = (TextView)findViewById(R.id.ROOMComboBox3tnew);
        if (rn.getText().length() < 1) {
        return false;
        }
        TextView  currentTypeCode  = (TextView)findViewById(R.id.TypeTextBoxnew);
        if(currentTypeCode.getText().length() <1){
        return false;
        }
        if (((TextView)findViewById(R.id.CSFTextBox9)).getText().length() < 1) return false;
       return show;
	}

/**
 * Builds a new audit of recordCount generated records and shows record 1. It then saves the file
 * and asks before it replaces an existing one.
 */
final void createAuditFile(String baseFileName,String buildingNo,String recordCountText,String creationMethod,String auditMode,String propertyName) throws IOException
{
	// When storage is missing, nothing in memory changes and the startup activity opens.
	if(!checkStorageMounted("Android storage is not available. Turn off USB storage.",""))return;
	// Integer.valueOf throws on non-numeric count text, before any array is touched.
	recordCount=Integer.valueOf(recordCountText);

    // Both suffixes are removed so the name ends with exactly one. "Site-f-HECS-PDAa.txt" in
    // "Field Audit" mode gives "Site-f-HECS-PDAa.txt" again, and in any other mode
    // "Site-HECS-PDAa.txt".
    baseFileName = baseFileName.replace("-f-HECS-PDAa.txt", "");
	String baseName = baseFileName.replace("-HECS-PDAa.txt", "");
	
	if (auditMode.equals("Field Audit")) currentFileName = (baseName + "-f-" + "HECS-PDAa.txt");
	else currentFileName = (baseName + "-HECS-PDAa.txt");

        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        // The creation date, such as "03-07-2024", becomes auditDate and appears in the success
        // toast.
        String myDate = sdf.format(myCal.getTime());

		// Type names must be in place before records take their type from codes below. The weights
		// come from typeCleanCodes as filled by earlier initCodeTable calls.
		initSpaceTypeNames();
		auditDate  = myDate;
    		// Rows 0 to maxRecords are cleared, including slot 0. Rows above maxRecords are left
    		// alone.
    		for (int i=0; i <= maxRecords; i++)     {
    			recordSpaceTypes[i]="";
    			buildings[i]="";
    			buildingEntries[i]="";
    			floors[i]="";
    			rooms[i]="";
    			recordCsf[i]="";
    			notes[i]="";
    			averageScores[i]="";
    			    			
    			// Columns 0 to 11 are reset. Column 0 is never read by the scoring code but is
    			// kept consistent.
    			for (int nvcnt=0; nvcnt<=11; nvcnt++)     {
    				recordScores[i][nvcnt]="";
    				// Unused items keep weight "0" with an empty score.
    				recordWeights[i][nvcnt]="0";
    				}
    		}

	//Assign space type to each building record
	String cntString="1";
	for (int i=1; i <= recordCount; i++)     {
		recordNos[i]=String.valueOf(i);
		//space types repeat every 33 records
		int typeIndex = toInt(i - toInt((double) (i / 33)) * 33.0 + 1.0);
		recordSpaceTypes[i] = codes[typeIndex]; 
		
		// Every generated record shares the given building, floor "1" and CSF "1". The room is the
		// record number, so building, floor and room stay unique.
		buildings[i] = buildingNo;
		buildingEntries[i] = buildingNo;
		floors[i] = "1";
		rooms[i] = String.valueOf(i);
		recordCsf[i] = "1";
		notes[i] = "Note" + String.valueOf(i);
	
		if(creationMethod.equals("With Scores")){
		   for (int a = 1; a <=11; a++){
				recordScores[i][a]="";
				// The type row supplies the weights. A type that does not use an item gets weight
				// "0" and no score.
				recordWeights[i][a] = typeCleanCodes[typeIndex][a];
				// A type with no code for this item gets weight "0" and no score, and it does not
				// advance the score cycle.
				if (recordWeights[i][a].equals("")) {
					recordWeights[i][a] = ("0");
					recordScores[i][a] = "";
				}
				else {
					// The cycle value is held as a double's text, such as "3.0", so only its first
					// character is used as the score. "N" passes through unchanged. Record 1
					// starts from "1".
					cntString= cntString.substring(0,1);
					recordScores[i][a] = String.valueOf(cntString);
				}
				}
			// Runs only after all 11 weights and scores of row i are set.
			computeRowScore(i);
			// Integer division makes this i % 6 + 1, a double from 1 to 6. i=1 gives 2.0, which
			// scores record 2; i=5 gives 6, which becomes "N" for record 6.
			double calculated  = i-toInt((double) (i/6))*6+1;
			cntString  = calculated<=5 ? String.valueOf(calculated) : "N";
		} else{
			for (int a = 1; a <=11; a++) {
				recordWeights[i][a] = typeCleanCodes[typeIndex][a];
				if (recordWeights[i][a].equals(""))
				recordWeights[i][a] = ("0");
				recordScores[i][a]="";
			}
		}
	}
	((TextView)findViewById(R.id.noOfRecordsLabel7)).setText(String.valueOf(recordCount));
	((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).setText("1");
	currentRecordNo=1;
	((TextView)findViewById(R.id.curFileName)).setText(currentFileName);
	syncRecordSelection();
	showRecord(1);
	showItemsWithScores();
	// Recolours Accept and Undo against record 1, which is now on screen. Matching fields leave
	// both buttons black.
	checkUnsavedEdits("", "");
	// An existing file is replaced only after the overwrite question, whose answer is reported.
	boolean fileExisted = checkFileInDirectory(currentFileName, "", "");
	saveExportFile(currentFileName,"Prompt");
	if (!fileExisted)
		Toast.makeText(ProMobileAuditActivity.this, "File created successfully (" + myDate + "). \n\n" + currentFileName, Toast.LENGTH_SHORT).show();

	
}
public static void writeDeviceInfo(String pathStr){

		// Only written when external storage is mounted
		String state = Environment.getExternalStorageState();
		// Nothing is written unless storage is mounted for reading and writing.
		if (!Environment.MEDIA_MOUNTED.equals(state)) return;

		         Writer output = null;
		         String text = "Status: Android Detect\r\n";
		         text += "Default Data Folder: " +  dataFolderPath + "\r\n";
		         text += "VERSION.RELEASE: " + android.os.Build.VERSION.RELEASE + "\r\n";
		         text += "VERSION.INCREMENTAL: " + android.os.Build.VERSION.INCREMENTAL + "\r\n";
		         text += "VERSION.SDK_INT: " + android.os.Build.VERSION.SDK_INT + "\r\n";
		         text += "FINGERPRINT: " + android.os.Build.FINGERPRINT + "\r\n";
		         text += "BOARD: " + android.os.Build.BOARD + "\r\n";
		         text += "BRAND: " + android.os.Build.BRAND + "\r\n";
		         text += "DEVICE: " + android.os.Build.DEVICE + "\r\n";
		         text += "MANUFACTURER: " + android.os.Build.MANUFACTURER + "\r\n";
		         text += "MODEL: " + android.os.Build.MODEL + "\r\n" ;


		         try {
		            // FileWriter without append replaces any earlier content. Write errors are
		            // swallowed, and the finally block still closes the writer.
		            output = new BufferedWriter(new FileWriter(pathStr));
		            output.write(text);
		         } catch (FileNotFoundException e) {
		         } catch (IOException e) {
		         } finally {
		              if (output != null) {
		                 try {
		                     output.close();
		                 } catch (IOException e) {
		                 }
		              }
		         }


		         return;

		    }

    //==================================================================================================
	final void createAuditFile2(String fString, String bldgCaption, String recCount, String cleanStatus, String auditPh, String cReset) throws IOException {
		// Builds a test audit laid out as buildings, floors and rooms, then saves it in the mode
		// given by cReset. Storage failure returns before any state changes.
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.","") == false) {
			return;
		}
		recordCount = Integer.valueOf(recCount).intValue();
		// Suffix handling matches createAuditFile. "Test Audit" in "Field Audit" mode becomes
		// "Test Audit-f-HECS-PDAa.txt".
		fString = fString.replace("-f-HECS-PDAa.txt", ""); // REMOVES "FIELD" IF PRESENT
		String studyId = fString.replace("-HECS-PDAa.txt", "");
		if (auditPh.equals("Field Audit")) {
			currentFileName = studyId + "-f-HECS-PDAa.txt";
		} else {
			currentFileName = studyId + "-HECS-PDAa.txt";
		}
		String buildingName;
		// Four buildings are available, but the record count decides how many are filled.
		int buildingCount=4;
		int floorCount;
		int roomsPerFloor;

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");				
		String auditDate8 = sdf.format(cal.getTime());
		initSpaceTypeNames();
		auditDate = auditDate8;

		if (maxRecords<100) {
			// The count is rounded down to a multiple of 4, two floors times two. A request for 33
			// gives 33/2 = 16, 16/2 = 8 rooms per floor and 32 records; 10 gives 5, then 2, then 8
			// records.
			floorCount=2;
			roomsPerFloor= toInt(recordCount/floorCount);
			roomsPerFloor=roomsPerFloor/(floorCount);
			recordCount = toInt(roomsPerFloor*2*2);
		} else {
			floorCount=4;
			// Same rounding with 4 floorCount, down to a multiple of 16. With recCount 200: 200/4 =
			// 50, 50/4 = 12, and recordCount becomes 192.
			roomsPerFloor= toInt(recordCount/floorCount);
			roomsPerFloor=roomsPerFloor/(floorCount);
			recordCount = toInt(roomsPerFloor*4*4);
		}

		//  ********** clear all items ***********
		for (int ix1 = 0; ix1 <= maxRecords; ix1++) {
			recordSpaceTypes[ix1] = "";
			buildings[ix1] = "";
			buildingEntries[ix1] = "";
			floors[ix1] = "";
			rooms[ix1] = "";
			recordCsf[ix1] = "";
			notes[ix1] = "";
			averageScores[ix1] = "";
			for (int ix2 = 0; ix2 <= 11; ix2++) {
				recordScores[ix1][ix2] = "";
				recordWeights[ix1][ix2] = "0"; //weights default zero
			}
		} //ix1
		//  ********* end clear all items **********							
		int recordNo=1; int floorNo=1; int roomNo=1; int buildingNo=1;

		String floorName; String spaceType; int typeSlot;
		String testScore; double cX;
		int itemSlot = 0;
		// Score text for the next generated record. It starts at "1" for record 1 and is advanced
		// after each scored row.
		testScore = "1";
		nextScore:
		for (buildingNo = 1; buildingNo <= buildingCount; buildingNo++) {
			for (floorNo = 1; floorNo <= floorCount; floorNo++) {                    
				for (roomNo = 1; roomNo <= roomsPerFloor; roomNo++) {
					if (recordNo>recordCount) {
						break nextScore;
					}
					// The caption and building number are joined, so "Test Bldg" gives "Test
					// Bldg1" and then "Test Bldg2".
					buildingName = bldgCaption + String.valueOf(buildingNo);
					recordNos[recordNo] = String.valueOf(recordNo);
					// space types repeat every 33 records
					cX = recordNo-toInt(recordNo/33)*33 + 1;                                   
					typeSlot = toInt(cX);
					spaceType = codes[typeSlot];
					recordSpaceTypes[recordNo] = spaceType;
					buildings[recordNo] = buildingName;
					buildingEntries[recordNo] = buildingName;
					floorName = String.valueOf(floorNo);
					floors[recordNo] = floorName;
					// The room is the floor, "0" and the room number: floor 2, room 3 gives "203",
					// and room 10 on floor 2 gives "2010".
					rooms[recordNo] = floors[recordNo]  + "0" + String.valueOf(roomNo); 
					// CSF equals the record number, so report CSF totals grow with record
					// position, 1 + 2 + … + 32 = 528 for 32 records.
					recordCsf[recordNo] = String.valueOf(recordNo);
					notes[recordNo] = "Note" + String.valueOf(recordNo); 
					if (cleanStatus.equals("With Scores")) {
						for (itemSlot=1; itemSlot<=11; itemSlot++) {
							recordScores[recordNo][itemSlot] = "";
							recordWeights[recordNo][itemSlot] = typeCleanCodes[typeSlot][itemSlot];
							if (recordWeights[recordNo][itemSlot].equals("")) {
								recordWeights[recordNo][itemSlot] = "0";
								recordScores[recordNo][itemSlot] = "";
							} else {
								String firstChar = testScore.substring(0,1); 
								recordScores[recordNo][itemSlot] = String.valueOf(firstChar);
							}
						}
						// Called only after all eleven columns of the row are set, so the average
						// sees the complete row.
						computeRowScore(recordNo);
						// Picks the score for the next record as (recordNo mod 6) + 1. cX is a
						// double, so it becomes "2.0", not "2". The substring(0,1) above keeps only its first
						// character. Starting from "1", records 1 to 6 score 1, 2, 3, 4, 5 and N,
						// and then the cycle repeats.
						cX = (recordNo-toInt(recordNo/6)*6)+1;
						if(cX<=5){
							testScore = String.valueOf(cX);
						}else{
							testScore = "N";
						}
					} else {
						for (itemSlot=1; itemSlot<=11; itemSlot++) {
							recordWeights[recordNo][itemSlot] = typeCleanCodes[typeSlot][itemSlot];
							if (recordWeights[recordNo][itemSlot].equals("")) {
								recordWeights[recordNo][itemSlot] = "0";
							} 
							recordScores[recordNo][itemSlot] =  "";
						} //itemSlot
					}
					recordNo++;
				} //roomNo
			} //floorNo
		} //buildingNo 

		//  ***** Reset Fields  *****
		TextView recordNoText7 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.noOfRecordsLabel7);
		// The label shows the rounded count, which can be lower than the count requested.
		recordNoText7.setText(String.valueOf(recordCount));
		TextView curRecNoComboBox = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CurRecNoComboBox1tnew);	
		curRecNoComboBox.setText("1");
		this.currentRecordNo = 1;	
		TextView curFileName = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.curFileName);
		curFileName.setText(currentFileName);		
		// Reads the record box set to "1" just above and fills the screen from record 1.
		syncRecordSelection();
		showRecord(1);
		showItemsWithScores();
		checkUnsavedEdits("", "");
		// An existing file is replaced only after the overwrite question ("Prompt"), whose answer
		// is reported; the first start's own modes leave it without a word.
		boolean fileExisted = checkFileInDirectory(currentFileName, "", "");
		saveExportFile(this.currentFileName, cReset);
		if (!fileExisted)
			Toast.makeText(ProMobileAuditActivity.this, "File created successfully (" + auditDate8 + "). \n\n" + currentFileName , Toast.LENGTH_SHORT).show(); 				
	} 	


	//   ************************   createFolder   ************************
	private boolean createFolder(String dPath, String optionMsg, String alert)  {
		// Returns true only when the folder already existed. A folder created by this call returns
		// false, and so does missing storage.
		boolean result = false; 		
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.","") == false) {  
			return result;
		} 		
		boolean folder_exists = (new File(dPath)).exists();
		if (folder_exists) {
			result = true;
			// "Yes" reports a folder that already exists. Both "Yes" and "SuccessPromptOnly"
			// announce a newly created one.
			if (alert=="Yes")	{
				showMessage(dPath + " already exist." ,"");
				return result;
			}			
		} else {
			File folder = new File(dPath);
			// mkdir creates only the last folder of the path, and its result is not checked.
			folder.mkdir();
			folder.exists();
			if (alert=="Yes" || alert=="SuccessPromptOnly") {
				Toast.makeText(getBaseContext(), dPath + " was newly created." , Toast.LENGTH_SHORT).show();					
			}				
		}		
		return result;
	}


	//===================================================================================================
	//##################compute average score##################
	private void computeRowScore(int iRow) {
		// Weighted average of one record's scores, stored as "0.00" text in averageScores. Items
		// with no weight, no score, "N" or "0" are left out.
		double weightedSum=0;
		double weightTotal=0;
		int nCount=0;
		double tScore;
		double rawScore;
		double weight;

		for (int iS = 1; iS <= 11; iS++) {
			if (recordWeights[iRow][iS].equals("") || recordWeights[iRow][iS].equals("0") || recordWeights[iRow][iS].equals(null) || recordScores[iRow][iS].equals("") || recordScores[iRow][iS].equals(null) || recordScores[iRow][iS].equals("N") || recordScores[iRow][iS].equals("0")) {
			} else {
				rawScore = Double.valueOf(recordScores[iRow][iS]);
				// Score and weight are truncated to whole numbers first, so a score "3.7" counts
				// as 3.
				tScore = toInt(rawScore);
				weight = toInt(Double.valueOf(recordWeights[iRow][iS]).doubleValue());
				// Example: scores "4" and "2" on weights "61" and "34" give 312 / 95, stored as
				// "3.28".
				weightedSum += tScore * weight;
				if (tScore!=0) { 
					weightTotal+=weight;
				} 
				if (rawScore!=0) {
					nCount++;
				}
			}
		} 
		// With nothing counted the average becomes "", which isRecordComplete then treats as not
		// complete.
		if (weightTotal!=0) {
			this.averageScores[iRow] = (scoreFormat.format((float)(weightedSum / weightTotal))); 
		} else {
			this.averageScores[iRow] = "";
		}

	}
	
	
	//   *******************************************************************************
	final boolean isBuildingFieldInvalid(String accepted) {
		// A red building label is read as edit mode. The field taps call this and open text-entry
		// dialogs in place of pick lists when it returns true.
		TextView bldgTextBlock = (TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BldgTextBlock);
		boolean isError = false; 
		int accentColor = bldgTextBlock.getCurrentTextColor();
		if( accentColor == Color.RED)
		{
			isError=true;
			// An empty message keeps the check silent. Any other message is shown as a centred
			// toast.
			if (! accepted.equals("")) {
				Toast toast = Toast.makeText(getBaseContext(), accepted , Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 100);
				toast.show();
			}  
		}
		return isError; 
	}

	
	//====================================================================================================================
	//============================================== check record accept lock button state ===============================
	//====================================================================================================================
	final boolean isLockButtonActive(String accepted) {
		// Red text on the lock button marks the locked state. Scoring, note and accept actions
		// call this and stop when it returns true.
		Button bt_lockAccept = (Button) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.lockButton);		
		boolean isError = false; 
		int accentColor = bt_lockAccept.getCurrentTextColor();
		if( accentColor == Color.RED)
		{
			isError=true;
			if (! accepted.equals("")) {
				Toast toast = Toast.makeText(getBaseContext(), accepted , Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 100);
				toast.show();
			}  
		}
		return isError; 
	}
	
	//====================================================================================================================
	//============================================== check red accept and undo button state ===============================
	//====================================================================================================================
	final boolean checkUnsavedEdits(String departing, String force) {
		// Returns true when the screen matches the stored record and false when any field or score
		// differs. Accept and Undo start black and turn red on a difference.
		boolean isError = true; 
		String item;
		
		Button bt_acceptRecord = (Button) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.accept_record_button);
		bt_acceptRecord.setTextColor(Color.BLACK);
		Button bt_undoEdits = (Button)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.undo_edits_button);
		bt_undoEdits.setTextColor(Color.BLACK);
		// With no file open the screen is empty and holds no edits.
		if (!hasFileOpen("", "")) return true;

		String bldg = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BLDGComboBox1tnew)).getText().toString();
		String floor = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.FLOORComboBox2tnew)).getText().toString();
		String room = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ROOMComboBox3tnew)).getText().toString();		
		String type = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.TypeTextBoxnew)).getText().toString();		
		String factor = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CSFTextBox9)).getText().toString();		
		String noteText = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.NOTETextBox8)).getText().toString().trim();		

		String curRecNoText = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CurRecNoComboBox1tnew)).getText().toString();
		int curRecNo ;
		if (!curRecNoText.equals(""))
		{
			// The record box picks which stored record the text fields are compared with. An empty
			// box falls back to currentRecordNo.
			curRecNo = Integer.valueOf(curRecNoText);		
		}
		else
			{curRecNo = currentRecordNo;}
		

		//  check text block values	
		String value = "^" + bldg + "^" + floor + "^" + room + "^" + type + "^^" + factor + "^^" + noteText  + "^"; 
		// Notes are trimmed on both sides. Notes read from a file end with "\r\n", which must not
		// count as an edit.
		String oldValue = "^" + buildings[curRecNo] + "^" + floors[curRecNo] + "^" + rooms[curRecNo]  + "^" + recordSpaceTypes[curRecNo] + "^^" + recordCsf[curRecNo] + "^^" + notes[curRecNo].trim() + "^";
		if (!value.equals(oldValue)) {
			bt_acceptRecord.setTextColor(Color.RED);
			bt_undoEdits.setTextColor(Color.RED);
			isError = false;
		}	
		
		//check combo box values
		TextView categoriesComboBox1 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ComboBoxClean1);
		TextView categoriesComboBox2 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ComboBoxClean2);
		TextView categoriesComboBox3 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ComboBoxClean3);
		TextView categoriesComboBox4 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ComboBoxClean4);
		TextView categoriesComboBox5 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ComboBoxClean5);
		TextView categoriesComboBox6 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ComboBoxClean6);
		TextView categoriesComboBox7 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ComboBoxClean7);
		TextView categoriesTextBox1 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CleaningItemTextBox1);
		TextView categoriesTextBox2 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CleaningItemTextBox2);
		TextView categoriesTextBox3 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CleaningItemTextBox3);
		TextView categoriesTextBox4 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CleaningItemTextBox4);
		TextView categoriesTextBox5 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CleaningItemTextBox5);
		TextView categoriesTextBox6 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CleaningItemTextBox6);
		TextView categoriesTextBox7 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CleaningItemTextBox7);
		
		item = categoriesTextBox1.getText().toString(); 
		if (!item.equals("") ) {			
			String score1 = categoriesComboBox1.getText().toString();
			// The first two characters of the item text hold the item number. "7 Floors" gives 7
			// and "11 ..." gives 11, which is used as the recordScores column.
			int itemSlot = Integer.valueOf(item.substring(0, 2).trim());			
			// Score comparisons index the row by currentRecordNo, and the column by the item
			// number taken from the label.
			if (!recordScores[currentRecordNo][itemSlot].equals(score1))
			{isError = false;}
		} 
		item = categoriesTextBox2.getText().toString(); 
		if (!item.equals("") ) {			
			String score2 = categoriesComboBox2.getText().toString();
			int itemSlot = Integer.valueOf(item.substring(0, 2).trim());			
			if (!recordScores[currentRecordNo][itemSlot].equals(score2))
			{isError = false;}
		} 
		item = categoriesTextBox3.getText().toString(); 
		if (!item.equals("") ) {			
			String score3 = categoriesComboBox3.getText().toString();
			int itemSlot = Integer.valueOf(item.substring(0, 2).trim());			
			if (!recordScores[currentRecordNo][itemSlot].equals(score3))
			{isError = false;}
		} 
		item = categoriesTextBox4.getText().toString(); 
		if (!item.equals("") ) {			
			String score4 = categoriesComboBox4.getText().toString();
			int itemSlot = Integer.valueOf(item.substring(0, 2).trim());			
			if (!recordScores[currentRecordNo][itemSlot].equals(score4))
			{isError = false;}
		} 
		item = categoriesTextBox5.getText().toString(); 
		if (!item.equals("") ) {			
			String score5 = categoriesComboBox5.getText().toString();
			int itemSlot = Integer.valueOf(item.substring(0, 2).trim());			
			if (!recordScores[currentRecordNo][itemSlot].equals(score5))
			{isError = false;}
		} 
		item = categoriesTextBox6.getText().toString(); 
		if (!item.equals("") ) {			
			String score6 = categoriesComboBox6.getText().toString();
			int itemSlot = Integer.valueOf(item.substring(0, 2).trim());			
			if (!recordScores[currentRecordNo][itemSlot].equals(score6))
			{isError = false;}
		} 
		item = categoriesTextBox7.getText().toString(); 
		if (!item.equals("") ) {			
			String score7 = categoriesComboBox7.getText().toString();
			int itemSlot = Integer.valueOf(item.substring(0, 2).trim());			
			if (!recordScores[currentRecordNo][itemSlot].equals(score7))
			{isError = false;}

		} 		
		

		// Any case of "yes" in force stops the toast. Only the lowercase "yes" shows the message
		// as a dialog instead.
		if (!departing.equals("") && isError == false && !(force.equals("yes") || force.equals("Yes") || force.equals("YES"))) {
			Toast toast = Toast.makeText(getBaseContext(), departing , Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
			bt_acceptRecord.setTextColor(Color.RED);
			bt_undoEdits.setTextColor(Color.RED);
		}
		if (!departing.equals("") && isError == false && force.equals("yes")) {
			showMessage(departing ,"");
			bt_acceptRecord.setTextColor(Color.RED);
			bt_undoEdits.setTextColor(Color.RED);
		}
		// Any difference leaves both buttons red, whatever message mode was used.
		if (isError ==false) {
			bt_acceptRecord.setTextColor(Color.RED);
			bt_undoEdits.setTextColor(Color.RED);
		}	
		return isError;
	}	
	
	
	//====================================================================================================================
	//============================================== clear all scores and notes ==========================================
	//====================================================================================================================
	final void clearScoresPrompt(String promptYN) 	{
		// A missing file is reported with a toast, and nothing is cleared.
		if (hasFileOpen("No file in memory.","") == false) {
			return;	
		}
		String message = "";
		if (promptYN.equals("No Prompt")) {
			// "No Prompt" clears at once: the score boxes, note box and level box on screen, then
			// scores, notes and averages for records 1 to maxRecords. Weights stay, so every
			// record keeps its type's items.
			clearComboBoxValues();
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.NOTETextBox8)).setText("");
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.SpaceCleaningLeveTextBox)).setText("");

			for (int i=1; i<=maxRecords; i++) {
				averageScores[i] = "";
				notes[i] = "";
				for (int ii=1; ii<=11; ii++) {
					recordScores[i][ii] = "";
				}
			}
		} else { 

			message = "Are you sure you want to clear all scores and notes for " + this.currentFileName + " in memory ?";  
			AlertDialog alertDialog = new AlertDialog.Builder(ProMobileAuditActivity.this).create();
			alertDialog.setTitle("");
			alertDialog.setMessage(message);
			// Any other mode asks first, and the listeners handle Yes and No.
			alertDialog.setButton("Yes", new ClearScoresAndNotesListener(this));
			alertDialog.setButton2("No", new ScoresNotesCancelListener(this));
			alertDialog.show();	
		}		
	} 	
		
	
	//===================================================================================================
	//##################### check if all required fields are filled into text box #######################
	//===================================================================================================	
	final boolean validateRequiredFields(String departing, String force) {
		// Returns true when building, floor, room, type and CSF all hold text; the name isError is
		// kept as it stands. A blank box makes it false.
		boolean isError = true; 
		String item = "";

		item = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BLDGComboBox1tnew)).getText().toString();
		if (item.length()<1) {
			isError = false;
		}

		item = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.FLOORComboBox2tnew)).getText().toString();
		if (item.length()<1) {
			isError = false;
		}

		item = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ROOMComboBox3tnew)).getText().toString();		
		if (item.length()<1) {
			isError = false;
		}

		item = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.TypeTextBoxnew)).getText().toString();		
		if (item.length()<1) {
			isError = false;
		}

		item = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CSFTextBox9)).getText().toString();		
		if (item.length()<1) {
			isError = false;
		}

		// With a message and a blank box, lowercase "yes" shows a dialog and any other force value
		// shows a long toast.
		if (!departing.equals("") && isError == false && !force.equals("yes")) {
			Toast toast = Toast.makeText(getBaseContext(), departing , Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
		}
		if (!departing.equals("") && isError == false && force.equals("yes")) {
			showMessage(departing,"");
		} 
		return isError;
	} 


	//===================================================================================================
	//##################### close File #######################
	//===================================================================================================	
	//ACTION ON THE CLOSE AUDIT OPTION; WILL ALSO INVOKE TO CLEAR VARIOUS FIELDS ON SCREEN//
	final void closeFile(String groupNo) {
		if (hasFileOpen("No file in memory.","") == false) {
			return;	
		}		

		// "No" and "No Prompt" close at once. Scores and notes are cleared while the file-name
		// label is still set, because clearScoresPrompt first checks that label, and
		// clearFields("All") then empties it.
		if (groupNo.equals("No") || groupNo.equals("No Prompt")) {
			this.currentFileName = "";
			clearScoresPrompt("No Prompt");
			clearFields("All");
		}
		else if (groupNo.equals("Yes")) { 
			// "Yes" asks first through the close listeners. Any other value does nothing.
			String message = "Are you sure you want to close " + this.currentFileName + "?";	
			AlertDialog alertDialog = new AlertDialog.Builder(ProMobileAuditActivity.this).create();
			alertDialog.setTitle("");
			alertDialog.setMessage(message);
			alertDialog.setButton("Yes", new CloseAuditListener(this));
			alertDialog.setButton2("No", new CloseCancelListener(this));
			alertDialog.show();	
		}  
	} //= end close audit 

	//   *****************************************************************************************
	final boolean hasFileOpen(String accepted, String bPrompt) {
		boolean isBool1 = false;
		TextView curFileName = (TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.curFileName);
		// The label on screen, not currentFileName, decides whether a file is open.
		if (curFileName.getText().toString().length()>0) {    
			isBool1 = true;
		}
		else 
		{
			// When a message is given and the label is empty, lowercase "yes" shows it as a dialog
			// and anything else as a centred toast.
			if (! accepted.equals("") && !bPrompt.equals("yes")) {
				Toast toast = Toast.makeText(getBaseContext(), accepted , Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 100);
				toast.show();     
			}  
			if (! accepted.equals("") && bPrompt.equals("yes")) {
				showMessage(accepted, "");
			}
		} 
		return isBool1;
	} 


	//   *****************************************************************************************
	final void showStatusList(String status) {
		if (hasFileOpen("No file in memory.","") == false) {
			return;	
		}
		// The list does not open while the shown building, floor and room duplicate another
		// record, so the user must fix the duplicate first.
		if (checkDuplicateRoom("Room already exist.  Record not accepted.","yes") == true) { // Check for duplicate rooms		
			return;
		}
		// The status word picks the filter in showRecordList: "Inspected", "UnInspected" or
		// "Excluded".
		showRecordList(status + " Spaces", 0, "Record", status) ;	
	}
	
	//   *****************************************************************************************
	private boolean checkDuplicateRoom(String accepted, String bPrompt) {
		// True when a record other than the one in the record box has the shown building, floor
		// and room. Unlike the check in saveRecord, blank and "New" rooms also count.
		boolean isBool1 = false;
		int recordNo=0;
		String value;
		String oldValue;
		TextView bldgtextView=(TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BLDGComboBox1tnew);
		TextView flrtextView=(TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.FLOORComboBox2tnew);
		TextView roomtextView=(TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ROOMComboBox3tnew);
		TextView tempRecordNotextView = (TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CurRecNoComboBox1tnew);
		String curRecNo = tempRecordNotextView.getText().toString();
		String bldg = bldgtextView.getText().toString(); 
		String flr = flrtextView.getText().toString(); 
		String room = roomtextView.getText().toString();

		value = "^" + bldg + "^" + flr + "^" + room + "^";
		for (int ix = 1; ix <= this.recordCount; ix++)  { 
			recordNo = ix;
			oldValue = "^" + this.buildings[recordNo] + "^" + this.floors[recordNo] + "^" + this.rooms[recordNo] + "^" ;            
			if (value.equals(oldValue))   {
				// The comparison uses the record box text. "3" matches record 3, but " 3" would
				// not match and would count as another record.
				if (curRecNo.equals(String.valueOf(ix)) == false) {

					isBool1 = true; 
				}   	                
			}        
		}
		// The message is shown as a toast unless prompt mode is a form of "yes"; lowercase "yes"
		// shows it as a dialog.
		if (! accepted.equals("") && isBool1 == true 
				&& !(bPrompt.equals("yes") || bPrompt.equals("Yes") || bPrompt.equals("YES"))) {
			Toast toast = Toast.makeText(getBaseContext(), accepted , Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
			
		} 
		if (! accepted.equals("") && isBool1 == true && bPrompt.equals("yes"))   {
			showMessage(accepted,"");
		}
		return isBool1;
	} 

	
	
    //   *************************************************************************************
	final void clearFields(String level) {
		// Clears screen fields by level: "Bldg" and "All" clear building and floor, while "Flr",
		// "Bldg" and "All" clear the room. CSF, note, record number, type and the score boxes are
		// always cleared.
		TextView tbr = (TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CurRecNoComboBox1tnew);
		if (newRecordMode == "Dont Do New") {
			return;
		}

		if (level.equals("Bldg") || level.equals("All")) {
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BLDGComboBox1tnew)).setText("");
		}
		if (level.equals("Bldg") || level.equals("All")) {
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.FLOORComboBox2tnew)).setText("");
		}
		if (level.equals("Flr") || level.equals("Bldg") || level.equals("All")) {
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ROOMComboBox3tnew)).setText("");
		}
		((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CSFTextBox9)).setText("");
		if (!level.equals("RecNo") || level.equals("All")) {
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CurRecNoComboBox1tnew)).setText("");
		} 
		((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.NOTETextBox8)).setText("");
		((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CurRecNoComboBox1tnew)).setText("");
		((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.TypeTextBoxnew)).setText("");

		// Only "All" also empties the record count and file-name labels, which marks the screen as
		// having no file.
		if (level.equals("All")) {
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.noOfRecordsLabel7)).setText("");
		}
		if (level.equals("All")) {
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.curFileName)).setText(""); 
			// With the file label now empty, this call leaves the Accept and Undo buttons black.
			checkUnsavedEdits("", "");
		}
		// Score boxes are blanked and item rows hidden, so no items from the previous record
		// remain.
		clearComboBoxValues(); 
		clearCleaningItemFields(); 
	}
	
	/**
	 * Reads the saved audit file line by line in a fixed layout and compares each record with the
	 * in-memory arrays. It returns true only when the record count and every compared field match.
	 * The first difference closes the file, turns the save button's text red and returns false.
	 * The layout is: header marker, file name, record count, date, one blank line, four column
	 * headings. Then, for each record: a record number, area, type, building, floor, room,
	 * CSF, note, and eleven weight/score line pairs. The text "NULL" in a field stands for an
	 * empty value.
	 */
	boolean verifySavedFile() throws IOException 
	{  
		// check that exists and can be written to
	    if(checkStorageMounted("Android storage is not available. Turn off USB storage.", ""	))
		{
			// The button is set black first. Only a complete match leaves it black, and any exit
			// on a difference turns it red.
			Button changeButton = (Button)findViewById(R.id.save_file_button);
			changeButton.setTextColor(Color.BLACK);
			
			// Check again 
			if(checkStorageMounted("Android storage is not available. Turn off USB storage.", ""))
			{
				String filespec = (dataFolderPath + "/") + (currentFileName);
				// A missing file throws FileNotFoundException to the caller. A file shorter than
				// the layout makes readLine return null, and the equals calls below then throw
				// NullPointerException.
				BufferedReader reader1 =new BufferedReader(new FileReader(filespec));
				String lineReaderFileMarker3Text;
				lineReaderFileMarker3Text = reader1.readLine();		
				String fileMarker3 = lineReaderFileMarker3Text ;
				String filestring = "";
		  
				if (fileMarker3.equals("NULL") ||  fileMarker3.equals(null) || fileMarker3.equals("null"))
				{
					fileMarker3 = "";
				}

				filestring = fileMarker3;

				// check for first marker
				int fileMarker3Find = filestring.indexOf("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>");
				// Without the header marker the file is rejected, the name in memory is cleared
				// and the method returns false.
				if (fileMarker3Find < 0) 
				{
					// header missing
					reader1.close();
					// alert user
					showMessage("Missing CleanOpsStaff-ProMobile file header. File is corrupt or invalid. Use your back up copy.", "Invalid or Corrupt file");					
					currentFileName  = "";
					changeButton.setTextColor(Color.RED);
					return false;
				}
					
				String lineReaderFileNameText;
				lineReaderFileNameText = reader1.readLine();		
				String fileNameBuff = lineReaderFileNameText;
				if (fileNameBuff.equals("NULL")){fileNameBuff = "";}
				// Need to trim the variuos chars					
				fileNameBuff = fileNameBuff.replace("<File Name:", "");
				fileNameBuff = fileNameBuff.replace(">", "");

				String recCountString = reader1.readLine();
				if (recCountString.equals("NULL"))
				{
					recCountString = "";
				}					
				recCountString = recCountString.replace("<Number of Records:", "") ;
				recCountString = recCountString.replace(">", "") ;						    
				recCountString = recCountString.replace(" ", "") ;						  					    	  

			  // "<Number of Records: 12>" becomes 12 after the tags and spaces are removed. A
			  // count different from recordCount ends the check with the button red.
			  int recCountInt = Integer.valueOf(recCountString);
			  if (recordCount == recCountInt)
			  {}
			  else
			  {
				  changeButton.setTextColor(getResources().getColor(R.color.red));
				  reader1.close();
				  return false;
			  }
				// The date line is read and cleaned but never compared, so a file saved on another
				// date can still match.
				String orginalDateString = reader1.readLine();
			  if(orginalDateString.equals("NULL"))
			  {	 
				  orginalDateString = "";
			  }

			  orginalDateString = orginalDateString.replace("<CleanOpsStaff Original Audit File Date:", ""); 
			  orginalDateString = orginalDateString.replace(">", "");

			  orginalDateString = orginalDateString.replace("<CleanOpsStaff Audit File Last Saved Date:", ""); 
			  orginalDateString = orginalDateString.replace(">", "");

			  // Need to trim the variuos chars					
			  orginalDateString = orginalDateString.replace(" ", "");								  
											  
			  // The next five lines are read and not compared. saveSheet writes five placeholder
			  // lines in that position.
			  String emptyString = reader1.readLine();
			  String headerColumn1 = reader1.readLine();		
			  String headerColumn2 = reader1.readLine();
			  String headerColumn3 = reader1.readLine();
			  String headerColumn4 = reader1.readLine();
			  	
			  recCountInt = Integer.valueOf(recordCount);
			  int recNo = 0;
			  
			  // For Human readaable file: record loop should stop when reach end of buffer
			  for (recNo = 1; recNo <= recCountInt; recNo++) 
			  {
				// The "<SeqN>" line of each record is read only to keep the reader in step.
				String recNoWorking = reader1.readLine();		
				String AreaColString = reader1.readLine();
				if (AreaColString.equals("NULL")){AreaColString = "";}
				// recordNos, the type, building, floor, room and CSF are compared in the order
				// saveSheet writes them. The word "NULL" in the file stands for "".
				if (recordNos[recNo].equals(AreaColString))
				{}
				else
				{
					changeButton.setTextColor(Color.RED);
					reader1.close();
					return false;
				}
					
				String TypeColString = reader1.readLine();
				if (TypeColString.equals("NULL")){TypeColString = "";}
				if (recordSpaceTypes[recNo].equals(TypeColString))
				{}
				else
				{
					changeButton.setTextColor(Color.RED);
					reader1.close();
					return false;
			    }
					
				String BldgColString = reader1.readLine();
				if (BldgColString.equals("NULL")){BldgColString = "";}
				if (buildingEntries[recNo].equals(BldgColString))
				{}
				else
				{
					changeButton.setTextColor(Color.RED);
					reader1.close();
					return false;
			    }
					
				if (buildings[recNo].equals(BldgColString))
				{}
				else
				{
					changeButton.setTextColor(Color.RED);
					reader1.close();
					return false;
			    }

				String FlrColString = reader1.readLine();
				if (FlrColString.equals("NULL")){FlrColString = "";}
				if (floors[recNo].equals(FlrColString))
				{}
				else
				{
					changeButton.setTextColor(Color.RED);
					reader1.close();
					return false;
			    }

				String RmColString = reader1.readLine();
				if (RmColString.equals("NULL")){RmColString = "";}
				if (rooms[recNo].equals(RmColString))
				{}
				else
				{
					changeButton.setTextColor(Color.RED);
					reader1.close();
					return false;
			    }
					
				// this is a string not a number
				String DiscColString = reader1.readLine();
				if (DiscColString.equals("NULL")){DiscColString = "";}
				if (recordCsf[recNo].equals(DiscColString))
				{}
				else
				{
					changeButton.setTextColor(Color.RED);
					reader1.close();
					return false;
			    } 
					
				String NoteMarker = reader1.readLine();
				String NoteColString = "";
						
				// A "<!N>" line starts a notes block. Each line up to "<N!>" is kept with "\r\n"
				// appended, and blank or "NULL" lines are dropped. The note "Leak" is written as
				// "<!N>", "Leak", "<N!>" and read back as "Leak\r\n".
				if (NoteMarker.equals("<!N>"))
				{							
					String EndNoteMarker;
					EndNoteMarker = "";
					
					do
					{
						// A block with no closing "<N!>" keeps reading until readLine returns
						// null, and the equals call then throws.
						NoteMarker = reader1.readLine();

						if (NoteMarker.equals("") || NoteMarker.equals("NULL") || NoteMarker.equals(null))
						{
							
						}
						else
						{
							NoteColString = NoteColString + NoteMarker + "\r\n" ;	
						}
								
					} while (NoteMarker.equals("<N!>") == false);
						
					// Remove end marker other wise notes comes up puntos front                       
					NoteColString = NoteColString.replace("<N!>", "");
					if (NoteColString.equals("NULL"))
					{
						NoteColString = "";
					}               
					NoteColString = NoteColString.replace("NULL", "");
				}
				else
				{
					if (NoteMarker.equals("NULL"))
					{
						NoteMarker = "";			
					}							
					else if (NoteMarker.equals(null))
					{
						NoteMarker = "";			
					}
						NoteColString = NoteMarker;						
				}
								
				// Both sides are trimmed, so the "\r\n" the reader adds does not count as a
				// difference.
				if (notes[recNo].trim().equals(NoteColString.trim()))
				{}
				else
				{
					changeButton.setTextColor(Color.RED);
					reader1.close();
					return false;
					
				}
				// each column holds a weight line followed by its score line
				for (int AppCols = 1; AppCols <= 11; AppCols++)
				{
					String PtColString = reader1.readLine();
				  // this is a string not a number
					if (PtColString.equals("NULL")){PtColString = "0";}			
					if (recordWeights[recNo][AppCols].equals(PtColString))
					{}
					else
					{
						changeButton.setTextColor(Color.RED);
						reader1.close();
						return false;
				    }												
							
					String CleanItemColString = reader1.readLine();
				    // A "NULL" score is read as "", the value saveSheet wrote "NULL" for.
				    if (CleanItemColString.equals("NULL")){CleanItemColString = "";}							   
				    if (recordScores[recNo][AppCols].equals(CleanItemColString))
				    {}
					else
					{
						changeButton.setTextColor(Color.RED);
						reader1.close();
						return false;
				    }			
				}	        					
			  }
			  // Reached only when the count and every record field matched, so the save button
			  // stays black.
			  reader1.close();
			  return true; 
			}// else if checkStorageMounted
			else
				return false;
		}
		else
			return false;
 
	}

	private void exportFile() 
	{
			if (checkStorageMounted("Android storage is not available. Turn off USB storage.", ""))
			{
				// createFolder returns true only for a folder that already existed. When this call
				// creates the folder, the device-info file is not written until a later call.
				if (createFolder(String.valueOf(dataFolderPath),"Folder","SuccessPromptOnly"))
				{	
					// check if file exist
					if (createFile(dataFolderPath + "/" + dataFileName))
					{ 
						writeDeviceInfo(dataFolderPath + "/" + dataFileName);
					}
				}	
			}
	}

	public void showCopyDialog()
	{
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", ""	))
		{
			// The question names the file in memory. CopyAuditFileListener and
			// FileNotCopiedListener handle the answers.
			String fileMessage = "Are you sure you want to copy " + currentFileName + " as a Field Audit File? " ; 
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			AlertDialog alert = builder.create();
			alert.setTitle("");
			alert.setMessage(fileMessage);
			alert.setButton("Yes", new CopyAuditFileListener(this));
			alert.setButton2("No", new FileNotCopiedListener(this));
			alert.show();
		}
	}
	
	
	public int toInt(double d) 
	{
		// The cast truncates toward zero: 3.9 gives 3 and -3.9 gives -3. Values beyond the int
		// range clamp to its limits.
		return (int)d;
	}



	
	/**
	 * Copies the text of every main-screen field, the note's visibility, currentRecordNo and four
	 * text colours into the MyPrefsFile preferences. restoreState reads back the same keys.
	 */
	private void saveState(){
		// We save current textbox text - last edit info. 
		TextView current_file_name_textView = (TextView)findViewById(R.id.curFileName);		
		String curFileName_presist_string = current_file_name_textView.getText().toString();

		TextView curNoOfRec_textView = (TextView)findViewById(R.id.noOfRecordsLabel7);
		String curNoOfRec_presist_string = curNoOfRec_textView.getText().toString();

		TextView bldg_textView = (TextView)findViewById(R.id.BLDGComboBox1tnew);
		String curBldg_presist_string = bldg_textView.getText().toString();
		
		TextView flr_textView = (TextView)findViewById(R.id.FLOORComboBox2tnew);
		String curFlr_presist_string = flr_textView.getText().toString();

		TextView room_textView = (TextView)findViewById(R.id.ROOMComboBox3tnew);
		String curRm_presist_string = room_textView.getText().toString();

		TextView type_textView = (TextView)findViewById(R.id.TypeTextBoxnew);
		String curType_presist_string = type_textView.getText().toString();

		TextView curRecNo_textView = (TextView)findViewById(R.id.CurRecNoComboBox1tnew);
		String curCurRecNo_presist_string = curRecNo_textView.getText().toString();

		TextView curCSF_textView = (TextView)findViewById(R.id.CSFTextBox9);
		String curCSF_presist_string = curCSF_textView.getText().toString();

		TextView appearItem1_textView = (TextView)findViewById(R.id.CleaningItemTextBox1);
		String curAppearItem1_presist_string = appearItem1_textView.getText().toString();

		TextView appearItem2_textView = (TextView)findViewById(R.id.CleaningItemTextBox2);
		String curAppearItem2_presist_string = appearItem2_textView.getText().toString();

		TextView appearItem3_textView = (TextView)findViewById(R.id.CleaningItemTextBox3);
		String curAppearItem3_presist_string = appearItem3_textView.getText().toString();

		TextView appearItem4_textView = (TextView)findViewById(R.id.CleaningItemTextBox4);
		String curAppearItem4_presist_string = appearItem4_textView.getText().toString();

		TextView appearItem5_textView = (TextView)findViewById(R.id.CleaningItemTextBox5);
		String curAppearItem5_presist_string = appearItem5_textView.getText().toString();

		TextView appearItem6_textView = (TextView)findViewById(R.id.CleaningItemTextBox6);
		String curAppearItem6_presist_string = appearItem6_textView.getText().toString();

		TextView appearItem7_textView = (TextView)findViewById(R.id.CleaningItemTextBox7);
		String curAppearItem7_presist_string = appearItem7_textView.getText().toString();

		TextView itemScore1_textView = (TextView)findViewById(R.id.ComboBoxClean1);
		String curItemScore1_presist_string = itemScore1_textView.getText().toString();

		TextView itemScore2_textView = (TextView)findViewById(R.id.ComboBoxClean2);
		String curItemScore2_presist_string = itemScore2_textView.getText().toString();

		TextView itemScore3_textView = (TextView)findViewById(R.id.ComboBoxClean3);
		String curItemScore3_presist_string = itemScore3_textView.getText().toString();

		TextView itemScore4_textView = (TextView)findViewById(R.id.ComboBoxClean4);
		String curItemScore4_presist_string = itemScore4_textView.getText().toString();

		TextView itemScore5_textView = (TextView)findViewById(R.id.ComboBoxClean5);
		String curItemScore5_presist_string = itemScore5_textView.getText().toString();

		TextView itemScore6_textView = (TextView)findViewById(R.id.ComboBoxClean6);
		String curItemScore6_presist_string = itemScore6_textView.getText().toString();

		TextView itemScore7_textView = (TextView)findViewById(R.id.ComboBoxClean7);
		String curItemScore7_presist_string = itemScore7_textView.getText().toString();

		TextView note_textView = (TextView)findViewById(R.id.NOTETextBox8);
		String curNote_presist_string = note_textView.getText().toString();
		// The raw visibility constant (VISIBLE, INVISIBLE or GONE) is stored. restoreState passes
		// it straight to setVisibility.
		int visibilitystatus = note_textView.getVisibility();

		TextView avgScore_textView = (TextView)findViewById(R.id.SpaceCleaningLeveTextBox);
		String curAvgScore_presist_string = avgScore_textView.getText().toString();

		// Store values between instances here
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();	
				
		// put value in element
		editor.putString("curFileName_presist", curFileName_presist_string);
		editor.putString("curNoOfRec_presist", curNoOfRec_presist_string);
		editor.putString("curBldg_presist", curBldg_presist_string);
		editor.putString("curFlr_presist", curFlr_presist_string);
		editor.putString("curRm_presist", curRm_presist_string);
		editor.putString("curType_presist", curType_presist_string);
		editor.putString("curCSF_presist", curCSF_presist_string);
		editor.putString("curCurRecNo_presist", curCurRecNo_presist_string);
		editor.putString("curAppearItem1_presist", curAppearItem1_presist_string);
		editor.putString("curAppearItem2_presist", curAppearItem2_presist_string);
		editor.putString("curAppearItem3_presist", curAppearItem3_presist_string);
		editor.putString("curAppearItem4_presist", curAppearItem4_presist_string);
		editor.putString("curAppearItem5_presist", curAppearItem5_presist_string);
		editor.putString("curAppearItem6_presist", curAppearItem6_presist_string);
		editor.putString("curAppearItem7_presist", curAppearItem7_presist_string);
		editor.putString("curItemScore1_presist", curItemScore1_presist_string);
		editor.putString("curItemScore2_presist", curItemScore2_presist_string);
		editor.putString("curItemScore3_presist", curItemScore3_presist_string);
		editor.putString("curItemScore4_presist", curItemScore4_presist_string);
		editor.putString("curItemScore5_presist", curItemScore5_presist_string);
		editor.putString("curItemScore6_presist", curItemScore6_presist_string);
		editor.putString("curItemScore7_presist", curItemScore7_presist_string);
		editor.putString("curNote_presist", curNote_presist_string);
		editor.putString("curAvgScore_presist", curAvgScore_presist_string);
		editor.putInt("noteVisibleStatus_presist", visibilitystatus);
		editor.putInt("curRecordNoInMemory_presist", currentRecordNo);
		
		// Button colours carry state: red Accept and Undo mean unsaved edits, and red Save means
		// the file on disk differs from memory.
		int acceptButtonTextColor = ((Button)findViewById(R.id.accept_record_button)).getCurrentTextColor();
		int unDoEditButtonTextColor = ((Button)findViewById(R.id.undo_edits_button)).getCurrentTextColor();
		int saveFileButtonTextColor = ((Button)findViewById(R.id.save_file_button)).getCurrentTextColor();	
		// The building label's colour marks edit mode. It is saved so that mode survives a
		// restart.
		int bldgColor = ((TextView)findViewById(R.id.BldgTextBlock)).getCurrentTextColor();
		
		editor.putInt("acceptButtonColor_presist", acceptButtonTextColor);
		editor.putInt("unDoEditButtonColor_presist", unDoEditButtonTextColor);
		editor.putInt("saveFileButtonColor_presist", saveFileButtonTextColor);
		editor.putInt("bldgTextBlockColor_presist", bldgColor);
		
		// Commit changes
		editor.commit();
	}



	private void restoreState()
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);	
			
		// Get stored value from element
		String silentMode = prefs.getString("silentMode", "");
		
		String curFileName_presist_string = prefs.getString("curFileName_presist", "");
		String curNoOfRec_presist_string = prefs.getString("curNoOfRec_presist", "");
		String curBldg_presist_string = prefs.getString("curBldg_presist", "");
		String curFlr_presist_string = prefs.getString("curFlr_presist", "");
		String curRm_presist_string = prefs.getString("curRm_presist", "");
		String curType_presist_string = prefs.getString("curType_presist", "");
		String curCSF_presist_string = prefs.getString("curCSF_presist", "");
		String curCurRecNo_presist_string = prefs.getString("curCurRecNo_presist", "");
		String curAppearItem1_presist_string = prefs.getString("curAppearItem1_presist", "");
		String curAppearItem2_presist_string = prefs.getString("curAppearItem2_presist", "");
		String curAppearItem3_presist_string = prefs.getString("curAppearItem3_presist", "");
		String curAppearItem4_presist_string = prefs.getString("curAppearItem4_presist", "");
		String curAppearItem5_presist_string = prefs.getString("curAppearItem5_presist", "");
		String curAppearItem6_presist_string = prefs.getString("curAppearItem6_presist", "");
		String curAppearItem7_presist_string = prefs.getString("curAppearItem7_presist", "");
		String curItemScore1_presist_string = prefs.getString("curItemScore1_presist", "");
		String curItemScore2_presist_string = prefs.getString("curItemScore2_presist", "");
		String curItemScore3_presist_string = prefs.getString("curItemScore3_presist", "");
		String curItemScore4_presist_string = prefs.getString("curItemScore4_presist", "");
		String curItemScore5_presist_string = prefs.getString("curItemScore5_presist", "");
		String curItemScore6_presist_string = prefs.getString("curItemScore6_presist", "");
		String curItemScore7_presist_string = prefs.getString("curItemScore7_presist", "");
		String curNote_presist_string = prefs.getString("curNote_presist", "");
		String curAvgScore_presist_string = prefs.getString("curAvgScore_presist", "");
		int noteVisiblityStatus = prefs.getInt("noteVisibleStatus_presist", 0);
		
		// Missing keys give black buttons and white labels, the colours of the unlocked, unedited
		// state.
		int acceptButtonTextColor = prefs.getInt("acceptButtonColor_presist", Color.BLACK);
		int unDoEditButtonTextColor = prefs.getInt("unDoEditButtonColor_presist", Color.BLACK);
		int saveFileButtonTextColor = prefs.getInt("saveFileButtonColor_presist", Color.BLACK);		
				
		((Button)findViewById(R.id.accept_record_button)).setTextColor(acceptButtonTextColor);
		((Button)findViewById(R.id.undo_edits_button)).setTextColor(unDoEditButtonTextColor);
		((Button)findViewById(R.id.save_file_button)).setTextColor(saveFileButtonTextColor);
		
		
		// One stored colour is applied to all five field labels, because edit mode turns them all
		// the same colour.
		int bldgColor = prefs.getInt("bldgTextBlockColor_presist", Color.WHITE);
		((TextView)findViewById(R.id.BldgTextBlock)).setTextColor(bldgColor);
		((TextView)findViewById(R.id.FlrTextBlock)).setTextColor(bldgColor);
		((TextView)findViewById(R.id.RmTextBlock)).setTextColor(bldgColor);
		((TextView)findViewById(R.id.TypeTextBlock)).setTextColor(bldgColor);
		((TextView)findViewById(R.id.CSFTextBlock)).setTextColor(bldgColor);
						
		((TextView)findViewById(R.id.curFileName)).setText(curFileName_presist_string);
		((TextView)findViewById(R.id.noOfRecordsLabel7)).setText(curNoOfRec_presist_string);
		((TextView)findViewById(R.id.BLDGComboBox1tnew)).setText(curBldg_presist_string);
		((TextView)findViewById(R.id.FLOORComboBox2tnew)).setText(curFlr_presist_string);
		((TextView)findViewById(R.id.ROOMComboBox3tnew)).setText(curRm_presist_string);
		((TextView)findViewById(R.id.TypeTextBoxnew)).setText(curType_presist_string);
		((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).setText(curCurRecNo_presist_string);
		((TextView)findViewById(R.id.CSFTextBox9)).setText(curCSF_presist_string);

		// If value is blank, hide
		TextView appearItem1TextView = ((TextView)findViewById(R.id.CleaningItemTextBox1));
		appearItem1TextView.setText(curAppearItem1_presist_string);
		// A blank stored label hides its row. A non-blank one only gets its text, and its
		// visibility stays as the layout left it.
		if (curAppearItem1_presist_string.equals("")){
			appearItem1TextView.setVisibility(View.GONE);
		}		
		
		TextView appearItem2TextView = ((TextView)findViewById(R.id.CleaningItemTextBox2));
		appearItem2TextView.setText(curAppearItem2_presist_string);
		if (curAppearItem2_presist_string.equals("")){
			appearItem2TextView.setVisibility(View.GONE);
		}		
		
		TextView appearItem3TextView = ((TextView)findViewById(R.id.CleaningItemTextBox3));
		appearItem3TextView.setText(curAppearItem3_presist_string);
		if (curAppearItem3_presist_string.equals("")){
			appearItem3TextView.setVisibility(View.GONE);
		}		
		
		TextView appearItem4TextView = ((TextView)findViewById(R.id.CleaningItemTextBox4));
		appearItem4TextView.setText(curAppearItem4_presist_string);
		if (curAppearItem4_presist_string.equals("")){
			appearItem4TextView.setVisibility(View.GONE);
		}		
		
		TextView appearItem5TextView = ((TextView)findViewById(R.id.CleaningItemTextBox5));
		appearItem5TextView.setText(curAppearItem5_presist_string);
		if (curAppearItem5_presist_string.equals("")){
			appearItem5TextView.setVisibility(View.GONE);
		}		
		
		TextView appearItem6TextView = ((TextView)findViewById(R.id.CleaningItemTextBox6));
		appearItem6TextView.setText(curAppearItem6_presist_string);
		if (curAppearItem6_presist_string.equals("")){
			appearItem6TextView.setVisibility(View.GONE);
		}		
		
		TextView appearItem7TextView = ((TextView)findViewById(R.id.CleaningItemTextBox7));
		appearItem7TextView.setText(curAppearItem7_presist_string);
		if (curAppearItem7_presist_string.equals("")){
			appearItem7TextView.setVisibility(View.GONE);
		}		
		
		// Item score - if appearance item is blank, hide
		TextView itemScore1TextView = ((TextView)findViewById(R.id.ComboBoxClean1));
		itemScore1TextView.setText(curItemScore1_presist_string);
		// Each score box's visibility follows its label's stored text, so a box with a score but
		// no label is still hidden.
		if (curAppearItem1_presist_string.equals("")){
			itemScore1TextView.setVisibility(View.GONE);
		}		
		
		TextView itemScore2TextView = ((TextView)findViewById(R.id.ComboBoxClean2));
		itemScore2TextView.setText(curItemScore2_presist_string);
		if (curAppearItem2_presist_string.equals("")){
			itemScore2TextView.setVisibility(View.GONE);
		}		
		
		TextView itemScore3TextView = ((TextView)findViewById(R.id.ComboBoxClean3));
		itemScore3TextView.setText(curItemScore3_presist_string);
		if (curAppearItem3_presist_string.equals("")){
			itemScore3TextView.setVisibility(View.GONE);
		}		
		
		TextView itemScore4TextView = ((TextView)findViewById(R.id.ComboBoxClean4));
		itemScore4TextView.setText(curItemScore4_presist_string);
		if (curAppearItem4_presist_string.equals("")){
			itemScore4TextView.setVisibility(View.GONE);
		}		
		
		TextView itemScore5TextView = ((TextView)findViewById(R.id.ComboBoxClean5));
		itemScore5TextView.setText(curItemScore5_presist_string);
		if (curAppearItem5_presist_string.equals("")){
			itemScore5TextView.setVisibility(View.GONE);
		}		
		
		TextView itemScore6TextView = ((TextView)findViewById(R.id.ComboBoxClean6));
		itemScore6TextView.setText(curItemScore6_presist_string);
		if (curAppearItem6_presist_string.equals("")){
			itemScore6TextView.setVisibility(View.GONE);
		}		
		
		TextView itemScore7TextView = ((TextView)findViewById(R.id.ComboBoxClean7));
		itemScore7TextView.setText(curItemScore7_presist_string);
		if (curAppearItem7_presist_string.equals("")){
			itemScore7TextView.setVisibility(View.GONE);
		}		
		
		TextView noteTextView = ((TextView)findViewById(R.id.NOTETextBox8));
		noteTextView.setText(curNote_presist_string);
		// The default 0 equals View.VISIBLE, so the note shows when no visibility was stored. The
		// note label follows the same value.
		noteTextView.setVisibility(noteVisiblityStatus);		
		findViewById(R.id.note_textblock).setVisibility(noteVisiblityStatus);
		
		((TextView)findViewById(R.id.SpaceCleaningLeveTextBox)).setText(curAvgScore_presist_string);
		
	}

    /**
     * Fills building, floor, room, CSF, note, level and type from the arrays at sequenceNo. The
     * record box and score boxes are not set, so callers follow with showItemsWithScores.
     */
    public void showRecord(int sequenceNo) {                              // SHOW CURRENT CLEANING LOG COMBO BOX SELECTIONS
        int     cno = sequenceNo;
        String  bldg;
        String  flr;
        String  room;

        bldg = buildings[cno];
        flr = floors[cno];
        room = rooms[cno];
        TextView cn = findViewById(R.id.BLDGComboBox1tnew);
        cn.setText(bldg);

        cn = findViewById(R.id.FLOORComboBox2tnew);
        cn.setText(flr);

        cn = findViewById(R.id.ROOMComboBox3tnew);
        cn.setText(room);

        // Clearing hides every item row. The rows stay hidden until showItemsForType or
        // showItemsWithScores runs.
        clearCleaningItemFields();
        clearComboBoxValues();

        cn = findViewById(R.id.CSFTextBox9);
        // String.valueOf turns a null element into the text "null". Rows that no file has filled
        // show that text.
        String cln = String.valueOf(recordCsf[cno]);
        cn.setText(cln);

        cn = findViewById(R.id.NOTETextBox8);
        cln = String.valueOf(notes[cno]);
        cn.setText(cln);

        cn = findViewById(R.id.SpaceCleaningLeveTextBox);
        cln = String.valueOf(averageScores[cno]);
        cn.setText(cln);

        cn = findViewById(R.id.TypeTextBoxnew);
        cln = String.valueOf(recordSpaceTypes[cno]);
        cn.setText(cln);
    }

    public void setComboBoxValue(int cbo, int score) {         // SET CHECKSHEET FIELD VALUE TO USER SELECTION

        // Score codes 1 to 5 become their digit, 6 becomes "N" and 7 becomes "". For example, box
        // 3 with score 6 shows "N".
        String n = String.valueOf(score);

        if (n.equals ("6"))
            n = "N";
        if (n.equals ("7"))
            n = "";

        // cbo 1 to 7 picks the box. Any other number changes nothing, though the edit colours are
        // still refreshed.
        switch (cbo) {                                 // SET COMBO BOX ALPHA VALUE

            case 1:
                TextView cn1 = findViewById(R.id.ComboBoxClean1);
                cn1.setText (String.valueOf (n));
                break;
            case 2:
                cn1 = findViewById(R.id.ComboBoxClean2);
                cn1.setText (String.valueOf (n));
                break;
            case 3:
                cn1 = findViewById(R.id.ComboBoxClean3);
                cn1.setText (String.valueOf (n));
                break;
            case 4:
                cn1 = findViewById(R.id.ComboBoxClean4);
                cn1.setText (String.valueOf (n));
                break;
            case 5:
                cn1 = findViewById(R.id.ComboBoxClean5);
                cn1.setText (String.valueOf (n));
                break;
            case 6:
                cn1 = findViewById(R.id.ComboBoxClean6);
                cn1.setText (String.valueOf (n));
                break;
            case 7:
                cn1 = findViewById(R.id.ComboBoxClean7);
                cn1.setText (String.valueOf (n));
                break;

        }

        // Recolours Accept and Undo, because a changed score makes the screen differ from the
        // stored record.
        checkUnsavedEdits("", "");
    }

     // showItemDialog()
    // *****************************************************************************************************************
    // *****************************************************************************************************************
    // PROMPT THE USER WITH THE CLEANING ELEMENT DIALOG & VALUE TO CHANGE "NUMERIC VALUE IN COLUMN"               <<<

    public void showItemDialog(int boxId,
                               String prompt, String initialText, String okLabel, String okToast,
                               String cancelLabel, String cancelToast) {


        // showDialog takes only an id, so the box id and texts are kept in fields for the
        // dialog to read.
        textBoxId = boxId;
        textEntryPrompt = prompt;
        textEntryInitial = initialText;
        textEntryOkLabel = okLabel;
        textEntryOkToast = okToast;
        textEntryCancelLabel = cancelLabel;
        textEntryCancelToast = cancelToast;
        showDialog(DIALOG_TEXT_ENTRY);

    }


    public void showScoreDialog(String confirmMessage, int mode, String message) {
        // The item number and text are stored for dialog 3 to read. confirmMessage is not kept.
        scoreItemNo = mode;
        dialogTitle = message;

        showDialog(DIALOG_SCORE_ONE);
    }

    /**
     * Builds a pick list of records in one status and shows it in an item dialog. The parentRecord
     * text chooses the filter and pMode is passed on to the selection listener.
     */
    public void showRecordList(String message, int numberRecordsInList, String pMode, String parentRecord) {
        String s;
        String[] items;
        List<String> recordLabels = new ArrayList<String>();
        AlertDialog.Builder builder;
        // Slot 0 is given a building name, although the loops below start at record 1.
        buildings[0] = "Bldg1";

        recordLabels.clear();

        // "UnInspected" lists pending records, "Inspected" complete ones and "Excluded" excluded
        // ones. Any other text gives an empty list.
        if (parentRecord.equals("UnInspected")) {
            for (int q = 1; q <= recordCount; q++) {
                // A record whose test throws, for example on a non-numeric average, is printed and
                // left out rather than ending the list.
                try {
                    if (isPending (q))
                        recordLabels.add(String.valueOf (q) + ": " + buildings[q] + "; " + floors[q] + "; " + rooms[q]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (parentRecord.equals("Inspected")) {
            for (int q = 1; q <= recordCount; q++) {
                try {
                    if (isRecordComplete (q))
                        recordLabels.add(String.valueOf (q) + ": " + buildings[q] + "; " + floors[q] + "; " + rooms[q]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (parentRecord.equals("Excluded")) {
            for (int q = 1; q <= recordCount; q++) {
                try {
                    if (isExcluded(q))
                        recordLabels.add(String.valueOf(q) + ": " + buildings[q] + "; " + floors[q] + "; " + rooms[q]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        items = new String[recordLabels.size()];
        for (int l = 0; l < recordLabels.size(); l++) {
            // Labels read "record: building; floor; room", such as "7: Test Bldg1; 1; 107". The
            // listener gets the same array to map a tap back to its record.
            s = recordLabels.get(l).toString();
            items[l] = s;
        }

        builder = new AlertDialog.Builder(this);
        builder.setTitle(message + "\n\r" + "(Rec: Bldg; Flr; Rm)");

        StatusListSelectListener selectMulitpleWithCheckListener = new StatusListSelectListener(this, pMode, items); // callback to separate class
        builder.setItems(items, selectMulitpleWithCheckListener)
                .show();

    }

    // createFile()                     // CREATE FILENAME
// *****************************************************************************************************************
// *****************************************************************************************************************

    public boolean createFile(String fileName) {
        // Returns true only when this call created the file. It returns false when the file
        // already exists, when storage is missing, or when creation throws.
        boolean b = false;
        if (!(checkStorageMounted("Android storage is not available. Turn off USB storage.", ""))) {
            return b;
        }
        File file = new File(fileName);

        try {
            b = file.createNewFile();
        } catch (Exception e) {
            // Do nothing
        }

        return b;
    }

    public boolean checkStorageMounted (String message, String msgButton) {      // CHECK STORAGE
        String state = Environment.getExternalStorageState();

        boolean mExternalStorageAvailable = false;

        // Only a mounted, writable state counts. Read-only media are treated as unavailable.
        if (Environment.MEDIA_MOUNTED.equals (state)) {
            mExternalStorageAvailable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals (state)) {
            mExternalStorageAvailable = false;                	// Can only read the media
        } else {
            mExternalStorageAvailable = false;                	// Something else is wrong.
        }

        // With a message and no storage, a toast shows and the startup activity is started.
        // Callers that pass a message are therefore left for that screen.
        if (!(message.equals(""))) {
            if (!mExternalStorageAvailable) {
                Toast toast = Toast.makeText (getBaseContext(), message, Toast.LENGTH_SHORT);
                toast.setGravity( Gravity.CENTER, 0, 75);
                toast.show ();
                Intent y = new Intent(this, ProMobileStartUpActivity.class);
                startActivity(y);
            }
        }
        return mExternalStorageAvailable;
    }

    /**
     * True when the data folder holds exactly fileName. A missing folder shows a dialog and
     * returns false.
     */
    public boolean checkFileInDirectory(String fileName, String existsMessage, String msgButton) {          // CHECK LIST OF FILES IN DIRECTORY FOR THE FILE NAME - IF IS THERE
        boolean fileFound = false;

        if (!checkStorageMounted("Android storage is not available. Turn off USB storage.", ""))
            return fileFound;

        File dir = null;

        dir = new File(ProMobileAuditActivity.dataFolderPath);
        String[] listFile = dir.list();

        if (listFile != null) {
            for (int i=0;i < listFile.length;i++) {
                if (listFile[i].equals(fileName))
                    fileFound = true;
            }
            // msgButton text is shown when the file is missing, and existsMessage text when it is
            // present. Empty strings keep the check silent.
            if (!fileFound && (msgButton.length() > 0)) {
                Toast toast = Toast.makeText (getBaseContext(), msgButton + "\n\n" + fileName, Toast.LENGTH_SHORT);
                toast.setGravity( Gravity.CENTER, 0, 0);
                toast.show ();
            }

            if (fileFound && (existsMessage.length() > 0)) {
                Toast toast = Toast.makeText (getBaseContext(), existsMessage + "\n\n" + fileName, Toast.LENGTH_SHORT);
                toast.setGravity( Gravity.CENTER, 0, 0);
                toast.show ();
            }
        } else {
            showMessage("Specified directory does not exist or is not a directory.", "");
        }

        return fileFound;
    }

    /**
     * Returns the first index from 0 whose building, floor and room match. When nothing matches it
     * returns recordCount + 1. For example, "Test Bldg1", "2", "203" in the test file is found at
     * record 11.
     */
    public int findRecordIndex(String building, String floor, String room) {
        int index = 0;
        while (index <= recordCount && (!building.equals(buildings[index])
                || !floor.equals(floors[index]) || !room.equals(rooms[index]))) {
            index++;
        }
        return index;
    }

    /**
     * Writes the whole audit to SessionFile.txt in the data folder, and writes the status texts
     * from buildReport to preferences. loadSession reads the file back on resume.
     */
    public void saveSession () {                                        // SAVE SESSION WORK IN SYSTEM FILE: SessionFile.txt
            BufferedWriter bw = null;
            try {
                if (checkStorageMounted("Android storage is not available. Turn off USB storage.", ""))
                {
                    File file;

                    try {                          // DELETE SESSION FILE IF SO EXISTS
                        file = new File(dataFolderPath + "/SessionFile.txt");
                        // The old session file is deleted first, so nothing from a longer earlier
                        // session is left after the new content.
                        file.delete();
                    } catch (Exception e) {
                        Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    // Custom type names get table slots before writing, so their weights are in
                    // place when the file is reloaded.
                    rebuildSpaceTypes ();
                    bw = new BufferedWriter (new FileWriter (dataFolderPath + "/SessionFile.txt"));
                    // Each line ends "\r" and then newLine, giving "\r\n" on Android.
                    // BufferedReader.readLine treats that as one line break, so readers get the
                    // bare text.
                    bw.write(String.valueOf(currentRecordNo) + "\r");
                    bw.newLine ();
                    bw.write(recordCount + "\r");
                    bw.newLine ();
                    bw.write ("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>\r");
                    bw.newLine ();
                    bw.write ("<File Name:" + currentFileName + ">\r");
                    bw.newLine ();
                    bw.write ("<Number of Records:" + recordCount + ">\r");
                    bw.newLine ();
                    bw.write ("<CleanOpsStaff Audit File Last Saved Date:" + auditDate + ">\r");
                    bw.newLine ();
                    bw.write ("<Future1:Future1>\r");
                    bw.newLine ();
                    bw.write ("<Future2:Future2>\r");
                    bw.newLine ();
                    bw.write ("<Future3:Future3>\r");
                    bw.newLine ();
                    bw.write ("<Future4:Future4>\r");
                    bw.newLine ();
                    bw.write ("<Future5:Future5>\r");
                    bw.newLine ();
                    int seq = 1;
                    int icol = 0;
                    while (seq <= recordCount) {
                        bw.write ("<Seq" + String.valueOf(seq) + ">\r");    // UPDATE SESSION FILE WITH EACH LOG-RECORD
                        bw.newLine ();
                        if (recordNos[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (recordNos[seq] + "\r");
                        bw.newLine ();
                        if (recordSpaceTypes[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (recordSpaceTypes[seq] + "\r");
                        bw.newLine ();
                        if (buildings[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (buildings[seq] + "\r");
                        bw.newLine ();
                        if (floors[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (floors[seq] + "\r");
                        bw.newLine ();
                        if (rooms[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (rooms[seq] + "\r");
                        bw.newLine ();
                        if (recordCsf[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (recordCsf[seq] + "\r"); // CSF
                        bw.newLine ();
                        // The session adds an average-score line after CSF, which audit files do
                        // not have. loadSession reads it in that position.
                        if (averageScores[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (averageScores[seq] + "\r");  // AVG LEVEL
                        bw.newLine ();
                        // Every note is wrapped in "<!N>" and "<N!>" lines, with "NULL" in between
                        // for an empty note. The reader always sees a notes block.
                        if (notes[seq].equals (""))
                            bw.write ("<!N>\r");
                        else
                            bw.write ("<!N>\r");
                        bw.newLine ();
                        if (notes[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (notes[seq] + "\r");          // NOTES
                        bw.newLine ();
                        if (notes[seq].equals (""))
                            bw.write ("<N!>\r");
                        else
                            bw.write ("<N!>\r");
                        bw.newLine ();
                        // Columns 1 to 11 are written as a weight line and then a score line. An
                        // empty weight is written as "0" rather than "NULL".
                        for (icol = 1; icol <= 11; icol++) {
                            if (recordWeights[seq][icol].equals (""))
                                bw.write ("0\r");
                            else
                                bw.write (recordWeights[seq][icol] + "\r");   // Check Sheet VALUES
                            bw.newLine ();
                            if (recordScores[seq][icol].equals (""))
                                bw.write ("NULL\r");
                            else
                                bw.write (recordScores[seq][icol] + "\r");   // Check Sheet LABELS
                            bw.newLine ();
                        }
                        seq += 1;
                    }
                    bw.write ("<End of File>\r");
                    bw.newLine ();
                    // The status texts are stored with the session, so that the reports screen
                    // shows the status of the rows it loads.
                    buildReport("Dont Display");
                    SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("StatusAndInfoForAudit_presist", auditStatusText);
                    editor.putString("StatusAndInfoForInventory_presist", inventoryStatusText);
                    editor.commit();
                }
            } catch (FileNotFoundException e) {
                // File was not found
                e.printStackTrace();
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                //Error occurred when creating file
                e.printStackTrace();
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            } finally {
                // Flush and close run even after a write error, so the file handle is released.
                if (bw != null) {
                    try {
                        bw.flush ();
                        bw.close ();
                    } catch (IOException e) {
                        e.printStackTrace ();
                    }
                }
            }
    }

    /**
     * Sets every labelled score box to one level and shows that level as the average. Score codes
     * are mapped as in setComboBoxValue: 6 becomes "N" and 7 becomes "".
     */
    public void setCleaningLevel(int cbo, int score) {             // SET CHECKSHEET VALUE(S) TO SELECTED CLEANING LEVEL(0-5)
        String s = String.valueOf(score);
        int v;
        double avg;

        if (s.equals ("6"))
            s = "N";
        if (s.equals ("7"))
            s = "";

        if (!((TextView) findViewById(R.id.CleaningItemTextBox1)).getText().toString().equals(""))
            ((TextView) findViewById(R.id.ComboBoxClean1)).setText (String.valueOf (s));

        if (!((TextView) findViewById(R.id.CleaningItemTextBox2)).getText().toString().equals(""))
            ((TextView) findViewById(R.id.ComboBoxClean2)).setText (String.valueOf (s));

        if (!((TextView) findViewById(R.id.CleaningItemTextBox3)).getText().toString().equals(""))
            ((TextView) findViewById(R.id.ComboBoxClean3)).setText (String.valueOf (s));

        if (!((TextView) findViewById(R.id.CleaningItemTextBox4)).getText().toString().equals(""))
            ((TextView) findViewById(R.id.ComboBoxClean4)).setText (String.valueOf (s));

        if (!((TextView) findViewById(R.id.CleaningItemTextBox5)).getText().toString().equals(""))
            ((TextView) findViewById(R.id.ComboBoxClean5)).setText (String.valueOf (s));

        if (!((TextView) findViewById(R.id.CleaningItemTextBox6)).getText().toString().equals(""))
            ((TextView) findViewById(R.id.ComboBoxClean6)).setText (String.valueOf (s));
        if (!((TextView) findViewById(R.id.CleaningItemTextBox7)).getText().toString().equals(""))
            ((TextView) findViewById(R.id.ComboBoxClean7)).setText (String.valueOf (s));

        TextView cn = findViewById(R.id.SpaceCleaningLeveTextBox);    // SHOW SELECTED LEVEL AS AVERAGE SCORE, OR BLANK

        // "N" and blank leave the level empty. A digit shows with two decimals, so 3 becomes
        // "3.00", since equal scores average to themselves.
        if (s.equals ("N") || s.equals (""))
            cn.setText ("");
        else {
            v = Integer.valueOf(s);
            DecimalFormat col32 = new DecimalFormat("0.00");
            avg = v;							// FORCE INT TO DOUBLE FOR AVERAGING
            cn.setText (col32.format (avg));
          	// The edit colours are refreshed only on the numeric path. After "N" or blank they are
          	// left as they were.
          	checkUnsavedEdits("", "");
        }
    }

    /**
     * Lists each building name once, in the order it first appears among the records, and skips
     * blank names. Buildings "A", "B", "A" give "A" and "B".
     */
    public void showBuildingList(String title, int numberRecordsInList, String pMode) {
        String s;
        String[] items;
        List<String> buildingLabels = new ArrayList<String>();
        AlertDialog.Builder builder;
        buildings[0] = "Bldg1";
        String addedBuildings = "";
        buildingLabels.clear();
        for (int q = 1; q <= recordCount; q++) {
            try {
                if (!buildings[q].equals(null) && !buildings[q].equals("null")) {
                    if (buildings[q].equals(""))
                        continue;
                    else if (addedBuildings.indexOf("^" + buildings[q] + "^") == -1) {
                        buildingLabels.add(buildings[q]);
                        addedBuildings += "^" + buildings[q] + "^";
                    }
                } else
                    continue;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        items = new String[buildingLabels.size()];
        for (int l = 0; l < buildingLabels.size(); l++) {
            s = buildingLabels.get(l).toString();
            items[l] = s;
        }

        builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        SelectBuildingListener selectMultipleListener = new SelectBuildingListener(
                this, pMode, items); // callback to separate class
        // SelectBuildingListener gets pMode and the same array to map the tapped position back to
        // a name.
        builder.setItems(items, selectMultipleListener).show();

    }


    public void saveExportFile(String fileName, String pMode)  throws IOException {
        if (!(checkStorageMounted("Android storage is not available. Turn off USB storage.", "")))
            return;
        // An existing file is replaced only after the overwrite question, and only in "Yes" or
        // "Prompt" mode. Other modes with an existing file write nothing here.
        if (checkFileInDirectory(fileName,  "", "")) {                       // OVERWRITE EXISTING FILE
            if (pMode.equals("Yes") || pMode.equals("Prompt")) {

                String alertMessage = "File already exists in storage. \n\n" +
                        "Do you want to overwrite it?\n\n" + fileName;
                AlertDialog ad = new AlertDialog.Builder(this).create();       // OVERWRITE EXISTING FILE
                ad.setTitle("");
                ad.setMessage(alertMessage);
                ad.setButton("Yes", new OverwriteFileListener(this, fileName, pMode));
                ad.setButton2("No", new FileNotSavedListener(this, fileName));
                ad.show();
            }
        } else {
            // The toast is shown before saveSheet runs, so a later write failure shows its own
            // message after it.
            Toast.makeText(getBaseContext(),				// FILE SAVED
                    "File saved.\n\n" + fileName,
                    Toast.LENGTH_SHORT).show();

            saveSheet(fileName, pMode);
        }
    }
    /**
     * A blank average is incomplete. Otherwise the record is complete only when the average is
     * above zero and the count of non-zero weights equals the count of non-empty scores. Only the
     * two totals are compared, not which columns they are in. For example, 5 scores with 5
     * non-zero weights and "3.20" gives true, and 5 scores with 4 weights gives false.
     */
    public boolean isRecordComplete(int seq) {   // RECORD HAS A LEVEL ABOVE ZERO AND A VALUE FOR EACH LABEL
        boolean isComplete = false;
        boolean hasLevel;
        String  value;
        int     valueCount,
                labelCount = 0;

        if (averageScores[seq].equals(""))
            return false;
        // Double.valueOf throws on average text that is not numeric, and callers catch or skip
        // that record.
        hasLevel = Double.valueOf(averageScores[seq]) > 0;

        valueCount = 0;                            // COUNT VALUE COLUMNS
        for (int q = 1; q <= 11; q++) {
            value = recordWeights[seq][q];
            if (value.length() > 0 && !value.equals("") && !value.equals("0"))
                valueCount++;
            value = recordScores[seq][q];
            if (!value.equals(""))
                labelCount++;
        }

        if (valueCount == labelCount)
            isComplete = hasLevel;

        return isComplete;
    }


        /**
         * Restores the arrays from SessionFile.txt in the layout saveSession writes. It then
         * rebuilds the type tables, recomputes the complete rows and shows the current record.
         */
        public void loadSession(){
                if (checkStorageMounted("Android storage is not available. Turn off USB storage.",""))
                {
                        BufferedReader buffRead = null;
                        try {
                                buffRead = new BufferedReader(new FileReader( dataFolderPath + "/SessionFile.txt"));

                                String TmpRec =  buffRead.readLine();
                                // The first two lines set currentRecordNo and recordCount. The
                                // count is read again from the header line below, and that later
                                // value is the one kept.
                                if ((TmpRec.equals("NULL")) || (TmpRec.equals(null)) || (TmpRec.equals("null"))){TmpRec = "0";}
                                currentRecordNo = Integer.valueOf(TmpRec);

                                TmpRec =  buffRead.readLine();
                                if ((TmpRec.equals("NULL")) || (TmpRec.equals(null)) || (TmpRec.equals("null"))){TmpRec = "0";}
                                recordCount = Integer.valueOf(TmpRec);

                                TmpRec =  buffRead.readLine();
                                if ((TmpRec.equals("NULL")) || (TmpRec.equals(null)) || (TmpRec.equals("null"))){TmpRec = "";}
                                // Without the header marker the session is rejected and the file
                                // name is cleared. The arrays keep whatever they held.
                                if (TmpRec.indexOf("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>") < 0)
                                {
                                        buffRead.close();
                                        showMessage("Missing CleanOpsStaff-ProMobile file header. File is corrupt or invalid. Use your back up copy.","Invalid or Corrupt file");
                                        currentFileName = "";
                                        return;
                                }

                                TmpRec =  buffRead.readLine();
                                if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                currentFileName = TmpRec.replace("<File Name:","");
                                currentFileName = currentFileName.replace(">","");

                                TmpRec =  buffRead.readLine();
                                if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                TmpRec = TmpRec.replace("<Number of Records:","");
                                TmpRec = TmpRec.replace(">","");
                                TmpRec = TmpRec.replace(" ","");
                                // The count in the header line sets how many record blocks are
                                // read, so it must match the blocks that follow.
                                recordCount = Integer.valueOf(TmpRec);

                                TmpRec =  buffRead.readLine();
                                if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                TmpRec = TmpRec.replace("<CleanOpsStaff Original Audit File Date:","");
                                TmpRec = TmpRec.replace(">","");
                                TmpRec = TmpRec.replace("<CleanOpsStaff Audit File Last Saved Date:","");
                                TmpRec = TmpRec.replace(">","");
                                TmpRec = TmpRec.replace(" ","");

                                // Skips the date's neighbour lines, the five placeholder lines
                                // that saveSession writes.
                                TmpRec =  buffRead.readLine();
                                TmpRec =  buffRead.readLine();
                                TmpRec =  buffRead.readLine();
                                TmpRec =  buffRead.readLine();
                                TmpRec =  buffRead.readLine();

                                // Each record block is a sequence line, area, space type,
                                // building, floor, room, CSF, average score, notes, and then
                                // 11 weight/score pairs.
                                for(int recordCtr = 1; recordCtr <= Integer.valueOf(recordCount); recordCtr++){
                                        //Skip the <SeqN> line
                                        TmpRec =  buffRead.readLine();
                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                        recordNos[recordCtr] = TmpRec;

                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                        recordSpaceTypes[recordCtr] = TmpRec;

                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                        // buildings and buildingEntries get the same text, as they
                                        // do when a file is loaded.
                                        buildingEntries[recordCtr] = TmpRec;
                                        buildings[recordCtr] = TmpRec;

                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                        floors[recordCtr] = TmpRec;

                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                        rooms[recordCtr] = TmpRec;

                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                        recordCsf[recordCtr] = TmpRec;

                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL") || TmpRec.equals(null))){TmpRec = "";}
                                        // The average is restored as stored. recomputeRowLevels
                                        // below recomputes it for complete rows.
                                        averageScores[recordCtr] = TmpRec;

                                        //Notes may span several lines between <!N> and <N!>
                                        TmpRec =  buffRead.readLine();
                                        // A single line without "<!N>" is the whole note.
                                        // saveSession always writes a block, so this path handles
                                        // other writers.
                                        if (!TmpRec.equals("<!N>"))
                                        {
                                                if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                                notes[recordCtr] = TmpRec;
                                        }
                                        else
                                        {
                                                notes[recordCtr] = "";
                                                do
                                                {
                                                        TmpRec =  buffRead.readLine();
                                                        if (!TmpRec.equals("") && !TmpRec.equals("NULL") && !TmpRec.equals(null))
                                                        {
                                                                // A stored note "A\r\nB" comes back as "A\r\nB\r\n".
                                                                // Comparisons elsewhere trim, so the added line end
                                                                // does not count as an edit.
                                                                notes[recordCtr] = notes[recordCtr].concat(TmpRec);
                                                                notes[recordCtr] = notes[recordCtr].concat("\r\n");
                                                        }
                                                }while(!TmpRec.equals("<N!>"));

                                                notes[recordCtr] = notes[recordCtr].replace("<N!>","");
                                                if ((notes[recordCtr].equals("NULL")) ){notes[recordCtr] = "";}

                                                notes[recordCtr] = notes[recordCtr].replace("NULL","");
                                        }

                                        for(int catgInd = 1; catgInd <= 11; catgInd++){
                                                TmpRec =  buffRead.readLine();
                                                // A missing weight is stored as "0". A missing score
                                                // is stored as "".
                                                if ((TmpRec.equals("NULL"))  ){TmpRec = "0";}
                                                recordWeights[recordCtr][catgInd] = TmpRec;

                                                TmpRec =  buffRead.readLine();
                                                if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                                recordScores[recordCtr][catgInd] = TmpRec;
                                        }
                                }

                                buffRead.close();

                        } catch (FileNotFoundException e) {
                                e.printStackTrace();
                        } catch (IOException e) {
                                e.printStackTrace();
                        }
                        finally {
                                if(buffRead != null) {
                                        try {
                                                buffRead.close();
                                        } catch (IOException e) {
                                                e.printStackTrace();
                                        }
                                }
                        }

                        // The order matters: type names, then the weight table, then custom types
                        // copied from the records. The display and recompute run only after those
                        // tables are complete.
                        initSpaceTypeNames();
                        initCodeTable();
                        rebuildSpaceTypes();
                        showItemsWithScores();
                        initCategories();
                        recomputeRowLevels();
                        // Shows the boxes again once averages are recomputed and the item names
                        // are set.
                        showItemsWithScores();
                }
        }

        /**
         * Lists each floor of the building in the building box once, in record order. Records with
         * blank buildings are skipped.
         */
        public void showFloorPicker(String title, int action, final String pickerName){
                TextView buildingBox = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BLDGComboBox1tnew));
                String buildingChoice = buildingBox.getText().toString();
                buildings[0] = "Bldg1";
                String seenValues = "";
                List<String> choiceList = new ArrayList<String>();
                choiceList.clear();

                for (int tmpCtr = 1; tmpCtr <= recordCount; tmpCtr++){
                        try{
                                if ((buildingChoice.equals(buildings[tmpCtr])) && (!buildings[tmpCtr].equals(null)) && (!buildings[tmpCtr].equals("null")) && (!buildings[tmpCtr].equals(""))) {
                                        // Duplicates are caught by the "^value^" markers. Floors
                                        // "1", "2", "1" leave seenValues as "^1^^2^" and the list as
                                        // ["1", "2"].
                                        if (seenValues.indexOf("^" + floors[tmpCtr] + "^") == -1){
                                                choiceList.add(floors[tmpCtr]);
                                                seenValues = seenValues + "^" + floors[tmpCtr] + "^";
                                        }
                                }
                        } catch (Exception ex){
                                ex.printStackTrace();
                        }
                }

                String[] choiceItems = new String[choiceList.size()];
                for (int tmpCtr = 0; tmpCtr < choiceList.size(); tmpCtr++){
                        choiceItems[tmpCtr] = choiceList.get(tmpCtr).toString();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);

                // FloorSelectListener gets pickerName and the array, so a tap maps back to a
                // floor.
                builder.setItems(choiceItems, new FloorSelectListener(this, pickerName, choiceItems)).show();
        }

        /**
         * Replaces the audit file with the arrays in the layout that loadAuditFile and
         * verifySavedFile read. Only "Prompt" mode shows the success toast.
         */
        public void saveSheet(String fileName, String silent) throws IOException {
                if (checkStorageMounted("Android storage is not available. Turn off USB storage.","")){

                        File tmpFile;
                        try{
                                tmpFile = new File(dataFolderPath + "/" + fileName);
                                // The old file is deleted first, so a shorter audit leaves no
                                // lines from a longer earlier one.
                                tmpFile.delete();
                        } catch (Exception ex) {
                                ex.printStackTrace();
                        }

                        // Custom type names get slots, and blank weights on those records are set
                        // to "0", before writing.
                        rebuildSpaceTypes();
                        BufferedWriter buffWrite = null;
                        try {
                                // When the writer cannot be opened, the message is shown as a
                                // toast and the method returns without writing.
                                buffWrite = new BufferedWriter(new FileWriter(dataFolderPath + "/" + fileName));
                        } catch (Exception io) {
                                io.printStackTrace();
                                Toast.makeText(getBaseContext(), io.getMessage().toString(), Toast.LENGTH_SHORT).show();
                                try {
                                        buffWrite.flush();
                                        buffWrite.close();
                                        return;
                                } catch (Exception ex) {
                                        ex.printStackTrace();
                                        Toast.makeText(getBaseContext(), io.getMessage().toString(), Toast.LENGTH_SHORT);
                                        return;
                                }
                        }

                        // The header is the marker, the file name, the count and the date, then
                        // five placeholder lines. Readers skip those five lines.
                        buffWrite.write("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>" + "\r"); buffWrite.newLine();
                        buffWrite.write("<File Name:" + currentFileName + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<Number of Records:" + recordCount + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<CleanOpsStaff Audit File Last Saved Date:" + auditDate + ">" + "\r"); buffWrite.newLine();

                        buffWrite.write("<Future1:" + "Future1" + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<Future2:" + "Future2" + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<Future3:" + "Future3" + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<Future4:" + "Future4" + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<Future5:" + "Future5" + ">" + "\r"); buffWrite.newLine();

                        for (int xRow = 1; xRow <= recordCount; xRow++) {
                                // The "<SeqN>" line opens each record. Readers skip it and then
                                // read the fields in this same order.
                                buffWrite.write("<Seq" + String.valueOf(xRow) + ">" + "\r"); buffWrite.newLine();
                                // "NULL" stands for an empty field, because an empty line would be
                                // taken as a blank note line inside a notes block.
                                if (recordNos[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(recordNos[xRow] + "\r"); buffWrite.newLine();}
                                if (recordSpaceTypes[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(recordSpaceTypes[xRow] + "\r"); buffWrite.newLine();}
                                if (buildings[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(buildings[xRow]	+ "\r"); buffWrite.newLine();}
                                if (floors[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(floors[xRow]	+ "\r"); buffWrite.newLine();}
                                if (rooms[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(rooms[xRow] + "\r"); buffWrite.newLine();}
                                if (recordCsf[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(recordCsf[xRow] + "\r"); buffWrite.newLine();}
                                // Every note is written as a block. An empty note becomes a "NULL"
                                // line between the markers.
                                if (notes[xRow].equals("")){
                                        buffWrite.write("<!N>" + "\r"); buffWrite.newLine();
                                        buffWrite.write("NULL" + "\r"); buffWrite.newLine();
                                        buffWrite.write("<N!>" + "\r"); buffWrite.newLine();
                                }
                                else {
                                        buffWrite.write("<!N>" + "\r"); buffWrite.newLine();
                                        buffWrite.write(notes[xRow] + "\r"); buffWrite.newLine();
                                        buffWrite.write("<N!>" + "\r"); buffWrite.newLine();
                                }

                                // Eleven weight/score pairs per record, the same count the reader
                                // expects.
                                for(int catgInd = 1; catgInd <= 11; catgInd++) {
                                        if (recordWeights[xRow][catgInd].equals("")){buffWrite.write("0" + "\r"); buffWrite.newLine();}
                                        else{buffWrite.write(recordWeights[xRow][catgInd] + "\r"); buffWrite.newLine();}
                                        if (recordScores[xRow][catgInd].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                        else {buffWrite.write(recordScores[xRow][catgInd] + "\r"); buffWrite.newLine();}
                                }
                        }

                        buffWrite.write("<End of File>" + "\r"); buffWrite.newLine();

                        try{
                                // An error on close is shown as a toast and the method returns
                                // before the success toast.
                                buffWrite.flush();
                                buffWrite.close();
                        } catch (Exception ex){
                                Toast toast= Toast.makeText(getBaseContext(), ex.getMessage().toString(),Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                ex.printStackTrace();
                                return;
                        }

                        // Only "Prompt" announces success. Modes such as "No Prompt" save
                        // silently.
                        if (silent.equals("Prompt")){
                                Toast toast= Toast.makeText(getBaseContext(), fileName + "\n" +"\r" + "saved successfully",Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                        }
                }
        }

        /**
         * Lists each room on the building and floor shown on screen once, in record order. A
         * record matching on building alone is not listed.
         */
        public void showRoomPicker(String title, int action, final String pickerName){
                TextView buildingBox = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BLDGComboBox1tnew));
                String buildingChoice = buildingBox.getText().toString();
                TextView floorChoiceBox = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.FLOORComboBox2tnew));
                String floorChoice = floorChoiceBox.getText().toString();

                buildings[0] = "Bldg1";
                String seenValues = "";

                List<String> choiceList = new ArrayList<String>();
                choiceList.clear();

                for (int tmpCtr = 1; tmpCtr <= recordCount; tmpCtr++){
                        try{
                                if ((buildingChoice.equals(buildings[tmpCtr])) && (floorChoice.equals(floors[tmpCtr])) && (!buildings[tmpCtr].equals(null)) && (!buildings[tmpCtr].equals("null")) && (!buildings[tmpCtr].equals(""))) {
                                        if (seenValues.indexOf("^" + rooms[tmpCtr] + "^") == -1){
                                                choiceList.add(rooms[tmpCtr]);
                                                seenValues = seenValues + "^" + rooms[tmpCtr] + "^";
                                        }
                                }
                        } catch (Exception ex){
                                ex.printStackTrace();
                        }
                }

                String[] choiceItems = new String[choiceList.size()];
                for (int tmpCtr = 0; tmpCtr < choiceList.size(); tmpCtr++){
                        choiceItems[tmpCtr] = choiceList.get(tmpCtr).toString();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);

                // RoomSelectListener gets pickerName and the array, so a tap maps back to a room.
                builder.setItems(choiceItems, new RoomSelectListener(this, pickerName, choiceItems)).show();
        }

        /**
         * An excluded record is never complete. Otherwise a record is complete when the number of
         * weighted categories equals the number of "N" scores and both are nonzero. For example, 3
         * weights with 3 "N" scores gives true, 3 weights with 2 gives false, and no weights gives
         * false. The two counts are taken independently, so an "N" on an unweighted category still
         * counts.
         */
        public boolean isComplete(int recordNo)
        {
                boolean allN = false;

                if (!isExcluded(recordNo)){
                        allN = false;
                        int weightedCount = 0;
                        int nScoreCount = 0;
                        for(int i = 1; i <= 11; i++) {
                                if (!recordWeights[recordNo][i].equals("") && !recordWeights[recordNo][i].equals("0") && recordWeights[recordNo][i].length() > 0){
                                        weightedCount = weightedCount + 1;
                                }
                                if (recordScores[recordNo][i].equals("N")){nScoreCount = nScoreCount + 1;}
                        }

                        if ((weightedCount == nScoreCount) && (nScoreCount != 0) && (weightedCount != 0))
                        {
                                allN = true;
                        }
                        else
                        {
                                allN = false;
                        }
                }

                return allN;
        }

        /**
         * Together with isExcluded and isRecordComplete, this puts each record in exactly one of three
         * states.
         */
        public boolean isPending(int recordNo)
        {
                // For example, test-file record 6, with every weighted item scored "N", is
                // excluded and therefore not pending.
                return !isExcluded(recordNo) && !isRecordComplete(recordNo);
        }

        /**
         * True when any slot from 1 to 75 holds code. Slot 0 is not searched. An empty code is
         * found in the first empty slot, so it never gets a new slot.
         */
        public boolean containsCode(String code){
                boolean codeFound = true;

                for(int i = 1; i <= 75; i++) {
                        if (codes[i].equals(code)){return codeFound;}
                }

                codeFound = false;
                return codeFound;
        }

        /**
         * Each label starts with two characters, " 1" to "11", which trim to the item number that
         * the label parsers read back.
         */
        public void initCategories(){
                itemNames[0] = "";
                itemNames[1] =  " 1. Chalkboards and erasers.";
                itemNames[2] =  " 2. Floors.";
                itemNames[3] =  " 3. Horizontal surfaces and ashtrays, telephones, furniture, and drinking fountains.";
                itemNames[4] =  " 4. Lighting and Light fixtures.";
                itemNames[5] =  " 5. Lockers and benches.";
                itemNames[6] =  " 6. Outside walks and ramps.";
                itemNames[7] =  " 7. Showers and drains including shower floor.";
                itemNames[8] =  " 8. Toilets, urinals,washbowls,soap dispensers, and drying fixtures.";
                itemNames[9] =  " 9. Trash containers and pencil sharpeners.";
                itemNames[10] = "10. Vertical Surfaces: walls, doors, windows, vents, blinds, and partitions.";
                itemNames[11] = "11. Walk-off mats.";
        }

        public void buildReport(String destination){
                // The tallies set every count and CSF total used below. Each resets totalCsf and
                // sums the same records, so the order does not change it.
                tallySpaces();
                tallyInspected();
                tallyNotInspected();
                tallyExcluded();

                String inspectedCountText = String.valueOf(inspectedCount);

                // levelFormat formats 3.456 as "3.46". csfFormat formats 12345 as "12,345".
                DecimalFormat levelFormat = new DecimalFormat("0.00");
                DecimalFormat csfFormat = new DecimalFormat("#,##0");

                Calendar calendar = Calendar.getInstance();

                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy h:mm a");
                // The report date includes the time, such as "03-07-2024 2:05 PM", unlike the file
                // date.
                String actualDate = dateFormat.format(calendar.getTime());

                String auditStatus = "";
                auditStatus = auditStatus + "\r\n";
                auditStatus = auditStatus + "File Name: " + currentFileName + "\r\n";
                auditStatus = auditStatus + "Date: " + actualDate + "\r\n";
                auditStatus = auditStatus + "Weighted Avg Level: " + levelFormat.format(spaceCleaningLevel) + "\r\n";

                // Counts and CSF sums are joined with "/", so 32 records with CSF total 528 print
                // as "32/528".
                auditStatus = auditStatus + "Tot Spaces (No/CSF): " + String.valueOf(recordCount) + "/" + csfFormat.format(totalCsf) + "\r\n";
                auditStatus = auditStatus + "Inspected (No/CSF): " + inspectedCountText + "/" + csfFormat.format(inspectedCsf) + "\r\n";
                auditStatus = auditStatus + "Not Inspected (No/CSF): " + notInspectedCount + "/" + csfFormat.format(notInspectedCsf) + "\r\n";
                auditStatus = auditStatus + "Excluded (No/CSF): " + String.valueOf(excludedCount) + "/" + csfFormat.format(excludedCsf);

                // The inventory text repeats the counts with "Verified" wording and leaves out the
                // weighted level.
                String inventoryStatus = "";
                inventoryStatus = inventoryStatus + "\r\n";
                inventoryStatus = inventoryStatus + "File Name: " + currentFileName + "\r\n";
                inventoryStatus = inventoryStatus + "Date: " + actualDate + "\r\n";

                inventoryStatus = inventoryStatus + "Tot Spaces (No/CSF): " + String.valueOf(recordCount) + "/" + csfFormat.format(totalCsf) + "\r\n";
                inventoryStatus = inventoryStatus + "Verified (No/CSF): " + inspectedCountText + "/" + csfFormat.format(inspectedCsf) + "\r\n";
                inventoryStatus = inventoryStatus + "Not Verified (No/CSF): " + notInspectedCount + "/" + csfFormat.format(notInspectedCsf) + "\r\n";
                inventoryStatus = inventoryStatus + "Excluded (No/CSF): " + String.valueOf(excludedCount) + "/" + csfFormat.format(excludedCsf);

                auditStatusText = auditStatus;
                inventoryStatusText = inventoryStatus;

                // Any other destination only stores the texts in auditStatusText and
                // inventoryStatusText.
                if (destination.equals("Display")){
                        try {
                                // Dialog 14 copies the status text only when it is built, so it is
                                // removed to force a rebuild with the new text. dismissDialog
                                // throws when the dialog was never shown, and that is caught.
                                dismissDialog(14);
                                removeDialog(14);
                        } catch (Exception ex){ex.printStackTrace();}

                        showDialog(14);
                }
        }
	
	/**
	 * Loads an audit file from the data folder into the arrays and shows record 1. It returns
	 * false, clearing the file name, when the header is missing or the count exceeds maxRecords.
	 */
	public boolean loadAuditFile(String newFileName, String mode) throws IOException 
	{  			
    	// The check runs twice. Either failure returns before the file is opened.
    	if (!checkStorageMounted("Android storage is not available. Turn off USB storage." , ""))
		{
    		return false;
		}			   
				
		if (!checkStorageMounted("Android storage is not available. Turn off USB storage." , ""))
		{
			return false;
		}


		// A missing file throws FileNotFoundException to the caller before any array changes.
		BufferedReader br = new BufferedReader(new FileReader(dataFolderPath + "/" + newFileName));
		
		String tempString = br.readLine();
		
		// An empty file gives null on the first read. It is turned into "" so the header test
		// rejects the file instead of throwing.
		if (tempString == null){tempString = "";};
		if (tempString.equals ("NULL") ){tempString = "";};
		if (tempString.equals("null")){tempString = "";};
		
		if (tempString.indexOf("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>")<0)
		{
			br.close();
            showMessage("Missing CleanOpsStaff-ProMobile file header. File is corrupt or invalid. Use your back up copy.", "Invalid or Corrupt file");
			currentFileName = "";
			return false;
		}
		
	    tempString = br.readLine();
		
	    if (tempString.equals ("NULL") ){tempString = "";};
		
	    currentFileName = tempString.replace("<File Name:", "");
	    currentFileName = currentFileName.replace(">", "");

	    tempString = br.readLine();
		
	    if (tempString.equals ("NULL") ){tempString = "";};
		
	    tempString = tempString.replace("<Number of Records:", "");
	    tempString = tempString.replace(">", "");
	    tempString = tempString.replace(" ", "");
	    // "<Number of Records: 32>" gives 32. Text that is not a number throws
	    // NumberFormatException out of this method.
	    recordCount=Integer.valueOf(tempString);
		
	    // Files with more records than the capacity are refused before any record is read, so the
	    // arrays keep the previous audit.
	    if (recordCount > maxRecords)
	    {
	    	br.close();
            showMessage("Number of records in file exceeds current record capacity.\n\rIf you are running in Demo Mode and would like to purchase the Full Feature 200 record version go to the Startup Screen and tap the Upgrade button.", "Record Capacity Exeeded");
	    	currentFileName = "";
	    	return false;
	    }
		
	    // The date line is cleaned but not stored. auditDate keeps its current value and is
	    // written on the next save.
	    tempString = br.readLine();
		
		if (tempString.equals ("NULL") ){tempString = "";};
		
   		tempString = tempString.replace("<CleanOpsStaff Original Audit File Date:", "");
    	tempString = tempString.replace(">", "");
    	tempString = tempString.replace("<CleanOpsStaff Audit File Last Saved Date:", "");
    	tempString = tempString.replace(">", "");
    	tempString = tempString.replace(" ", "");
		
		// remaining header lines are skipped
		br.readLine();
		br.readLine();
		br.readLine();
		br.readLine();
		br.readLine();

		// Each record is one skipped separator line, then area, space type, building, floor, room
		// and CSF. Next come the notes, as one line or a block, then 11 weight/score
		// line pairs. Every record must follow this order exactly, or all later fields shift.
		int xxRecordTotal=Integer.valueOf(recordCount);			    
		for (int p=1; p<=xxRecordTotal; p++)
		{
			// Skips the "<SeqN>" line that saveSheet writes before each record.
			br.readLine();
			
			String recordNoValue = br.readLine();
		    if (recordNoValue.equals("NULL")){recordNoValue="";};				
		    recordNos[p] = recordNoValue;				

			String spaceTypeValue = br.readLine();
		    if (spaceTypeValue.equals("NULL")){spaceTypeValue="";};				
		    recordSpaceTypes[p] = spaceTypeValue;								
			    								    				
			String buildingValue = br.readLine();				
		    if (buildingValue.equals("NULL")){buildingValue="";};				
		    buildingEntries[p] = buildingValue;
		    // buildings and buildingEntries get the same text, which verifySavedFile later checks.
		    buildings[p] = buildingValue;				
			
			String floorValue = br.readLine();				
			if (floorValue.equals("NULL")){floorValue="";};				
		    floors[p] = floorValue;
			
			String roomValue = br.readLine();				
		    if (roomValue.equals("NULL")){roomValue="";};				
		    rooms[p] = roomValue;
			
			String csfValue = br.readLine();
		    if (csfValue.equals("NULL")){csfValue="";};						    
		    recordCsf[p] = csfValue;
		    
		    tempString = br.readLine();
		    // a notes block spans several lines between <!N> and <N!>
		    if (tempString.equals("<!N>"))
		    {
		    	notes[p] = "";
		    	while (true)
		        {
			    	tempString = br.readLine();
			    	// Blank and "NULL" lines inside the block are dropped, so an empty note reads
			    	// back as "".
			    	if (!tempString.equals("") && !tempString.equals("NULL") && !tempString.equals(null))
			    	{
			    	   notes[p] = notes[p] + tempString + "\r\n";				    		
			    	}

			    	if (tempString.equals("<N!>"))
			    	{
			    		break;
			    	}
		        }
				
				notes[p] = notes[p].replace("<N!>", "");			    	
				
				if (notes[p].equals("NULL")){notes[p]="";};
				
				notes[p] = notes[p].replace("NULL", "");

			}
		    else
		    {
		       // A plain single line is the whole note, and "NULL" stands for an empty note.
		       if (tempString.equals("NULL")){tempString="";};
				
		       notes[p] = tempString;
		    }
		    
		    // Each of the 11 slots reads the weight line first, then the score line. A NULL weight
		    // becomes "0", which isRowComplete treats as unscored.
		    for (int f = 1; f <= 11; f++)
		    {
		    	
		    	String weightValue = br.readLine();
		    	if (weightValue.equals("NULL")){weightValue="0";};
		    	recordWeights[p][f] = weightValue;
				
				String scoreEntry = br.readLine();
				if (scoreEntry.equals("NULL")){scoreEntry="";};
				recordScores[p][f] = scoreEntry;

		    }
		    			    
		}
		
		br.close();
		
		// The file name and count labels are set first, because hasFileOpen and rebuildSpaceTypes
		// test the name label.
		TextView myTextView = (TextView) findViewById(R.id.curFileName);		
		myTextView.setText(currentFileName);
		
	    TextView myTextView7 = (TextView) findViewById(R.id.noOfRecordsLabel7);
	    myTextView7.setText(String.valueOf(recordCount));
		
		TextView CurRecNoComboBox1tnew = (TextView) findViewById(R.id.CurRecNoComboBox1tnew);
		// Record 1 is put in the record box before syncRecordSelection, which reads that box.
		CurRecNoComboBox1tnew.setText("1");
		currentRecordNo=1;
		
		TextView BLDGComboBox1tnew = (TextView) findViewById(R.id.BLDGComboBox1tnew);			
		BLDGComboBox1tnew.setText(buildings[1]);			
		
		TextView FLOORComboBox2tnew = (TextView) findViewById(R.id.FLOORComboBox2tnew);
		FLOORComboBox2tnew.setText(floors[1]);
		
		TextView ROOMComboBox3tnew = (TextView) findViewById(R.id.ROOMComboBox3tnew);
		ROOMComboBox3tnew.setText(rooms[1]);
		
        syncRecordSelection();            
        // The type names and weight table are rebuilt before rebuildSpaceTypes adds custom types.
        // Only then can showItemsWithScores find the row for record 1's type.
        initSpaceTypeNames();
		initCodeTable();
		initCategories();
		rebuildSpaceTypes();
		showItemsWithScores();
		// Recomputes averages for complete rows, so the level shown below is current for record 1.
		recomputeRowLevels();
		TextView SpaceCleaningLeveTextBox6 = (TextView)findViewById(R.id.SpaceCleaningLeveTextBox);
	    SpaceCleaningLeveTextBox6.setText(averageScores[1]);			    
		// Recolours Accept and Undo, which end black because the screen now matches record 1.
		checkUnsavedEdits("", "");
		return true;			
	}
	
	public void initCodeTable()
	{
		
	    // Fills rows 1 to 33, one per name set by initSpaceTypeNames, with weight text per item,
	    // and "" for items the type does not use. Rows from 34 on are not touched here, so rows
	    // copied in by rebuildSpaceTypes survive.
	    typeCleanCodes[1][1]="";
	    // Row 1 weights items 2, 3 and 9 with "61", "34" and "5", so a record of that type shows
	    // three score boxes in that order.
	    typeCleanCodes[1][2]="61";
	    typeCleanCodes[1][3]="34";
	    typeCleanCodes[1][4]="";
	    typeCleanCodes[1][5]="";
	    typeCleanCodes[1][6]="";
	    typeCleanCodes[1][7]="";
	    typeCleanCodes[1][8]="";
	    typeCleanCodes[1][9]="5";
	    typeCleanCodes[1][10]="";
	    typeCleanCodes[1][11]="";
	    typeCleanCodes[2][1]="";
	    typeCleanCodes[2][2]="94";
	    typeCleanCodes[2][3]="6";
	    typeCleanCodes[2][4]="";
        typeCleanCodes[2][5]="";
        typeCleanCodes[2][6]="";
        typeCleanCodes[2][7]="";
        typeCleanCodes[2][8]="";
        typeCleanCodes[2][9]="";
        typeCleanCodes[2][10]="";
        typeCleanCodes[2][11]="";
        typeCleanCodes[3][1]="";
        typeCleanCodes[3][2]="27";
        typeCleanCodes[3][3]="54";
        typeCleanCodes[3][4]="3";
        typeCleanCodes[3][5]="";
        typeCleanCodes[3][6]="";
        typeCleanCodes[3][7]="";
        typeCleanCodes[3][8]="";
        typeCleanCodes[3][9]="8";
        typeCleanCodes[3][10]="8";
        typeCleanCodes[3][11]="";
        typeCleanCodes[4][1]="";
        typeCleanCodes[4][2]="28";
        typeCleanCodes[4][3]="55";
        typeCleanCodes[4][4]="3";
        typeCleanCodes[4][5]="";
        typeCleanCodes[4][6]="";
        typeCleanCodes[4][7]="";
        typeCleanCodes[4][8]="";
        typeCleanCodes[4][9]="2";
        typeCleanCodes[4][10]="12";
        typeCleanCodes[4][11]="";
        typeCleanCodes[5][1]="15";
        typeCleanCodes[5][2]="65";
        typeCleanCodes[5][3]="10";
        typeCleanCodes[5][4]="2";
        typeCleanCodes[5][5]="";
        typeCleanCodes[5][6]="";
        typeCleanCodes[5][7]="";
        typeCleanCodes[5][8]="";
        typeCleanCodes[5][9]="4";
        typeCleanCodes[5][10]="4";
        typeCleanCodes[5][11]="";
        typeCleanCodes[6][1]="17";
        typeCleanCodes[6][2]="67";
        typeCleanCodes[6][3]="7";
        typeCleanCodes[6][4]="1";
        typeCleanCodes[6][5]="";
        typeCleanCodes[6][6]="";
        typeCleanCodes[6][7]="";
        typeCleanCodes[6][8]="";
        typeCleanCodes[6][9]="4";
        typeCleanCodes[6][10]="4";
        typeCleanCodes[6][11]="";
        typeCleanCodes[7][1]="15";
        typeCleanCodes[7][2]="67";
        typeCleanCodes[7][3]="8";
        typeCleanCodes[7][4]="2";
        typeCleanCodes[7][5]="";
        typeCleanCodes[7][6]="";
        typeCleanCodes[7][7]="";
        typeCleanCodes[7][8]="";
        typeCleanCodes[7][9]="4";
        typeCleanCodes[7][10]="4";
        typeCleanCodes[7][11]="";
        typeCleanCodes[8][1]="15";
        typeCleanCodes[8][2]="70";
        typeCleanCodes[8][3]="6";
        typeCleanCodes[8][4]="1";
        typeCleanCodes[8][5]="";
        typeCleanCodes[8][6]="";
        typeCleanCodes[8][7]="";
        typeCleanCodes[8][8]="";
        typeCleanCodes[8][9]="4";
        typeCleanCodes[8][10]="4";
        typeCleanCodes[8][11]="";
        typeCleanCodes[9][1]="";
        typeCleanCodes[9][2]="24";
        typeCleanCodes[9][3]="57";
        typeCleanCodes[9][4]="2";
        typeCleanCodes[9][5]="";
        typeCleanCodes[9][6]="";
        typeCleanCodes[9][7]="";
        typeCleanCodes[9][8]="";
        typeCleanCodes[9][9]="8";
        typeCleanCodes[9][10]="9";
        typeCleanCodes[9][11]="";
        typeCleanCodes[10][1]="";
        typeCleanCodes[10][2]="16";
        typeCleanCodes[10][3]="54";
        typeCleanCodes[10][4]="";
        typeCleanCodes[10][5]="";
        typeCleanCodes[10][6]="";
        typeCleanCodes[10][7]="";
        typeCleanCodes[10][8]="";
        typeCleanCodes[10][9]="3";
        typeCleanCodes[10][10]="27";
        typeCleanCodes[10][11]="";
        typeCleanCodes[11][1]="";
        typeCleanCodes[11][2]="13";
        typeCleanCodes[11][3]="1";
        typeCleanCodes[11][4]="1";
        typeCleanCodes[11][5]="";
        typeCleanCodes[11][6]="";
        typeCleanCodes[11][7]="";
        typeCleanCodes[11][8]="29";
        typeCleanCodes[11][9]="4";
        typeCleanCodes[11][10]="52";
        typeCleanCodes[11][11]="";
        typeCleanCodes[12][1]="";
        typeCleanCodes[12][2]="52";
        typeCleanCodes[12][3]="";
        typeCleanCodes[12][4]="1";
        typeCleanCodes[12][5]="";
        typeCleanCodes[12][6]="9";
        typeCleanCodes[12][7]="";
        typeCleanCodes[12][8]="";
        typeCleanCodes[12][9]="";
        typeCleanCodes[12][10]="26";
        typeCleanCodes[12][11]="12";
        typeCleanCodes[13][1]="";
        typeCleanCodes[13][2]="52";
        typeCleanCodes[13][3]="20";
        typeCleanCodes[13][4]="";
        typeCleanCodes[13][5]="";
        typeCleanCodes[13][6]="";
        typeCleanCodes[13][7]="";
        typeCleanCodes[13][8]="";
        typeCleanCodes[13][9]="";
        typeCleanCodes[13][10]="28";
        typeCleanCodes[13][11]="";
        typeCleanCodes[14][1]="";
        typeCleanCodes[14][2]="19";
        typeCleanCodes[14][3]="59";
        typeCleanCodes[14][4]="3";
        typeCleanCodes[14][5]="";
        typeCleanCodes[14][6]="";
        typeCleanCodes[14][7]="";
        typeCleanCodes[14][8]="";
        typeCleanCodes[14][9]="12";
        typeCleanCodes[14][10]="7";
        typeCleanCodes[14][11]="";
        typeCleanCodes[15][1]="";
        typeCleanCodes[15][2]="86";
        typeCleanCodes[15][3]="2";
        typeCleanCodes[15][4]="2";
        typeCleanCodes[15][5]="";
        typeCleanCodes[15][6]="";
        typeCleanCodes[15][7]="";
        typeCleanCodes[15][8]="";
        typeCleanCodes[15][9]="6";
        typeCleanCodes[15][10]="4";
        typeCleanCodes[15][11]="";
        typeCleanCodes[16][1]="";
        typeCleanCodes[16][2]="42";
        typeCleanCodes[16][3]="";
        typeCleanCodes[16][4]="1";
        typeCleanCodes[16][5]="9";
        typeCleanCodes[16][6]="";
        typeCleanCodes[16][7]="35";
        typeCleanCodes[16][8]="";
        typeCleanCodes[16][9]="3";
        typeCleanCodes[16][10]="";
        typeCleanCodes[16][11]="10";
        typeCleanCodes[17][1]="";
        typeCleanCodes[17][2]="48";
        typeCleanCodes[17][3]="11";
        typeCleanCodes[17][4]="";
        typeCleanCodes[17][5]="";
        typeCleanCodes[17][6]="";
        typeCleanCodes[17][7]="";
        typeCleanCodes[17][8]="";
        typeCleanCodes[17][9]="2";
        typeCleanCodes[17][10]="38";
        typeCleanCodes[17][11]="";
        typeCleanCodes[18][1]="";
        typeCleanCodes[18][2]="55";
        typeCleanCodes[18][3]="12";
        typeCleanCodes[18][4]="3";
        typeCleanCodes[18][5]="";
        typeCleanCodes[18][6]="";
        typeCleanCodes[18][7]="";
        typeCleanCodes[18][8]="";
        typeCleanCodes[18][9]="23";
        typeCleanCodes[18][10]="7";
        typeCleanCodes[18][11]="";
        typeCleanCodes[19][1]="";
        typeCleanCodes[19][2]="64";
        typeCleanCodes[19][3]="9";
        typeCleanCodes[19][4]="";
        typeCleanCodes[19][5]="";
        typeCleanCodes[19][6]="";
        typeCleanCodes[19][7]="";
        typeCleanCodes[19][8]="";
        typeCleanCodes[19][9]="22";
        typeCleanCodes[19][10]="5";
        typeCleanCodes[19][11]="";
        typeCleanCodes[20][1]="";
        typeCleanCodes[20][2]="43";
        typeCleanCodes[20][3]="16";
        typeCleanCodes[20][4]="1";
        typeCleanCodes[20][5]="";
        typeCleanCodes[20][6]="";
        typeCleanCodes[20][7]="";
        typeCleanCodes[20][8]="";
        typeCleanCodes[20][9]="12";
        typeCleanCodes[20][10]="28";
        typeCleanCodes[20][11]="";
        typeCleanCodes[21][1]="";
        typeCleanCodes[21][2]="16";
        typeCleanCodes[21][3]="46";
        typeCleanCodes[21][4]="";
        typeCleanCodes[21][5]="";
        typeCleanCodes[21][6]="";
        typeCleanCodes[21][7]="";
        typeCleanCodes[21][8]="11";
        typeCleanCodes[21][9]="4";
        typeCleanCodes[21][10]="21";
        typeCleanCodes[21][11]="";
        typeCleanCodes[22][1]="";
        typeCleanCodes[22][2]="25";
        typeCleanCodes[22][3]="41";
        typeCleanCodes[22][4]="";
        typeCleanCodes[22][5]="";
        typeCleanCodes[22][6]="";
        typeCleanCodes[22][7]="";
        typeCleanCodes[22][8]="9";
        typeCleanCodes[22][9]="5";
        typeCleanCodes[22][10]="19";
        typeCleanCodes[22][11]="";
        typeCleanCodes[23][1]="";
        typeCleanCodes[23][2]="59";
        typeCleanCodes[23][3]="19";
        typeCleanCodes[23][4]="1";
        typeCleanCodes[23][5]="";
        typeCleanCodes[23][6]="";
        typeCleanCodes[23][7]="";
        typeCleanCodes[23][8]="";
        typeCleanCodes[23][9]="15";
        typeCleanCodes[23][10]="6";
        typeCleanCodes[23][11]="";
        typeCleanCodes[24][1]="";
        typeCleanCodes[24][2]="80";
        typeCleanCodes[24][3]="9";
        typeCleanCodes[24][4]="3";
        typeCleanCodes[24][5]="";
        typeCleanCodes[24][6]="";
        typeCleanCodes[24][7]="";
        typeCleanCodes[24][8]="";
        typeCleanCodes[24][9]="5";
        typeCleanCodes[24][10]="3";
        typeCleanCodes[24][11]="";
        typeCleanCodes[25][1]="";
        typeCleanCodes[25][2]="29";
        typeCleanCodes[25][3]="3";
        typeCleanCodes[25][4]="1";
        typeCleanCodes[25][5]="";
        typeCleanCodes[25][6]="";
        typeCleanCodes[25][7]="";
        typeCleanCodes[25][8]="21";
        typeCleanCodes[25][9]="45";
        typeCleanCodes[25][10]="1";
        typeCleanCodes[25][11]="";
        typeCleanCodes[26][1]="";
        typeCleanCodes[26][2]="68";
        typeCleanCodes[26][3]="6";
        typeCleanCodes[26][4]="1";
        typeCleanCodes[26][5]="";
        typeCleanCodes[26][6]="";
        typeCleanCodes[26][7]="";
        typeCleanCodes[26][8]="";
        typeCleanCodes[26][9]="22";
        typeCleanCodes[26][10]="3";
        typeCleanCodes[26][11]="";
        typeCleanCodes[27][1]="";
        typeCleanCodes[27][2]="";
        typeCleanCodes[27][3]="1";
        typeCleanCodes[27][4]="";
        typeCleanCodes[27][5]="";
        typeCleanCodes[27][6]="";
        typeCleanCodes[27][7]="99";
        typeCleanCodes[27][8]="";
        typeCleanCodes[27][9]="";
        typeCleanCodes[27][10]="";
        typeCleanCodes[27][11]="";
        typeCleanCodes[28][1]="";
        typeCleanCodes[28][2]="88";
        typeCleanCodes[28][3]="2";
        typeCleanCodes[28][4]="9";
        typeCleanCodes[28][5]="";
        typeCleanCodes[28][6]="";
        typeCleanCodes[28][7]="";
        typeCleanCodes[28][8]="";
        typeCleanCodes[28][9]="";
        typeCleanCodes[28][10]="1";
        typeCleanCodes[28][11]="";
        typeCleanCodes[29][1]="";
        typeCleanCodes[29][2]="89";
        typeCleanCodes[29][3]="";
        typeCleanCodes[29][4]="6";
        typeCleanCodes[29][5]="";
        typeCleanCodes[29][6]="";
        typeCleanCodes[29][7]="";
        typeCleanCodes[29][8]="";
        typeCleanCodes[29][9]="";
        typeCleanCodes[29][10]="5";
        typeCleanCodes[29][11]="";
        typeCleanCodes[30][1]="";
        typeCleanCodes[30][2]="40";
        typeCleanCodes[30][3]="31";
        typeCleanCodes[30][4]="1";
        typeCleanCodes[30][5]="";
        typeCleanCodes[30][6]="";
        typeCleanCodes[30][7]="";
        typeCleanCodes[30][8]="16";
        typeCleanCodes[30][9]="9";
        typeCleanCodes[30][10]="3";
        typeCleanCodes[30][11]="";
        typeCleanCodes[31][1]="";
        typeCleanCodes[31][2]="62";
        typeCleanCodes[31][3]="20";
        typeCleanCodes[31][4]="3";
        typeCleanCodes[31][5]="";
        typeCleanCodes[31][6]="";
        typeCleanCodes[31][7]="";
        typeCleanCodes[31][8]="";
        typeCleanCodes[31][9]="14";
        typeCleanCodes[31][10]="1";
        typeCleanCodes[31][11]="";
        typeCleanCodes[32][1]="";
        typeCleanCodes[32][2]="13";
        typeCleanCodes[32][3]="";
        typeCleanCodes[32][4]="1";
        typeCleanCodes[32][5]="";
        typeCleanCodes[32][6]="";
        typeCleanCodes[32][7]="";
        typeCleanCodes[32][8]="67";
        typeCleanCodes[32][9]="3";
        typeCleanCodes[32][10]="16";
        typeCleanCodes[32][11]="";
        typeCleanCodes[33][1]="";
        typeCleanCodes[33][2]="13";
        typeCleanCodes[33][3]="";
        typeCleanCodes[33][4]="";
        typeCleanCodes[33][5]="";
        typeCleanCodes[33][6]="";
        typeCleanCodes[33][7]="";
        typeCleanCodes[33][8]="69";
        typeCleanCodes[33][9]="3";
        typeCleanCodes[33][10]="15";
        typeCleanCodes[33][11]="";
        for (int iii=34;iii<=75; iii++)
        {
        }
	}

	
	public void confirmOpenFile(String chosenFileName)
	{
		 // The question names the chosen file. OpenFileListener gets the name to open, and
		 // OpenFileCancelListener handles No.
		 String dialogText = "Are you sure you want to open " + chosenFileName + "?";
		 AlertDialog alertDialog = new AlertDialog.Builder(this).create();		
		 alertDialog.setTitle("");
		 alertDialog.setMessage(dialogText);			 
		 alertDialog.setButton("Yes", new OpenFileListener(this, chosenFileName)); 
		 alertDialog.setButton2("No", new OpenFileCancelListener(this)); 
		 alertDialog.show();
	}
	
	public void showSpaceTypeDialog(String dialogText, int optionType, final String activity) 
	{		
		List<String> choiceList = new ArrayList<String>();
		choiceList.clear();
		String seenValues="";
		// Lists each non-empty type name from slots 1 to 75 once, in slot order, so custom types
		// follow the built-in ones.
		for (int i8=1; i8<=75; i8++) 
	    {
	       	try
	       	{
	       		if (!codes[i8].equals(null)){
	       	    if (!codes[i8].equals("null")){
	       	    if (!codes[i8].equals("")){
	       	    if (seenValues.indexOf("^" + codes[i8] + "^") == -1) { 
	       		choiceList.add(codes[i8]);
	       		seenValues = seenValues + "^" + codes[i8] + "^";
	       	    }}}}
	                
        	}
	        catch(Exception ie){ie.printStackTrace();}
	    }
		       			
	    String[] choices = new String[choiceList.size()];
	    for (int ii=0; ii<choiceList.size(); ii++){choices[ii]=choiceList.get(ii).toString();}
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);

	    builder.setTitle(dialogText);	    
	    // RoomTypeSelectListener gets the activity text and the choices, so a tap maps back to a
	    // type name.
	    builder.setItems(choices, new RoomTypeSelectListener (this, activity, choices)).show();	   
	}

    /**
     * Shows a message with a single OK button. Other methods use it for errors that need
     * acknowledgement rather than a toast.
     */
    public void showMessage(String dialogText, String windowTitle)
    {
        AlertDialog alertDialog4;
        alertDialog4 = new AlertDialog.Builder(this).create();
        alertDialog4.setTitle(windowTitle);
        alertDialog4.setMessage(dialogText);

        alertDialog4.setButton("OK",new EmptyDialogClickListener(this));

        alertDialog4.show();
    }
	
	/**
	 * A record is complete when every slot with a weight other than "0" has a non-empty score.
	 * Slots weighted "0" are ignored. For example, weights "3", "0" with scores "", "" leave slot 1
	 * unscored, so the result is false.
	 */
	public boolean isRowComplete(int curRecNo)
	{
		boolean isCompleted=true;
		
		for (int t=1;t<=11;t++)
		{
			// A blank weight is not "0", so that item also needs a score for the row to count as
			// complete.
			if (!recordWeights[curRecNo][t].equals("0"))
			{
				if (recordScores[curRecNo][t].equals(""))
				{
					isCompleted=false;
				}
			}
		}
		
		return isCompleted;
	}
    void syncRecordSelection() {
        final TextView bldgBox = (TextView) findViewById(R.id.BLDGComboBox1tnew);
        final TextView floorBox = (TextView) findViewById(R.id.FLOORComboBox2tnew);
        final TextView roomBox = (TextView) findViewById(R.id.ROOMComboBox3tnew);

        String buildingValue = bldgBox.getText().toString();
        String floorValue = floorBox.getText().toString();
        String roomValue = roomBox.getText().toString();

        int i;

        // Integer.valueOf throws when the record box is empty. Callers set the box before calling.
        String recordNoView = ((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).getText().toString();

        i=Integer.valueOf(recordNoView);

        // currentRecordNo follows the box, and showRecord then fills the fields from that row.
        currentRecordNo=i;

        buildingValue = buildings[i];
        floorValue = floors[i];
        roomValue = rooms[i];

        showRecord(i);
    }

	public void confirmDeleteFile(String chosenFileName)
    {
    	 // Storage is checked before asking, so the question is not asked when the file cannot be
    	 // reached.
    	 if (!checkStorageMounted("Android storage is not available. Turn off USB storage." , ""))
         {
    		 return;
         }

		 String dialogText = "Are you sure you want to delete " + chosenFileName + "?";
		 AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		 alertDialog.setTitle("");
		 alertDialog.setMessage(dialogText);
		 // DeleteFileListener gets the chosen name, and DeleteFileCancelListener handles No.
		 alertDialog.setButton("Yes", new DeleteFileListener(this, chosenFileName));
		 alertDialog.setButton2("No", new DeleteFileCancelListener(this));
		 alertDialog.show();
	}
	
	public void showRecordPicker(String dialogText, int optionType, final String activity) 
	{		
		buildings[0]="Bldg1";
		
	    List<String> choiceList = new ArrayList<String>();
		choiceList.clear();
		String seenValues="";
		// Every record with a non-empty building appears once, as "record: building; floor; room".
		// Records with blank buildings are left out.
		for (int i8=1; i8<=recordCount; i8++) 
	    {
	       	try
	       	{
	       		if (!buildings[i8].equals(null)){
	       	    if (!buildings[i8].equals("null")){
	       	    if (!buildings[i8].equals("")){
	       	    if (seenValues.indexOf("^" + i8 + "^") == -1) {
						choiceList.add(i8 + ": " + buildings[i8] + "; " + floors[i8] + "; " + rooms[i8]);
	       		seenValues = seenValues + "^" + i8 + "^";
	       	    }}}}
	                
        	}
	        catch(Exception ie){ie.printStackTrace();}
	    }
 			       			
	    String[] choices = new String[choiceList.size()];
	    for (int ii=0; ii<choiceList.size(); ii++){choices[ii]=choiceList.get(ii).toString();}
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setTitle(dialogText);	    
	    // RecordSelectListener gets the activity text and the labels, whose leading number is the
	    // record to open.
	    builder.setItems(choices, new RecordSelectListener (this, activity, choices)).show();	   
	}
	
	public void showUpgradeDialog(String dialogText, String windowTitle)
	{
		AlertDialog alertDialog5;								
    	alertDialog5 = new AlertDialog.Builder(this).create();    		        
    	alertDialog5.setTitle(windowTitle);
	    alertDialog5.setMessage(dialogText);		            		      
		    
	    // Upgrade goes to OpenMarketListener, and Later to UpgradeDeclinedListener.
	    alertDialog5.setButton("Upgrade", new OpenMarketListener(this)); 	    
	    alertDialog5.setButton2("Later", new UpgradeDeclinedListener(this));	    
	    alertDialog5.show();		
	}
	  
	public void initSpaceTypeNames()
	  {
	    // Slots 0 to 76 are blanked, then 1 to 33 named. Every slot from 34 on stays "", which
	    // findEmptyTypeSlot and containsCode depend on.
	    for (int ix = 0; ix <= 76; ix++) {
	      this.codes[ix] = "";
	    }
	    this.codes[0] = "";
	    this.codes[1] = "Auditorium Seating & Foyer";
	    this.codes[2] = "Auditorium Stage & Wings";
	    this.codes[3] = "Cafeteria with Carpet";
	    this.codes[4] = "Cafeteria with Hard Floor";
	    this.codes[5] = "Classroom With Carpet Floor";
	    this.codes[6] = "Classroom -With Carpet Floor -High Use";
	    this.codes[7] = "Classroom With Hard Floor";
	    this.codes[8] = "Classroom With Hard Floor -High Use";
	    this.codes[9] = "Dormitory Lounge";
	    this.codes[10] = "Dormitory Sleep/Study";
	    this.codes[11] = "Dormitory Washroom";
	    this.codes[12] = "Entranceway";
	    this.codes[13] = "Gymnasium (Wood Floor)";
	    this.codes[14] = "Library with Carpet";
	    this.codes[15] = "Library with Hard Floor";
	    this.codes[16] = "Locker/Changing Room - No Shower";
	    this.codes[17] = "Nursing Station --Hard Floor";
	    this.codes[18] = "Office with Carpet Floor";
	    this.codes[19] = "Office with Hard Floor";
	    this.codes[20] = "Patient Conference Room";
	    this.codes[21] = "Patient Treatment Area --Carpeted";
	    this.codes[22] = "Patient Treatment Area --Hard Floor";
	    this.codes[23] = "Public (Circulation) with Carpet Floor";
	    this.codes[24] = "Public (Circulation) with Hard Floor";
	    this.codes[25] = "Research Lab with Hazardous Waste";
	    this.codes[26] = "Research Lab without Hazardous Waste";
	    this.codes[27] = "Shower Room";
	    this.codes[28] = "Stairwell";
	    this.codes[29] = "Storeroom";
	    this.codes[30] = "Utility";
	    this.codes[31] = "Vending";
	    this.codes[32] = "Washroom";
	    this.codes[33] = "Washroom-High Use";
	    this.codes[34] = "";
	  }
	  
	  public void confirmReplaceBuildingName(String oldName, String newName)
	  {
	    int spaceCount = 0;
	    // Counts exact matches only, so the question states how many spaces the replace will
	    // change.
	    for (int ix = 1; ix <= this.recordCount; ix++) {
	      if (this.buildings[ix].equals(oldName)) {
	        spaceCount++;
	      }
	    }
	    String msgStr3 = "Are you sure you want to replace " + "" + oldName + "" + " with " + "" + newName + "" + " for " + spaceCount + " spaces?";
	    
	    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	    alertDialog.setTitle("");
	    alertDialog.setMessage(msgStr3);
	    // BuildingNameReplaceListener gets both names. This method only asks.
	    alertDialog.setButton("Yes", new BuildingNameReplaceListener(this, oldName, newName));
	    alertDialog.setButton2("No", new BuildingNameCancelListener(this));
	    alertDialog.show();
	  }
	  
	  public int findEmptyTypeSlot()
	  {
	    int yy = 0;
	    int ix = 1;
	    for (;;)
	    {
	      // Returns the first empty slot from 1 to 75, or 34 when none is empty. Right after
	      // initSpaceTypeNames it returns 34, and with one custom type added it returns 35.
	      if ((ix <= 75) && (yy == 0))
	      {
	        if (this.codes[ix].equals(""))
	        {
	          yy = ix;
	        }
	      }
	      else
	      {
	        if (yy == 0) {
	          yy = 34;
	        }
	        return yy;
	      }
	      ix++;
	    }
	  }
	  
	  public void rebuildSpaceTypes()
	  {
	    // Skipped when no file name is on screen, so the type tables keep their current state.
	    if (hasFileOpen("", ""))
	    {
	      // Names are reset each time, so custom type slots are handed out again in record order.
	      // Two records of type "Lab X" share one slot, because the second already passes
	      // containsCode.
	      initSpaceTypeNames();
	      for (int ix = 1; ix <= this.recordCount; ix++) {
	        // Each record type that containsCode rejects gets the next free slot, and its 11 item
	        // scores (indexes 1..11) are copied into typeCleanCodes for that slot. A score of "0" is
	        // stored blank in typeCleanCodes.
	        if (!containsCode(this.recordSpaceTypes[ix]))
	        {
	          int yy = findEmptyTypeSlot();
	          this.codes[yy] = this.recordSpaceTypes[ix];
	          for (int jy = 1; jy <= 11; jy++)
	          {
	            this.typeCleanCodes[yy][jy] = this.recordWeights[ix][jy];
	            // A "0" weight is stored blank in the table, and showItemsForType then gives that
	            // item no box.
	            if (this.typeCleanCodes[yy][jy].equals("0"))
	            {
	              this.recordWeights[ix][jy] = "0";
	              this.typeCleanCodes[yy][jy] = "";
	            }
	          }
	        }
	      }
	    }
	  }
	  
	  public void recomputeRowLevels()
	  {
	    // Each record that isRowComplete accepts is passed to
	    // computeRowScore.
	    for (int yy = 1; yy <= this.recordCount; yy++) {
	      // Incomplete rows keep whatever average they already had.
	      if (isRowComplete(yy))
	      {
	        computeRowScore(yy);
	      }
	    }
	  }
	  
	  public void openSettings()
	  {
	    try
	    {
	      // Opens the settings screen. Any exception from starting it is ignored.
	      Intent i = new Intent(this, ProMobileSettingsActivity.class);
	      startActivity(i);
	    } catch (Exception e) {}
	  }
	  
	  public void confirmInsertSpace()
	  {
	    // No question is asked at capacity. With maxRecords 33, the 34th space is refused.
	    if (this.recordCount >= this.maxRecords)
	    {
	      showMessage("You have reached the record capacity of " + this.maxRecords + ".\n\rSpace not added.", "");
	    }
	    else
	    {
	      String msgStr3 = "Are you sure you want to insert a space in " + "" + this.currentFileName + "" + " in memory?";
	      
	      AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	      alertDialog.setTitle("");
	      alertDialog.setMessage(msgStr3);
	      // InsertSpaceListener does the insert. This method checks capacity and asks.
	      alertDialog.setButton("Yes", new InsertSpaceListener(this));
	      alertDialog.setButton2("No", new SpaceNotInsertedToastListener(this));
	      alertDialog.show();
	    }
	  }
	  
	  public void confirmAddSpace()
	  {
	    if (this.recordCount >= this.maxRecords)
	    {
	      showMessage("You have reached the record capacity of " + this.maxRecords + ".\n\rSpace not added.", "");
	    }
	    else
	    {
	      String msgStr3 = "Are you sure you want to add a space to " + "" + this.currentFileName + "" + " in memory?";
	      
	      AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	      alertDialog.setTitle("");
	      alertDialog.setMessage(msgStr3);
	      // AddSpaceListener does the add, after the same capacity check.
	      alertDialog.setButton("Yes", new AddSpaceListener(this));
	      alertDialog.setButton2("No", new AddSpaceCancelListener(this));
	      alertDialog.show();
	    }
	  }
	  
	  public void confirmDeleteSpace()
	  {
	    // At least one record must remain, so a file with a single record refuses the delete.
	    if (this.recordCount < 2)
	    {
	      showMessage("The file must contain at least one record.\n\rSpace not deleted.", "");
	    }
	    else
	    {
	      String msgStr3 = "Are you sure you want to delete the current space in " + "" + this.currentFileName + "" + " in memory?";
	      
	      AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	      alertDialog.setTitle("");
	      alertDialog.setMessage(msgStr3);
	      alertDialog.setButton("Yes", new DeleteSpaceListener(this));
	      alertDialog.setButton2("No", new DeleteSpaceCancelListener(this));
	      alertDialog.show();
	    }
	  }
	  
	  // Returns "New-" followed by one more than the highest number already used in "New-" room names.
	  public String nextNewSpaceId()
	  {
	    int yy = 0;
	    int ix = 1;
	    // Example: rooms "New-2", "New-7" and "101" give "New-8". With no "New-" rooms the result
	    // is "New-1".
	    while (ix <= this.recordCount)
	    {
	      try
	      {
	        int xx = 0;
	        if (this.rooms[ix].indexOf("New-") >= 0)
	        {
	          // A room such as "New-x" is not a number. The exception is printed and the room is
	          // skipped.
	          xx = Integer.valueOf(this.rooms[ix].replace("New-", "")).intValue();
	          if (xx > yy) {
	            yy = xx;
	          }
	        }
	      }
	      catch (NumberFormatException nfe)
	      {
	        nfe.printStackTrace();
	      }
	      ix++;
	    }
	    return "New-" + String.valueOf(Integer.valueOf(yy + 1));
	  }
	  
	  @Override
	  public void onClick(DialogInterface dialog, int which)
	  {
	    // Every dialog click routed to the activity itself only shows the text "OnClick".
	    showMessage("OnClick", "");
	  }
	  
	  public void onClickAcceptRecord(View v)
	  {
	    // The checks run in order and stop at the first failure, so only one message shows: file
	    // open, required fields, unlocked, then no duplicate room.
	    if ((hasFileOpen("No file in memory.", "")) && 
	      (validateRequiredFields("Record infomation incomplete.\nRecord not accepted.\n\nComplete information or tap Undo Edits.", "Prompt")) && 
	      (!isLockButtonActive("Unlock to accept record.")) && 
	      (!checkDuplicateRoom("Room already exist.  Record not accepted.", "yes")))
	    {
	      // isFormComplete repeats the required-field checks, so saveRecord runs only when they
	      // all pass.
	      if (isFormComplete()) {
	        saveRecord();
	      }
	      checkUnsavedEdits("", "");
	    }
	  }
	  
	  public void onClickAllItems(View v)
	  {
	    if ((hasFileOpen("No file in memory.", "")) && 
	      (!isLockButtonActive("Unlock to enter scores."))) {
	      // Scoring needs a record on screen, so a blank room shows a toast instead of the dialog.
	      if (((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText()
	        .toString().length() < 1)
	      {
	        Toast toast = Toast.makeText(getBaseContext(), "First select Bldg, Flr and Rm or select Rec number.", Toast.LENGTH_SHORT);
	        toast.setGravity(Gravity.CENTER, 0, 100);
	        toast.show();
	      }
	      else
	      {
	        // Dialog 4 reads scoreItemNo and dialogTitle when it is prepared, so both are set
	        // before it is shown.
	        this.scoreItemNo = 2;
	        this.dialogTitle = "All Items";
	        showDialog(DIALOG_SCORE_ALL);
	      }
	    }
	  }
	  
	  public void onClickLockButton(View v)
	  {
	    Button iconButton = (Button)findViewById(R.id.lockButton);
	    // Red text marks the locked state and black the unlocked
	    // one. Locking also turns the field labels white; onClickNote reads the red colour of
	    // BldgTextBlock to choose dialog 8 over dialog 6.
	    if (iconButton.getCurrentTextColor() == Color.RED)
	    {
	      // The icon and text colour change together, and the text colour is what
	      // isLockButtonActive reads.
	      iconButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.lock_open);
	      iconButton.setTextColor(Color.BLACK);
	    }
	    else
	    {
	      iconButton.setTextColor(Color.RED);
	      iconButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.lock_closed);
	      
	      ((TextView)findViewById(R.id.BldgTextBlock)).setTextColor(Color.WHITE);
	      ((TextView)findViewById(R.id.BldgTextBlock)).setTextColor(Color.WHITE);
	      ((TextView)findViewById(R.id.FlrTextBlock)).setTextColor(Color.WHITE);
	      ((TextView)findViewById(R.id.RmTextBlock)).setTextColor(Color.WHITE);
	      ((TextView)findViewById(R.id.TypeTextBlock)).setTextColor(Color.WHITE);
	      ((TextView)findViewById(R.id.CSFTextBlock)).setTextColor(Color.WHITE);
	    }
	  }
	  
	  public void onClickMainScreenNextRecord(View v)
	  {
	    // Moving needs an open file, no duplicate room, and room, floor and type filled in. A
	    // failed check leaves the record where it is.
	    if ((hasFileOpen("No file in memory.", "")) && 
	      (!checkDuplicateRoom("Room already exist.  Record not accepted.", "yes")) && 
	      (((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText().toString().length() >= 1) && 
	      (((TextView)findViewById(R.id.FLOORComboBox2tnew)).getText().length() >= 1) && 
	      (((TextView)findViewById(R.id.TypeTextBoxnew)).getText().length() >= 1))
	    {
	      // With autoAccept on, the current record is saved before moving. With it off, edits on
	      // screen are lost on moving.
	      if ((isFormComplete()) && (this.autoAccept)) {
	        saveRecord();
	      }
	      showNextRecord();
	    }
	  }
	  
	  public void onClickMainScreenPreviousRecord(View v)
	  {
	    // Same checks as the next-record button, then the move goes back one record.
	    if ((hasFileOpen("No file in memory.", "")) && 
	      (!checkDuplicateRoom("Room already exist.  Record not accepted.", "yes")) && 
	      (((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText().toString().length() >= 1) && 
	      (((TextView)findViewById(R.id.FLOORComboBox2tnew)).getText().length() >= 1) && 
	      (((TextView)findViewById(R.id.TypeTextBoxnew)).getText().length() >= 1))
	    {
	      if ((isFormComplete()) && (this.autoAccept)) {
	        saveRecord();
	      }
	      showPreviousRecord();
	    }
	  }
	  
	  public void onClickNote(View v)
	  {
	    // The main button opens the edit menu (dialog 8) in edit mode and the main menu (dialog 6)
	    // otherwise.
	    if (v.getId() == R.id.mainButton)
	    {
	      if (((TextView)findViewById(R.id.BldgTextBlock)).getCurrentTextColor() == Color.RED)
	      {
	        this.dialogTitle = "Main ";
	        showDialog(8);
	      }
	      else
	      {
	        this.dialogTitle = "Edit Menu";
	        showDialog(6);
	      }
	    }
	    if (v.getId() == R.id.curFileName)
	    {
	      // Tapping the file name shows the name in memory and the record capacity.
	      String shownFileName = ((TextView)findViewById(R.id.curFileName)).getText().toString();
	      if (hasFileOpen("", ""))
	      {
	        showMessage(shownFileName, "Current File In Memory\n\rRecord Capacity = " + this.maxRecords);
	      }
	      else
	      {
	        showMessage("", "No file in memory.\n\rRecord Capacity = " + this.maxRecords);
	      }
	    }
	    // Only the main button and the file name are handled when no file name is set; every other
	    // button needs a current file name.
	    if (this.currentFileName.length() >= 1)
	    {
	      // Next space moves to the next room on the same building and floor, in the order rooms
	      // first appear, not to the next record number.
	      if (v.getId() == R.id.nextSpaceButton)
	      {
	        if (!hasFileOpen("No file in memory.", "")) {
	          return;
	        }
	        if (checkDuplicateRoom("Room already exist.  Record not accepted.", "yes")) {
	          return;
	        }
	        String shownRoom = ((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText().toString();
	        if (shownRoom.length() < 1) {
	          return;
	        }
	        String seenRooms = "";
	        String shownFloor = ((TextView)findViewById(R.id.FLOORComboBox2tnew)).getText().toString();
	        if (shownFloor.length() < 1) {
	          return;
	        }
	        String shownBuilding = ((TextView)findViewById(R.id.BLDGComboBox1tnew)).getText().toString();
	        if (shownBuilding.length() < 1) {
	          return;
	        }
	        String roomTypeCode2 = ((TextView)findViewById(R.id.TypeTextBoxnew)).getText().toString();
	        // With autoAccept on, the current record is saved before moving, as with the record
	        // buttons.
	        if ((isFormComplete()) && (this.autoAccept)) {
	          saveRecord();
	        }
	        checkUnsavedEdits("", "");
	        
	        // Distinct rooms on the current building and floor, starting at index 1.
	        List roomList2 = new ArrayList();
	        roomList2.clear();
	        seenRooms = "";
	        // The "NULL" placeholder fills index 0, so room positions start at 1.
	        roomList2.add("NULL");
	        for (int ix = 1; ix <= this.recordCount; ix++) {
	          try
	          {
	            if ((this.buildings[ix].equals(shownBuilding)) && 
	              (this.floors[ix].equals(shownFloor)) && 
	              (seenRooms.indexOf("^" + this.rooms[ix] + "^") == -1))
	            {
	              roomList2.add(this.rooms[ix]);
	              seenRooms = seenRooms + "^" + this.rooms[ix] + "^";
	            }
	          }
	          catch (Exception et)
	          {
	            et.printStackTrace();
	          }
	        }
	        String[] shows = new String[roomList2.size()];
	        // Copying starts at 1, so shows[0] stays null and the search below begins at 1.
	        for (int pos2 = 1; pos2 < roomList2.size(); pos2++) {
	          shows[pos2] = ((String)roomList2.get(pos2)).toString();
	        }
	        int roomCount = shows.length;
	        int roomPos = 1;
	        while ((roomPos < roomCount) && (!shows[roomPos].equals(shownRoom))) {
	          roomPos++;
	        }
	        // A current room not in the list gives position 0, so the next step jumps to the first
	        // room. With rooms [NULL, 101, 102, 103], current 102 moves to 103; current 103 is
	        // position 3 = roomCount - 1 and gets the toast. An empty list (roomCount = 1) also ends at the
	        // toast.
	        if (roomPos >= roomCount) {
	          roomPos = 0;
	        }
	        if (roomPos >= roomCount - 1)
	        {
	          Toast toast = Toast.makeText(getBaseContext(), "Last space on this floor.", Toast.LENGTH_SHORT);
	          toast.setGravity(Gravity.CENTER, 0, 100);
	          toast.show();
	          return;
	        }
	        // The next room's record is found by building, floor and room, then shown and put in
	        // the record box.
	        int n = roomPos + 1;
	        int pos2 = findRecordIndex(shownBuilding, shownFloor, shows[n]);
	        this.currentRecordNo = Integer.valueOf(pos2);
	        showRecord(this.currentRecordNo.intValue());
	        ((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).setText(String.valueOf(pos2));
	        showItemsWithScores();
	        checkUnsavedEdits("", "");
	      }
	      // Previous space moves back one room on the same building and floor.
	      if (v.getId() == R.id.previousSpaceButton)
	      {
	        if (!hasFileOpen("No file in memory.", "")) {
	          return;
	        }
	        if (!checkDuplicateRoom("Room already exist.  Record not accepted.", "yes"))
	        {
	          String shownRoom = ((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText().toString();
	          if (shownRoom.length() >= 1)
	          {
	            String seenRooms = "";
	            String shownFloor = ((TextView)findViewById(R.id.FLOORComboBox2tnew)).getText().toString();
	            if (shownFloor.length() < 1) {
	              return;
	            }
	            String shownBuilding = ((TextView)findViewById(R.id.BLDGComboBox1tnew)).getText().toString();
	            if (shownBuilding.length() < 1) {
	              return;
	            }
	            String roomTypeCode2 = ((TextView)findViewById(R.id.TypeTextBoxnew)).getText().toString();
	            if (roomTypeCode2.length() < 1) {
	              return;
	            }
	            if ((isFormComplete()) && (this.autoAccept)) {
	              saveRecord();
	            }
	            // Recolours the edit buttons after the optional save, before the move.
	            checkUnsavedEdits("", "");
	            
	            List roomList2 = new ArrayList();
	            roomList2.clear();
	            seenRooms = "";
	            roomList2.add("NULL");
	            for (int ix = 1; ix <= this.recordCount; ix++) {
	              try
	              {
	                if ((this.buildings[ix].equals(shownBuilding)) && 
	                  (this.floors[ix].equals(shownFloor)) && 
	                  (seenRooms.indexOf("^" + this.rooms[ix] + "^") == -1))
	                {
	                  roomList2.add(this.rooms[ix]);
	                  seenRooms = seenRooms + "^" + this.rooms[ix] + "^";
	                }
	              }
	              catch (Exception et)
	              {
	                et.printStackTrace();
	              }
	            }
	            String[] shows = new String[roomList2.size()];
	            for (int pos2 = 1; pos2 < roomList2.size(); pos2++) {
	              shows[pos2] = ((String)roomList2.get(pos2)).toString();
	            }
	            int roomCount = shows.length;
	            int roomPos = 1;
	            while ((roomPos < roomCount) && (!shows[roomPos].equals(shownRoom))) {
	              roomPos++;
	            }
	            // A room not found gives position 0, and position 1 is the first room; both end at
	            // the toast. With rooms 101, 102 and 103, room 102 moves back to 101.
	            if (roomPos >= roomCount) {
	              roomPos = 0;
	            }
	            if (roomPos > 1)
	            {
	              int n = roomPos - 1;
	              int pos2 = findRecordIndex(shownBuilding, shownFloor, shows[n]);
	              this.currentRecordNo = Integer.valueOf(pos2);
	              showRecord(this.currentRecordNo.intValue());
	              ((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).setText(String.valueOf(pos2));
	              showItemsWithScores();
	              checkUnsavedEdits("", "");
	              return;
	            }
	            Toast toast = Toast.makeText(getBaseContext(), "First space on this floor.", Toast.LENGTH_SHORT);
	            toast.setGravity(Gravity.CENTER, 0, 100);
	            toast.show();
	            return;
	          }
	        }
	      }
	      else
	      {
	        // Runs for every view other than the previous-space button. The id tests below pick
	        // out the note, type and CSF taps.
	        if ((v.getId() == R.id.NOTETextBox8) || (v.getId() == R.id.note_textblock))
	        {
	          if (!hasFileOpen("No file in memory.", "")) {
	            return;
	          }
	          if (((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText().toString().length() < 1)
	          {
	            Toast toast = Toast.makeText(getBaseContext(), "First select Bldg, Flr and Rm or select Rec number.", Toast.LENGTH_SHORT);
	            toast.setGravity(Gravity.CENTER, 0, 100);
	            toast.show();
	          }
	          else
	          {
	            // Dropping the managed dialog first makes showDialog(DIALOG_NOTE) build it again instead of
	            // reusing the cached one, so it reflects the current record.
	            removeDialog(DIALOG_NOTE);
	            // The note dialog opens only when the lock is off, and the lock check shows its
	            // own message.
	            if (!isLockButtonActive("Unlock to edit note.")) {
	              showDialog(DIALOG_NOTE);
	            }
	          }
	        }
	        // In edit mode, a tap on the type opens the type list.
	        if (((v.getId() == R.id.TypeTextBlock) || (v.getId() == R.id.TypeTextBoxnew)) && 
	          (isBuildingFieldInvalid("")))
	        {
	          selectSpaceType();
	          checkUnsavedEdits("", "");
	        }
	        // The CSF dialog opens only in edit mode. Outside it, CSF taps do nothing.
	        if (((v.getId() == R.id.CSFTextBlock) || (v.getId() == R.id.CSFTextBox9)) && 
	          (isBuildingFieldInvalid(""))) {
	          showDialog(DIALOG_CSF);
	        }
	        // Outside edit mode, a tap on the type shows the current type, or explains why none is
	        // shown.
	        if (((v.getId() == R.id.TypeTextBoxnew) || (v.getId() == R.id.TypeTextBlock)) && 
	          (!isBuildingFieldInvalid("")))
	        {
	          String stx = ((TextView)findViewById(R.id.TypeTextBoxnew)).getText().toString();
	          if (stx.length() > 0)
	          {
	            showMessage(stx, "Current Space Type");
	          }
	          else if (((TextView)findViewById(R.id.curFileName)).getText().toString().length() < 1)
	          {
	            Toast toast = Toast.makeText(getBaseContext(), "No file in memory.", Toast.LENGTH_SHORT);
	            toast.setGravity(Gravity.CENTER, 0, 100);
	            toast.show();
	          }
	          else
	          {
	            Toast toast = Toast.makeText(getBaseContext(), "First select Bldg, Flr and Rm or select Rec number.", Toast.LENGTH_SHORT);
	            toast.setGravity(Gravity.CENTER, 0, 100);
	            toast.show();
	          }
	        }
	      }
	    }
	  }
	  
	  public void onClickSaveFileButton(View v)
	    throws IOException
	  {
	    // Saves without a toast and then verifies, so the save button ends black only when the
	    // file matches memory.
	    if (hasFileOpen("No file in memory", "")) {
	      saveSheet(this.currentFileName, "No Prompt");
	      verifySavedFile();
	    }
	  }
	  
	  public void onClickScoreAndItemFld1(View v)
	  {
	    if ((hasFileOpen("No file in memory.", "")) && 
	      (!isLockButtonActive("Unlock to enter scores.")))
	    {
	      // Each text box passes its own item index 1..7 along with its text, which is also kept
	      // in tappedItemLabel.
	      switch (v.getId())
	      {
	      case R.id.CleaningItemTextBox1: 
	        this.tappedItemLabel = ((TextView)findViewById(R.id.CleaningItemTextBox1)).getText().toString();
	        showScoreDialog("Select Score for\n [" + this.tappedItemLabel + "]", 1, this.tappedItemLabel);
	        
	        break;
	      case R.id.CleaningItemTextBox2: 
	        this.tappedItemLabel = ((TextView)findViewById(R.id.CleaningItemTextBox2)).getText().toString();
	        showScoreDialog("Select Score for\n [" + this.tappedItemLabel + "]", 2, this.tappedItemLabel);
	        
	        break;
	      case R.id.CleaningItemTextBox3: 
	        this.tappedItemLabel = ((TextView)findViewById(R.id.CleaningItemTextBox3)).getText().toString();
	        showScoreDialog("Select Score for\n [" + this.tappedItemLabel + "]", 3, this.tappedItemLabel);
	        
	        break;
	      case R.id.CleaningItemTextBox4: 
	        this.tappedItemLabel = ((TextView)findViewById(R.id.CleaningItemTextBox4)).getText().toString();
	        showScoreDialog("Select Score for\n [" + this.tappedItemLabel + "]", 4, this.tappedItemLabel);
	        
	        break;
	      case R.id.CleaningItemTextBox5: 
	        this.tappedItemLabel = ((TextView)findViewById(R.id.CleaningItemTextBox5)).getText().toString();
	        showScoreDialog("Select Score for\n [" + this.tappedItemLabel + "]", 5, this.tappedItemLabel);
	        
	        break;
	      case R.id.CleaningItemTextBox6: 
	        this.tappedItemLabel = ((TextView)findViewById(R.id.CleaningItemTextBox6)).getText().toString();
	        showScoreDialog("Select Score for\n [" + this.tappedItemLabel + "]", 6, this.tappedItemLabel);
	        
	        break;
	      case R.id.CleaningItemTextBox7: 
	        this.tappedItemLabel = ((TextView)findViewById(R.id.CleaningItemTextBox7)).getText().toString();
	        showScoreDialog("Select Score for\n [" + this.tappedItemLabel + "]", 7, this.tappedItemLabel);
	      }
	      // The level and button colours are refreshed from the boxes as they are when the tap is
	      // handled.
	      updateSpaceCleaningLevel();
	      
	      checkUnsavedEdits("", "");
	    }
	  }

	public void onClickScoreFld(View view) {
		if (hasFileOpen("No file in memory.", "") && !isLockButtonActive("Unlock to enter scores.")) {
			// The tapped view is looked up again by its id, so the text changed is the box that
			// was tapped.
			TextView textField = (TextView) findViewById(view.getId());
			String curVal = textField.getText().toString();
			// Each test reads curVal, taken before any change, so one tap moves one step: "" to 1
			// to 2 to 3 to 4 to 5 to "N" and back to "". Setting "1" from "" does not then match
			// the "1" test.
			if (curVal.equals("N"))
				textField.setText("");
			if (curVal.equals(""))
				textField.setText("1");
			if (curVal.equals("5"))
				textField.setText("N");
			if (curVal.equals("4"))
				textField.setText("5");
			if (curVal.equals("3"))
				textField.setText("4");
			if (curVal.equals("2"))
				textField.setText("3");
			if (curVal.equals("1"))
				textField.setText("2");
			updateSpaceCleaningLevel();
			checkUnsavedEdits("", "");
		}
	}

	public void onClickSelectBuilding(View view) {
		if (hasFileOpen("No file in memory.", "")) {
			// In edit mode a tap on the building box opens text entry filled with the current
			// text. "Id" asks for the box's own text.
			if (isBuildingFieldInvalid("") && view.getId() == R.id.BLDGComboBox1tnew) {
				showItemDialog(R.id.BLDGComboBox1tnew, "Enter or edit building name or number.", "Id", "Ok",
						"Building edit entered.", "Cancel", "Building edit cancelled.");
			} else {
				// Outside edit mode the record is saved first when complete and autoAccept is on.
				// The list of buildings then opens.
				if (isFormComplete() && !isBuildingFieldInvalid("") && autoAccept == true)
					saveRecord();
				showBuildingList("Select Buildimg", 0, "Building");
			}
		}
	}

	public void onClickSelectFloor(View view) {
		if (hasFileOpen("No file in memory.", "")) {
			// In edit mode the floor box opens text entry.
			if (isBuildingFieldInvalid("") && view.getId() == R.id.FLOORComboBox2tnew) {
				showItemDialog(R.id.FLOORComboBox2tnew, "Enter or edit floor name or number.", "Id", "Ok",
						"Floor edit entered.", "Cancel", "Floor edit cancelled.");
			} else {
				// Otherwise the complete form is saved first, whatever autoAccept holds, and the
				// floor list opens.
				if (isFormComplete() && !isBuildingFieldInvalid(""))
					saveRecord();
				showFloorPicker("Select Floor", 0, "Floor");
			}
		}
	}

	public void onClickSelectRecNo(View view) {
		// The record list does not open while the shown room duplicates another record.
		if (hasFileOpen("No file in memory.", "")
				&& !checkDuplicateRoom("Room already exist.  Record not accepted.", "yes")) {
			showRecordPicker("Select Record Number\n\r(Rec: Bldg; Flr; Rm)", 0, "Record");
		}
	}

	public void onClickSelectRoom(View view) {
		if (hasFileOpen("No file in memory.", ""))
			if (isBuildingFieldInvalid("") && view.getId() == R.id.ROOMComboBox3tnew) {
				showItemDialog(R.id.ROOMComboBox3tnew, "Enter or edit room name or number.", "Id", "Ok",
						"Room edit entered.", "Cancel", "Room edit cancelled.");
			} else if (((TextView) super.findViewById(R.id.FLOORComboBox2tnew)).getText().toString().length() < 1) {
				Toast toast = Toast.makeText(getBaseContext(), "First select Bldg and Flr or select Rec number.",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, -170);
				toast.show();
			} else {
				// The complete form is saved first here too, whatever autoAccept holds, and the
				// room list opens.
				if (isFormComplete() && !isBuildingFieldInvalid(""))
					saveRecord();
				showRoomPicker("Select Room or Space", 0, "Room");
			}
	}

	public void onClickUndoEdits(View view) {
		// "No Prompt" is not "yes", so a missing file is reported with a toast.
		if (hasFileOpen("No file in memory.", "No Prompt")) {
			((TextView) super.findViewById(R.id.CurRecNoComboBox1tnew)).setText(String.valueOf(this.currentRecordNo));
			((TextView) super.findViewById(R.id.BLDGComboBox1tnew)).setText(this.buildings[this.currentRecordNo]
					.toString());
			((TextView) super.findViewById(R.id.FLOORComboBox2tnew)).setText(this.floors[this.currentRecordNo]
					.toString());
			((TextView) super.findViewById(R.id.ROOMComboBox3tnew)).setText(this.rooms[this.currentRecordNo].toString());
			// A space-type pick writes the new type's weights at once; the stored type's come back.
			setTypeWeights(this.recordSpaceTypes[this.currentRecordNo]);
			// showRecord refills the remaining fields, and showItemsWithScores rebuilds the boxes
			// with the stored scores. The edit colours then return to black.
			showRecord(this.currentRecordNo.intValue());
			showItemsWithScores();
			checkUnsavedEdits("", "");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreenaudit);
		String isLicensed2 = "Not_found";
		SharedPreferences prefs2 = this.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		isLicensed2 = prefs2.getString("IsLicensed_presist", "Not_found");
		// Either stored value leaves maxRecords at 33. That is the capacity the load and insert
		// checks use.
		if (isLicensed2.equals("Is_Licensed")) {
			maxRecords = 33;
		} else {
			maxRecords = 33;
		}
		// Writes the device-info file when the data folder and that file did not exist before.
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "") == true)
			this.exportFile();


		// Auto accept and auto save default to on when no preference is stored. The button labels
		// gain "(a)" when on.
		autoAccept = prefs2.getBoolean("auto_accept_presist", true);
		autoSave = prefs2.getBoolean("auto_save_presist", true);
		Button acceptRecord2 = (Button) this.findViewById(R.id.accept_record_button);
		Button saveMemory2 = (Button) this.findViewById(R.id.save_file_button);
		acceptRecord2.setText("Accept");
		saveMemory2.setText("Save File");
		if (autoAccept)
			acceptRecord2.setText("Accept (a)");
		if (autoSave)
			saveMemory2.setText("Save File (a)");
		// The type weights and item names are set before restoreState puts screen text back.
		initCodeTable();
		initCategories();

		try {
			// A failure while restoring screen state is printed and the activity still starts.
			restoreState();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// With no session file, a test audit is built and saved, its session written and the file
		// closed. The next start then finds a session file.
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "") == true)
			if (!checkFileInDirectory("SessionFile.txt", "", "")) {
				try {
					if (prefs2.getString("IsLicensed_presist", "Not_found").equals("Is_Licensed")) {
						recordCount = maxRecords;
					} else {
						recordCount = maxRecords;
					}
					currentRecordNo = 1;
					initSpaceTypeNames();
					initCodeTable();
					initCategories();
					clearComboBoxValues();
					clearCleaningItemFields();
					// A request for 33 records is rounded to 32, saved as "Test
					// Audit-f-HECS-PDAa.txt" in the data folder. "No Prompt" means an existing
					// file of that name is left as it is.
					createAuditFile2("Test Audit", "Test Bldg", String.valueOf(this.recordCount), "With Scores",
							"Field Audit", "No Prompt");
					checkUnsavedEdits("", "");
					saveSession();
					// Closing clears the screen and the file label, so the app starts with no file
					// shown while the session file keeps the test data.
					closeFile("No");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;
		View layout;

		LayoutInflater inflater;

		// Each managed dialog is built here once per id and reused until removeDialog drops it.
		// Per-showing updates go in onPrepareDialog.
		switch (id) {
		case DIALOG_NOTE:

			// The note box text is copied in only when the dialog is built. onClickNote removes
			// the dialog first so it is rebuilt each time.
			String note_string = ((TextView) findViewById(R.id.NOTETextBox8))
					.getText().toString();

			// get one dialog box

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.oneinput_dialog,
					(ViewGroup) findViewById(R.id.root_one_input));

			AlertDialog.Builder onedialog = new AlertDialog.Builder(this);
			onedialog.setView(layout);
			onedialog.setMessage("Enter or edit note.");

			EditText mEditText1 = (EditText) layout
					.findViewById(R.id.EditText_InputBox1);
			mEditText1.setText(note_string);

			onedialog.setNegativeButton("Cancel", new NoteCancelListener(this));

			// NoteSaveListener gets the edit box, so Ok can read the text typed there.
			onedialog.setPositiveButton("Ok", new NoteSaveListener(this,
					mEditText1));

			AlertDialog alert2 = onedialog.create();

			return alert2;

		case DIALOG_BLDG:
			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.inputboxtwo_dialog,
					(ViewGroup) findViewById(R.id.root_inputboxtwo));

			AlertDialog.Builder twodialog = new AlertDialog.Builder(this);
			twodialog.setView(layout);
			twodialog.setTitle("Find and Replace Building Name");

			twodialog.setNegativeButton(android.R.string.cancel,
					new DismissDialogListener(this));

			// BuildingNameInputListener gets the layout, so Ok can read both name fields.
			twodialog.setPositiveButton(android.R.string.ok,
					new BuildingNameInputListener(this, layout));

			AlertDialog alert3 = twodialog.create();
			// Built now, so that onPrepareDialog finds the fields it fills.
			alert3.create();

			return alert3;

		case DIALOG_SCORE_ONE: // Scoring Dialog

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.custom_dialog,
					(ViewGroup) findViewById(R.id.custom_dialogID));

			// A plain Dialog is used so the score buttons come from the custom layout.
			dialog = new Dialog(this);
			dialog.setOwnerActivity(this);

			TextView text = (TextView) dialog
					.findViewById(R.id.item_to_be_scored);

			try {
				text.setText(String.valueOf(dialogTitle));
			} catch (Exception e) {
			}

			// set up the score dialog
			dialog.setContentView(R.layout.custom_dialog);
			// The inflated layout replaces the one just set. The buttons below are found in it.
			dialog.setContentView(layout);
			dialog.setTitle("Custom Dialog");

			dialog.setOwnerActivity(this);

			// Each button gets its own listener for the scores 1 to 5, "N" and blank. The
			// listeners get the dialog so they can close it.
			Button button1 = (Button) dialog.findViewById(R.id.score_button1);
			button1.setOnClickListener(new ItemScore1Listener(this,
					dialog));

			Button button2 = (Button) dialog.findViewById(R.id.score_button2);
			button2.setOnClickListener(new ItemScore2Listener(this,
					dialog));

			Button button3 = (Button) dialog.findViewById(R.id.score_button3);
			button3.setOnClickListener(new ItemScore3Listener(this,
					dialog));

			Button button4 = (Button) dialog.findViewById(R.id.score_button4);
			button4.setOnClickListener(new ItemScore4Listener(this,
					dialog));

			Button button5 = (Button) dialog.findViewById(R.id.score_button5);
			button5.setOnClickListener(new ItemScore5Listener(this,
					dialog));

			Button button6 = (Button) dialog.findViewById(R.id.score_buttonN);
			button6.setOnClickListener(new ItemScoreNListener(this,
					dialog));

			Button buttonB = (Button) dialog.findViewById(R.id.score_buttonB);
			buttonB.setOnClickListener(new ItemScoreBlankListener(this,
					dialog));

			break;

		// The all-items dialog follows the same pattern, with listeners that set every visible
		// box.
		case DIALOG_SCORE_ALL: // Scoring Dialog

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.custom_all_dialog,
					(ViewGroup) findViewById(R.id.custom_all_dialogID));

			dialog = new Dialog(this);
			dialog.setOwnerActivity(this);

			TextView text4 = (TextView) dialog
					.findViewById(R.id.item_to_be_scored);

			try {
				text4.setText(String.valueOf(dialogTitle));
			} catch (Exception e) {
			}

			// set up the score dialog
			dialog.setContentView(R.layout.custom_all_dialog);
			dialog.setContentView(layout);
			dialog.setTitle("Custom Dialog");

			dialog.setOwnerActivity(this);

			Button button1A = (Button) dialog
					.findViewById(R.id.score_all_button1);
			button1A.setOnClickListener(new AllItemsScore1Listener(this,
					dialog));

			Button button2A = (Button) dialog
					.findViewById(R.id.score_all_button2);
			button2A.setOnClickListener(new AllItemsScore2Listener(this,
					dialog));

			Button button3A = (Button) dialog
					.findViewById(R.id.score_all_button3);
			button3A.setOnClickListener(new AllItemsScore3Listener(this, dialog));

			Button button4A = (Button) dialog
					.findViewById(R.id.score_all_button4);
			button4A.setOnClickListener(new AllItemsScore4Listener(this, dialog));

			Button button5A = (Button) dialog
					.findViewById(R.id.score_all_button5);
			button5A.setOnClickListener(new AllItemsScore5Listener(this, dialog));

			Button button6A = (Button) dialog
					.findViewById(R.id.score_all_buttonN);
			button6A.setOnClickListener(new AllItemsScoreNListener(this, dialog));

			Button buttonBA = (Button) dialog
					.findViewById(R.id.score_all_buttonB);
			buttonBA.setOnClickListener(new AllItemsScoreBlankListener(this, dialog));

			break;

		// Dialog 5 shows the file-list layout under a fixed title, with no list attached here.
		case 5: // Field audit files list

			LayoutInflater inflater5 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			inflater5.inflate(R.layout.file_list_dialog,
					(ViewGroup) findViewById(R.id.file_list_view));

			dialog = new Dialog(this);
			dialog.setOwnerActivity(this);

			dialog.setContentView(R.layout.file_list_dialog);

			dialog.setTitle("Field Audit Files");
			dialog.setOwnerActivity(this);

			break;

		// Dialog 6 is the main menu. Each button's listener gets the dialog, so the dialog can be
		// closed from the listener.
		case 6: // MAIN menu selector

			LayoutInflater inflater6 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout6 = inflater6.inflate(R.layout.custom_main_dialog,
					(ViewGroup) findViewById(R.id.custom_main_dialogID));

			dialog = new Dialog(this);
			dialog.setOwnerActivity(this);

			// set up the main dialog
			dialog.setContentView(R.layout.custom_main_dialog);
			dialog.setContentView(layout6);
			dialog.setTitle("ProMobile-AD MAIN Menu");

			dialog.setOwnerActivity(this);

			Button main_button1 = (Button) dialog
					.findViewById(R.id.main_menu_button1);
			main_button1.setOnClickListener(new ToggleNotesListener(this,
					main_button1));
			// The label follows the note box, which a restart may have restored hidden.
			if (findViewById(R.id.NOTETextBox8).getVisibility() != View.VISIBLE) {
				main_button1.setText("Show Notes");
				main_button1.setTextColor(Color.RED);
			}

			Button main_button2 = (Button) dialog
					.findViewById(R.id.main_menu_button2);
			// The second button's listener saves and then opens the reports, as its name says,
			// with this activity and the dialog.
			main_button2.setOnClickListener(new SaveAndOpenReportsListener(
					this, dialog));

			Button main_button3 = (Button) dialog
					.findViewById(R.id.main_menu_button3);
			main_button3.setOnClickListener(new DisplayListener(this,
					dialog, main_button3));

			Button main_button4 = (Button) dialog
					.findViewById(R.id.main_menu_button4);
			main_button4.setOnClickListener(new ClearScoresConfirmListener(
					this, dialog));

			Button main_button5 = (Button) dialog
					.findViewById(R.id.main_menu_button5);
			main_button5.setOnClickListener(new ClearNotesConfirmListener(this,
					dialog));

			Button main_button6 = (Button) dialog
					.findViewById(R.id.main_menu_button6);
			main_button6
					.setOnClickListener(new ClearScoresAndNotesConfirmListener(
							this, dialog));

			Button main_button7 = (Button) dialog
					.findViewById(R.id.main_menu_button7);
			main_button7
					.setOnClickListener(new UpgradePromptListener2(this, dialog));

			Button main_button10 = (Button) dialog
					.findViewById(R.id.main_menu_button10);
			main_button10.setOnClickListener(new EditModeListener(this, dialog));

			Button main_button8 = (Button) dialog
					.findViewById(R.id.main_menu_button8);
			main_button8.setOnClickListener(new DefaultAddressListener(this,
					dialog));

			Button main_button9 = (Button) dialog
					.findViewById(R.id.main_menu_button9);
			main_button9
					.setOnClickListener(new DismissShowDialogListener(this,
							dialog));

			break;

		// Dialog 7 is the file menu. Its buttons open file lists, create files, save or close.
		case 7: // FILE menu selector

			LayoutInflater inflater7 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout7 = inflater7.inflate(R.layout.custom_file_dialog,
					(ViewGroup) findViewById(R.id.custom_file_dialogID));

			dialog = new Dialog(this);
			dialog.setOwnerActivity(this);

			// set up the file dialog
			dialog.setContentView(R.layout.custom_file_dialog);
			dialog.setContentView(layout7);
			dialog.setTitle("ProMobile-AD FILE Menu");

			dialog.setOwnerActivity(this);

			Button file_button1 = (Button) dialog
					.findViewById(R.id.file_menu_button1);
			file_button1.setOnClickListener(new SaveCurrentFileListener(this,
					dialog));

			Button file_button2 = (Button) dialog
					.findViewById(R.id.file_menu_button2);
			file_button2.setOnClickListener(new FieldFileCheckListener(this,
					dialog, file_button2));

			Button file_button3 = (Button) dialog
					.findViewById(R.id.file_menu_button3);
			file_button3.setOnClickListener(new SelectAuditSheetsFilesListener(
					this, dialog));

			Button file_button4 = (Button) dialog
					.findViewById(R.id.file_menu_button4);
			file_button4.setOnClickListener(new SelectFieldAuditFilesListener(
					this, dialog));

			Button file_button5 = (Button) dialog
					.findViewById(R.id.file_menu_button5);
			file_button5.setOnClickListener(new CreateBlankFileMenuListener(this,
					dialog, file_button5));

			Button file_button6 = (Button) dialog
					.findViewById(R.id.file_menu_button6);
			file_button6.setOnClickListener(new CreateTestFileMenuListener(this,
					dialog, file_button6));

			Button file_button7 = (Button) dialog
					.findViewById(R.id.file_menu_button7);
			file_button7.setOnClickListener(new SelectAllFilesListener(this,
					dialog));

			Button file_button11 = (Button) dialog
					.findViewById(R.id.file_menu_button11);
			file_button11
					.setOnClickListener(new UpgradePromptListener(this, dialog));

			Button file_button12 = (Button) dialog
					.findViewById(R.id.file_menu_button12);
			file_button12.setOnClickListener(new UpgradePromptAltListener(this,
					dialog));

			Button file_button8 = (Button) dialog
					.findViewById(R.id.file_menu_button8);
			// The close button's listener gets only the button, not the dialog.
			file_button8.setOnClickListener(new CloseFileConfirmListener(this,
					file_button8));

			break;

		// Dialog 8 is the edit menu, shown when the building label is red. It holds
		// find-and-replace, clear, rebuild, recompute, add, insert, delete and edit-mode-off.
		case 8: // EDIT menu selector

			LayoutInflater inflater8 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout8 = inflater8.inflate(R.layout.custom_edit_dialog,
					(ViewGroup) findViewById(R.id.custom_edit_dialogID));

			dialog = new Dialog(this);
			dialog.setOwnerActivity(this);

			// set up the edit dialog
			dialog.setContentView(R.layout.custom_edit_dialog);
			dialog.setContentView(layout8);
			dialog.setTitle("ProMobile-AD EDIT Menu");

			dialog.setOwnerActivity(this);

			Button edit_button1 = (Button) dialog
					.findViewById(R.id.edit_menu_button1);
			edit_button1.setOnClickListener(new FindReplaceBuildingMenuListener(this,
					dialog, edit_button1));

			Button edit_button2 = (Button) dialog
					.findViewById(R.id.edit_menu_button2);
			edit_button2.setOnClickListener(new ClearFieldsMenuListener(this, dialog,
					edit_button2));

			Button edit_button3 = (Button) dialog
					.findViewById(R.id.edit_menu_button3);
			edit_button3.setOnClickListener(new RebuildSpaceTypesListener(this,
					dialog, edit_button3));

			Button edit_button4 = (Button) dialog
					.findViewById(R.id.edit_menu_button4);
			edit_button4.setOnClickListener(new RecomputeLevelsListener(this,
					dialog, edit_button4));

			Button edit_button5 = (Button) dialog
					.findViewById(R.id.edit_menu_button5);
			edit_button5.setOnClickListener(new AddSpaceMenuListener(this,
					dialog, edit_button5));

			Button edit_button6 = (Button) dialog
					.findViewById(R.id.edit_menu_button6);
			edit_button6.setOnClickListener(new InsertSpaceMenuListener(
					this, dialog, edit_button6));

			Button edit_button7 = (Button) dialog
					.findViewById(R.id.edit_menu_button7);
			edit_button7.setOnClickListener(new DeleteSpaceMenuListener(this,
					dialog, edit_button7));

			Button edit_button8 = (Button) dialog
					.findViewById(R.id.edit_menu_button8);
			edit_button8.setOnClickListener(new EditModeOffListener(this, dialog, edit_button8));

			break;

		// Dialog 9 creates a test file. The defaults set here are set again each time by
		// onPrepareDialog.
		case DIALOG_CREATE_TEST_FILE: // Create Test File menu selector radio button

			LayoutInflater inflater9 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout9 = inflater9.inflate(
					R.layout.custom_create_test_file_dialog, (ViewGroup) findViewById(R.id.custom_create_test_file_dialogID));

			dialog = new Dialog(this);
			dialog.setOwnerActivity(this);

			// set up the create test file dialog
			dialog.setContentView(R.layout.custom_create_test_file_dialog);
			dialog.setContentView(layout9);
			dialog.setTitle("Create Test File");

			dialog.setOwnerActivity(this);

			// With capacity 33 the label reads "Number of Records (1-33)".
			String strMaxRecords = String.valueOf(maxRecords);
			TextView tvCreateTestFileNoOfRecords = (TextView) dialog
					.findViewById(R.id.create_test_no_of_records);
			tvCreateTestFileNoOfRecords.setText("Number of Records (1-"
					+ strMaxRecords + ")");

			RadioButton rb1 = (RadioButton) dialog
					.findViewById(R.id.field_audit_radiobutton);
			RadioButton rb2 = (RadioButton) dialog
					.findViewById(R.id.audit_sheets_radiobutton);

			rb1.setChecked(true);
			rb2.setChecked(false);

			TextView tvCreateTestNoOfRecords = (TextView) dialog
					.findViewById(R.id.create_test_no_of_records);
			TextView tvCreateTestBldgName = (TextView) dialog
					.findViewById(R.id.create_test_bldg_name);
			TextView tvCreateTestFileName = (TextView) dialog
					.findViewById(R.id.create_test_file_name);

			tvCreateTestFileName.setText("Test-Field Audit");

			dialog.setTitle("Create Field Audit Test File");

			// Each audit-type radio listener gets the other button and the three text fields, so
			// picking one type clears the other and refills the defaults.
			rb1.setOnClickListener(new FillFieldAuditTestListener(this, rb2,
					tvCreateTestBldgName, tvCreateTestNoOfRecords,
					tvCreateTestFileName, dialog, rb1));

			rb2.setOnClickListener(new FillAuditSheetsTestListener(this, rb1,
					tvCreateTestBldgName, tvCreateTestNoOfRecords,
					tvCreateTestFileName, dialog, rb2));

			RadioButton rb3 = (RadioButton) dialog
					.findViewById(R.id.without_scores_radiobutton);
			RadioButton rb4 = (RadioButton) dialog
					.findViewById(R.id.with_scores_radibutton);

			rb3.setChecked(true);
			rb4.setChecked(false);

			// The score radio buttons get their partner, so only one of "with" and "without"
			// scores stays checked.
			rb3.setOnClickListener(new TestWithoutScoresListener(this, rb4, rb3));

			rb4.setOnClickListener(new TestWithScoresListener(this, rb3, rb4));

			Button createTestFileMenuSaveButton = (Button) dialog
					.findViewById(R.id.create_test_file_menu_button7);
			// The save listener gets the type button and the without-scores button. Their checked
			// states choose the file mode and scoring.
			createTestFileMenuSaveButton.setOnClickListener(new CreateTestSaveListener(this, dialog, rb1, rb3));

			Button createTestFileMenuCancelButton = (Button) dialog
					.findViewById(R.id.create_test_file_menu_button8);
			createTestFileMenuCancelButton.setOnClickListener(new CreateTestDialogCancelListener(this, dialog, createTestFileMenuCancelButton));

			break;

		// Dialog 10 is the blank-file version of dialog 9, with its own ids and listeners.
		case DIALOG_CREATE_BLANK_FILE: // Create Blank File dialog radio button

			LayoutInflater inflater10 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout10 = inflater10
					.inflate(R.layout.custom_create_blank_file_dialog,
							(ViewGroup) findViewById(R.id.custom_create_blank_file_dialogID));

			dialog = new Dialog(this);
			dialog.setOwnerActivity(this);

			// set up the create blank file dialog
			dialog.setContentView(R.layout.custom_create_blank_file_dialog);
			dialog.setContentView(layout10);
			dialog.setTitle("Create Blank File");

			dialog.setOwnerActivity(this);

			RadioButton rbBlank1 = (RadioButton) dialog
					.findViewById(R.id.field_audit_radiobutton_blank);
			RadioButton rbBlank2 = (RadioButton) dialog
					.findViewById(R.id.audit_sheets_radiobutton_blank);

			rbBlank1.setChecked(true);
			rbBlank2.setChecked(false);

			TextView tvCreateBlankNoOfRecords = (TextView) dialog
					.findViewById(R.id.create_blank_no_of_records);
			TextView tvCreateBlankBldgName = (TextView) dialog
					.findViewById(R.id.create_blank_bldg_name);
			TextView tvCreateBlankFileName = (TextView) dialog
					.findViewById(R.id.create_blank_file_name);

			tvCreateBlankFileName.setText("Blank-Field Audit");

			dialog.setTitle("Create Field Audit Blank File");

			rbBlank1.setOnClickListener(new BlankFieldAuditListener(this,
					rbBlank2, tvCreateBlankBldgName, tvCreateBlankNoOfRecords,
					tvCreateBlankFileName, dialog, rbBlank1));

			rbBlank2.setOnClickListener(new BlankAuditSheetsListener(this,
					rbBlank1, tvCreateBlankBldgName, tvCreateBlankNoOfRecords,
					tvCreateBlankFileName, dialog, rbBlank2));

			RadioButton rb3_blank = (RadioButton) dialog
					.findViewById(R.id.without_scores_radiobutton_blank);
			RadioButton rb4_blank = (RadioButton) dialog
					.findViewById(R.id.with_scores_radibutton_blank);

			rb3_blank.setChecked(true);
			rb4_blank.setChecked(false);

			rb3_blank.setOnClickListener(new BlankWithoutScoresListener(this,
					rb4_blank, rb3_blank));

			rb4_blank.setOnClickListener(new BlankWithScoresListener(this,
					rb3_blank, rb4_blank));

			Button createBlankFileMenuSaveButton = (Button) dialog
					.findViewById(R.id.create_blank_file_menu_button7);
			// CreateBlankFileListener reads rbBlank1 and rb3_blank, as the test-file save listener
			// reads its pair.
			createBlankFileMenuSaveButton
					.setOnClickListener(new CreateBlankFileListener(this, dialog, rbBlank1, rb3_blank));

			Button createBlankFileMenuCancelButton = (Button) dialog
					.findViewById(R.id.create_blank_file_menu_button8);
			createBlankFileMenuCancelButton.setOnClickListener(new CreateBlankDialogCancelListener(this, dialog, createBlankFileMenuCancelButton));

			break;

		case DIALOG_TEXT_ENTRY: // single input text box

			// textBoxId must be the id of a TextView in the current content view; otherwise the
			// cast or getText fails.
			String inputbox_string = ((TextView) findViewById(textBoxId))
					.getText().toString();

			// get one dialog box

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.inputbox_dialog,
					(ViewGroup) findViewById(R.id.root_inputbox));

			AlertDialog.Builder inputboxdialog = new AlertDialog.Builder(this);
			inputboxdialog.setView(layout);

			// an "Id" placeholder is replaced by the current text of the view
			if (textEntryInitial.equals("Id") || textEntryInitial.equals("ID")) {
				textEntryInitial = inputbox_string;
			}

			// textEntryPrompt is the prompt and textEntryCancelLabel is the negative button label. Both
			// are read once, when this dialog is created.
			inputboxdialog.setMessage(textEntryPrompt);

			// The edit box starts with textEntryInitial, which is the box's own text when "Id" was
			// passed.
			EditText mEditText0 = (EditText) layout
					.findViewById(R.id.EditText_InputBox);
			mEditText0.setText(textEntryInitial);

			inputboxdialog.setPositiveButton("Ok",
					new TextEntryConfirmListener(this, mEditText0));

			// The negative button label comes from textEntryCancelLabel, and the positive button
			// is always "Ok".
			inputboxdialog.setNegativeButton(textEntryCancelLabel,
					new TextEntryCancelListener(this));

			AlertDialog alert = inputboxdialog.create();

			return alert;

		// Dialog 12 edits the CSF. The box starts with the current CSF, and onPrepareDialog adds
		// the length-and-width helpers.
		case DIALOG_CSF: // CSF input dialog

			String csf_string = ((TextView) findViewById(R.id.CSFTextBox9))
					.getText().toString();

			// get one dialog box

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.csfinput_dialog,
					(ViewGroup) findViewById(R.id.root_csf_input));

			AlertDialog.Builder csfdialog = new AlertDialog.Builder(this);
			csfdialog.setView(layout);
			csfdialog.setMessage("Enter or edit CSF or enter dimensions.");

			EditText mEditText2 = (EditText) layout
					.findViewById(R.id.csf_edit_text);
			mEditText2.setText(csf_string);

			// CsfSaveListener gets the CSF edit box, so Ok can store the value typed or computed
			// there.
			csfdialog.setNegativeButton("Cancel", new CsfCancelListener(this));

			csfdialog
					.setPositiveButton("Ok", new CsfSaveListener(this, mEditText2));

			AlertDialog alert4 = csfdialog.create();
			// Built now, so that onPrepareDialog finds the fields it fills.
			alert4.create();

			return alert4;

		case DIALOG_FILE_LIST: // list files

			// Dialog 13 lists audit files in the data folder, filtered and coloured by
			// fileListTitle.
			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.custom_list_files_dialog,
					(ViewGroup) findViewById(R.id.custom_list_files_dialogID));

			dialog = new Dialog(this);

			View listLayout = inflater.inflate(R.layout.custom_list_files_dialog,
					(ViewGroup) findViewById(R.id.list_files_listView));

			AlertDialog.Builder listdialog = new AlertDialog.Builder(this);
			listdialog.setView(listLayout);

			dialog.setOwnerActivity(this);
			dialog.setContentView(R.layout.custom_list_files_dialog);
			dialog.setContentView(layout);

			// fileListTitle must not be null, because it is used as the title and compared below.
			dialog.setTitle(fileListTitle);

			final ListView lv2 = (ListView) dialog
					.findViewById(R.id.list_files_listView);

			// Change color based on dialog name/title
			if (fileListTitle.equals("Field Audit Files")) {
				// Field audit files get a light blue list and all other titles a goldenrod one, so
				// the two kinds are easy to tell apart.
				lv2.setBackgroundColor(getResources().getColor(R.color.bluelight));
			} else {
				lv2.setBackgroundColor(getResources().getColor(R.color.Light_Goldenrod));
				listLayout.setBackgroundColor(getResources().getColor(R.color.Light_Goldenrod));
			}

			dialog.setCancelable(true);

			dialog.setOwnerActivity(this);

			File file13 = new File(dataFolderPath);

			String files13[] = file13.list();

			// A missing folder shows a message and the dialog is returned without a list or
			// buttons.
			if (files13 == null) {
				showMessage("CleanOpsStaff-ProMobile Data directory does not exist.", "");

			} else { // directory or folder exists ...

				List<String> list13 = new ArrayList<String>();

				list13.clear();
				int x = 0;

				// The title in fileListTitle picks both the filter and the dialog title. "All
				// Files" runs both loops, field files first and then audit sheets. Any other title
				// gives an empty list.
				if (fileListTitle.equals("Field Audit Files")
						|| fileListTitle.equals("All Files")) {

					for (x = 0; x < files13.length; x++) {
						// "A-f-HECS-PDAa.txt" is listed only as a field file. "A-HECS-PDAa.txt" is
						// listed only as an audit sheet, because names with the field suffix are
						// excluded there.
						if (files13[x].indexOf("-f-HECS-PDAa.txt") >= 0) {
							list13.add(files13[x]);
						}
					}
				}

				if (fileListTitle.equals("Audit Sheets Files")
						|| fileListTitle.equals("All Files")) {

					for (x = 0; x < files13.length; x++) {
						if (files13[x].indexOf("-HECS-PDAa.txt") >= 0
								&& files13[x].indexOf("-f-HECS-PDAa.txt") < 0) {
							list13.add(files13[x]);
						}
					}
				}
				// create array of files

				String[] array13 = new String[list13.size()];
				for (int i = 0; i < list13.size(); i++) {
					array13[i] = list13.get(i).toString();
				}

				ListView lv13 = (ListView) dialog
						.findViewById(R.id.list_files_listView);
				ArrayAdapter<String> adap = new ArrayAdapter<String>(this,
						android.R.layout.simple_list_item_1,
						android.R.id.text1, array13);

				lv13.setAdapter(adap);

				listdialog.setView(lv13);

				// The item listener gets the array and the dialog, so a tap can map to a file
				// name.
				lv13.setOnItemClickListener(new FileListItemClickListener(this,
						array13, lv13, dialog));

				Button list_files_button4 = (Button) dialog
						.findViewById(R.id.list_files_button4);
				list_files_button4.setOnClickListener(new FileOpenUpgradeListener(this, dialog));

				Button list_files_button1 = (Button) dialog
						.findViewById(R.id.list_files_button1);
				// Open and delete act on the file chosen in the list, through FileOpenListener and
				// FileDeleteListener.
				list_files_button1.setOnClickListener(new FileOpenListener(this, dialog));

				Button list_files_button2 = (Button) dialog
						.findViewById(R.id.list_files_button2);
				list_files_button2.setOnClickListener(new FileDeleteListener(this, dialog));

				Button list_files_button3 = (Button) dialog
						.findViewById(R.id.list_files_button3);
				list_files_button3.setOnClickListener(new ShowDialogAfterDismissListener(this, dialog));

			}

			break;

		case 14:

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.noinputbox_dialog,
					(ViewGroup) findViewById(R.id.root_noinputbox));

			AlertDialog.Builder thirddialog = new AlertDialog.Builder(this);
			thirddialog.setView(layout);

			thirddialog.setMessage("Audit Status and Information.");

			TextView tv = (TextView) layout
					.findViewById(R.id.noinputbox_textView);
			// auditStatusText is copied into the dialog only when it is first created.
			tv.setText(auditStatusText);

			// The three buttons open the lists of inspected, not inspected and excluded spaces.
			thirddialog.setNegativeButton("Inspected", new InspectedListener(this));

			thirddialog.setPositiveButton("Not Inspected", new UninspectedListener(this));

			thirddialog.setNeutralButton("Excluded", new ExcludedListener(this));

			AlertDialog alert5 = thirddialog.create();

			return alert5;

		case 15: // default email addresses

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.addresses_oneinput_dialog,
					(ViewGroup) findViewById(R.id.addresses_root_one_input));

			AlertDialog.Builder addressesdialog = new AlertDialog.Builder(this);
			addressesdialog.setView(layout);

			addressesdialog
					.setMessage("Enter or edit default email addresses (seperate with semicolon).");

			SharedPreferences settings18 = getSharedPreferences("MyPrefsFile",
					MODE_PRIVATE);

			EditText addressesEditText = (EditText) layout
					.findViewById(R.id.Addresses_InputBox1);
			// The box starts with the addresses stored under defaultAddress_presist, or "" when
			// none are stored.
			addressesEditText.setText(settings18.getString(
					"defaultAddress_presist", ""));

			addressesdialog.setNegativeButton("Cancel", new AddressesCancelListener(this));
			// AddressesSaveListener gets the layout, so Ok can read the edited addresses.
			addressesdialog.setPositiveButton("Ok", new AddressesSaveListener(this, layout));

			AlertDialog alert6 = addressesdialog.create();

			return alert6;

		default:
			// An unknown id gives no dialog, so showDialog shows nothing for it.
			dialog = null;
			break;

		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, final Dialog dialog) {
		// Runs before every showing of a managed dialog, so values that change between showings
		// are set here.
		super.onPrepareDialog(id, dialog);
		String noteText;
				switch (id) {
		case DIALOG_NOTE:
			TextView note=(TextView) findViewById(R.id.NOTETextBox8);
			noteText = note.getText().toString();
			LayoutInflater factory = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View textEntryView = factory.inflate(R.layout.oneinput_dialog, (ViewGroup) findViewById(R.id.root_one_input));
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(textEntryView);
			EditText edit1=(EditText) textEntryView.findViewById(R.id.EditText_InputBox1);
			edit1.setText(noteText);	

			break;
		case DIALOG_BLDG:
			TextView buildingBox=(TextView) findViewById(R.id.BLDGComboBox1tnew);
			// Both fields start with the current building, the old name and the new name alike, so
			// the user edits only the new one.
			noteText = buildingBox.getText().toString();
			TextView oldNameField=(TextView) dialog.findViewById(R.id.EditText_InputBoxtwo_a);
			oldNameField.setText(noteText);
			TextView newNameField=(TextView) dialog.findViewById(R.id.EditText_InputBoxtwo_b);
			newNameField.setText(noteText);
			break;
		case DIALOG_SCORE_ONE: 
			// The item text comes from dialogTitle, which showScoreDialog or onClickAllItems set
			// just before.
			dialog.setTitle("Score One Item");
			if (true){
				TextView text = (TextView) dialog.findViewById(R.id.item_to_be_scored);
				try { 
					text.setText(String.valueOf(dialogTitle));
				}
				catch (Exception ex){
				}
			}
			// The window is moved to the top-left area. The second set of values, x 100 and y 150,
			// is the one that stays.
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
			// The all-items dialog stays at x 50 and y 400, below the single-item position.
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
		case DIALOG_CREATE_TEST_FILE:
			RadioButton rb1= (RadioButton) dialog.findViewById(R.id.field_audit_radiobutton);
			RadioButton rb2= (RadioButton) dialog.findViewById(R.id.audit_sheets_radiobutton);
			// Each showing resets to a field audit without scores, whatever was picked last time.
			rb1.setChecked(true);
			rb2.setChecked(false);
			RadioButton rb5= (RadioButton) dialog.findViewById(R.id.without_scores_radiobutton);
			RadioButton rb6= (RadioButton) dialog.findViewById(R.id.with_scores_radibutton);
			rb5.setChecked(true);
			rb6.setChecked(false);
			TextView txt1 = (TextView) dialog.findViewById(R.id.create_test_no_of_records);
			TextView txt2 = (TextView) dialog.findViewById(R.id.create_test_bldg_name);
			TextView txt3 = (TextView) dialog.findViewById(R.id.create_test_file_name);
			// "32" matches what createAuditFile2 keeps from 33, since 33 is rounded down to 32
			// records.
			if (maxRecords==33) {
				txt1.setText("32");
			} else {
				txt1.setText("8");	
			}
			txt2.setText("Test Bldg");
			txt3.setText("Test-Field Audit");
			dialog.setTitle("Create Field Audit Test File");
			break;
		case DIALOG_CREATE_BLANK_FILE:
			RadioButton rb3= (RadioButton) dialog.findViewById(R.id.field_audit_radiobutton_blank);
			RadioButton rb4= (RadioButton) dialog.findViewById(R.id.audit_sheets_radiobutton_blank);
			// The blank-file dialog resets the same way, with 33 records when the capacity is 33.
			rb3.setChecked(true);
			rb4.setChecked(false);
			RadioButton rb7= (RadioButton) dialog.findViewById(R.id.without_scores_radiobutton_blank);
			RadioButton rb8= (RadioButton) dialog.findViewById(R.id.with_scores_radibutton_blank);
			rb7.setChecked(true);
			rb8.setChecked(false);
			TextView txt5 = (TextView) dialog.findViewById(R.id.create_blank_no_of_records);
			TextView txt6 = (TextView) dialog.findViewById(R.id.create_blank_bldg_name);
			TextView txt7 = (TextView) dialog.findViewById(R.id.create_blank_file_name);
			if (maxRecords==33){
				txt5.setText("33");
			} else {
				txt5.setText("8");
			}
			txt6.setText("Placeholder Bldg");
			txt7.setText("Blank-Field Audit");
			dialog.setTitle("Create Field Audit Blank File");
			break;
		case DIALOG_TEXT_ENTRY:
			dialog.setTitle("This is a test");
			break;
		// Length times width fills the area box with "#,##0" format: 120 by 150 shows "18,000" and
		// 12.5 by 8 shows "100". An empty or non-numeric box leaves the area unchanged.
		case DIALOG_CSF:
			TextView text4 = (TextView) dialog.findViewById(R.id.length_edit_text);
			String pn1 = text4.getText().toString();
			TextView text5 = (TextView) dialog.findViewById(R.id.width_edit_text);
			String pn3 = text5.getText().toString();
			TextView text6 = (TextView) dialog.findViewById(R.id.csf_edit_text);
			String pn4 = text6.getText().toString();
			text5.setFocusable(true);
			EditText lengthText = (EditText) dialog.findViewById(R.id.length_edit_text);			
			lengthText.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {
					try {
						EditText lengthField = (EditText) dialog.findViewById(R.id.length_edit_text);
						String length = lengthField.getText().toString();
						EditText widthField = (EditText) dialog.findViewById(R.id.width_edit_text);
						String width = widthField.getText().toString();
						double area = Double.parseDouble(length) * Double.parseDouble(width);
						DecimalFormat accounting = new DecimalFormat("#,##0"); 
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
			// Length times width also becomes the CSF, a whole number that the status tallies read.
			lengthText.addTextChangedListener(new LengthCsfTextWatcher(this, dialog));
			EditText widthText = (EditText) dialog.findViewById(R.id.width_edit_text);			
			widthText.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {
					try {
						EditText lengthField = (EditText) dialog.findViewById(R.id.length_edit_text);
						String length = lengthField.getText().toString();
						EditText widthField = (EditText) dialog.findViewById(R.id.width_edit_text);
						String width = widthField.getText().toString();
						double area = Double.parseDouble(length) * Double.parseDouble(width);
						DecimalFormat accounting = new DecimalFormat("#,##0"); 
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
			widthText.addTextChangedListener(new WidthCsfTextWatcher(this, dialog));
			EditText csfText = (EditText) dialog.findViewById(R.id.csf_edit_text);			
			csfText.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {
				}
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {					
				}
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}		
			}); 
			// Tapping the CSF box recomputes the area from the current length and width.
			TextView lastText = (TextView) dialog.findViewById(R.id.csf_edit_text);			
			lastText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						EditText lengthField = (EditText) dialog.findViewById(R.id.length_edit_text);
						String length = lengthField.getText().toString();
						EditText widthField = (EditText) dialog.findViewById(R.id.width_edit_text);
						String width = widthField.getText().toString();
						double area = Double.parseDouble(length) * Double.parseDouble(width);
						DecimalFormat accounting = new DecimalFormat("#,##0"); 
						TextView areaField = (TextView) dialog.findViewById(R.id.area_edit_text);
						areaField.setText(String.valueOf(accounting.format(area)));
					} catch (Exception ex){
					}
				}
			}); 
			break;

		case DIALOG_FILE_LIST:  // create a panel to list all of the files in the specified directory
			// This list dialog is filled separately from the one onCreateDialog built. Any title
			// other than "Field Audit Files" lists audit sheet files.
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
			String title = fileListTitle;
			listDialog.setTitle(title);
			ListView lv = (ListView)listDialog.findViewById(R.id.list_files_listView);
			// fileListTitle must be set before this dialog opens, or title.equals throws.
			if (title.equals("Field Audit Files")){
				lv.setBackgroundColor(getResources().getColor(R.color.bluelight) );
			} else {
				lv.setBackgroundColor(getResources().getColor(R.color.background));	    	  
			}    		  
			listDialog.setCancelable(true);
			listDialog.setOwnerActivity(this);
			File mediaStorage = new File(dataFolderPath);
			String[] audits = mediaStorage.list();
			// A missing data folder is only logged here, and preparation stops.
			if (audits == null) {
				logEvent("CleanOpsStaff-ProMobile Data directory does not exist.", "");
				break;
			}
			List<String> aList = new ArrayList<String>();
			aList.clear();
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
		// Key events are logged and not consumed, so returning false lets the view's own handling
		// run.
		logEvent("OnKey", "");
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
		return false;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// The action menu comes from the auditactionmenu resource. Returning true lets it show.
		inflater.inflate(R.menu.auditactionmenu, menu);
		return true;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touch events are logged and not consumed, so the view still gets them.
		logEvent("OnTouch", "");
		return false;
	}
	/**
	 * tallyNotInspected, tallyInspected and tallyExcluded share one shape and differ only in the record test and the fields they fill.
	 * totalCsf sums recordCsf over all records; the other two fields hold the count and
	 * the recordCsf sum of the records that pass. CSF values 100, 200 and 300 with only the
	 * second passing give totalCsf 600, notInspectedCsf 200 and notInspectedCount 1. An
	 * empty or non-numeric CSF throws NumberFormatException.
	 */
	public void tallyNotInspected() {
		int passCount = 0;
		notInspectedCsf = 0;
		totalCsf = 0;
		for (int i = 1; i <= recordCount; i++) { 
			// Integer.valueOf also rejects CSF text with grouping, such as "1,200".
			totalCsf = totalCsf + Integer.valueOf(recordCsf[i]).intValue();
			if (this.isPending(i)) { 
				passCount++;
				notInspectedCsf = notInspectedCsf + Integer.valueOf(recordCsf[i]).intValue();
			}			
		}

		notInspectedCount = passCount;
	}
	public void tallyInspected() {
		int passCount = 0;
		inspectedCsf = 0;
		totalCsf = 0;
		for (int i = 1; i <= recordCount; i++) { 
			totalCsf = totalCsf + Integer.valueOf(recordCsf[i]).intValue();
			if (this.isRecordComplete(i)) { 
				passCount++;
				inspectedCsf = inspectedCsf + Integer.valueOf(recordCsf[i]).intValue();
			}			
		}

		inspectedCount = passCount;
	}
	public void tallyExcluded() {
		int passCount = 0;
		excludedCsf = 0;
		totalCsf = 0;
		for (int i = 1; i <= recordCount; i++) { 
			totalCsf = totalCsf + Integer.valueOf(recordCsf[i]).intValue();
			if (this.isExcluded(i)) { 
				passCount++;
				excludedCsf = excludedCsf + Integer.valueOf(recordCsf[i]).intValue();
			}			
		}

		excludedCount = passCount;
	}
	/**
	 * Averages each space, then weights the averages into spaceCleaningLevel. Only records
	 * 1..recordCount and item columns 1..11 are read, so index 0 of every array stays unused. If
	 * no space ends up with a score, both sums stay 0 and the division leaves spaceCleaningLevel
	 * at 0, because it is skipped.
	 */
	public void tallySpaces() {
		// The level is reset first, so a tally with no scored space reports 0.
		spaceCleaningLevel = 0;
		double weightedScoreSum = 0;
		double spaceWeightSum = 0;
		double avg = 0;
		// First get the cleaning score average per space
		for (int i = 1; i <= recordCount; i++) { 	
			avg = 0;
			double itemWeightedSum = 0;
			double itemWeightSum = 0;
			for (int c = 1; c <= 11; c++) {
				// An item counts only when its recordCsf entry is non-empty and its
				// recordScores entry is neither empty nor "N". Any entry that is not numeric makes
				// Double.valueOf throw.
				if ( !recordCsf[i].equals("") && !recordCsf[i].equals(null) && !recordScores[i][c].equals("") && !recordScores[i][c].equals("N")) {
					if ( !recordWeights[i][c].equals("") )	{
						// Each recordScores value is weighted by its recordWeights entry. With values
						// 4 and 1 weighted 2 and 1, itemWeightedSum = 2*4 + 1*1 = 9 and itemWeightSum = 3, so
						// the average is 3.
						itemWeightedSum = itemWeightedSum + (Double.valueOf(recordWeights[i][c]) * Double.valueOf(recordScores[i][c]) );
						itemWeightSum = itemWeightSum + Double.valueOf(recordWeights[i][c]);
					}
				}
			}
			// A space whose scores are all 0 gives zero sums and keeps its previous averageScores
			// text.
			if ( (itemWeightedSum == 0) || (itemWeightSum == 0) ) {
			} else {

				avg = itemWeightedSum/itemWeightSum;
				// The average is stored rounded to two decimals, and that rounded text is what
				// gets weighted below.
				averageScores[i] = scoreFormat.format(avg);
				if ( !averageScores[i].equals("") ){
					// Each space average is weighted by its recordCsf value. Averages 3 and 4
					// with weights 100 and 300 give (300 + 1200) / 400 = 3.75.
					weightedScoreSum = weightedScoreSum + Double.valueOf(averageScores[i]) * Double.valueOf(recordCsf[i]);
					spaceWeightSum = spaceWeightSum + Double.valueOf(recordCsf[i]);
				} 
			}

		}  // end looping through records

		// We have a cleaning score average for each space. Now calculate the cleaning level.
		if (spaceWeightSum != 0)
			spaceCleaningLevel = weightedScoreSum / spaceWeightSum;		

	}
	public void showNextRecord() {   // the next record	

		TextView txtBLDG=(TextView) findViewById(R.id.BLDGComboBox1tnew);		
		TextView txtFLOOR=(TextView) findViewById(R.id.FLOORComboBox2tnew);
		TextView txtROOM=(TextView) findViewById(R.id.ROOMComboBox3tnew);
		txtBLDG.getText().toString();
		txtFLOOR.getText().toString();
		txtROOM.getText().toString();
		TextView txtREC=(TextView) findViewById(R.id.CurRecNoComboBox1tnew);

		// Moves from currentRecordNo, not from the record box. At the last record it shows a toast
		// and stays.
		if (currentRecordNo < recordCount) {
			currentRecordNo = currentRecordNo + 1;
			String valREC=String.valueOf(currentRecordNo);
			txtREC.setText(valREC);
			showRecord(currentRecordNo);
			// The boxes are rebuilt for the new record's type and filled with its stored scores.
			showItemsWithScores();
		} else {
			Toast toastC = Toast.makeText(getBaseContext(), "Last record in this file.", Toast.LENGTH_SHORT);
			toastC.setGravity(Gravity.CENTER, 0, 100);
			toastC.show();	    	
		}
		String tempBLDG = txtBLDG.getText().toString();
		String tempFLOOR = txtFLOOR.getText().toString();
		String tempROOM = txtROOM.getText().toString();
		// Recolours the edit buttons for the record now on screen.
		checkUnsavedEdits("", "");
	}

	/**
	 * The reset steps run only on the call where testCallCount is 1, so later calls only export.
	 */
	public void test(View view) {
		if (testCallCount == 1 ){recordCount = maxRecords;}
		if (testCallCount == 1 ){initSpaceTypeNames();}
		if (testCallCount == 1 ){initCodeTable();}
		if (testCallCount == 1 ){initCategories();}
		if (testCallCount == 1 ){clearComboBoxValues();}
		if (testCallCount == 1 ){clearCleaningItemFields();}
		testCallCount++;
		// Every call exports, so the device-info file is written whenever it is newly created.
		exportFile();		
	}
	public void test1(View view) {
		// Opens settings and counts the call, so a later test call is no longer the first.
		openSettings();
		testCallCount++;
	}
	public void showPreviousRecord() {   // Show the previous record. 

		TextView txtBLDG=(TextView) findViewById(R.id.BLDGComboBox1tnew);		
		TextView txtFLOOR=(TextView) findViewById(R.id.FLOORComboBox2tnew);
		TextView txtROOM=(TextView) findViewById(R.id.ROOMComboBox3tnew);
		txtBLDG.getText().toString();
		txtFLOOR.getText().toString();
		txtROOM.getText().toString();
		TextView txtREC=(TextView) findViewById(R.id.CurRecNoComboBox1tnew);
		// Unlike showNextRecord, this reads the record box first. An empty box throws
		// NumberFormatException.
		currentRecordNo = Integer.valueOf(txtREC.getText().toString());

		// At record 1 it shows a toast and stays; otherwise it moves back one and redraws.
		if (currentRecordNo > 1) {
			currentRecordNo = currentRecordNo - 1;
			String valREC=String.valueOf(currentRecordNo);
			txtREC.setText(valREC);
			showRecord(currentRecordNo);
			showItemsWithScores();
		} else {
			Toast toastC = Toast.makeText(getBaseContext(), "First record in this file.", Toast.LENGTH_SHORT);
			toastC.setGravity(Gravity.CENTER, 0, 100);
			toastC.show();	    	
		}
		String tempBLDG = txtBLDG.getText().toString();
		String tempFLOOR = txtFLOOR.getText().toString();
		String tempROOM = txtROOM.getText().toString();
		checkUnsavedEdits("", "");
	}

	public void selectSpaceType() {
		if (hasFileOpen("No file in memory.", "")) {
			// A complete form is saved before the type list opens, outside edit mode only.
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
		SharedPreferences sessionPrefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor silentEditor = sessionPrefs.edit();
		// The stage is written under "silentMode". restoreState reads that key, and nothing in
		// this class acts on it.
		silentEditor.putString("silentMode", "I was paused.");
		silentEditor.commit();  
		this.saveState();
		// The session file is written only while a file name is on screen, so a closed file leaves
		// the last session untouched.
		if ( this.hasFileOpen("", "") ) {
			this.saveSession();
		}

	}
	// Save state information with a collection of key-value pairs & save the current session in session file
	@Override
	public void onDestroy() {
		super.onDestroy();
		SharedPreferences sessionPrefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor silentEditor = sessionPrefs.edit();
		silentEditor.putString("silentMode", "I was Destroyed.");
		silentEditor.commit();  
		// Same steps as onPause, so state is saved whichever callback runs last.
		this.saveState();
		if ( this.hasFileOpen("", "") ) {
			this.saveSession();
		}

	}
	// Save state information with a collection of key-value pairs & save the current session in session file
	@Override
	public void onStop() {
		super.onStop();
		SharedPreferences sessionPrefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor silentEditor = sessionPrefs.edit();
		silentEditor.putString("silentMode", "I was Stopped.");
		silentEditor.commit();    	
		// Same steps again on stop.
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
		// Tables and the auto settings are reloaded. "(m)" labels are replaced by "(a)" where the
		// setting is on.
		initCodeTable();
		initCategories();
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		autoAccept = prefs.getBoolean("auto_accept_presist", true);
		autoSave = prefs.getBoolean("auto_save_presist", true);
		Button accept= (Button) findViewById(R.id.accept_record_button);
		Button save= (Button) findViewById(R.id.save_file_button);
		save.setText("Save File (m)");
		accept.setText("Accept (m)");
		if ( autoAccept == true ) {
			accept.setText("Accept (a)");
		}
		if ( autoSave == true ) {
			save.setText("Save File (a)");
		}
	}

	@Override
	public void onResume() {
		// The activity has become visible (it is now "resumed").
		super.onResume();
		if ( this.checkStorageMounted("Android storage is not available. Turn off USB storage.", "") ) {
			// The device-info file is written when newly created, as on start.
			exportFile();
		}		
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		autoAccept = prefs.getBoolean("auto_accept_presist", true);
		autoSave = prefs.getBoolean("auto_save_presist", true);
		Button accept= (Button) findViewById(R.id.accept_record_button);
		Button save= (Button) findViewById(R.id.save_file_button);
		save.setText("Save File (m)");
		accept.setText("Accept (m)");
		if ( autoAccept == true ) {
			accept.setText("Accept (a)");
		}
		if ( autoSave == true ) {
			save.setText("Save File (a)");
		}
		try {
			initSpaceTypeNames();
			initCodeTable();
			initCategories();
			// The session is loaded only when its file exists. restoreState then puts the saved
			// screen text and colours over what loadSession showed.
			if ( checkFileInDirectory("SessionFile.txt", "", "") ) {
				loadSession();
			}	    	  
			this.restoreState();    
			checkUnsavedEdits("", "");  
		} 
		catch (Exception e) {
			e.printStackTrace();
		}    
		// This block runs only when storage is mounted and no session file is found. It then
		// builds a test audit file, saves the session and closes the file.
		if ( this.checkStorageMounted("Android storage is not available. Turn off USB storage.", "") &&
				( !checkFileInDirectory("SessionFile.txt", "", "") || recordCount > recordCount )  ) { // session file does not exist
			try {
				if ( prefs.getString("IsLicensed_presist","Not_found").equals("Is_Licensed") ) {
					// Both branches set 10, but createAuditFile2 below replaces recordCount with
					// its rounded count.
					recordCount = 10;
				} else {
					recordCount = 10;
				}		    		
				currentRecordNo = 1;
				initSpaceTypeNames();
				initCodeTable();
				initCategories();
				clearComboBoxValues();
				clearCleaningItemFields();
				// Requests maxRecords records, which gives 32 with capacity 33. "No" mode saves
				// only when no file of that name exists.
				this.createAuditFile2("Test Audit", "Test Bldg", String.valueOf(maxRecords), "With Scores", "Field Audit", "No");
				checkUnsavedEdits("", "");

				saveSession();
				// The audit is closed after saving the session, so the screen starts empty.
				closeFile("No");
			} catch (IOException e) {
				e.printStackTrace();
			}		    	 
		}	

		Button buttonCont= (Button) findViewById(R.id.test1);
		// Both test buttons are hidden each time the activity resumes.
		buttonCont.setVisibility(View.GONE);
		Button buttonTest= (Button) findViewById(R.id.Button01);
		buttonTest.setVisibility(View.GONE);

	}

	@Override
	public void onStart() {
		// The activity is now visible to user.
		super.onStart();
		// The device-info file is written when newly created, then the tables and auto settings
		// are loaded.
		if ( this.checkStorageMounted("Android storage is not available. Turn off USB storage.", "") ) {
			exportFile();
		}
		initCodeTable();
		initCategories();
		SharedPreferences prefs1 = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);	        
		autoAccept = prefs1.getBoolean("auto_accept_presist", true);
		autoSave = prefs1.getBoolean("auto_save_presist", true);
		Button accept= (Button) findViewById(R.id.accept_record_button);
		Button save= (Button) findViewById(R.id.save_file_button);
		save.setText("Save File (m)");
		accept.setText("Accept (m)");
		if ( autoAccept == true ) {
			accept.setText("Accept (a)");
		}
		if ( autoSave == true ) {
			save.setText("Save File (a)");
		}
	}
	/** Writes a diagnostic line to the log, not to the screen. */
	public void logEvent(String message, String title) {
		// The title and message are joined, so logEvent("OnKey", "") logs ": OnKey".
		Log.d("ProMobileAudit", title + ": " + message);
	}

	/** True when the record has weighted items and every one of them is scored "N". */
	public boolean isExcluded(int recordNo) {
		int weighted = 0;
		for (int i = 1; i <= 11; i++) {
			String weight = recordWeights[recordNo][i];
			// A null, blank or "0" weight leaves the item out. Test-file record 6, with every
			// weighted item scored "N", is excluded.
			if (weight == null || weight.equals("") || weight.equals("0")) continue;
			weighted++;
			// One weighted item not scored "N" makes the record not excluded, and the check stops
			// there.
			if (!"N".equals(recordScores[recordNo][i])) return false;
		}
		// A record with no weighted items is not excluded, even though none of its items is
		// scored.
		return weighted > 0;
	}

}
