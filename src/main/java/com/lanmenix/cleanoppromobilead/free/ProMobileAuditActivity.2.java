package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Audit screen that keeps all records in parallel arrays indexed by record number, starting at 1,
 * and moves one record at a time into seven item slots. Each slot is a name box plus a combo box.
 */
public class ProMobileAuditActivity extends Activity
implements
DialogInterface.OnClickListener,
View.OnKeyListener,
View.OnTouchListener,
AdapterView.OnItemClickListener{

public static String dataFolderName = "CleanOpsStaff-ProMobile Data";
/**
 * Built once, when the class loads, from the external storage directory at that moment.
 */
public static String dataFolderPath  = Environment.getExternalStorageDirectory() + "/" + dataFolderName;

public String auditDate;
public int visibleItemCount;
public int firstCategoryWeight;
public int auditCounter;
public int recordCount2;
public String buildingText;
public String cleanItemValue2;
public String cleanItemValue3;
public String cleanItemValue4;
public String cleanItemValue5;
public String cleanItemValue6;
public String auditType;
public Integer currentRecordNo;
final String auditFileName;
String auditFolder;
public String[] buildings; //building number for each record
public boolean editLocked;
public String[] itemNames; // 1 based array, used for cleaning item names
public String[] buildingEntries; //building number for each record
public String[] floors; //floor number for each record
public String[] rooms; //room number for each record
public String[] cleanDiscounts; //cleaning discount number for each record
public String[][] scoreValues; //cleaning item codes for each record
public String[][] cleanLabels; //user selected cleaning condition for each cleaning item of each record, 1 based
public String[] notes; //note for each record
public String[] areas; //number given to each area
public String[] recordSpaceTypes; //space type code for each record
public int maxRecords;
public int recordCount;
public String currentFileName;
public int[] cleaningScores;
public int[] recordOrder;
public String[][] typeItemCodes; // 1 based array for cleaning item codes for each type
public String[] codes; //room type codes
   
   private void clearCleaningItemFields(){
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
		
		 // Re-reading right after the reset leaves every cached slot value empty, matching the
		 // cleared boxes.
		 readComboBoxValues();
		 
	}
	
	private void readComboBoxValues(){
		
		 TextView  comboBox1 = (TextView) findViewById (R.id.ComboBoxClean1);
		 TextView  comboBox2 = (TextView) findViewById (R.id.ComboBoxClean2);
		 TextView  comboBox3 = (TextView) findViewById (R.id.ComboBoxClean3);
		 TextView  comboBox4 = (TextView) findViewById (R.id.ComboBoxClean4);
		 TextView  comboBox5 = (TextView) findViewById (R.id.ComboBoxClean5);
		 TextView  comboBox6 = (TextView) findViewById (R.id.ComboBoxClean6);
		 TextView  comboBox7 = (TextView) findViewById (R.id.ComboBoxClean7);
		 
		 // Slot 1 is cached in buildingText and slot 7 in auditType. Slots 2 to 6 go to the
		 // cleanItemValue fields.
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
        int CvntCurrentType = 0;
		// Looks through the first 76 type codes, so codes needs at least that many entries. If
		// nothing matches, row 0 of typeItemCodes is used.
		for (int a = 0; a <= 75; a++)			   
			if (codes[a].equals(currentTypeCode)) {
				CvntCurrentType = a; break;
			}
		String recordNoText = ((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).getText().toString();
		// An empty record-number box keeps the previous currentRecordNo rather than resetting it.
		if (recordNoText.length() > 0) {
			currentRecordNo = Integer.valueOf(recordNoText);
		}
		
		// All slots are blanked and hidden first, so the loop below only has to reveal the ones
		// this type uses.
		clearComboBoxValues();
		clearCleaningItemFields(); 
		((TextView) findViewById(R.id.SpaceCleaningLeveTextBox)).setText("");
		int blockStart = 1;
		// Item positions 1 to 11 are checked in order, and a blank or "0" code means the item does
		// not apply to this type. Each used item takes the next free slot, so items after the
		// seventh used one are counted but not shown.
		for (int i = 1; i <= 11; i++) {
			if (!typeItemCodes[CvntCurrentType][i].equals("") && !typeItemCodes[CvntCurrentType][i].equals("0")) {
				//Begin showing cleaning item cells
				if(blockStart==1)
				{  TextView  textBox1 = (TextView) findViewById (R.id.CleaningItemTextBox1);
				   TextView  comboBox1 = (TextView) findViewById (R.id.ComboBoxClean1);
				   textBox1.setText(String.valueOf(itemNames[i]));
				   textBox1.setVisibility(View.VISIBLE);
				   comboBox1.setVisibility(View.VISIBLE);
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
		int CvntCurrentType;
        //get room type code
        currentTypeCode = (((TextView)findViewById(R.id.TypeTextBoxnew)).getText().toString());
        CvntCurrentType=0;
		for (int a = 0; a <= 75; a++)			   
			if (codes[a].equals(currentTypeCode)) {
				CvntCurrentType = a; break;
			}
		String recordNoText = ((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).getText().toString();
		if (recordNoText.length() > 0) {
			currentRecordNo = Integer.valueOf(recordNoText);
		}
		
		clearComboBoxValues();
		clearCleaningItemFields(); 
		compactRecords();
		int blockStart = 1;
		
		for (int i = 1; i <= 11; i++) {
			if (!typeItemCodes[CvntCurrentType][i].equals("") && !typeItemCodes[CvntCurrentType][i].equals("0")) {
				//Begin showing cleaning item cells
				if(blockStart==1)
				{  TextView  textBox1 = (TextView) findViewById (R.id.CleaningItemTextBox1);
				   TextView  comboBox1 = (TextView) findViewById (R.id.ComboBoxClean1);
				   textBox1.setText(String.valueOf(itemNames[i]));
				   // The label is read by item position i, not by slot, so slot n shows the label
				   // of the nth used item of the current record.
				   comboBox1.setText(String.valueOf(cleanLabels[currentRecordNo][i]));
				   textBox1.setVisibility(View.VISIBLE);
				   comboBox1.setVisibility(View.VISIBLE);
				}
				if(blockStart==2)
				{  TextView  textBox2 = (TextView) findViewById (R.id.CleaningItemTextBox2);
				   TextView  comboBox2 = (TextView) findViewById (R.id.ComboBoxClean2);
				   textBox2.setText(String.valueOf(itemNames[i]));
				   comboBox2.setText(String.valueOf(cleanLabels[currentRecordNo][i]));
				   textBox2.setVisibility(View.VISIBLE);
				   comboBox2.setVisibility(View.VISIBLE);
				}
				if(blockStart==3)
				{  TextView  textBox3 = (TextView) findViewById (R.id.CleaningItemTextBox3);
				   TextView  comboBox3 = (TextView) findViewById (R.id.ComboBoxClean3);
				   textBox3.setText(String.valueOf(itemNames[i]));
				   comboBox3.setText(String.valueOf(cleanLabels[currentRecordNo][i]));
				   textBox3.setVisibility(View.VISIBLE);
				   comboBox3.setVisibility(View.VISIBLE);
				}
				
				if(blockStart==4)
				{  TextView  textBox4 = (TextView) findViewById (R.id.CleaningItemTextBox4);
				   TextView  comboBox4 = (TextView) findViewById (R.id.ComboBoxClean4);
				   textBox4.setText(String.valueOf(itemNames[i]));
				   comboBox4.setText(String.valueOf(cleanLabels[currentRecordNo][i]));
				   textBox4.setVisibility(View.VISIBLE);
				   comboBox4.setVisibility(View.VISIBLE);
				}
				if(blockStart==5)
				{  TextView  textBox5 = (TextView) findViewById (R.id.CleaningItemTextBox5);
				   TextView  comboBox5 = (TextView) findViewById (R.id.ComboBoxClean5);
				   textBox5.setText(String.valueOf(itemNames[i]));
				   comboBox5.setText(String.valueOf(cleanLabels[currentRecordNo][i]));
				   textBox5.setVisibility(View.VISIBLE);
				   comboBox5.setVisibility(View.VISIBLE);
				}
				
				if(blockStart==6)
				{  TextView  textBox6 = (TextView) findViewById (R.id.CleaningItemTextBox6);
				   TextView  comboBox6 = (TextView) findViewById (R.id.ComboBoxClean6);
				   textBox6.setText(String.valueOf(itemNames[i]));
				   comboBox6.setText(String.valueOf(cleanLabels[currentRecordNo][i]));
				   textBox6.setVisibility(View.VISIBLE);
				   comboBox6.setVisibility(View.VISIBLE);
				}
				
				if(blockStart==7)
				{  TextView  textBox7 = (TextView) findViewById (R.id.CleaningItemTextBox7);
				   TextView  comboBox7 = (TextView) findViewById (R.id.ComboBoxClean7);
				   textBox7.setText(String.valueOf(itemNames[i]));
				   comboBox7.setText(String.valueOf(cleanLabels[currentRecordNo][i]));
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
       return show;
	}

/**
 * Builds a new audit of recordCount generated records and shows record 1. It then saves the file
 * without a prompt.
 */
final void createAuditFile(String baseFileName,String buildingNo,String recordCountText,String creationMethod,String auditMode,String propertyName) throws IOException
{
	// Creates nothing when the storage check returns false.
	if(!checkStorageMounted("Android storage is not available. Turn off USB storage.",""))return;
	// Integer.valueOf throws NumberFormatException when the count text is not a whole number.
	recordCount=Integer.valueOf(recordCountText);

    baseFileName.replace("-f-HECS-PDAa.txt", "");
	// Strips the file suffix so it is not added twice when the name is rebuilt.
	String baseName = baseFileName.replace("-HECS-PDAa.txt", "");
	
	// Field audits get an extra "-f-" marker before the suffix.
	if (auditMode == "Field Audit") currentFileName = (baseName + "-f-" + "HECS-PDAa.txt");
	else currentFileName = (baseName + "-HECS-PDAa.txt");

        Calendar myCal = Calendar.getInstance();
        myCal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        String myDate = sdf.format(myCal.getTime());

		// Every row from 0 to maxRecords is reset, so each array needs maxRecords + 1 rows, and
		// each item array needs 12 columns.
		initArrays();
		auditDate  = myDate;
    		for (int i=0; i <= maxRecords; i++)     {
    			recordSpaceTypes[i]="";
    			buildings[i]="";
    			buildingEntries[i]="";
    			floors[i]="";
    			rooms[i]="";
    			cleanDiscounts[i]="";
    			notes[i]="";
    			    			
    			for (int nvcnt=0; nvcnt<=11; nvcnt++)     {
    				cleanLabels[i][nvcnt]="";
    				// Unused items keep score "0" with an empty label.
    				scoreValues[i][nvcnt]="0";
    				}
    		}

	//Assign space type to each building record
	String cntString="1";
	// Records are numbered from 1, and row 0 stays blank.
	for (int i=1; i <= recordCount; i++)     {
		areas[i]=String.valueOf(i);
		//space types repeat every 33 records
		int typeIndex = toInt(i - toInt((double) (i / 33)) * 33.0 + 1.0);
		recordSpaceTypes[i] = codes[typeIndex]; 
		
		buildings[i] = buildingNo;
		buildingEntries[i] = buildingNo;
		floors[i] = "1";
		rooms[i] = String.valueOf(i);
		cleanDiscounts[i] = "1";
		notes[i] = "Note" + String.valueOf(i);
	
		if(creationMethod=="With Scores"){
		   for (int a = 1; a <=11; a++){
				cleanLabels[i][a]="";
				scoreValues[i][a] = typeItemCodes[typeIndex][a];
				// A type with no code for this item gets score "0" and no label, and it does not
				// advance the label cycle.
				if (scoreValues[i][a].equals("")) {
					scoreValues[i][a] = ("0");
					cleanLabels[i][a] = "";
				}
				else {
					// The cycle value is held as a double's text, such as "3.0", so only its first
					// character is used as the label. "N" passes through unchanged. Record 1
					// starts from "1".
					cntString= cntString.substring(0,1);
					cleanLabels[i][a] = String.valueOf(cntString);
				}
				}
			// Runs only after all 11 scores and labels of row i are set.
			computeRowScore(i);
			// Integer division makes this i % 6 + 1, a double from 1 to 6. i=1 gives 2.0, which
			// labels record 2; i=5 gives 6, which becomes "N" for record 6.
			double calculated  = i-toInt((double) (i/6))*6+1;
			cntString  = calculated<=5 ? String.valueOf(calculated) : "N";
		} else{
			for (int a = 1; a <=11; a++) {
				scoreValues[i][a] = typeItemCodes[typeIndex][a];
				if (scoreValues[i][a].equals(""))
				scoreValues[i][a] = ("0");
				cleanLabels[i][a]="";
			}
		}
	}
	((TextView)findViewById(R.id.noOfRecordsLabel7)).setText(String.valueOf(recordCount));
	((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).setText("1");
	// Kept in step with the record-number box, because showItemsWithScores reads the number back
	// from that box.
	currentRecordNo=1;
	((TextView)findViewById(R.id.curFileName)).setText(currentFileName);
	refreshRecordFields();
	showRecord(1);
	showItemsWithScores();
	saveExportFile(currentFileName,"No Prompt");
    Toast.makeText(ProMobileAuditActivity.this, "File created successfully (" + myDate + "). \n\n" + currentFileName, Toast.LENGTH_SHORT).show();

	
}
/**
 * Writes build and device properties as CRLF lines to pathStr. Any I/O failure is ignored, leaving
 * no file or a partial one, and nothing is reported.
 */
public static void writeDeviceInfo(String pathStr){

		// Only written when external storage is not mounted
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) return;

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
		            output = new BufferedWriter(new FileWriter(pathStr));
		            output.write(text);
		         } catch (FileNotFoundException e) {
		         } catch (IOException e) {
		         } finally {
		              // output stays null when the FileWriter constructor throws, so there is
		              // nothing to close.
		              if (output != null) {
		                 try {
		                     output.close();
		                 } catch (IOException e) {
		                 }
		              }
		         }


		         return;

		    }

	
	


}
