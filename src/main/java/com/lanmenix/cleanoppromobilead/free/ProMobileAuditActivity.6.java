package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Audit screen. Record data lives in parallel arrays indexed by record number from 1, so every
 * array needs at least recordCount + 1 slots.
 */
public class ProMobileAuditActivity extends Activity implements DialogInterface.OnClickListener, View.OnKeyListener, View.OnTouchListener, AdapterView.OnItemClickListener
{
        double spaceCleaningLevel;
        public String[] floors;
        public String[] rooms;
        /**
         * Indexed [record][category] with categories 1 to 11. A label of "N" is what isComplete
         * counts.
         */
        public String[][] cleanLabels;

        public static String dataFolderName = "CleanOpsStaff-ProMobile Data";
        /**
         * Built once, when the class is initialized.
         */
        public static String dataFolderPath = Environment.getExternalStorageDirectory() + "/" + ProMobileAuditActivity.dataFolderName;
        final String defaultText;
        String auditFolderName;

        String auditFileName2;
        public String  currentFileName;

        public Integer currentRecordNo;

        public int currentItemIndex;
        public String cleanItemText8;
        public String cleanItemText9;

        public int visibleItemCount;
        public int recordCount;
        public int recordCount2;

        public int firstCategoryCount;
        public int firstCategoryWeight;
        public int buildingIndex;
        public int auditCounter;

        public String[] averageScores;
        public String[] areas;
        public String[] recordSpaceTypes;
        public String[] buildings;

        String[] recordNumbers;

        public String[] itemNames;
        public String[] buildingEntries;
        public String[] cleanDiscounts;
        public String[] notes;
        public String[] codes;

        /**
         * Same shape as cleanLabels. A score of "" or "0" counts as not scored in isComplete.
         */
        public String[][] scoreValues;

        public boolean editLocked;
        public String auditDate;


