package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProMobileAuditActivity extends Activity implements DialogInterface.OnClickListener, View.OnKeyListener,
                                                                View.OnTouchListener, AdapterView.OnItemClickListener {

    public static String dataFileName = "ProMobile-Android.txt";

    /**
     * This path is built once when the class loads. Later changes to the storage directory are not
     * reflected.
     */
    public static String dataFolderPath = Environment.getExternalStorageDirectory() + "/" + ProMobileAuditActivity.dataFolderName;

    public  String  auditDate;
    public  int     selectedIndex;
    public  String  selectedText;
    public  int     dialogIndex;
    public  String  cleanItemText1, cleanItemText2, cleanItemText3, cleanItemText4, cleanItemText5, cleanItemText6;

    public Integer         currentRecordNo;

    final String    defaultName;
    String          auditFolderName;
    String          auditFileName2;
    String          auditTypes[];

    /**
     * Record arrays are indexed 1 to recordCount by the save and list loops.
     */
    public   String     buildings[];            // [Cleaning Log] #Bldg# for each record
    public   String     buildingEntries[];
    public   String     floors[];               // [Cleaning Log] #Floor# for each record
    public   String     rooms[];                // [Cleaning Log] #Room# for each record
    public   String     cleanDiscounts[];       // [Cleaning Log] #Csf# for each record
    /**
     * The second index runs from 1 to 11 in the save and completeness loops.
     */
    public   String     scoreValues[][];        // [Cleaning Log] Check Sheet score value for each record area cleaning element
    public   String     cleanLabels[][];        // [Cleaning Log] Check Sheet label value for each cleaning element
    public   String     notes[];                // [Cleaning Log] #Note# for each record
    public   String     averageScores[];        // space cleaning level for each record
    public   String     areas[];                // [Cleaning Log] #Area# for each record
    public   String     recordSpaceTypes[];

    public int      recordCount;                // #records in cleaning log
    public String   currentFileName;
    public int      cleaningScores[];
    public  int     dialogMode;
    public  String  dialogTitle;

    /**
     * The sequence number is used directly as the array index. String.valueOf turns a null entry
     * into the text "null".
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

        // The check-sheet fields are cleared after the location boxes are set and before the
        // record's own values are shown.
        clearCleaningItemFields();
        clearComboBoxValues();

        cn = findViewById(R.id.CSFTextBox9);
        String cln = String.valueOf(cleanDiscounts[cno]);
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

    /**
     * A score of 6 shows as "N" and 7 clears the box. Other values show as digits. A cbo outside 1
     * to 7 changes no box, but the unsaved-edit check still runs.
     */
    public void setComboBoxValue(int cbo, int score) {         // SET CHECKSHEET FIELD VALUE TO USER SELECTION

        String n = String.valueOf(score);

        if (n.equals ("6"))
            n = "N";
        if (n.equals ("7"))
            n = "";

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

        checkUnsavedEdits("", "");
    }

     // showItemDialog()
    // *****************************************************************************************************************
    // *****************************************************************************************************************
    // PROMPT THE USER WITH THE CLEANING ELEMENT DIALOG & VALUE TO CHANGE "NUMERIC VALUE IN COLUMN"               <<<

    public void showItemDialog(int cleaningElementNo,
                               String cleaningElement, String colLabel1, String colLabel2, String colLabel3,
                               String colLabel4, String colLabel5) {


        // showDialog takes only an id, so the element number and labels are kept in fields for the
        // dialog to read.
        dialogIndex = cleaningElementNo;
        cleanItemText1 = cleaningElement;
        cleanItemText2 = colLabel1;
        cleanItemText3 = colLabel2;
        cleanItemText4 = colLabel3;
        cleanItemText5 = colLabel4;
        cleanItemText6 = colLabel5;
        showDialog(11);

    }


    public void showConfirmDialog(String confirmMessage, int mode, String message) {
        // The mode and title are stored for dialog 3 to read. confirmMessage is not kept.
        dialogMode = mode;
        dialogTitle = message;

        showDialog(3);
    }

    public void showRecordList(String message, int numberRecordsInList, String pMode, String parentRecord) {
        String s;
        String[] items;
        List<String> floorList_Labels = new ArrayList<String>();
        AlertDialog.Builder builder;
        // Slot 0 is set to "Bldg1" before listing. The loops start at 1, so this slot never shows
        // up in the list.
        buildings[0] = "Bldg1";

        floorList_Labels.clear();

        // The list is filled only for the exact values "UnInspected", "Inspected" or "Excluded".
        // Any other value gives an empty list.
        if (parentRecord.equals("UnInspected")) {
            for (int q = 1; q <= recordCount; q++) {
                try {
                    if (isPending (q))
                        floorList_Labels.add(String.valueOf (q) + ": " + buildings[q] + "; " + floors[q] + "; " + rooms[q]);
                } catch (Exception e) {
                    // An error on one record is printed and that record is left out, and the loop
                    // goes on.
                    e.printStackTrace();
                }
            }
        }
        if (parentRecord.equals("Inspected")) {
            for (int q = 1; q <= recordCount; q++) {
                try {
                    if (isRecordComplete (q))
                        floorList_Labels.add(String.valueOf (q) + ": " + buildings[q] + "; " + floors[q] + "; " + rooms[q]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (parentRecord.equals("Excluded")) {
            for (int q = 1; q <= recordCount; q++) {
                try {
                    if (isExcluded(q))
                        floorList_Labels.add(String.valueOf(q) + ": " + buildings[q] + "; " + floors[q] + "; " + rooms[q]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        items = new String[floorList_Labels.size()];
        for (int l = 0; l < floorList_Labels.size(); l++) {
            s = floorList_Labels.get(l).toString();
            items[l] = s;
        }

        builder = new AlertDialog.Builder(this);
        builder.setTitle(message + "\n\r" + "(Rec: Bldg; Flr; Rm)");

        RecordSelectWithCheckListener selectMulitpleWithCheckListener = new RecordSelectWithCheckListener(this, pMode, items); // callback to separate class
        builder.setItems(items, selectMulitpleWithCheckListener)
                .show();

    }

    // createFile()                     // CREATE FILENAME
// *****************************************************************************************************************
// *****************************************************************************************************************

    public boolean createFile(String fileName) {
        // Returns false when storage is unavailable, when the file already exists, or when
        // creation throws. Exceptions are ignored.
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

        // Only MEDIA_MOUNTED counts as available. Read-only media is treated as unavailable.
        if (Environment.MEDIA_MOUNTED.equals (state)) {
            mExternalStorageAvailable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals (state)) {
            mExternalStorageAvailable = false;                	// Can only read the media
        } else {
            mExternalStorageAvailable = false;                	// Something else is wrong.
        }

        // An empty message makes this a silent check. Otherwise unavailable storage shows the
        // message and starts the start-up activity.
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

    public boolean checkFileInDirectory(String fileName, String existsMessage, String msgButton) {          // CHECK LIST OF FILES IN DIRECTORY FOR THE FILE NAME - IF IS THERE
        boolean fileFound = false;

        if (!checkStorageMounted("Android storage is not available. Turn off USB storage.", ""))
            return fileFound;

        File dir = null;

        dir = new File(ProMobileAuditActivity.dataFolderPath);
        String[] listFile = dir.list();

        // list() returns null when the folder is missing or is not a directory. That case reports
        // an error and returns false.
        if (listFile != null) {
            for (int i=0;i < listFile.length;i++) {
                if (listFile[i].equals(fileName))
                    fileFound = true;
            }
            // Each toast appears only when its message is non-empty. The file name must match
            // exactly.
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
            showError("Specified directory does not exist or is not a directory.", "");
        }

        return fileFound;
    }

    /**
     * This searches from slot 0 upward. When nothing matches it returns recordCount + 1, so with 5
     * records a miss gives 6. Callers must treat any result above recordCount as not found.
     */
    public int findRecordIndex(String building, String floor, String room) {
        int index = 0;
        // The bound is tested first, so index recordCount + 1 is never read.
        while (index <= recordCount && (!building.equals(buildings[index])
                || !floor.equals(floors[index]) || !room.equals(rooms[index]))) {
            index++;
        }
        return index;
    }

    public void saveSession () {                                        // SAVE SESSION WORK IN SYSTEM FILE: SessionFile.txt
            String sdcarLocation;
            BufferedWriter bw = null;
            try {
                if (checkStorageMounted("Android storage is not available. Turn off USB storage.", ""))
                {
                    File file;

                    sdcarLocation = Environment.getExternalStorageDirectory().getPath();
                    try {                          // DELETE SESSION FILE IF SO EXISTS
                        file = new File(sdcarLocation + "/CleanOPsStaff-ProMobile Data/SessionFile.txt");
                        file.delete();
                    } catch (Exception e) {
                        Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    // The old file is deleted and the session is reset before the new file is
                    // opened, so nothing is appended to earlier content.
                    resetSession ();
                    // Each line ends in "\r" and then newLine() adds the platform separator. The
                    // line order below is the file layout: 11 header lines, then 33 lines per
                    // record, then the end tag. Two records, for example, make 11 + 66 + 1 = 78
                    // lines.
                    bw = new BufferedWriter (new FileWriter (sdcarLocation + "//CleanOPsStaff-ProMobile Data//SessionFile.txt"));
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
                    // Records run from 1 to recordCount, so slot 0 of every array is never
                    // written. Every array must hold at least recordCount + 1 entries.
                    while (seq <= recordCount) {
                        bw.write ("<Seq" + String.valueOf(seq) + ">\r");    // UPDATE SESSION FILE WITH EACH LOG-RECORD
                        bw.newLine ();
                        // An empty text field is written as "NULL" so that no record line is ever
                        // blank.
                        if (areas[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (areas[seq] + "\r");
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
                        if (cleanDiscounts[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (cleanDiscounts[seq] + "\r"); // CSF
                        bw.newLine ();
                        if (averageScores[seq].equals (""))
                            bw.write ("NULL\r");
                        else
                            bw.write (averageScores[seq] + "\r");  // AVG LEVEL
                        bw.newLine ();
                        // The "<!N>" and "<N!>" markers surround the single note line. Both
                        // branches write the same marker.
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
                        // Columns 1 to 11 are written as a value line and then a label line. An
                        // empty score is written as "0" rather than "NULL".
                        for (icol = 1; icol <= 11; icol++) {
                            if (scoreValues[seq][icol].equals (""))
                                bw.write ("0\r");
                            else
                                bw.write (scoreValues[seq][icol] + "\r");   // Check Sheet VALUES
                            bw.newLine ();
                            if (cleanLabels[seq][icol].equals (""))
                                bw.write ("NULL\r");
                            else
                                bw.write (cleanLabels[seq][icol] + "\r");   // Check Sheet LABELS
                            bw.newLine ();
                        }
                        seq += 1;
                    }
                    bw.write ("<End of File>\r");
                    bw.newLine ();
                }
            } catch (FileNotFoundException e) {
                // File was not found
                e.printStackTrace();

            } catch (IOException e) {
                //Error occurred when creating file
                e.printStackTrace();

            } finally {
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
     * This applies one level to every check-sheet box whose cleaning-item text is non-empty. Boxes
     * for empty items keep their value.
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

        // "N" and blank clear the level box and skip the unsaved-edit check. Any number is shown
        // with two decimals, so 4 becomes "4.00".
        if (s.equals ("N") || s.equals (""))
            cn.setText ("");
        else {
            v = Integer.valueOf(s);
            DecimalFormat col32 = new DecimalFormat("0.00");
            avg = v;							// FORCE INT TO DOUBLE FOR AVERAGING
            cn.setText (col32.format (avg));
          	checkUnsavedEdits("", "");
        }
    }

    public void showBuildingList(String title, int numberRecordsInList, String pMode) {
        String s;
        String[] items;
        List<String> buildingsList_Labels = new ArrayList<String>();
        AlertDialog.Builder builder;
        buildings[0] = "Bldg1";
        String addedBuildings = "";
        buildingsList_Labels.clear();
        for (int q = 1; q < recordCount - 1; q++) {
            try {
                // The literal text "null" and empty names are skipped. A null entry throws, and
                // the catch skips it.
                if (!buildings[q].equals(null) && !buildings[q].equals("null")) {
                    if (buildings[q].equals(""))
                        continue;
                    else if (addedBuildings.indexOf("^" + buildings[q] + "^") == -1) {
                        buildingsList_Labels.add(buildings[q]);
                        addedBuildings += "^" + buildings[q] + "^";
                    }
                } else
                    continue;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        items = new String[buildingsList_Labels.size()];
        for (int l = 0; l < buildingsList_Labels.size(); l++) {
            s = buildingsList_Labels.get(l).toString();
            items[l] = s;
        }

        builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        SelectBuildingListener selectMultipleListener = new SelectBuildingListener(
                this, pMode, items); // callback to separate class
        builder.setItems(items, selectMultipleListener).show();

    }


    public void saveExportFile(String fileName, String pMode)  throws IOException {
        if (!(checkStorageMounted("Android storage is not available. Turn off USB storage.", "")))
            return;
        // For an existing file, only the modes "Yes" and "Prompt" ask about overwriting, and the
        // dialog listeners decide what happens next. With any other mode, nothing is saved.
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
            // The toast is shown before saveSheet runs.
            Toast.makeText(getBaseContext(),				// FILE SAVED
                    "File saved.\n\n" + fileName,
                    Toast.LENGTH_SHORT).show();

            saveSheet(fileName, pMode);
        }
    }
    /**
     * A blank average is incomplete. Otherwise the record is complete only when the average is
     * above zero and the count of non-zero values equals the count of non-empty labels. Only the
     * two totals are compared, not which columns they are in. For example, 5 labels with 5
     * non-zero values and "3.20" gives true, and 5 labels with 4 values gives false.
     */
    public boolean isRecordComplete(int seq) {   // RECORD HAS A LEVEL ABOVE ZERO AND A VALUE FOR EACH LABEL
        boolean isComplete = false;
        boolean hasLevel;
        String  value;
        int     valueCount,
                labelCount = 0;

        if (averageScores[seq].equals(""))
            return false;
        // A non-numeric average throws NumberFormatException here.
        hasLevel = Double.valueOf(averageScores[seq]) > 0;

        valueCount = 0;                            // COUNT VALUE COLUMNS
        for (int q = 1; q <= 11; q++) {
            value = scoreValues[seq][q];
            if (value.length() > 0 && !value.equals("") && !value.equals("0"))
                valueCount++;
            value = cleanLabels[seq][q];
            if (!value.equals(""))
                labelCount++;
        }

        if (valueCount == labelCount)
            isComplete = hasLevel;

        return isComplete;
    }

} // END CLASS
