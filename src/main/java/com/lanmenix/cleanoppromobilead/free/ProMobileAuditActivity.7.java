package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one loaded audit file as parallel arrays indexed by record number, starting at 1.
 * Per-record score and label pairs sit at [record][1..11].
 */
public class ProMobileAuditActivity extends Activity implements DialogInterface.OnClickListener, View.OnKeyListener, View.OnTouchListener, AdapterView.OnItemClickListener
{
	public Integer currentRecordNo;
    final String auditFileName;

	public String buildings[];
	public String floors[];
	public String rooms[];
	public String averageScores[];	
	public String cleanLabels[][];
	public String scoreValues[][];
	public String recordSpaceTypes[];
	public String cleanDiscounts[];
	public String notes[];
	public String codes[];
	public String itemNames[];
	public String areas[];
	public String spaceCodes[][];
	public String floorNames[];
	public String buildingEntries[];	
	/**
	 * Set from the file header; loaded records occupy indices 1..recordCount of every per-record
	 * array.
	 */
	public int recordCount;	
	public int recordCount3;
	public int maxRecords;
	public int visibleItemCount;
	public boolean editLocked;	
	String recordNumbers[];
	public String currentFileName;
    public static String dataFolderName="CleanOpsStaff-ProMobile Data";
    /**
     * Built once, when the class is loaded, from the external storage directory at that moment.
     */
    public static String dataFolderPath=Environment.getExternalStorageDirectory() + "/" + dataFolderName;
	