        /**
         * Reads the session file in a fixed line order: the current record number, a record count,
         * the header tag, the file name, the number of records, a date line, five skipped lines,
         * and then recordCount record blocks.
         */
        public void loadSession(){
                // Nothing is read, and nothing is refreshed, when the storage check fails.
                if (checkStorageMounted("Android storage is not available. Turn off USB storage.",""))
                {
                        String externalStorageDir2 = Environment.getExternalStorageDirectory().getPath();
                        BufferedReader buffRead = null;
                        try {
                                buffRead = new BufferedReader(new FileReader( externalStorageDir2 + "//CleanOPsStaff-ProMobile Data//SessionFile.txt"));

                                String TmpRec =  buffRead.readLine();
                                // The literal placeholders "NULL" and "null" become "0" so
                                // Integer.valueOf gets a number.
                                if ((TmpRec.equals("NULL")) || (TmpRec.equals(null)) || (TmpRec.equals("null"))){TmpRec = "0";}
                                currentRecordNo = Integer.valueOf(TmpRec);

                                TmpRec =  buffRead.readLine();
                                if ((TmpRec.equals("NULL")) || (TmpRec.equals(null)) || (TmpRec.equals("null"))){TmpRec = "0";}
                                recordCount = Integer.valueOf(TmpRec);

                                TmpRec =  buffRead.readLine();
                                if ((TmpRec.equals("NULL")) || (TmpRec.equals(null)) || (TmpRec.equals("null"))){TmpRec = "";}
                                // The tag may appear anywhere in the line, because indexOf is used
                                // rather than equals.
                                if (TmpRec.indexOf("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>") < 0)
                                {
                                        buffRead.close();
                                        // Returning here skips the refresh calls at the end.
                                        // currentRecordNo and recordCount already hold the values
                                        // from the first two lines.
                                        showErrorMessage("Missing CleanOpsStaff-ProMobile file header. File is corrupt or invalid. Use your back up copy.","Invalid or Corrupt file");
                                        currentFileName = "";
                                        return;
                                }

                                TmpRec =  buffRead.readLine();
                                if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                // For example, "<File Name:Audit1.txt>" gives "Audit1.txt". Every
                                // ">" is removed, not only the closing one.
                                currentFileName = TmpRec.replace("<File Name:","");
                                currentFileName = currentFileName.replace(">","");

                                TmpRec =  buffRead.readLine();
                                if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                // For example, "<Number of Records: 12>" gives 12. This value
                                // replaces the count read from the second line, and it bounds the
                                // record loop.
                                TmpRec = TmpRec.replace("<Number of Records:","");
                                TmpRec = TmpRec.replace(">","");
                                TmpRec = TmpRec.replace(" ","");
                                recordCount = Integer.valueOf(TmpRec);

                                TmpRec =  buffRead.readLine();
                                if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                // Either date prefix is accepted. The cleaned value is not kept;
                                // reading the line keeps the following reads aligned.
                                TmpRec = TmpRec.replace("<CleanOpsStaff Original Audit File Date:","");
                                TmpRec = TmpRec.replace(">","");
                                TmpRec = TmpRec.replace("<CleanOpsStaff Audit File Last Saved Date:","");
                                TmpRec = TmpRec.replace(">","");
                                TmpRec = TmpRec.replace(" ","");

                                // Five header lines are consumed unread.
                                TmpRec =  buffRead.readLine();
                                TmpRec =  buffRead.readLine();
                                TmpRec =  buffRead.readLine();
                                TmpRec =  buffRead.readLine();
                                TmpRec =  buffRead.readLine();

                                // Each record block is a sequence line, area, space type,
                                // building, floor, room, discount, average score, notes, and then
                                // 11 score/label pairs.
                                for(int recordCtr = 1; recordCtr <= Integer.valueOf(recordCount); recordCtr++){
                                        //Skip the <SeqN> line
                                        TmpRec =  buffRead.readLine();
                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                        areas[recordCtr] = TmpRec;

                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                        recordSpaceTypes[recordCtr] = TmpRec;

                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                        // The same building string goes into both arrays.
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
                                        cleanDiscounts[recordCtr] = TmpRec;

                                        TmpRec =  buffRead.readLine();
                                        if ((TmpRec.equals("NULL") || TmpRec.equals(null))){TmpRec = "";}
                                        averageScores[recordCtr] = TmpRec;

                                        //Notes may span several lines between <!N> and <N!>
                                        TmpRec =  buffRead.readLine();
                                        // Any line other than "<!N>" is taken as a one-line note.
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
                                                        // Blank lines and "NULL" lines are dropped. Every
                                                        // other line, the closing "<N!>" included, is
                                                        // appended with CRLF.
                                                        TmpRec =  buffRead.readLine();
                                                        if (!TmpRec.equals("") && !TmpRec.equals("NULL") && !TmpRec.equals(null))
                                                        {
                                                                notes[recordCtr] = notes[recordCtr].concat(TmpRec);
                                                                notes[recordCtr] = notes[recordCtr].concat("\r\n");
                                                        }
                                                }while(!TmpRec.equals("<N!>"));

                                                // For example, "<!N>", "Mop", "NULL", "<N!>" builds
                                                // "Mop\r\n<N!>\r\n" and ends as "Mop\r\n\r\n".
                                                notes[recordCtr] = notes[recordCtr].replace("<N!>","");
                                                if ((notes[recordCtr].equals("NULL")) ){notes[recordCtr] = "";}

                                                // Every occurrence of "NULL" is removed, including
                                                // one inside note text.
                                                notes[recordCtr] = notes[recordCtr].replace("NULL","");
                                        }

                                        for(int catgInd = 1; catgInd <= 11; catgInd++){
                                                TmpRec =  buffRead.readLine();
                                                // A missing score is stored as "0". A missing label
                                                // is stored as "".
                                                if ((TmpRec.equals("NULL"))  ){TmpRec = "0";}
                                                scoreValues[recordCtr][catgInd] = TmpRec;

                                                TmpRec =  buffRead.readLine();
                                                if ((TmpRec.equals("NULL")) ){TmpRec = "";}
                                                cleanLabels[recordCtr][catgInd] = TmpRec;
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

                        // Runs after a completed read and also after an IOException, since the
                        // catches only print the trace. refreshDisplay is called both before and
                        // after initCategories and updateStatus.
                        initBuildings();
                        refreshLists();
                        updateRecords();
                        refreshDisplay();
                        initCategories();
                        updateStatus();
                        refreshDisplay();
                }
        }

        /**
         * Lists the distinct floors of the records whose building matches the building box text,
         * and offers them in a dialog.
         */
        public void showRoomPicker(String title, int action, final String pickerName){
                TextView myComboBox = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BLDGComboBox1tnew));
                String tmpComboBoxTit = myComboBox.getText().toString();
                // Slot 0 lies outside the 1-based range scanned below.
                buildings[0] = "Bldg1";
                String tmpRecs = "";
                List<String> tmpList = new ArrayList<String>();
                tmpList.clear();

