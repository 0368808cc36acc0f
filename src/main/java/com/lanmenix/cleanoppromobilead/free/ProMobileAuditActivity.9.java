package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;

// This file is one section of a larger class. This section handles the click handlers for the
// audit screen's score, building, floor, record, room and undo controls, plus the startup logic.
// Members used here but declared in other sections:
//   boolean hasFileOpen(String msg, String prompt)
//   boolean isLockButtonActive(String msg)
//   boolean checkUnsavedEdits(String s1, String s2)
//   boolean isFormComplete()
//   void saveRecord()
//   boolean isBuildingFieldInvalid(String msg)
//   void showBuildingList(String title, int index, String field)
//   void showFloorPicker(String title, int index, String field)
//   void showRoomPicker(String title, int index, String field)
//   void showRecordPicker(String title, int index, String field)
//   boolean checkDuplicateRoom(String msg, String answer)
//   void showItemDialog(int id, String s1, String s2, String s3, String s4, String s5, String s6)
//   void showRecord(int index)
//   void showItemsWithScores()
//   void updateSpaceCleaningLevel()
//   void clearComboBoxValues()
//   void clearCleaningItemFields()
//   void initRecordLists()
//   void initCategories()
//   void initSpaceTypeNames()
//   void restoreState()
//   void exportFile()
//   boolean checkStorageMounted(String msg, String s2)
//   boolean checkFileInDirectory(String s1, String s2, String s3)
//   void createAuditFile2(String s1, String s2, String s3, String s4, String s5, String s6) throws IOException
//   void saveSession()
//   void closeFile(String s1)
public class ProMobileAuditActivity extends Activity implements DialogInterface.OnClickListener,
		View.OnKeyListener, View.OnTouchListener, AdapterView.OnItemClickListener {

	public int recordCount3;

	public boolean autoSave;
	public boolean autoAccept;
	public String[] buildings;
	String[] recordNumbers;
	public String[] floors;
	public String[] rooms;
	public String[] itemNames;
	public String[] categoryNames;
	public int recordCount;
	public int recordCount2;
	public int maxRecords;
	public Integer currentRecordNo;
	public int totalCleaningLevels;
	public int currentItemIndex;
	public int[] cleaningScores;
	public int auditCounter;
	public static String dataFolderName = "CleanOpsStaff-ProMobile Data";
	public static String dataFileName = "ProMobile-Android.txt";
	String auditFolderName;
	String auditFileName2;
	final String auditFileName;
	public boolean editLocked;

	public void onClickScoreFld(View view) {
		if (hasFileOpen("No file in memory.", "") && !isLockButtonActive("Unlock to enter scores.")) {
			TextView textField = (TextView) findViewById(view.getId());
			String curVal = textField.getText().toString();
			// Each test reads curVal, the text from before any change, so only one branch fires
			// per tap. A tap steps the field through "" -> 1 -> 2 -> 3 -> 4 -> 5 -> N -> "". Any
			// other text is left unchanged.
			if (curVal.equals("N"))
				textField.setText("");
			if (curVal.equals(""))
				textField.setText("1");
			if (curVal.equals("5"))
				textField.setText("N");
			if (curVal.equals("4"))
				textField.setText("5");
			if (curVal.equals("4"))
				textField.setText("5");
			if (curVal.equals("3"))
				textField.setText("4");
			if (curVal.equals("2"))
				textField.setText("3");
			if (curVal.equals("1"))
				textField.setText("2");
			// Recompute the space level after the score changes, then refresh the unsaved-edit
			// state from the new values.
			updateSpaceCleaningLevel();
			checkUnsavedEdits("", "");
		}
	}

	public void onClickSelectBuilding(View view) {
		if (hasFileOpen("No file in memory.", "")) {
			// A tap on the building box while its field is invalid opens the free-text editor
			// instead of the list.
			if (isBuildingFieldInvalid("") && view.getId() == R.id.BLDGComboBox1tnew) {
				showItemDialog(R.id.BLDGComboBox1tnew, "Enter or edit building name or number.", "Id", "Ok",
						"Building edit entered.", "Cancel", "Building edit cancelled.");
			} else {
				// Before switching building, the shown record is saved only if the form is
				// complete, the building field is valid and auto-accept is on.
				if (isFormComplete() && !isBuildingFieldInvalid("") && autoAccept == true)
					saveRecord();
				showBuildingList("Select Buildimg", 0, "Building");
			}
		}
	}

	public void onClickSelectFloor(View view) {
		if (hasFileOpen("No file in memory.", "")) {
			if (isBuildingFieldInvalid("") && view.getId() == R.id.FLOORComboBox2tnew) {
				showItemDialog(R.id.FLOORComboBox2tnew, "Enter or edit floor name or number.", "Id", "Ok",
						"Floor edit entered.", "Cancel", "Floor edit cancelled.");
			} else {
				// Here the record is saved whenever it is complete and the building is valid,
				// whatever autoAccept holds.
				if (isFormComplete() && !isBuildingFieldInvalid(""))
					saveRecord();
				showFloorPicker("Select Floor", 0, "Floor");
			}
		}
	}

	public void onClickSelectRecNo(View view) {
		// The record picker opens only when the duplicate-room check returns false.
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
				// 1 | 16 is Gravity.CENTER_HORIZONTAL | CENTER_VERTICAL, and the -170 y offset
				// lifts the toast above centre.
				toast.setGravity(1 | 16, 0, -170);
				toast.show();
			} else {
				if (isFormComplete() && !isBuildingFieldInvalid(""))
					saveRecord();
				showRoomPicker("Select Room or Space", 0, "Room");
			}
	}

	public void onClickUndoEdits(View view) {
		// currentRecordNo must be non-null and a valid index into buildings, floors and rooms, or
		// the restore below throws.
		if (hasFileOpen("No file in memory.", "No Prompt")) {
			((TextView) super.findViewById(R.id.CurRecNoComboBox1tnew)).setText(String.valueOf(this.currentRecordNo));
			((TextView) super.findViewById(R.id.BLDGComboBox1tnew)).setText(this.buildings[this.currentRecordNo]
					.toString());
			((TextView) super.findViewById(R.id.FLOORComboBox2tnew)).setText(this.floors[this.currentRecordNo]
					.toString());
			((TextView) super.findViewById(R.id.ROOMComboBox3tnew)).setText(this.rooms[this.currentRecordNo].toString());
			// Reload scores from the stored record after the combo fields are reset, then recheck
			// unsaved edits.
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
		SharedPreferences prefs2 = this.getSharedPreferences("MyPrefsFile", 0);
		isLicensed2 = prefs2.getString("IsLicensed_presist", "Not_found");
		if (isLicensed2.equals("Is_Licensed")) {
			maxRecords = 33;
		} else {
			maxRecords = 33;
		}
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "") == true)
			this.exportFile();

		prefs2.getString("silentMode", "Just Created");

		// Both auto modes default to on when no preference is stored.
		autoAccept = prefs2.getBoolean("auto_accept_presist", true);
		autoSave = prefs2.getBoolean("auto_save_presist", true);
		Button acceptRecord2 = (Button) this.findViewById(R.id.accept_record_button);
		Button saveMemory2 = (Button) this.findViewById(R.id.save_file_button);
		acceptRecord2.setText("Accept");
		saveMemory2.setText("Save File");
		// The "(a)" suffix shows that the action runs automatically.
		if (autoAccept)
			acceptRecord2.setText("Accept (a)");
		if (autoSave)
			saveMemory2.setText("Save File (a)");
		initRecordLists();
		initCategories();

		// A failed restore is only logged, and startup goes on with the freshly initialised lists.
		try {
			restoreState();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Environment.getExternalStorageDirectory().getPath();
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", "") == true)
			if (!checkFileInDirectory("SessionFile.txt", "", "")) {
				try {
					if (prefs2.getString("IsLicensed_presist", "Not_found").equals("Is_Licensed")) {
						recordCount = maxRecords;
					} else {
						recordCount = maxRecords;
					}
					// Record numbers start at 1.
					currentRecordNo = 1;
					// Names, lists and fields are reset before createAuditFile2 so the new file is
					// built from empty state.
					initSpaceTypeNames();
					initRecordLists();
					initCategories();
					clearComboBoxValues();
					clearCleaningItemFields();
					createAuditFile2("Test Audit", "Test Bldg", String.valueOf(this.recordCount), "With Scores",
							"Field Audit", "No Prompt");
					checkUnsavedEdits("", "");
					// The session is saved before the file is closed, so the next start finds
					// SessionFile.txt and skips this block.
					saveSession();
					closeFile("No");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	} 

}