	/**
	 * Reads the header, then recordCount records, and shows record 1. Returns false when storage
	 * is unavailable, the header tag is missing, or the count exceeds maxRecords. Read and parse
	 * errors propagate to the caller.
	 */
	public boolean loadAuditFile(String xxNewFileName, String mode) throws IOException 
	{  			
    	if (!checkStorageMounted("Android storage is not available. Turn off USB storage." , ""))
		{
    		return false;
		}			   
				
		if (!checkStorageMounted("Android storage is not available. Turn off USB storage." , ""))
		{
			return false;
		}

		String dirPath = Environment.getExternalStorageDirectory().getPath();

		BufferedReader br = new BufferedReader(new FileReader(dirPath + "/CleanOPsStaff-ProMobile Data/" + xxNewFileName));
		
		String tempString = br.readLine();
		
		// The file stores the literal NULL for an empty field; each field read below maps it back
		// to "".
		if (tempString.equals ("NULL") ){tempString = "";};
		if (tempString.equals(null)){tempString = "";};
		if (tempString.equals("null")){tempString = "";};
		
		// The tag may appear anywhere in the first line. On failure the reader is closed and
		// currentFileName cleared before returning.
		if (tempString.indexOf("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>")<0)
		{
			br.close();
            showMessage("Missing CleanOpsStaff-ProMobile file header. File is corrupt or invalid. Use your back up copy.", "Invalid or Corrupt file");
			currentFileName = "";
			return false;
		}
		
	    tempString = br.readLine();
		
	    if (tempString.equals ("NULL") ){tempString = "";};
		
	    // The line has the form "<File Name:x>". Removing the prefix and every ">" leaves x, e.g.
	    // "<File Name:Site A>" gives "Site A".
	    currentFileName = tempString.replace("<File Name:", "");
	    currentFileName = currentFileName.replace(">", "");

	    tempString = br.readLine();
		
	    if (tempString.equals ("NULL") ){tempString = "";};
		
	    // For example, "<Number of Records: 12>" becomes "12" once the prefix, ">" and all spaces
	    // are gone. Any other leftover text makes Integer.valueOf throw NumberFormatException,
	    // which is not caught here.
	    tempString = tempString.replace("<Number of Records:", "");
	    tempString = tempString.replace(">", "");
	    tempString = tempString.replace(" ", "");
	    recordCount=Integer.valueOf(tempString);
		
	    // Checked before any record is stored, so a rejected file leaves the arrays as the
	    // previous load left them. Only currentFileName is cleared.
	    if (recordCount > maxRecords)
	    {
	    	br.close();
            showMessage("Number of records in file exceeds current record capacity.\n\rIf you are running in Demo Mode and would like to purchase the Full Feature 200 record version go to the Startup Screen and tap the Upgrade button.", "Record Capacity Exeeded");
	    	currentFileName = "";
	    	return false;
	    }
		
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
		// and clean discount. Next come the notes, as one line or a block, then 11 score/label
		// line pairs. Every record must follow this order exactly, or all later fields shift.
		int xxRecordTotal=Integer.valueOf(recordCount);			    
		for (int p=1; p<=xxRecordTotal; p++)
		{
			br.readLine();
			
			String xxArea = br.readLine();
		    if (xxArea.equals("NULL")){xxArea="";};				
		    areas[p] = xxArea;				

			String xxRecordSpaceType = br.readLine();
		    if (xxRecordSpaceType.equals("NULL")){xxRecordSpaceType="";};				
		    recordSpaceTypes[p] = xxRecordSpaceType;								
			    								    				
			String xxBLDG = br.readLine();				
		    if (xxBLDG.equals("NULL")){xxBLDG="";};				
		    // The same value goes into both arrays, and later readers may use either.
		    buildingEntries[p] = xxBLDG;
		    buildings[p] = xxBLDG;				
			
			String xxFloor = br.readLine();				
			if (xxFloor.equals("NULL")){xxFloor="";};				
		    floors[p] = xxFloor;
			
			String xxRoom = br.readLine();				
		    if (xxRoom.equals("NULL")){xxRoom="";};				
		    rooms[p] = xxRoom;
			
			String xxCleanDiscount = br.readLine();
		    if (xxCleanDiscount.equals("NULL")){xxCleanDiscount="";};						    
		    cleanDiscounts[p] = xxCleanDiscount;
		    
		    tempString = br.readLine();
		    // a notes block spans several lines between <!N> and <N!>
		    if (tempString.equals("<!N>"))
		    {
		    	notes[p] = "";
		    	// Reads until a line equal to "<N!>". Empty and NULL lines are dropped; every
		    	// other line, the closing tag included, is appended with "\r\n".
		    	while (true)
		        {
			    	tempString = br.readLine();
			    	if (!tempString.equals("") && !tempString.equals("NULL") && !tempString.equals(null))
			    	{
			    	   notes[p] = notes[p] + tempString + "\r\n";				    		
			    	}

			    	if (tempString.equals("<N!>"))
			    	{
			    		break;
			    	}
		        }
				
				// Example: "<!N>", "Floor wet", "", "<N!>" gives "Floor wet\r\n\r\n" once the tag
				// is removed.
				notes[p] = notes[p].replace("<N!>", "");			    	
				
				if (notes[p].equals("NULL")){notes[p]="";};
				
				// This also strips NULL where it appears inside note text.
				notes[p] = notes[p].replace("NULL", "");

			}
		    else
		    {
		       // Without an opening "<!N>" the single line is the whole note.
		       if (tempString.equals("NULL")){tempString="";};
				
		       notes[p] = tempString;
		    }
		    
		    // Each of the 11 slots reads the score line first, then the label line. A NULL score
		    // becomes "0", which isRowComplete treats as unscored.
		    for (int f = 1; f <= 11; f++)
		    {
		    	
		    	String xxScoreValue = br.readLine();
		    	if (xxScoreValue.equals("NULL")){xxScoreValue="0";};
		    	scoreValues[p][f] = xxScoreValue;
				
				String xxCleanLabel = br.readLine();
				if (xxCleanLabel.equals("NULL")){xxCleanLabel="";};
				cleanLabels[p][f] = xxCleanLabel;

		    }
		    			    
		}
		
		br.close();
		
		TextView myTextView = (TextView) findViewById(R.id.curFileName);		
		myTextView.setText(currentFileName);
		
	    TextView myTextView7 = (TextView) findViewById(R.id.noOfRecordsLabel7);
	    myTextView7.setText(String.valueOf(recordCount));
		
		TextView CurRecNoComboBox1tnew = (TextView) findViewById(R.id.CurRecNoComboBox1tnew);
		CurRecNoComboBox1tnew.setText("1");
		// Loading always resets the view to record 1.
		currentRecordNo=1;
		
		TextView BLDGComboBox1tnew = (TextView) findViewById(R.id.BLDGComboBox1tnew);			
		BLDGComboBox1tnew.setText(buildings[1]);			
		
		TextView FLOORComboBox2tnew = (TextView) findViewById(R.id.FLOORComboBox2tnew);
		FLOORComboBox2tnew.setText(floors[1]);
		
		TextView ROOMComboBox3tnew = (TextView) findViewById(R.id.ROOMComboBox3tnew);
		ROOMComboBox3tnew.setText(rooms[1]);
		
        // Reads the record number back from CurRecNoComboBox1tnew, so it must run after that box
        // is set to "1".
        syncRecordSelection();            
        initSpaceTypeNames();
		initCodeTable();
		initCategories();
		compactRecords();
		showItemsWithScores();
		removeInvalidRecords();
		TextView SpaceCleaningLeveTextBox6 = (TextView)findViewById(R.id.SpaceCleaningLeveTextBox);
	    SpaceCleaningLeveTextBox6.setText(averageScores[1]);			    
		return true;			
	}
	
