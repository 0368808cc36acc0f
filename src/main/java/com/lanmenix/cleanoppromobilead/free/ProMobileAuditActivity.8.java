package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Record data lives in parallel arrays indexed by record number from 1 to recordCount; index 0 is
 * never read by the loops here. scoreValues and savedScores use item indexes 1..11 in their second
 * dimension.
 */
public class ProMobileAuditActivity extends Activity implements DialogInterface.OnClickListener, View.OnKeyListener, View.OnTouchListener, AdapterView.OnItemClickListener
{
	  public static String dataFolderName = "CleanOpsStaff-ProMobile Data";
	  public static String dataFileName = "ProMobile-Android.txt";
	  /**
	   * Computed once when the class loads, from the external storage directory at that moment.
	   */
	  public static String dataFolderPath = Environment.getExternalStorageDirectory() + "/" + dataFolderName;
	  public int editThrdSpcDigit;
	  public int currentItemIndex;
	  public int visibleItemCount;
	  public boolean autoAccept;
	  public Integer currentRecordNo;
	  final String auditFileName;
	  String auditFileName2;
	  String auditFolderName;
	  String[] recordNumbers;
	  public String[] buildings;
	  public boolean editLocked;
	  public int recordCount3;
	  public String[] itemNames;
	  public String[] categoryNames;
	  public String[] buildingEntries;
	  public String[] floors;
	  public String[] rooms;
	  public String[][] scoreValues;
	  public String[] noteTexts;
	  public String[] recordDates;
	  public String[] averageScores;
	  public String[] floorNames;
	  public String[] recordSpaceTypes;
	  public int maxRecords;
	  public int recordCount;
	  public String currentFileName;
	  public String[][] savedScores;
	  public String[] codes;
	  public int dialogMode;
	  public String dialogTitle;
	  