                for (int tmpCtr = 1; tmpCtr < recordCount - 1; tmpCtr++){
                        // An exception on one record is printed, and the scan moves on to the next
                        // record.
                        try{
                                if ((tmpComboBoxTit.equals(buildings[tmpCtr])) && (!buildings[tmpCtr].equals(null)) && (!buildings[tmpCtr].equals("null")) && (!buildings[tmpCtr].equals(""))) {
                                        // Duplicates are caught by the "^value^" markers. Floors
                                        // "1", "2", "1" leave tmpRecs as "^1^^2^" and the list as
                                        // ["1", "2"].
                                        if (tmpRecs.indexOf("^" + floors[tmpCtr] + "^") == -1){
                                                tmpList.add(floors[tmpCtr]);
                                                tmpRecs = tmpRecs + "^" + floors[tmpCtr] + "^";
                                        }
                                }
                        } catch (Exception ex){
                                ex.printStackTrace();
                        }
                }

                String[] tmpFilteredRecs2 = new String[tmpList.size()];
                for (int tmpCtr = 0; tmpCtr < tmpList.size(); tmpCtr++){
                        tmpFilteredRecs2[tmpCtr] = tmpList.get(tmpCtr).toString();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);

                // The listener gets the same array, so a clicked index maps straight to a floor
                // string.
                builder.setItems(tmpFilteredRecs2, new FloorChoiceListener(this, pickerName, tmpFilteredRecs2)).show();
        }

        /**
         * Rewrites fileName in the data folder. Empty fields are written as "NULL" and empty
         * scores as "0", which loadSession turns back into "" and "0".
         */
        public void saveSheet(String fileName, String silent) throws IOException {
                if (checkStorageMounted("Android storage is not available. Turn off USB storage.","")){
                        String externalStorageDir2 = Environment.getExternalStorageDirectory().getPath();

                        File tmpFile;
                        try{
                                tmpFile = new File(externalStorageDir2 + "/CleanOPsStaff-ProMobile Data/" + fileName);
                                // The old file is removed before any new content exists. If a
                                // write below throws, the IOException reaches the caller and only
                                // the partial new file remains.
                                tmpFile.delete();
                        } catch (Exception ex) {
                                ex.printStackTrace();
                        }

                        // Runs after the delete and before the writer opens, so the arrays written
                        // below are the ones it leaves.
                        updateRecords();
                        BufferedWriter buffWrite = null;
                        try {
                                buffWrite = new BufferedWriter(new FileWriter(externalStorageDir2 + "//CleanOPsStaff-ProMobile Data//" + fileName));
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

                        // Each line gets "\r" and then newLine. On a platform whose separator is
                        // LF this ends the line in CR LF, which readLine treats as one terminator.
                        buffWrite.write("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>" + "\r"); buffWrite.newLine();
                        buffWrite.write("<File Name:" + currentFileName + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<Number of Records:" + recordCount + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<CleanOpsStaff Audit File Last Saved Date:" + auditDate + ">" + "\r"); buffWrite.newLine();

                        // Five fixed placeholder lines. loadSession skips exactly five lines at
                        // this point.
                        buffWrite.write("<Future1:" + "Future1" + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<Future2:" + "Future2" + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<Future3:" + "Future3" + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<Future4:" + "Future4" + ">" + "\r"); buffWrite.newLine();
                        buffWrite.write("<Future5:" + "Future5" + ">" + "\r"); buffWrite.newLine();

                        for (int xRow = 1; xRow <= recordCount; xRow++) {
                                buffWrite.write("<Seq" + String.valueOf(xRow) + ">" + "\r"); buffWrite.newLine();
                                if (areas[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(areas[xRow] + "\r"); buffWrite.newLine();}
                                if (recordSpaceTypes[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(recordSpaceTypes[xRow] + "\r"); buffWrite.newLine();}
                                if (buildings[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(buildings[xRow]	+ "\r"); buffWrite.newLine();}
                                if (floors[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(floors[xRow]	+ "\r"); buffWrite.newLine();}
                                if (rooms[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(rooms[xRow] + "\r"); buffWrite.newLine();}
                                if (cleanDiscounts[xRow].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                else {buffWrite.write(cleanDiscounts[xRow] + "\r"); buffWrite.newLine();}
                                // Notes are always wrapped in markers. An empty note is written as
                                // a single "NULL" line, which the reader drops. A note that
                                // contains line breaks spans several lines.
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

                                // Eleven score/label pairs per record, the same count the reader
                                // expects.
                                for(int catgInd = 1; catgInd <= 11; catgInd++) {
                                        if (scoreValues[xRow][catgInd].equals("")){buffWrite.write("0" + "\r"); buffWrite.newLine();}
                                        else{buffWrite.write(scoreValues[xRow][catgInd] + "\r"); buffWrite.newLine();}
                                        if (cleanLabels[xRow][catgInd].equals("")){buffWrite.write("NULL" + "\r"); buffWrite.newLine();}
                                        else {buffWrite.write(cleanLabels[xRow][catgInd] + "\r"); buffWrite.newLine();}
                                }
                        }

                        buffWrite.write("<End of File>" + "\r"); buffWrite.newLine();

                        try{
                                buffWrite.flush();
                                buffWrite.close();
                        } catch (Exception ex){
                                Toast toast= Toast.makeText(getBaseContext(), (String) ex.getMessage().toString(),Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                ex.printStackTrace();
                        }

                        // The confirmation toast appears only for the exact value "Prompt". Any
                        // other value saves without it.
                        if (silent.equals("Prompt")){
                                Toast toast= Toast.makeText(getBaseContext(), fileName + "\n" +"\r" + "saved successfully",Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                        }
                }
        }

        /**
         * Lists the distinct rooms of the records whose building and floor both match the two
         * boxes. Duplicates are removed with the same "^value^" markers.
         */
        public void showFloorPicker(String title, int action, final String pickerName){
                TextView myComboBox2 = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.BLDGComboBox1tnew));
                String tmpComboBoxTit2 = myComboBox2.getText().toString();
                TextView myComboBox3 = ((TextView)findViewById(com.lanmenix.cleanoppromobilead.free.R.id.FLOORComboBox2tnew));
                String tmpComboBoxTit3 = myComboBox3.getText().toString();

                buildings[0] = "Bldg1";
                String tmpRecs = "";

                List<String> tmpList = new ArrayList<String>();
                tmpList.clear();

                // The scan includes the last record, so the full 1 to recordCount range is
                // covered.
                for (int tmpCtr = 1; tmpCtr <= recordCount; tmpCtr++){
                        try{
                                if ((tmpComboBoxTit2.equals(buildings[tmpCtr])) && (tmpComboBoxTit3.equals(floors[tmpCtr])) && (!buildings[tmpCtr].equals(null)) && (!buildings[tmpCtr].equals("null")) && (!buildings[tmpCtr].equals(""))) {
                                        if (tmpRecs.indexOf("^" + rooms[tmpCtr] + "^") == -1){
                                                tmpList.add(rooms[tmpCtr]);
                                                tmpRecs = tmpRecs + "^" + rooms[tmpCtr] + "^";
                                        }
                                }
                        } catch (Exception ex){
                                ex.printStackTrace();
                        }
                }

                String[] tmpFilteredRecs2 = new String[tmpList.size()];
                for (int tmpCtr = 0; tmpCtr < tmpList.size(); tmpCtr++){
                        tmpFilteredRecs2[tmpCtr] = tmpList.get(tmpCtr).toString();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);

                builder.setItems(tmpFilteredRecs2, new RoomChoiceListener(this, pickerName, tmpFilteredRecs2)).show();
        }

        /**
         * An excluded record is never complete. Otherwise a record is complete when the number of
         * scored categories equals the number of "N" labels and both are nonzero. For example, 3
         * scores with 3 "N" labels gives true, 3 scores with 2 gives false, and no scores gives
         * false. The two counts are taken independently, so an "N" on an unscored category still
         * counts.
         */
        public boolean isComplete(int recordNo)
        {
                boolean radioVal = false;

                if (!isExcluded(recordNo)){
                        radioVal = false;
                        int tmpSelCtr = 0;
                        int tmpNACtr = 0;
                        for(int i = 1; i <= 11; i++) {
                                if (!scoreValues[recordNo][i].equals("") && !scoreValues[recordNo][i].equals("0") && scoreValues[recordNo][i].length() > 0){
                                        tmpSelCtr = tmpSelCtr + 1;
                                }
                                if (cleanLabels[recordNo][i].equals("N")){tmpNACtr = tmpNACtr + 1;}
                        }

                        if ((tmpSelCtr == tmpNACtr) && (tmpNACtr != 0) && (tmpSelCtr != 0))
                        {
                                radioVal = true;
                        }
                        else
                        {
                                radioVal = false;
                        }
                }

                return radioVal;
        }

        /**
         * Together with isExcluded and isComplete, this puts each record in exactly one of three
         * states.
         */
        public boolean isPending(int recordNo)
        {
                return !isExcluded(recordNo) && !isComplete(recordNo);
        }

        /**
         * Checks codes[1] to codes[75]; slot 0 is never compared. The array needs at least 76
         * entries. Returns true at the first match.
         */
        public boolean containsCode(String code){
                boolean radioVal2 = true;

                for(int i = 1; i <= 75; i++) {
                        if (codes[i].equals(code)){return radioVal2;}
                }

                radioVal2 = false;
                return radioVal2;
        }

        /**
         * Index 0 is blank so each entry lines up with the 1-based category index used by the
         * score loops. The leading space on 1 to 9 pads them to the width of "10.".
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

        /**
         * Builds two summaries with the same counts. The first adds the weighted average and uses
         * the labels Inspected and Not Inspected; the second uses Verified and Not Verified.
         */
        public void buildReport(String destination){
                // The four tallies run first. Every count and CSF value below is read after them.
                tallySpaces();
                tallyInspected();
                tallyNotInspected();
                tallyExcluded();

                String tmpItemNo = String.valueOf(currentItemIndex);

                // d1 formats 3.456 as "3.46". d2 formats 12345 as "12,345".
                DecimalFormat d1 = new DecimalFormat("0.00");
                DecimalFormat d2 = new DecimalFormat("#,##0");

                Calendar calendar = Calendar.getInstance();
                calendar.getTime();

                // Month-day-year with a 12-hour clock and no leading zero on the hour.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy h:mm a");
                String actualDate = dateFormat.format(calendar.getTime());

                String tmpReport8 = "";
                // Each report starts with a blank line. The last line has no trailing CRLF.
                tmpReport8 = tmpReport8 + "\r\n";
                tmpReport8 = tmpReport8 + "File Name: " + currentFileName + "\r\n";
                tmpReport8 = tmpReport8 + "Date: " + actualDate + "\r\n";
                tmpReport8 = tmpReport8 + "Weighted Avg Level: " + d1.format(spaceCleaningLevel) + "\r\n";

                tmpReport8 = tmpReport8 + "Tot Spaces (No/CSF): " + String.valueOf(recordCount) + "/" + d2.format(recordCount2) + "\r\n";
                tmpReport8 = tmpReport8 + "Inspected (No/CSF): " + tmpItemNo + "/" + d2.format(visibleItemCount) + "\r\n";
                tmpReport8 = tmpReport8 + "Not Inspected (No/CSF): " + firstCategoryCount + "/" + d2.format(firstCategoryWeight) + "\r\n";
                tmpReport8 = tmpReport8 + "Excluded (No/CSF): " + String.valueOf(auditCounter) + "/" + d2.format(buildingIndex);

                String tmpReport9 = "";
                tmpReport9 = tmpReport9 + "\r\n";
                tmpReport9 = tmpReport9 + "File Name: " + currentFileName + "\r\n";
                tmpReport9 = tmpReport9 + "Date: " + actualDate + "\r\n";

                tmpReport9 = tmpReport9 + "Tot Spaces (No/CSF): " + String.valueOf(recordCount) + "/" + d2.format(recordCount2) + "\r\n";
                tmpReport9 = tmpReport9 + "Verified (No/CSF): " + tmpItemNo + "/" + d2.format(visibleItemCount) + "\r\n";
                tmpReport9 = tmpReport9 + "Not Verified (No/CSF): " + firstCategoryCount + "/" + d2.format(firstCategoryWeight) + "\r\n";
                tmpReport9 = tmpReport9 + "Excluded (No/CSF): " + String.valueOf(auditCounter) + "/" + d2.format(buildingIndex);

                cleanItemText8 = tmpReport8;
                cleanItemText9 = tmpReport9;

                // Any other destination only stores the texts in cleanItemText8 and
                // cleanItemText9.
                if (destination.equals("Display")){
                        try {
                                // Removing dialog 14 makes the next showDialog build it again
                                // through onCreateDialog, with the new text. If the dialog was
                                // never shown, the exception is printed and ignored.
                                dismissDialog(14);
                                removeDialog(14);
                        } catch (Exception ex){ex.printStackTrace();}

                        showDialog(14);
                }
        }
}