	/**
	 * Rewrites rows 1 to 33, columns 1 to 11, with fixed values on every load. "" marks an empty
	 * cell.
	 */
	public void initCodeTable()
	{
		
	    spaceCodes[1][1]="";
	    spaceCodes[1][2]="61";
	    spaceCodes[1][3]="34";
	    spaceCodes[1][4]="";
	    spaceCodes[1][5]="";
	    spaceCodes[1][6]="";
	    spaceCodes[1][7]="";
	    spaceCodes[1][8]="";
	    spaceCodes[1][9]="5";
	    spaceCodes[1][10]="";
	    spaceCodes[1][11]="";
	    spaceCodes[2][1]="";
	    spaceCodes[2][2]="94";
	    spaceCodes[2][3]="6";
	    spaceCodes[2][4]="";
        spaceCodes[2][5]="";
        spaceCodes[2][6]="";
        spaceCodes[2][7]="";
        spaceCodes[2][8]="";
        spaceCodes[2][9]="";
        spaceCodes[2][10]="";
        spaceCodes[2][11]="";
        spaceCodes[3][1]="";
        spaceCodes[3][2]="27";
        spaceCodes[3][3]="54";
        spaceCodes[3][4]="3";
        spaceCodes[3][5]="";
        spaceCodes[3][6]="";
        spaceCodes[3][7]="";
        spaceCodes[3][8]="";
        spaceCodes[3][9]="8";
        spaceCodes[3][10]="8";
        spaceCodes[3][11]="";
        spaceCodes[4][1]="";
        spaceCodes[4][2]="28";
        spaceCodes[4][3]="55";
        spaceCodes[4][4]="3";
        spaceCodes[4][5]="";
        spaceCodes[4][6]="";
        spaceCodes[4][7]="";
        spaceCodes[4][8]="";
        spaceCodes[4][9]="2";
        spaceCodes[4][10]="12";
        spaceCodes[4][11]="";
        spaceCodes[5][1]="15";
        spaceCodes[5][2]="65";
        spaceCodes[5][3]="10";
        spaceCodes[5][4]="2";
        spaceCodes[5][5]="";
        spaceCodes[5][6]="";
        spaceCodes[5][7]="";
        spaceCodes[5][8]="";
        spaceCodes[5][9]="4";
        spaceCodes[5][10]="4";
        spaceCodes[5][11]="";
        spaceCodes[6][1]="17";
        spaceCodes[6][2]="67";
        spaceCodes[6][3]="7";
        spaceCodes[6][4]="1";
        spaceCodes[6][5]="";
        spaceCodes[6][6]="";
        spaceCodes[6][7]="";
        spaceCodes[6][8]="";
        spaceCodes[6][9]="4";
        spaceCodes[6][10]="4";
        spaceCodes[6][11]="";
        spaceCodes[7][1]="15";
        spaceCodes[7][2]="67";
        spaceCodes[7][3]="8";
        spaceCodes[7][4]="2";
        spaceCodes[7][5]="";
        spaceCodes[7][6]="";
        spaceCodes[7][7]="";
        spaceCodes[7][8]="";
        spaceCodes[7][9]="4";
        spaceCodes[7][10]="4";
        spaceCodes[7][11]="";
        spaceCodes[8][1]="15";
        spaceCodes[8][2]="70";
        spaceCodes[8][3]="6";
        spaceCodes[8][4]="1";
        spaceCodes[8][5]="";
        spaceCodes[8][6]="";
        spaceCodes[8][7]="";
        spaceCodes[8][8]="";
        spaceCodes[8][9]="4";
        spaceCodes[8][10]="4";
        spaceCodes[8][11]="";
        spaceCodes[9][1]="";
        spaceCodes[9][2]="24";
        spaceCodes[9][3]="57";
        spaceCodes[9][4]="2";
        spaceCodes[9][5]="";
        spaceCodes[9][6]="";
        spaceCodes[9][7]="";
        spaceCodes[9][8]="";
        spaceCodes[9][9]="8";
        spaceCodes[9][10]="9";
        spaceCodes[9][11]="";
        spaceCodes[10][1]="";
        spaceCodes[10][2]="16";
        spaceCodes[10][3]="54";
        spaceCodes[10][4]="";
        spaceCodes[10][5]="";
        spaceCodes[10][6]="";
        spaceCodes[10][7]="";
        spaceCodes[10][8]="";
        spaceCodes[10][9]="3";
        spaceCodes[10][10]="27";
        spaceCodes[10][11]="";
        spaceCodes[11][1]="";
        spaceCodes[11][2]="13";
        spaceCodes[11][3]="1";
        spaceCodes[11][4]="1";
        spaceCodes[11][5]="";
        spaceCodes[11][6]="";
        spaceCodes[11][7]="";
        spaceCodes[11][8]="29";
        spaceCodes[11][9]="4";
        spaceCodes[11][10]="52";
        spaceCodes[11][11]="";
        spaceCodes[12][1]="";
        spaceCodes[12][2]="52";
        spaceCodes[12][3]="";
        spaceCodes[12][4]="1";
        spaceCodes[12][5]="";
        spaceCodes[12][6]="9";
        spaceCodes[12][7]="";
        spaceCodes[12][8]="";
        spaceCodes[12][9]="";
        spaceCodes[12][10]="26";
        spaceCodes[12][11]="12";
        spaceCodes[13][1]="";
        spaceCodes[13][2]="52";
        spaceCodes[13][3]="20";
        spaceCodes[13][4]="";
        spaceCodes[13][5]="";
        spaceCodes[13][6]="";
        spaceCodes[13][7]="";
        spaceCodes[13][8]="";
        spaceCodes[13][9]="";
        spaceCodes[13][10]="28";
        spaceCodes[13][11]="";
        spaceCodes[14][1]="";
        spaceCodes[14][2]="19";
        spaceCodes[14][3]="59";
        spaceCodes[14][4]="3";
        spaceCodes[14][5]="";
        spaceCodes[14][6]="";
        spaceCodes[14][7]="";
        spaceCodes[14][8]="";
        spaceCodes[14][9]="12";
        spaceCodes[14][10]="7";
        spaceCodes[14][11]="";
        spaceCodes[15][1]="";
        spaceCodes[15][2]="86";
        spaceCodes[15][3]="2";
        spaceCodes[15][4]="2";
        spaceCodes[15][5]="";
        spaceCodes[15][6]="";
        spaceCodes[15][7]="";
        spaceCodes[15][8]="";
        spaceCodes[15][9]="6";
        spaceCodes[15][10]="4";
        spaceCodes[15][11]="";
        spaceCodes[16][1]="";
        spaceCodes[16][2]="42";
        spaceCodes[16][3]="";
        spaceCodes[16][4]="1";
        spaceCodes[16][5]="9";
        spaceCodes[16][6]="";
        spaceCodes[16][7]="35";
        spaceCodes[16][8]="";
        spaceCodes[16][9]="3";
        spaceCodes[16][10]="";
        spaceCodes[16][11]="10";
        spaceCodes[17][1]="";
        spaceCodes[17][2]="48";
        spaceCodes[17][3]="11";
        spaceCodes[17][4]="";
        spaceCodes[17][5]="";
        spaceCodes[17][6]="";
        spaceCodes[17][7]="";
        spaceCodes[17][8]="";
        spaceCodes[17][9]="2";
        spaceCodes[17][10]="38";
        spaceCodes[17][11]="";
        spaceCodes[18][1]="";
        spaceCodes[18][2]="55";
        spaceCodes[18][3]="12";
        spaceCodes[18][4]="3";
        spaceCodes[18][5]="";
        spaceCodes[18][6]="";
        spaceCodes[18][7]="";
        spaceCodes[18][8]="";
        spaceCodes[18][9]="23";
        spaceCodes[18][10]="7";
        spaceCodes[18][11]="";
        spaceCodes[19][1]="";
        spaceCodes[19][2]="64";
        spaceCodes[19][3]="9";
        spaceCodes[19][4]="";
        spaceCodes[19][5]="";
        spaceCodes[19][6]="";
        spaceCodes[19][7]="";
        spaceCodes[19][8]="";
        spaceCodes[19][9]="22";
        spaceCodes[19][10]="5";
        spaceCodes[19][11]="";
        spaceCodes[20][1]="";
        spaceCodes[20][2]="43";
        spaceCodes[20][3]="16";
        spaceCodes[20][4]="1";
        spaceCodes[20][5]="";
        spaceCodes[20][6]="";
        spaceCodes[20][7]="";
        spaceCodes[20][8]="";
        spaceCodes[20][9]="12";
        spaceCodes[20][10]="28";
        spaceCodes[20][11]="";
        spaceCodes[21][1]="";
        spaceCodes[21][2]="16";
        spaceCodes[21][3]="46";
        spaceCodes[21][4]="";
        spaceCodes[21][5]="";
        spaceCodes[21][6]="";
        spaceCodes[21][7]="";
        spaceCodes[21][8]="11";
        spaceCodes[21][9]="4";
        spaceCodes[21][10]="21";
        spaceCodes[21][11]="";
        spaceCodes[22][1]="";
        spaceCodes[22][2]="25";
        spaceCodes[22][3]="41";
        spaceCodes[22][4]="";
        spaceCodes[22][5]="";
        spaceCodes[22][6]="";
        spaceCodes[22][7]="";
        spaceCodes[22][8]="9";
        spaceCodes[22][9]="5";
        spaceCodes[22][10]="19";
        spaceCodes[22][11]="";
        spaceCodes[23][1]="";
        spaceCodes[23][2]="59";
        spaceCodes[23][3]="19";
        spaceCodes[23][4]="1";
        spaceCodes[23][5]="";
        spaceCodes[23][6]="";
        spaceCodes[23][7]="";
        spaceCodes[23][8]="";
        spaceCodes[23][9]="15";
        spaceCodes[23][10]="6";
        spaceCodes[23][11]="";
        spaceCodes[24][1]="";
        spaceCodes[24][2]="80";
        spaceCodes[24][3]="9";
        spaceCodes[24][4]="3";
        spaceCodes[24][5]="";
        spaceCodes[24][6]="";
        spaceCodes[24][7]="";
        spaceCodes[24][8]="";
        spaceCodes[24][9]="5";
        spaceCodes[24][10]="3";
        spaceCodes[24][11]="";
        spaceCodes[25][1]="";
        spaceCodes[25][2]="29";
        spaceCodes[25][3]="3";
        spaceCodes[25][4]="1";
        spaceCodes[25][5]="";
        spaceCodes[25][6]="";
        spaceCodes[25][7]="";
        spaceCodes[25][8]="21";
        spaceCodes[25][9]="45";
        spaceCodes[25][10]="1";
        spaceCodes[25][11]="";
        spaceCodes[26][1]="";
        spaceCodes[26][2]="68";
        spaceCodes[26][3]="6";
        spaceCodes[26][4]="1";
        spaceCodes[26][5]="";
        spaceCodes[26][6]="";
        spaceCodes[26][7]="";
        spaceCodes[26][8]="";
        spaceCodes[26][9]="22";
        spaceCodes[26][10]="3";
        spaceCodes[26][11]="";
        spaceCodes[27][1]="";
        spaceCodes[27][2]="";
        spaceCodes[27][3]="1";
        spaceCodes[27][4]="";
        spaceCodes[27][5]="";
        spaceCodes[27][6]="";
        spaceCodes[27][7]="99";
        spaceCodes[27][8]="";
        spaceCodes[27][9]="";
        spaceCodes[27][10]="";
        spaceCodes[27][11]="";
        spaceCodes[28][1]="";
        spaceCodes[28][2]="88";
        spaceCodes[28][3]="2";
        spaceCodes[28][4]="9";
        spaceCodes[28][5]="";
        spaceCodes[28][6]="";
        spaceCodes[28][7]="";
        spaceCodes[28][8]="";
        spaceCodes[28][9]="";
        spaceCodes[28][10]="1";
        spaceCodes[28][11]="";
        spaceCodes[29][1]="";
        spaceCodes[29][2]="89";
        spaceCodes[29][3]="";
        spaceCodes[29][4]="6";
        spaceCodes[29][5]="";
        spaceCodes[29][6]="";
        spaceCodes[29][7]="";
        spaceCodes[29][8]="";
        spaceCodes[29][9]="";
        spaceCodes[29][10]="5";
        spaceCodes[29][11]="";
        spaceCodes[30][1]="";
        spaceCodes[30][2]="40";
        spaceCodes[30][3]="31";
        spaceCodes[30][4]="1";
        spaceCodes[30][5]="";
        spaceCodes[30][6]="";
        spaceCodes[30][7]="";
        spaceCodes[30][8]="16";
        spaceCodes[30][9]="9";
        spaceCodes[30][10]="3";
        spaceCodes[30][11]="";
        spaceCodes[31][1]="";
        spaceCodes[31][2]="62";
        spaceCodes[31][3]="20";
        spaceCodes[31][4]="3";
        spaceCodes[31][5]="";
        spaceCodes[31][6]="";
        spaceCodes[31][7]="";
        spaceCodes[31][8]="";
        spaceCodes[31][9]="14";
        spaceCodes[31][10]="1";
        spaceCodes[31][11]="";
        spaceCodes[32][1]="";
        spaceCodes[32][2]="13";
        spaceCodes[32][3]="";
        spaceCodes[32][4]="1";
        spaceCodes[32][5]="";
        spaceCodes[32][6]="";
        spaceCodes[32][7]="";
        spaceCodes[32][8]="67";
        spaceCodes[32][9]="3";
        spaceCodes[32][10]="16";
        spaceCodes[32][11]="";
        spaceCodes[33][1]="";
        spaceCodes[33][2]="13";
        spaceCodes[33][3]="";
        spaceCodes[33][4]="";
        spaceCodes[33][5]="";
        spaceCodes[33][6]="";
        spaceCodes[33][7]="";
        spaceCodes[33][8]="69";
        spaceCodes[33][9]="3";
        spaceCodes[33][10]="15";
        spaceCodes[33][11]="";
        for (int iii=34;iii<=75; iii++)
        {
        }
	}

	
	/**
	 * Only asks for confirmation; OpenFileListener receives the file name and acts on "Yes".
	 */
	public void confirmOpenFile(String xxFileName)
	{
		 String xxMessage = "Are you sure you want to open " + xxFileName + "?";
		 AlertDialog alertDialog = new AlertDialog.Builder(this).create();		
		 alertDialog.setTitle("");
		 alertDialog.setMessage(xxMessage);			 
		 alertDialog.setButton("Yes", new OpenFileListener(this, xxFileName)); 
		 alertDialog.setButton2("No", new OpenFileCancelListener(this)); 
		 alertDialog.show();
	}
	