	public void initSpaceTypeNames()
	  {
	    // Clears slots 0..76, so codes must hold at least 77 entries. Slots 1..33 then get the
	    // built-in space types and 34 stays blank as the first free slot.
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
	  
	  public void confirmReplaceSpace(String oldName, String newName)
	  {
	    int spaceCount = 0;
	    // Counts every record with the old building name so the prompt shows how many spaces the
	    // replace affects.
	    for (int ix = 1; ix <= this.recordCount; ix++) {
	      if (this.buildings[ix].equals(oldName)) {
	        spaceCount++;
	      }
	    }
	    String msgStr3 = "Are you sure you want to replace " + "" + oldName + "" + " with " + "" + newName + "" + " for " + spaceCount + " spaces?";
	    
	    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	    alertDialog.setTitle("");
	    alertDialog.setMessage(msgStr3);
	    alertDialog.setButton("Yes", new BuildingNameReplaceListener(this, oldName, newName));
	    alertDialog.setButton2("No", new BuildingNameCancelListener(this));
	    alertDialog.show();
	  }
	  
	  /**
	   * Returns the first blank slot in codes[1..75]. Right after initSpaceTypeNames that is 34,
	   * then 35 once 34 is filled. If slots 1..75 are all taken it returns 34, so that slot is
	   * overwritten.
	   */
	  public int findEmptyTypeSlot()
	  {
	    int yy = 0;
	    int ix = 1;
	    for (;;)
	    {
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
	  
	  public void compactRecords()
	  {
	    if (hasFileOpen("", ""))
	    {
	      // Resets codes to the built-in names first, so slots from 34 up are refilled only from
	      // the record types found below.
	      initSpaceTypeNames();
	      for (int ix = 1; ix <= this.recordCount; ix++) {
	        // Each record type that containsCode rejects gets the next free slot, and its 11 item
	        // scores (indexes 1..11) are copied into savedScores for that slot. A score of "0" is
	        // stored blank in savedScores.
	        if (!containsCode(this.recordSpaceTypes[ix]))
	        {
	          int yy = findEmptyTypeSlot();
	          this.codes[yy] = this.recordSpaceTypes[ix];
	          for (int jy = 1; jy <= 11; jy++)
	          {
	            this.savedScores[yy][jy] = this.scoreValues[ix][jy];
	            if (this.savedScores[yy][jy].equals("0"))
	            {
	              this.scoreValues[ix][jy] = "0";
	              this.savedScores[yy][jy] = "";
	            }
	          }
	        }
	      }
	    }
	  }
	  
	  public void removeInvalidRecords()
	  {
	    // No record is removed here; each record that isRecordInvalid flags is passed to
	    // computeRowScore.
	    for (int yy = 1; yy <= this.recordCount; yy++) {
	      if (isRecordInvalid(yy))
	      {
	        computeRowScore(yy);
	      }
	    }
	  }
	  
	  public void openSettings()
	  {
	    // Any failure to start the settings screen is ignored and this screen stays open.
	    try
	    {
	      Intent i = new Intent(this, ProMobileSettingsActivity.class);
	      startActivity(i);
	    } catch (Exception e) {}
	  }
	  
	  public void confirmInsertSpace()
	  {
	    // New spaces are refused once recordCount reaches maxRecords, so the record arrays never
	    // grow past that capacity.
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
	      alertDialog.setButton("Yes", new AddSpaceListener(this));
	      alertDialog.setButton2("No", new AddSpaceCancelListener(this));
	      alertDialog.show();
	    }
	  }
	  
	  public void confirmDeleteSpace()
	  {
	    // At least two records are required so the file still holds one after the delete.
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
	      alertDialog.setButton2("No", new InsertSpaceCancelListener(this));
	      alertDialog.show();
	    }
	  }
	  
	  // Returns "New-" followed by one more than the highest number already used in "New-" room names.
	  public String nextNewSpaceId()
	  {
	    int yy = 0;
	    int ix = 1;
	    while (ix <= this.recordCount)
	    {
	      try
	      {
	        int xx = 0;
	        // Any room containing "New-" is tried; every "New-" is stripped and the rest parsed. A
	        // rest that is not a number is logged and skipped. For example, "New-3", "New-7" and
	        // "X-New-a" give "New-8", and no such rooms give "New-1".
	        if (this.rooms[ix].indexOf("New-") >= 0)
	        {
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
	    showMessage("OnClick", "");
	  }
	  
	  public void onClickAcceptRecord(View v)
	  {
	    // The checks run in order and stop at the first failure, so later checks never run without
	    // a file in memory. The record is saved only when the form is complete, but pending edits
	    // are checked whenever all guards pass.
	    if ((hasFileOpen("No file in memory.", "")) && 
	      (validateRequiredFields("Record infomation incomplete.\nRecord not accepted.\n\nComplete information or tap Undo Edits.", "Prompt")) && 
	      (!isLockButtonActive("Unlock to accept record.")) && 
	      (!checkDuplicateRoom("Room already exist.  Record not accepted.", "yes")))
	    {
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
	      if (((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText()
	        .toString().length() < 1)
	      {
	        Toast toast = Toast.makeText(getBaseContext(), "First select Bldg, Flr and Rm or select Rec number.", 0);
	        // Gravity 17 is Gravity.CENTER, and a duration of 0 is Toast.LENGTH_SHORT.
	        toast.setGravity(17, 0, 100);
	        toast.show();
	      }
	      else
	      {
	        this.dialogMode = 2;
	        this.dialogTitle = "All Items";
	        showDialog(4);
	      }
	    }
	  }
	  
	  public void onClickLockButton(View v)
	  {
	    Button iconButton = (Button)findViewById(R.id.lockButton);
	    // Red text (-65536, 0xFFFF0000) marks the locked state and black (-16777216) the unlocked
	    // one. Locking also turns the field labels white (-1); onClickNote reads the red colour of
	    // BldgTextBlock to choose dialog 8 over dialog 6.
	    if (iconButton.getCurrentTextColor() == -65536)
	    {
	      iconButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.lock_open);
	      iconButton.setTextColor(-16777216);
	    }
	    else
	    {
	      iconButton.setTextColor(-65536);
	      iconButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.lock_closed);
	      
	      ((TextView)findViewById(R.id.BldgTextBlock)).setTextColor(-1);
	      ((TextView)findViewById(R.id.BldgTextBlock)).setTextColor(-1);
	      ((TextView)findViewById(R.id.FlrTextBlock)).setTextColor(-1);
	      ((TextView)findViewById(R.id.RmTextBlock)).setTextColor(-1);
	      ((TextView)findViewById(R.id.TypeTextBlock)).setTextColor(-1);
	      ((TextView)findViewById(R.id.CSFTextBlock)).setTextColor(-1);
	    }
	  }
	  
	  public void onClickMainScreenNextRecord(View v)
	  {
	    if ((hasFileOpen("No file in memory.", "")) && 
	      (!checkDuplicateRoom("Room already exist.  Record not accepted.", "yes")) && 
	      (((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText().toString().length() >= 1) && 
	      (((TextView)findViewById(R.id.FLOORComboBox2tnew)).getText().length() >= 1) && 
	      (((TextView)findViewById(R.id.TypeTextBoxnew)).getText().length() >= 1))
	    {
	      // With autoAccept on, a complete form is saved before moving, so leaving a record keeps
	      // its edits.
	      if ((isFormComplete()) && (this.autoAccept)) {
	        saveRecord();
	      }
	      showNextRecord();
	    }
	  }
	  
	  public void onClickMainScreenPreviousRecord(View v)
	  {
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
	    if (v.getId() == R.id.mainButton)
	    {
	      // The colour of the building label selects the menu here, so any change to the colours
	      // set in onClickLockButton changes which dialog opens.
	      if (((TextView)findViewById(R.id.BldgTextBlock)).getCurrentTextColor() == -65536)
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
	    // Only the main button is handled when no file name is set; every other button needs a
	    // current file name.
	    if (this.currentFileName.length() >= 1)
	    {
	      if (v.getId() == R.id.nextSpaceButton)
	      {
	        if (!hasFileOpen("No file in memory.", "")) {
	          return;
	        }
	        if (checkDuplicateRoom("Room already exist.  Record not accepted.", "yes")) {
	          return;
	        }
	        String rm1x = ((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText().toString();
	        if (rm1x.length() < 1) {
	          return;
	        }
	        String roomTypeName2 = "";
	        String floor1x = ((TextView)findViewById(R.id.FLOORComboBox2tnew)).getText().toString();
	        if (floor1x.length() < 1) {
	          return;
	        }
	        String floor1xx = ((TextView)findViewById(R.id.BLDGComboBox1tnew)).getText().toString();
	        if (floor1xx.length() < 1) {
	          return;
	        }
	        String roomTypeCode2 = ((TextView)findViewById(R.id.TypeTextBoxnew)).getText().toString();
	        // Saves the shown record before the room list is built, so the move starts from stored
	        // data.
	        if ((isFormComplete()) && (this.autoAccept)) {
	          saveRecord();
	        }
	        checkUnsavedEdits("", "");
	        
	        // Distinct rooms on the current building and floor, starting at index 1.
	        List roomList2 = new ArrayList();
	        roomList2.clear();
	        roomTypeName2 = "";
	        roomList2.add("NULL");
	        // Builds the distinct rooms on the current building and floor; slot 0 holds the
	        // placeholder "NULL" so real rooms start at index 1, and the "^room^" marker string
	        // skips repeats. For example, rooms 101, 102, 101, 103 give [NULL, 101, 102, 103].
	        for (int ix = 1; ix < this.recordCount - 1; ix++) {
	          try
	          {
	            if ((this.buildings[ix].equals(floor1xx)) && 
	              (this.floors[ix].equals(floor1x)) && 
	              (roomTypeName2.indexOf("^" + this.rooms[ix] + "^") == -1))
	            {
	              roomList2.add(this.rooms[ix]);
	              roomTypeName2 = roomTypeName2 + "^" + this.rooms[ix] + "^";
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
	        int j2 = shows.length;
	        int i2x = 1;
	        while ((i2x < j2) && (!shows[i2x].equals(rm1x))) {
	          i2x++;
	        }
	        // A current room not in the list gives position 0, so the next step jumps to the first
	        // room. With rooms [NULL, 101, 102, 103], current 102 moves to 103; current 103 is
	        // position 3 = j2 - 1 and gets the toast. An empty list (j2 = 1) also ends at the
	        // toast.
	        if (i2x >= j2) {
	          i2x = 0;
	        }
	        if (i2x >= j2 - 1)
	        {
	          Toast toast = Toast.makeText(getBaseContext(), "Last space on this floor.", 0);
	          toast.setGravity(17, 0, 100);
	          toast.show();
	          return;
	        }
	        int n = i2x + 1;
	        int pos2 = findRecordIndex(floor1xx, floor1x, shows[n]);
	        this.currentRecordNo = Integer.valueOf(pos2);
	        showRecord(this.currentRecordNo.intValue());
	        ((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).setText(String.valueOf(pos2));
	        showItemsWithScores();
	        checkUnsavedEdits("", "");
	      }
	      if (v.getId() == R.id.previousSpaceButton)
	      {
	        if (!hasFileOpen("No file in memory.", "")) {
	          return;
	        }
	        if (!checkDuplicateRoom("Room already exist.  Record not accepted.", "yes"))
	        {
	          String rm1x = ((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText().toString();
	          if (rm1x.length() >= 1)
	          {
	            String roomTypeName2 = "";
	            String floor1x = ((TextView)findViewById(R.id.FLOORComboBox2tnew)).getText().toString();
	            if (floor1x.length() < 1) {
	              return;
	            }
	            String floor1xx = ((TextView)findViewById(R.id.BLDGComboBox1tnew)).getText().toString();
	            if (floor1xx.length() < 1) {
	              return;
	            }
	            String roomTypeCode2 = ((TextView)findViewById(R.id.TypeTextBoxnew)).getText().toString();
	            if (roomTypeCode2.length() < 1) {
	              return;
	            }
	            if ((isFormComplete()) && (this.autoAccept)) {
	              saveRecord();
	            }
	            checkUnsavedEdits("", "");
	            
	            List roomList2 = new ArrayList();
	            roomList2.clear();
	            roomTypeName2 = "";
	            roomList2.add("NULL");
	            for (int ix = 1; ix < this.recordCount - 1; ix++) {
	              try
	              {
	                if ((this.buildings[ix].equals(floor1xx)) && 
	                  (this.floors[ix].equals(floor1x)) && 
	                  (roomTypeName2.indexOf("^" + this.rooms[ix] + "^") == -1))
	                {
	                  roomList2.add(this.rooms[ix]);
	                  roomTypeName2 = roomTypeName2 + "^" + this.rooms[ix] + "^";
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
	            int j2 = shows.length;
	            int i2x = 1;
	            while ((i2x < j2) && (!shows[i2x].equals(rm1x))) {
	              i2x++;
	            }
	            if (i2x >= j2) {
	              i2x = 0;
	            }
	            // Only positions 2 and up have an earlier room; position 1 (first room) and 0
	            // (room not found) both fall through to the toast.
	            if (i2x > 1)
	            {
	              int n = i2x - 1;
	              int pos2 = findRecordIndex(floor1xx, floor1x, shows[n]);
	              this.currentRecordNo = Integer.valueOf(pos2);
	              showRecord(this.currentRecordNo.intValue());
	              ((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).setText(String.valueOf(pos2));
	              showItemsWithScores();
	              checkUnsavedEdits("", "");
	              return;
	            }
	            Toast toast = Toast.makeText(getBaseContext(), "First space on this floor.", 0);
	            toast.setGravity(17, 0, 100);
	            toast.show();
	            return;
	          }
	        }
	      }
	      else
	      {
	        if (v.getId() == R.id.curFileName)
	        {
	          String dlgTitle = ((TextView)findViewById(R.id.curFileName)).getText().toString();
	          if (hasFileOpen("", ""))
	          {
	            showMessage(dlgTitle, "Current File In Memory\n\rRecord Capacity = " + this.maxRecords);
	          }
	          else
	          {
	            showMessage("", "No file in memory.\n\rRecord Capacity = " + this.maxRecords);
	          }
	        }
	        if ((v.getId() == R.id.NOTETextBox8) || (v.getId() == R.id.note_textblock))
	        {
	          if (!hasFileOpen("No file in memory.", "")) {
	            return;
	          }
	          if (((TextView)findViewById(R.id.ROOMComboBox3tnew)).getText().toString().length() < 1)
	          {
	            Toast toast = Toast.makeText(getBaseContext(), "First select Bldg, Flr and Rm or select Rec number.", 0);
	            toast.setGravity(17, 0, 100);
	            toast.show();
	          }
	          else
	          {
	            // Dropping the managed dialog first makes showDialog(1) build it again instead of
	            // reusing the cached one, so it reflects the current record.
	            removeDialog(1);
	            if (!isLockButtonActive("Unlock to edit note.")) {
	              showDialog(1);
	            }
	          }
	        }
	        // isBuildingFieldInvalid decides the action: when it returns true the space type is
	        // chosen here, otherwise the current type is only shown.
	        if (((v.getId() == R.id.TypeTextBlock) || (v.getId() == R.id.TypeTextBoxnew)) && 
	          (isBuildingFieldInvalid("")))
	        {
	          selectSpaceType();
	          checkUnsavedEdits("", "");
	        }
	        if (((v.getId() == R.id.CSFTextBlock) || (v.getId() == R.id.CSFTextBox9)) && 
	          (isBuildingFieldInvalid(""))) {
	          showDialog(12);
	        }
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
	            Toast toast = Toast.makeText(getBaseContext(), "No file in memory.", 0);
	            toast.setGravity(17, 0, 100);
	            toast.show();
	          }
	          else
	          {
	            Toast toast = Toast.makeText(getBaseContext(), "First select Bldg, Flr and Rm or select Rec number.", 0);
	            toast.setGravity(17, 0, 100);
	            toast.show();
	          }
	        }
	      }
	    }
	  }
	  
	  public void onClickSaveFileButton(View v)
	    throws IOException
	  {
	    // The sheet is saved before the audit file is written; nothing is written without a file
	    // in memory.
	    if (hasFileOpen("No file in memory", "")) {
	      saveSheet(this.currentFileName, "No Prompt");
	      writeAuditFile();
	    }
	  }
	  
	  public void onClickScoreAndItemFld1(View v)
	  {
	    if ((hasFileOpen("No file in memory.", "")) && 
	      (!isLockButtonActive("Unlock to enter scores.")))
	    {
	      // Each text box passes its own item index 1..7 along with its text, which is also kept
	      // in auditFolderName.
	      switch (v.getId())
	      {
	      case R.id.CleaningItemTextBox1: 
	        this.auditFolderName = ((TextView)findViewById(R.id.CleaningItemTextBox1)).getText().toString();
	        showConfirmDialog("Select Score for\n [" + this.auditFolderName + "]", 1, this.auditFolderName);
	        
	        break;
	      case R.id.CleaningItemTextBox2: 
	        this.auditFolderName = ((TextView)findViewById(R.id.CleaningItemTextBox2)).getText().toString();
	        showConfirmDialog("Select Score for\n [" + this.auditFolderName + "]", 2, this.auditFolderName);
	        
	        break;
	      case R.id.CleaningItemTextBox3: 
	        this.auditFolderName = ((TextView)findViewById(R.id.CleaningItemTextBox3)).getText().toString();
	        showConfirmDialog("Select Score for\n [" + this.auditFolderName + "]", 3, this.auditFolderName);
	        
	        break;
	      case R.id.CleaningItemTextBox4: 
	        this.auditFolderName = ((TextView)findViewById(R.id.CleaningItemTextBox4)).getText().toString();
	        showConfirmDialog("Select Score for\n [" + this.auditFolderName + "]", 4, this.auditFolderName);
	        
	        break;
	      case R.id.CleaningItemTextBox5: 
	        this.auditFolderName = ((TextView)findViewById(R.id.CleaningItemTextBox5)).getText().toString();
	        showConfirmDialog("Select Score for\n [" + this.auditFolderName + "]", 5, this.auditFolderName);
	        
	        break;
	      case R.id.CleaningItemTextBox6: 
	        this.auditFolderName = ((TextView)findViewById(R.id.CleaningItemTextBox6)).getText().toString();
	        showConfirmDialog("Select Score for\n [" + this.auditFolderName + "]", 6, this.auditFolderName);
	        
	        break;
	      case R.id.CleaningItemTextBox7: 
	        this.auditFolderName = ((TextView)findViewById(R.id.CleaningItemTextBox7)).getText().toString();
	        showConfirmDialog("Select Score for\n [" + this.auditFolderName + "]", 7, this.auditFolderName);
	      }
	      updateSpaceCleaningLevel();
	      
	      checkUnsavedEdits("", "");
	    }
	  }
}
