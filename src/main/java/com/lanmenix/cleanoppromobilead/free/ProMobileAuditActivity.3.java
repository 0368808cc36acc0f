package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The activity is its own dialog, key, touch and list-item listener. Record data is kept in
 * parallel arrays indexed by record number from 1, with item columns 1 to 11.
 */
public class ProMobileAuditActivity extends Activity implements DialogInterface.OnClickListener, View.OnKeyListener,
		View.OnTouchListener, AdapterView.OnItemClickListener
{
	public static String dataFolderName = "CleanOpsStaff-ProMobile Data";
	public static String dataFileName = "ProMobile-Android.txt"; 
	/**
	 * Built once, when the class loads, from the external storage root.
	 */
	public static String dataFolderPath = Environment.getExternalStorageDirectory() + "/"+ ProMobileAuditActivity.dataFolderName;
	public String auditDate;
	public int visibleItemCount;
	public int selectedItemNo;
	public String newRecordMode; 
	public Integer currentRecordNo;
	final String auditFileName;
	String auditFileName2;
	String auditFolderName;
	public String buildingNames[];
	public boolean auxScoresExist;
	public int auditCounter;
	public String recordSpaceTypes2[];
	public String recordSpaceTypes3[];
	public String buildingCodes[];
	public String floorNames[];
	public String roomNames[];
	public String spaceFactors[];
	public String[][] itemWeights;
	public String[][] itemScores;
	public String recordNotes[];
	public String averageScores2[];
	public String averageScores3[];
	public String averageScores[];
	public String recordNumbers[];
	public String recordSpaceTypes[];
	public int maxRecords;
	public int recordCount;
	public String currentFileName;
	public int[] indexTable;
	public String[][] catalogWeights;
	public String spaceTypeCodes[];
	public NumberFormat scoreFormat;

    //==================================================================================================
	final void createAuditFile2(String fString, String bldgCaption, String recCount, String cleanStatus, String auditPh, String cReset) throws IOException {
		// Returns before any record data or file name is changed.
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.","") == false) {
			return;
		}
		// Integer.valueOf throws on a non-numeric count. This happens before any record data is
		// cleared.
		recordCount = Integer.valueOf(recCount).intValue();
		// The field-audit suffix has to be removed first. If only "-HECS-PDAa.txt" were replaced,
		// "ABC-f-HECS-PDAa.txt" would leave "ABC-f" instead of "ABC".
		fString = fString.replace("-f-HECS-PDAa.txt", ""); // REMOVES "FIELD" IF PRESENT
		String studyId = fString.replace("-HECS-PDAa.txt", "");
		if (auditPh == "Field Audit") {
			currentFileName = studyId + "-f-HECS-PDAa.txt";
		} else {
			currentFileName = studyId + "-HECS-PDAa.txt";
		}
		String buildingName;
		int buildings=4;
		int floors;
		int roomsPerFloor;

		Calendar cal = Calendar.getInstance();
		cal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");				
		String auditDate8 = sdf.format(cal.getTime());
		initSpaceTypeNames();
		auditDate = auditDate8;

		if (maxRecords<100) {
			floors=2;
			// Integer division happens twice, so the count is rounded down to a multiple of 4.
			// With recCount 50: 50/2 = 25, 25/2 = 12, and recordCount becomes 48.
			roomsPerFloor= toInt(recordCount/floors);
			roomsPerFloor=roomsPerFloor/(floors);
			recordCount = toInt(roomsPerFloor*2*2);
		} else {
			floors=4;
			// Same rounding with 4 floors, down to a multiple of 16. With recCount 200: 200/4 =
			// 50, 50/4 = 12, and recordCount becomes 192.
			roomsPerFloor= toInt(recordCount/floors);
			roomsPerFloor=roomsPerFloor/(floors);
			recordCount = toInt(roomsPerFloor*4*4);
		}

		//  ********** clear all items ***********
		for (int ix1 = 0; ix1 <= maxRecords; ix1++) {
			recordSpaceTypes[ix1] = "";
			buildingNames[ix1] = "";
			buildingCodes[ix1] = "";
			floorNames[ix1] = "";
			roomNames[ix1] = "";
			spaceFactors[ix1] = "";
			recordNotes[ix1] = "";
			for (int ix2 = 0; ix2 <= 11; ix2++) {
				itemScores[ix1][ix2] = "";
				itemWeights[ix1][ix2] = "0"; //weights default zero
			}
		} //ix1
		//  ********* end clear all items **********							
		int recordNo=1; int floorNo=1; int roomNo=1; int buildingNo=1;

		String floorName; String spaceType; int iC;
		String tscore; double cX;
		int iT1 = 0;
		tscore = "1";
		nextScore:
		for (buildingNo = 1; buildingNo <= buildings; buildingNo++) {
			for (floorNo = 1; floorNo <= floors; floorNo++) {                    
				for (roomNo = 1; roomNo <= roomsPerFloor; roomNo++) {
					if (recordNo>roomsPerFloor*4*4) {
						break nextScore;
					}
					buildingName = bldgCaption + String.valueOf(buildingNo);
					recordNumbers[recordNo] = String.valueOf(recordNo);
					// space types repeat every 33 records
					cX = recordNo-toInt(recordNo/33)*33 + 1;                                   
					iC = (int)toInt(cX);
					spaceType = spaceTypeCodes[iC];
					recordSpaceTypes[recordNo] = spaceType;
					buildingNames[recordNo] = buildingName;
					buildingCodes[recordNo] = buildingName;
					floorName = String.valueOf(floorNo);
					floorNames[recordNo] = floorName;
					// The room name is the floor, then "0", then the room number: floor 2, room 3
					// gives "203", and room 12 gives "2012".
					roomNames[recordNo] = floorNames[recordNo]  + "0" + String.valueOf(roomNo); 
					spaceFactors[recordNo] = String.valueOf(recordNo);
					recordNotes[recordNo] = "Note" + String.valueOf(recordNo); 
					if (cleanStatus == "With Scores") {
						for (iT1=1; iT1<=11; iT1++) {
							itemScores[recordNo][iT1] = "";
							itemWeights[recordNo][iT1] = catalogWeights[iC][iT1];
							// An empty catalog weight is stored as "0". computeRowScore then skips
							// that item.
							if (itemWeights[recordNo][iT1].equals("")) {
								itemWeights[recordNo][iT1] = "0";
								itemScores[recordNo][iT1] = "";
							} else {
								// Every weighted item in one record gets the same score digit.
								// Taking only the first character turns a value such as "3.0" into
								// "3".
								String firstChar = tscore.substring(0,1); 
								itemScores[recordNo][iT1] = String.valueOf(firstChar);
							}
						}
						computeRowScore(recordNo);
						// Picks the score for the next record as (recordNo mod 6) + 1. cX is a
						// double, so it becomes "2.0", not "2". Line 147 keeps only its first
						// character. Starting from "1", records 1 to 6 score 1, 2, 3, 4, 5 and N,
						// and then the cycle repeats.
						cX = (recordNo-toInt(recordNo/6)*6)+1;
						if(cX<=5){
							tscore = String.valueOf(cX);
						}else{
							tscore = "N";
						}
					} else {
						for (iT1=1; iT1<=11; iT1++) {
							itemWeights[recordNo][iT1] = catalogWeights[iC][iT1];
							if (itemWeights[recordNo][iT1].equals("")) {
								itemWeights[recordNo][iT1] = "0";
							} 
							itemScores[recordNo][iT1] =  "";
						} //iT1
					}
					recordNo++;
				} //roomNo
			} //floorNo
		} //buildingNo 

		//  ***** Reset Fields  *****
		TextView recordNoText7 = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.noOfRecordsLabel7);
		// Shows the rounded recordCount, not the count that was requested.
		recordNoText7.setText(String.valueOf(recordCount));
		TextView curRecNoComboBox = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CurRecNoComboBox1tnew);	
		curRecNoComboBox.setText("1");
		this.currentRecordNo = 1;	
		TextView curFileName = (TextView) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.curFileName);
		curFileName.setText(currentFileName);		
		refreshRecordView();
		showRecord(1);
		showItemsWithScores();
		saveExportFile(this.currentFileName, cReset);
		Toast.makeText(ProMobileAuditActivity.this, "File created successfully (" + auditDate8 + "). \n\n" + currentFileName , Toast.LENGTH_SHORT).show(); 				
	} 	


	//   ************************   createFolder   ************************
	private boolean createFolder(String dPath, String optionMsg, String alert)  {
		// Returns true only when the folder existed before this call. A folder created here
		// returns false.
		boolean result = false; 		
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.","") == false) {  
			return result;
		} 		
		boolean folder_exists = (new File(dPath)).exists();
		if (folder_exists) {
			result = true;
			// "Yes" warns when the folder exists. "SuccessPromptOnly" only announces a newly
			// created folder.
			if (alert=="Yes")	{
				showWarning(dPath + " already exist." ,"");
				return result;
			}			
		} else {
			File folder = new File(dPath);
			// mkdir creates only the last path level, so the parent must already exist.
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
		double costTest1=0;
		double costTest2=0;
		int nCount=0;
		double tScore;
		double rawScore;
		double weight;

		for (int iS = 1; iS <= 11; iS++) {
			// Skips items with an empty or "0" weight, and items whose score is empty, "N" or "0".
			// These count in neither sum, so an "N" score does not pull the average down.
			if (itemWeights[iRow][iS].equals("") || itemWeights[iRow][iS].equals("0") || itemWeights[iRow][iS].equals(null) || itemScores[iRow][iS].equals("") || itemScores[iRow][iS].equals(null) || itemScores[iRow][iS].equals("N") || itemScores[iRow][iS].equals("0")) {
			} else {
				// Any score other than those skipped above must parse as a number, or
				// Double.valueOf throws.
				rawScore = Double.valueOf(itemScores[iRow][iS]);
				tScore = toInt(rawScore);
				weight = toInt(Double.valueOf(itemWeights[iRow][iS]).doubleValue());
				costTest1 += tScore * weight;
				if (tScore!=0) { 
					costTest2+=weight;
				} 
				if (rawScore!=0) {
					nCount++;
				}
			}
		} 
		// The result is a weighted average. Scores 3 and 5 with weights 2 and 1 give (6 + 5) / 3,
		// about 3.67, in scoreFormat. A row with no usable items gets "".
		if (costTest2!=0) {
			this.averageScores[iRow] = (scoreFormat.format((float)(costTest1 / costTest2))); 
		} else {
			this.averageScores[iRow] = "";
		}

	}
	
	
	//   *******************************************************************************
	final boolean isBuildingFieldInvalid(String accepted) {
		TextView bldgTextBlock = (TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BldgTextBlock);
		boolean isError = false; 
		int accentColor = bldgTextBlock.getCurrentTextColor();
		// Red building text is used as the invalid-field flag. A toast is shown only when a
		// message is given.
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
	//============================================== check record accept lock button state ===============================
	//====================================================================================================================
	final boolean isLockButtonActive(String accepted) {
		Button bt_lockAccept = (Button) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.lockButton);		
		boolean isError = false; 
		int accentColor = bt_lockAccept.getCurrentTextColor();
		// A red lock button counts as active. A toast is shown only when a message is given.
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
		// Returns true when the screen matches the stored record and false when there are unsaved
		// edits. The accept and undo buttons are reset to black and turned red on any difference,
		// so their colour marks pending edits.
		boolean isError = true; 
		String item;
		
		Button bt_acceptRecord = (Button) findViewById(com.lanmenix.cleanoppromobilead.free.R.id.accept_record_button);
		bt_acceptRecord.setTextColor(Color.BLACK);
		Button bt_undoEdits = (Button)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.undo_edits_button);
		bt_undoEdits.setTextColor(Color.BLACK);

		String bldg = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BLDGComboBox1tnew)).getText().toString();
		String floor = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.FLOORComboBox2tnew)).getText().toString();
		String room = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.ROOMComboBox3tnew)).getText().toString();		
		String type = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.TypeTextBoxnew)).getText().toString();		
		String factor = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CSFTextBox9)).getText().toString();		
		// Notes are trimmed on both sides of the comparison, so a change to leading or trailing
		// whitespace alone is not an edit.
		String notes = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.NOTETextBox8)).getText().toString().trim();		

		String curRecNoText = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CurRecNoComboBox1tnew)).getText().toString();
		int curRecNo ;
		// An empty record-number box falls back to currentRecordNo.
		if (!curRecNoText.equals(""))
		{
			curRecNo = Integer.valueOf(curRecNoText);		
		}
		else
			{curRecNo = currentRecordNo;}
		

		//  check text block values	
		String value = "^" + bldg + "^" + floor + "^" + room + "^" + type + "^^" + factor + "^^" + notes  + "^"; 
		String oldValue = "^" + buildingNames[curRecNo] + "^" + floorNames[curRecNo] + "^" + roomNames[curRecNo]  + "^" + recordSpaceTypes[curRecNo] + "^^" + spaceFactors[curRecNo] + "^^" + recordNotes[curRecNo].trim() + "^";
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
			// and "11 ..." gives 11, which is used as the itemScores column.
			int iCodes92_X = Integer.valueOf(item.substring(0, 2).trim());			
			if (!itemScores[currentRecordNo][iCodes92_X].equals(score1))
			{isError = false;}
		} 
		item = categoriesTextBox2.getText().toString(); 
		if (!item.equals("") ) {			
			String score2 = categoriesComboBox2.getText().toString();
			int iCodes92_X = Integer.valueOf(item.substring(0, 2).trim());			
			if (!itemScores[currentRecordNo][iCodes92_X].equals(score2))
			{isError = false;}
		} 
		item = categoriesTextBox3.getText().toString(); 
		if (!item.equals("") ) {			
			String score3 = categoriesComboBox3.getText().toString();
			int iCodes92_X = Integer.valueOf(item.substring(0, 2).trim());			
			if (!itemScores[currentRecordNo][iCodes92_X].equals(score3))
			{isError = false;}
		} 
		item = categoriesTextBox4.getText().toString(); 
		if (!item.equals("") ) {			
			String score4 = categoriesComboBox4.getText().toString();
			int iCodes92_X = Integer.valueOf(item.substring(0, 2).trim());			
			if (!itemScores[currentRecordNo][iCodes92_X].equals(score4))
			{isError = false;}
		} 
		item = categoriesTextBox5.getText().toString(); 
		if (!item.equals("") ) {			
			String score5 = categoriesComboBox5.getText().toString();
			int iCodes92_X = Integer.valueOf(item.substring(0, 2).trim());			
			if (!itemScores[currentRecordNo][iCodes92_X].equals(score5))
			{isError = false;}
		} 
		item = categoriesTextBox6.getText().toString(); 
		if (!item.equals("") ) {			
			String score6 = categoriesComboBox6.getText().toString();
			int iCodes92_X = Integer.valueOf(item.substring(0, 2).trim());			
			if (!itemScores[currentRecordNo][iCodes92_X].equals(score6))
			{isError = false;}
		} 
		item = categoriesTextBox7.getText().toString(); 
		if (!item.equals("") ) {			
			String score7 = categoriesComboBox7.getText().toString();
			int iCodes92_X = Integer.valueOf(item.substring(0, 2).trim());			
			if (!itemScores[currentRecordNo][iCodes92_X].equals(score7))
			{isError = false;}

		} 		
		

		// A force value of lowercase "yes" shows a warning dialog instead of a toast. An empty
		// departing message shows nothing.
		if (!departing.equals("") && isError == false && !(force.equals("yes") || force.equals("Yes") || force.equals("YES"))) {
			Toast toast = Toast.makeText(getBaseContext(), departing , Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
			bt_acceptRecord.setTextColor(Color.RED);
			bt_undoEdits.setTextColor(Color.RED);
		}
		if (!departing.equals("") && isError == false && force.equals("yes")) {
			showWarning(departing ,"");
			bt_acceptRecord.setTextColor(Color.RED);
			bt_undoEdits.setTextColor(Color.RED);
		}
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
		if (hasFileOpen("No file in memory.","") == false) {
			return;	
		}
		String message = "";
		// "No Prompt" clears right away. Any other value asks first through a dialog. Records 1 to
		// maxRecords lose their scores, averages and notes, and weights are kept.
		if (promptYN.equals("No Prompt")) {
			clearComboBoxValues();
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.NOTETextBox8)).setText("");
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.SpaceCleaningLeveTextBox)).setText("");

			for (int i=1; i<=maxRecords; i++) {
				averageScores[i] = "";
				recordNotes[i] = "";
				for (int ii=1; ii<=11; ii++) {
					itemScores[i][ii] = "";
				}
			}
		} else { 

			message = "Are you sure you want to clear all scores and notes for " + this.currentFileName + " in memory ?";  
			AlertDialog alertDialog = new AlertDialog.Builder(ProMobileAuditActivity.this).create();
			alertDialog.setTitle("");
			alertDialog.setMessage(message);
			alertDialog.setButton("Yes", new ClearScoresListener2(this));
			alertDialog.setButton2("No", new ScoresNotesCancelListener(this));
			alertDialog.show();	
		}		
	} 	
		
	
	//===================================================================================================
	//##################### check if all required fields are filled into text box #######################
	//===================================================================================================	
	final boolean validateRequiredFields(String departing, String force) {
		// Returns true only when building, floor, room, type and factor are all non-empty. Notes
		// are optional.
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

		if (!departing.equals("") && isError == false && !force.equals("yes")) {
			Toast toast = Toast.makeText(getBaseContext(), departing , Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
		}
		if (!departing.equals("") && isError == false && force.equals("yes")) {
			showWarning(departing,"");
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

		// currentFileName is cleared first, but hasFileOpen reads the file-name view, not the
		// field. clearScoresPrompt still sees an open file and clears the data. clearFields("All")
		// must run after it, or that check would fail and the scores would stay in memory.
		if (groupNo.equals("No") || groupNo.equals("No Prompt")) {
			this.currentFileName = "";
			clearScoresPrompt("No Prompt");
			clearFields("All");
		}
		else if (groupNo.equals("Yes")) { 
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
		// Any text in the file-name view counts as an open file.
		if (curFileName.getText().toString().length()>0) {    
			isBool1 = true;
		}
		else 
		{
			if (! accepted.equals("") && !bPrompt.equals("yes")) {
				Toast toast = Toast.makeText(getBaseContext(), accepted , Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 100);
				toast.show();     
			}  
			if (! accepted.equals("") && bPrompt.equals("yes")) {
				showWarning(accepted, "");
			}
		} 
		return isBool1;
	} 


	//   *****************************************************************************************
	final void addRoom(String roomName) {
		if (hasFileOpen("No file in memory.","") == false) {
			return;	
		}
		// Stops before the record list opens if the building, floor and room already belong to
		// another record.
		if (checkDuplicateRoom("Room already exist.  Record not accepted.","yes") == true) { // Check for duplicate rooms		
			return;
		}
		showRecordList(roomName + " Spaces", 0, "Record", roomName) ;	
	}
	
	//   *****************************************************************************************
	private boolean checkDuplicateRoom(String accepted, String bPrompt) {
		// Returns true when another record, not the one numbered in the record-number box, has the
		// same building, floor and room. Only records 1 to recordCount are checked.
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
			oldValue = "^" + this.buildingNames[recordNo] + "^" + this.floorNames[recordNo] + "^" + this.roomNames[recordNo] + "^" ;            
			if (value.equals(oldValue))   {
				if (curRecNo.equals(String.valueOf(ix)) == false) {

					isBool1 = true; 
				}   	                
			}        
		}
		if (! accepted.equals("") && isBool1 == true 
				&& !(bPrompt.equals("yes") || bPrompt.equals("Yes") || bPrompt.equals("YES"))) {
			Toast toast = Toast.makeText(getBaseContext(), accepted , Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
			
		} 
		// Only lowercase "yes" shows a dialog. Other values get a toast.
		if (! accepted.equals("") && isBool1 == true && bPrompt.equals("yes"))   {
			showWarning(accepted,"");
		}
		return isBool1;
	} 

	
	
    //   *************************************************************************************
	final void clearFields(String level) {
		TextView tbr = (TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.CurRecNoComboBox1tnew);
		// "Dont Do New" leaves every field unchanged.
		if (newRecordMode == "Dont Do New") {
			return;
		}

		// "All" and "Bldg" clear building, floor and room. "Flr" clears only the room.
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

		if (level.equals("All")) {
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.noOfRecordsLabel7)).setText("");
		}
		if (level.equals("All")) {
			((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.curFileName)).setText(""); 
		}
		clearComboBoxValues(); 
		clearCleaningItemFields(); 
	}	
	
}