	/**
	 * Offers each distinct non-empty entry of codes[1..75] once, in first-seen order.
	 */
	public void showCodeList(String xxMessage, int xxOptionType, final String activity) 
	{		
		List<String> xxList = new ArrayList<String>();
		xxList.clear();
		String xxMessage2="";
		for (int i8=1; i8<=75; i8++) 
	    {
	       	try
	       	{
	       		if (!codes[i8].equals(null)){
	       	    if (!codes[i8].equals("null")){
	       	    if (!codes[i8].equals("")){
	       	    // Seen codes are tracked as "^code^" markers in one string. For example, codes
	       	    // "A", "B", "A" give the list A, B and the string "^A^^B^".
	       	    if (xxMessage2.indexOf("^" + codes[i8] + "^") == -1) { 
	       		xxList.add(codes[i8]);
	       		xxMessage2 = xxMessage2 + "^" + codes[i8] + "^";
	       	    }}}}
	                
        	}
	        catch(Exception ie){ie.printStackTrace();}
	    }
		       			
	    String[] choices = new String[xxList.size()];
	    for (int ii=0; ii<xxList.size(); ii++){choices[ii]=xxList.get(ii).toString();}
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);

	    builder.setTitle(xxMessage);	    
	    // The listener gets the same choices array so it can map the tapped position back to a
	    // code.
	    builder.setItems(choices, new RoomTypeSelectListener (this, activity, choices)).show();	   
	}

    public void showMessage(String xxMessage, String xxWindowTitle)
    {
        AlertDialog alertDialog4;
        alertDialog4 = new AlertDialog.Builder(this).create();
        alertDialog4.setTitle(xxWindowTitle);
        alertDialog4.setMessage(xxMessage);

        // The OK button only closes the dialog; the caller has already returned by the time it is
        // tapped.
        alertDialog4.setButton("OK",new EmptyDialogClickListener(this));

        alertDialog4.show();
    }
	
	/**
	 * A record is complete when every slot with a score other than "0" has a non-empty label.
	 * Slots scored "0" are ignored. For example, scores "3", "0" with labels "", "" leave slot 1
	 * unlabelled, so the result is false.
	 */
	public boolean isRowComplete(int curRecNo)
	{
		boolean isCompleted=true;
		
		for (int t=1;t<=11;t++)
		{
			if (!scoreValues[curRecNo][t].equals("0"))
			{
				if (cleanLabels[curRecNo][t].equals(""))
				{
					isCompleted=false;
				}
			}
		}
		
		return isCompleted;
	}
    /**
     * The record number comes from the text of CurRecNoComboBox1tnew, which must hold digits, or
     * Integer.valueOf throws.
     */
    void syncRecordSelection() {
        final TextView bldgBox = (TextView) findViewById(R.id.BLDGComboBox1tnew);
        final TextView floorBox = (TextView) findViewById(R.id.FLOORComboBox2tnew);
        final TextView roomBox = (TextView) findViewById(R.id.ROOMComboBox3tnew);

        String xxBldg = bldgBox.getText().toString();
        String xxFloor = floorBox.getText().toString();
        String xxRoom = roomBox.getText().toString();

        int i;

        String xxtempView = ((TextView)findViewById(R.id.CurRecNoComboBox1tnew)).getText().toString();

        i=Integer.valueOf(xxtempView);

        currentRecordNo=i;

        xxBldg = buildings[i];
        xxFloor = floors[i];
        xxRoom = rooms[i];

        // currentRecordNo is set before showRecord, so it already holds the new number.
        showRecord(i);
    }

	/**
	 * The storage check runs before the dialog, so no delete is offered while storage is
	 * unavailable.
	 */
	public void confirmDeleteFile(String xxFileName)
    {
    	 if (!checkStorageMounted("Android storage is not available. Turn off USB storage." , ""))
         {
    		 return;
         }

		 String xxMessage = "Are you sure you want to delete " + xxFileName + "?";
		 AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		 alertDialog.setTitle("");
		 alertDialog.setMessage(xxMessage);
		 alertDialog.setButton("Yes", new DeleteFileListener(this, xxFileName));
		 alertDialog.setButton2("No", new DeleteFileCancelListener(this));
		 alertDialog.show();
	}
	
	/**
	 * Lists every record 1..recordCount whose building is non-empty as "index: building; floor;
	 * room", e.g. "3: B1; 2; 204".
	 */
	public void showBuildingList(String xxMessage, int xxOptionType, final String activity) 
	{		
		// Index 0 is written here, but the loop below starts at 1, so this value never appears in
		// the list.
		buildings[0]="Bldg1";
		
	    List<String> xxList = new ArrayList<String>();
		xxList.clear();
		String xxMessage2="";
		for (int i8=1; i8<=recordCount; i8++) 
	    {
	       	try
	       	{
	       		if (!buildings[i8].equals(null)){
	       	    if (!buildings[i8].equals("null")){
	       	    if (!buildings[i8].equals("")){
	       	    // The marker is keyed on the record index, so each record appears once even when
	       	    // buildings repeat.
	       	    if (xxMessage2.indexOf("^" + i8 + "^") == -1) {
						xxList.add(i8 + ": " + buildings[i8] + "; " + floors[i8] + "; " + rooms[i8]);
	       		xxMessage2 = xxMessage2 + "^" + i8 + "^";
	       	    }}}}
	                
        	}
	        catch(Exception ie){ie.printStackTrace();}
	    }
 			       			
	    String[] choices = new String[xxList.size()];
	    for (int ii=0; ii<xxList.size(); ii++){choices[ii]=xxList.get(ii).toString();}
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setTitle(xxMessage);	    
	    builder.setItems(choices, new RecordSelectListener (this, activity, choices)).show();	   
	}
	
	/**
	 * Both choices are handled by the listeners: OpenMarketListener on "Upgrade",
	 * UpgradeDeclinedListener on "Later".
	 */
	public void showUpgradeDialog(String xxMessage, String xxWindowTitle)
	{
		AlertDialog alertDialog5;								
    	alertDialog5 = new AlertDialog.Builder(this).create();    		        
    	alertDialog5.setTitle(xxWindowTitle);
	    alertDialog5.setMessage(xxMessage);		            		      
		    
	    alertDialog5.setButton("Upgrade", new OpenMarketListener(this)); 	    
	    alertDialog5.setButton2("Later", new UpgradeDeclinedListener(this));	    
	    alertDialog5.show();		
	}
	
}
