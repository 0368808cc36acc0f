/*
 * Loads an audit session file into parallel per-row arrays, then shows those rows as a
 * semicolon-separated Audit or Inventory report in a text view. onCreate runs loadSessionFile
 * before showReport, because the report reads recordCount and the row arrays that the load fills.
 * Audit and Inventory each keep a status text in shared preferences under their own key. That text
 * is copied into statusInfo, which the email action and the status dialog (id 14) read. The title
 * label decides which type the switch and status handlers act on. Dialog 1 edits the default email
 * address stored in the same preferences file.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ProMobileReportsActivity extends ProMobileBaseActivity {	
	public static String FOLDER_NAME = "CleanOpsStaff-ProMobile Data";
    public static String FILE_NAME = "ProMobile-Android.txt";
    /**
     * Built once, when the class loads, from the external storage root and FOLDER_NAME; a later
     * change to FOLDER_NAME does not change it.
     */
    public static String FOLDER_PATH = Environment.getExternalStorageDirectory()+"/"+FOLDER_NAME;

	public Integer fileVersion;
    /**
     * Status text for the report type on screen. showReport and onClickShowStatus set it;
     * onClickEmail and dialog 14 read it.
     */
    public String statusInfo;
    
    ////////// Session file ////////////////////////
    public int rowIndex = 0;
	public String headerLabels[] = new String[12];
	
	public String rowLabels[] = new String[201];
	
	//Row values
	public String buildings[] = new String[201]; //<- Building Label (Alpha Tag).
	public String buildingNames[] = new String[201]; //<- Building Names 
	public String floors[] = new String[201]; //<- Floors.
	public String rooms[] = new String[201]; //<- Rooms.
	public String csfCodes[] = new String[201]; //<- CSF Label.
	/**
	 * loadSessionFile fills sheet columns 1 to 11 only, so column 0 stays unset.
	 */
	public String answerValues[][] = new String[201][12]; //<- values worksheets
	public String answerNotes[][] = new String[201][12]; //Notes for each values worksheets
	public String notes[] = new String[201]; //<- Notes for each record.
	public String scores[] = new String[201]; //Final Score.
	public String rowIds[] = new String[201]; //<- ID or Row ID.
	public String spareNames[] = new String[201];
	public String spareTexts[] = new String[201];
	public String spareCodes[] = new String[201];
	public String roomTypes[] = new String[201]; //<- Room Type/Category.
	
	public int maxRecords = 33;
	/**
	 * showReport renders rows 1 to this count, so 0 gives a report with only the header line.
	 */
	public int recordCount = 0;
	public String fileName = "";
	////////// Session file ////////////////////////
	///////////////////////////////////////////////////////////
	public int rowNumbers [] = new int[201];
	///////////////////////////////////////////
	public int buildingNumbers [] = new int[201];
	public int floorNumbers [] = new int[201];
	public int roomNumbers [] = new int[201];
	public int csfNumbers [] = new int[201];
	public String[][] gridCells = new String [34][13];
	
	public String[] itemNames = new String[201];
	public String[] itemValues = new String[201]; 
	///////////////////////////////////////////
	public String lastMessage = "";
	
	public String[] sheetLabels = new String[76];
	public int selectedIndex = 0;
	
	public String currentTitle = "";
	public int count = 0;
	///////////////////////////////////////////
	public NumberFormat decimalFormat = new DecimalFormat("0.00");
	
	
	/**
	 * Reads the file in a fixed line order: version, count, header marker, file name, record
	 * count, date, five ignored lines, then each row. Every field except a row's note takes a
	 * fixed number of lines, so one missing or extra line shifts every field after it. A line
	 * reading exactly NULL stands for an empty field, or for 0 in numbers and sheet values.
	 */
	public void loadSessionFile()
	{
		//Open the session file.
		
		BufferedReader br = null;
		
		try {
			String homeDir = Environment.getExternalStorageDirectory().getPath();
			// The file is SessionFile.txt inside the folder held in
			// ProMobileAuditActivity.dataFolderPath.
			br = new BufferedReader(new FileReader(ProMobileAuditActivity.dataFolderPath + "/SessionFile.txt"));
			

			
			String tempStr = "";

			// At end of file readLine returns null, and the equals call then throws
			// NullPointerException, which the catch below turns into an empty load.
			tempStr = br.readLine(); //Read file version
			if (tempStr.equals("NULL") || tempStr.equals(null) || tempStr.equals("null"))
				tempStr="0";
				
			fileVersion = Integer.valueOf(tempStr);
			
			
			
			tempStr = br.readLine(); //Read record count
			if (tempStr.equals("NULL") || tempStr.equals(null) || tempStr.equals("null"))
				tempStr="0";
			
			// This count is replaced by the one on the <Number of Records:> line read below.
			recordCount = Integer.valueOf(tempStr);
			

			tempStr = br.readLine(); //Read Header

			if (tempStr.equals("NULL") || tempStr.equals(null) || tempStr.equals("null"))
				tempStr="";
			
			// A file without this marker on its third line is rejected before any row data is
			// read. fileName is left empty and recordCount 0 to show that nothing was loaded.
			if (tempStr.indexOf("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>") < 0) {
				
				br.close(); 
				// The alert does not block, so the method returns at once with fileName and
				// recordCount already cleared.
				showAlert("Missing CleanOpsStaff-ProMobile file header. File is corrupt or invalid. Use your back up copy.","Invalid or Corrupt file");
				fileName="";
				recordCount=0;
				return;
			}

			tempStr = br.readLine(); //Read file name.
			if ("NULL".equals(tempStr))
				tempStr = "";
			// E.g. "<File Name:Site A>" becomes "Site A".
			fileName = tempStr;
			fileName = fileName.replace("<File Name:","");
			fileName = fileName.replace(">","");
			
			
			tempStr = br.readLine(); //Read Number of records.
			if ("NULL".equals(tempStr))
				tempStr = "";
			
			tempStr = tempStr.replace("<Number of Records:","");
			tempStr = tempStr.replace(">","");
			tempStr = tempStr.replace(" ","");
			
			// E.g. "<Number of Records: 12>" gives 12 once the spaces are removed; this is the
			// count the row loop uses.
			recordCount = Integer.valueOf(tempStr);
			

			tempStr = br.readLine(); //Read Original Date.
			if ("NULL".equals(tempStr))
				tempStr = "";
			
			tempStr = tempStr.replace("<CleanOpsStaff Original Audit File Date:","");
			tempStr = tempStr.replace(">","");
			tempStr = tempStr.replace("<CleanOpsStaff Audit File Last Saved Date:","");
			tempStr = tempStr.replace(">","");
			tempStr = tempStr.replace(" ","");
			
			
			
			//Skip the next five lines.
			tempStr = br.readLine();
			tempStr = br.readLine();
			tempStr = br.readLine();

			tempStr = br.readLine();
			tempStr = br.readLine();
			
			//~~~~~~~~~~~~~ Read Rows ~~~~~~~~~~~~~
			
			int rowCount = Integer.valueOf(recordCount);
			// Rows go into slots 1 to rowCount, so the count must stay below the array length of
			// 201.
			if (rowCount < 0 || rowCount >= rowIds.length) {
				
				br.close(); 
				showAlert("Invalid number of records in CleanOpsStaff-ProMobile file. File is corrupt or invalid. Use your back up copy.","Invalid or Corrupt file");
				fileName="";
				recordCount=0;
				return;
			}
			for(int x=1; x<=rowCount; x++)
			{
				// Each row is one separator line, seven single-line fields, a note, then 22 lines
				// holding 11 value and note pairs.
				tempStr = br.readLine(); //Skipped line.
				
				//Read and store Row ID.
				tempStr = br.readLine(); //Read row ID.
				// Only the exact text NULL counts as empty; any other text is stored as read.
				if ("NULL".equals(tempStr))
					tempStr = "";
				rowIds[x] = tempStr;
				
				//Read and store Room Type/Category.
				tempStr = br.readLine(); //Read Room Type/Category.
				if ("NULL".equals(tempStr))
					tempStr = "";
				roomTypes[x] = tempStr;			
				
				//Read and store building names.
				tempStr = br.readLine(); //Read building names.
				if ("NULL".equals(tempStr))
					tempStr = "";
	            buildings[x] = tempStr;
	            
	            // Both arrays get the same building text; showReport reads buildingNames.
	            buildingNames[x] = tempStr;

				//Read and store floors.
				tempStr = br.readLine(); //Read floors.
				if ("NULL".equals(tempStr))
					tempStr = "";
	            floors[x] = tempStr;
				
				//Read and store rooms.
				tempStr = br.readLine(); //Read rooms.
				if ("NULL".equals(tempStr))
					tempStr = "";
	            rooms[x] = tempStr;
	            
				//Read and store CSF codes.
				tempStr = br.readLine(); //Read CSF codes.
				if ("NULL".equals(tempStr))
					tempStr = "";
	            csfCodes[x] = tempStr;

	            //read score. 
				tempStr = br.readLine();
				if (tempStr.equals("NULL") || tempStr.equals(null))
		        	tempStr="";
	            scores[x] = tempStr;
	            
	            //Load Notes.
				//Read and store notes. A multi-line note runs from <!N> to <N!>.
				tempStr = br.readLine(); //Read note or <!N> marker.
								
				// A single-line note is stored as read. In a block such as "<!N>", "Wet floor",
				// "", "<N!>", empty and NULL lines are dropped and the rest are appended with
				// CRLF, the closing marker included. Once the marker is removed, the note is "Wet
				// floor" followed by two CRLFs.
				if (!tempStr.equals("<!N>"))
				{
					if (tempStr.equals("NULL"))
						tempStr = "";
		            notes[x] = tempStr;
				}
				else
				{
					notes[x] = "";
					do {
						tempStr = br.readLine(); //Read note.
						if (tempStr.equals("") || tempStr.equals("NULL") || tempStr.equals(null))
						{
							
						}
						else
							notes[x] = notes[x]+ tempStr +"\r\n";
			        } while (!tempStr.equals("<N!>"));
					
					notes[x] = notes[x].replace("<N!>","");
					
					if (notes[x].equals("NULL"))
						notes[x] = "";
					
					// Also removes NULL inside note text, e.g. a line "NULL value" keeps only "
					// value".
					notes[x] = notes[x].replace("NULL","");
					
				}
				
				
				//Read Values on sheets========================================

				for (int y=1; y<=11; y++)
				{
					// Values and notes alternate column by column; a NULL value becomes "0" so it
					// reads as zero, while a NULL note becomes empty.
					tempStr = br.readLine(); //Column value.
					if (tempStr.equals("NULL"))
						tempStr = "0";
					
			        answerValues[x][y] = tempStr;		        
					
					
					tempStr = br.readLine(); //Column note.
					if (tempStr.equals("NULL"))
						tempStr = "";
					
					answerNotes[x][y] = tempStr;							
				}

			}//~~~~~~~~~~~~~for rows to follow~~~~~~~~~~~~~
			br.close();
			
		} // end try
		catch (FileNotFoundException e)
		{
			// A missing file leaves every field as it was and shows no alert.
			e.printStackTrace();
		} // end catch for FileNotFoundException
		catch (IOException e)
		{
			e.printStackTrace();
		} // end catch for IOException
		catch (NullPointerException e)
		{
			// A file that ends before its layout does loads nothing, like a refused one.
			fileName="";
			recordCount=0;
		}
		finally
		{
			// Closes the reader on every path, including the early returns that already closed it.
			if(br!=null)
			{
				try
				{
					br.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		} // end finally
		
	}

	/**
	 * Builds one text line per loaded row and shows the result in reports_textView; Audit adds a
	 * Score column that Inventory leaves out. It reads only recordCount and the row arrays, so
	 * after a refused load it shows just the header. It also sets statusInfo from the preferences
	 * key for the given type.
	 */
	public void showReport(String reportType) {
		
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		String mode = prefs.getString("silentMode","");
		String sessionFileName = prefs.getString("curFileName_presist","");
		
		// The rows are those of the session file just loaded.
		int numOfRecords = recordCount; 
		
		String[][] temp = new String[numOfRecords+1][8];
		
		String reportLines = "";
		if (reportType.equals("Audit"))
		{
			// The header ends with LF then CR, and each row line ends the same way.
			reportLines = "Row;Bldg;Flr;Rm;CSF;Room Type;Score;Note"+'\n'+'\r';
		}
		else
		{
			reportLines = "Row;Bldg;Flr;Rm;CSF;Room Type;Note"+'\n'+'\r';
		}
		
		String reportText = "";
		
		// Starts at 1 to match the 1-based row storage.
		for (int r=1;r<=numOfRecords;r++)
		{
			temp[r][1] = reportLines + String.valueOf(r);
			// For Audit row 1 with building B, floor 2, room 201, CSF A, type Office, score 85 and
			// note " ok ", the line becomes "1;B;2;201;A;Office;85;ok" once the note is trimmed.
			String line = reportLines + String.valueOf(r) +";";
			
			temp[r][1] = buildingNames[r];
			line = line + buildingNames[r] +";";
			
			temp[r][2] = floors[r];
			line = line + floors[r] +";";
			
			temp[r][3] = rooms[r];
			line = line + rooms[r] +";";
			
			temp[r][4] = csfCodes[r];
			line = line + csfCodes[r] +";";
		
			//Room Type
			temp[r][5] = roomTypes[r];
			line = line + roomTypes[r] +";";
			
			//Score
			if (reportType.equals("Audit"))
			{
				temp[r][6] = scores[r];
				line = line + scores[r] +";";
			}
			
			
			//Note
			temp[r][7] = notes[r];
			// reportLines holds the header plus every row built so far. Each new line starts from
			// it, so after the loop it contains the whole report.
			reportLines = line + notes[r].trim() +'\n'+'\r';
	
		}//~~NEXT RECORD
		// Adds a space after every separator, including any semicolon inside a field, e.g. "1;B"
		// becomes "1; B".
		reportText = reportLines.replace(";","; ");
		
		
		TextView reports_textView = (TextView)findViewById(R.id.reports_textView);
		reports_textView.setText(reportText);
		
		// Picks the status text that matches the report just built.
		if (reportType.equals("Audit"))
			statusInfo = prefs.getString("StatusAndInfoForAudit_presist", "");
		else
			statusInfo = prefs.getString("StatusAndInfoForInventory_presist", "");
		
	}
	
	
	/**
	 * Shows a titled message with one OK button whose listener is empty, so pressing it only
	 * closes the dialog.
	 */
	public void showAlert(String mess, String mytitle) {     

		AlertDialog showAlert = new AlertDialog.Builder(this).create();
		showAlert.setTitle(mytitle);
		showAlert.setMessage(mess);
		showAlert.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { 

			}
		});
		showAlert.show();
		return;
	}  
			
	/**
	 * Opens the address dialog built in case 1 of onCreateDialog.
	 */
	public void onClickAddresses(View view) {
		try
		{
			showDialog(1);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Sends the displayed report, with statusInfo before it, through an ACTION_SEND intent to the
	 * saved default address string. The subject is taken from statusInfo's text.
	 */
	public void onClickEmail(View view) {
		
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		String defaultAddress = prefs.getString("defaultAddress_presist","");
		
		TextView reports_title = (TextView)findViewById(R.id.reports_title);
		String reportType = reports_title.getText().toString();
		
		TextView reports_textView = (TextView)findViewById(R.id.reports_textView);
		String reportText = reports_textView.getText().toString();
		
		/////////////
		
		try
		{			
		String audDate = statusInfo.trim();
		// The report name runs from character 11 up to "Date:". statusInfo must contain "Date:" at
		// index 11 or later, or substring throws and the catch below reports the mail as not sent.
		String reportName = audDate.substring(11,audDate.indexOf("Date:")).trim();
		String subject = "";
		
		// E.g. "Audit File Site A Date: Mon Weighted Avg Level: 90" gives reportName "Site A" and
		// date "Mon". The +6 skips "Date: " and the -1 drops the space before the next label, so
		// the subject becomes "ProMobile Audit Report (Site A)Mon".
		if (audDate.indexOf("Weighted Avg Level:") >=0){
			subject = "ProMobile Audit Report";
			audDate = audDate.substring(audDate.indexOf("Date:") + 6 , audDate.indexOf("Weighted Avg Level:") - 1).trim();
			
		}
		else{
			subject = "ProMobile Inventory Report";
			// If the Tot Spaces label is absent, the end index is negative, substring throws, and
			// the not-sent alert appears.
			audDate = audDate.substring(audDate.indexOf("Date:") + 6 , audDate.indexOf("Tot Spaces (No/CSF):") - 1).trim();
		}

		
		//////////////////

		subject = subject + " ("+reportName+")" + audDate;
		/////////////
		
			String[] to = { defaultAddress };
			
			// The status block comes first, then two line breaks, then the report exactly as it
			// appears on screen.
			reportText = statusInfo + "\n\r\n\r" + reportText;
			
			Intent email = new Intent(android.content.Intent.ACTION_SEND);
			email.setType("plain/text");
			email.putExtra(android.content.Intent.EXTRA_EMAIL, to);
			email.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			email.putExtra(android.content.Intent.EXTRA_TEXT, reportText);
          	// This later setType call replaces the first, so the intent goes out as text/plain.
          	email.setType("text/plain");
          	startActivity(email); 
        	
		}
    	catch (Exception ex)
		{
    		ex.printStackTrace();
    		// Any failure while building the subject or starting the intent ends here, including
    		// when no app handles ACTION_SEND.
    		showAlert("Email not sent.\n\rCheck Internet connection and defualt email account.","");
    		
		}
	}

	/**
	 * Reloads statusInfo for the report type in the title. It then removes dialog 14 so that
	 * showDialog rebuilds it with the new text instead of reusing the cached dialog.
	 */
	public void onClickShowStatus(View view) {
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		
		TextView reports_title = (TextView)findViewById(R.id.reports_title);
		String reportType = reports_title.getText().toString();
		
		if (reportType.equals("Audit Report"))
		{
			statusInfo = prefs.getString("StatusAndInfoForAudit_presist", "");
		}
		else
		{
			statusInfo = prefs.getString("StatusAndInfoForInventory_presist", "");
		}

		
		removeDialog(14);
		showDialog(14);
		
	}

	/**
	 * Toggles between Audit and Inventory according to the title. The title takes the new type,
	 * the button shows the type the next press switches to, and the colors become blue for Audit
	 * or green for Inventory.
	 */
	public void onClickSwitch(View view) {
		
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		
		TextView reports_title = (TextView)findViewById(R.id.reports_title);
		String reportType = reports_title.getText().toString();
		
		
		TextView reports_title1 = (TextView)findViewById(R.id.reports_title);
		TextView reports_textView1 = (TextView)findViewById(R.id.reports_textView);
		
		String reportType1 = reports_title1.getText().toString();
		Button button = (Button) findViewById(R.id.reports_type_button);

		
		
		if (reportType1.equals("Inventory Report"))
		{
			
			showReport("Audit");
			
			reports_title1.setText("Audit Report");
			button.setText("Inventory");
			

			//Color
			reports_title1.setBackgroundColor(getResources().getColor(R.color.bluedark));
			reports_textView1.setBackgroundColor(getResources().getColor(R.color.bluelight));
			
			showReport("Audit");
			////////////////////
			
		}
		else
		{
			
			showReport("Inventory");

			
			reports_title1.setText("Inventory Report");
			button.setText("Audit");
			
			//=========================
			
			//Color
			reports_title1.setBackgroundColor(getResources().getColor(R.color.greendark));
			reports_textView1.setBackgroundColor(getResources().getColor(R.color.greenlight));
			
			showReport("Inventory");			
		
			
		}	
	}
	
	
	
	/**
	 * The session file must load before showReport, which reads the rows and count that the load
	 * fills; the screen opens on the Audit report.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreenreports);
		
		loadSessionFile();
		showReport("Audit");
		



		}

	/**
	 * Builds the managed dialogs: 14 shows statusInfo under the current title, and 1 edits the
	 * default email addresses; any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		
		Dialog createdDialog;
		
	    switch (id)
	    {
		    case 14: {
		    	
		    	String st = ((TextView)findViewById(R.id.reports_title)).getText().toString();

		    	//Build Dialog frame.
		    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    	View layout = inflater.inflate(R.layout.noinputbox_dialog, (ViewGroup)findViewById(R.id.root_noinputbox));
		    	
		    	AlertDialog.Builder builder = new AlertDialog.Builder(this);

		    	builder.setView(layout);

		    	builder.setMessage(st);
		    	
		    	//Set text and background color
		    	TextView tView = (TextView)layout.findViewById(R.id.noinputbox_textView);
		    	
		    	tView.setText(statusInfo);
		    	
		    	// Blue background for the Audit report and green otherwise, matching the colors
		    	// set by onClickSwitch.
		    	if (st.equals("Audit Report"))
		    	{
			    	tView.setBackgroundColor(getResources().getColor(R.color.bluelight));
		    	}
		    	else
		    	{
		    		tView.setBackgroundColor(getResources().getColor(R.color.greenlight));
		    	}
		    	
		    	//Set OK listener.
		    	builder.setNegativeButton("Ok", new ClosePromptListener(this));
		    	
		    	createdDialog = builder.create();			
		    	
				break;
				
			}//===========================================================================================================================
		    
		    case 1: {
	    	

	    		//inflate dialog with edit text	    	
	    		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	    		// Inflate the layout
	    		View layout = inflater.inflate(R.layout.oneinput_dialog, (ViewGroup)findViewById(R.id.root_one_input));

	    		
	    		AlertDialog.Builder builder = new AlertDialog.Builder(ProMobileReportsActivity.this);
	    		builder.setView(layout);
	    		
	    		
	    		builder.setMessage("Enter or edit default email addresses (seperate with semicolon).");
	    		
				SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

				
				EditText addressesEdit = (EditText)layout.findViewById(R.id.EditText_InputBox1);
				EditText EditText1a = addressesEdit;
				
				// The box starts with the saved address string so it is edited in place;
				// SaveAddressListener is given this box.
				addressesEdit.setText(prefs.getString("defaultAddress_presist",""));
	    		
			    builder.setNegativeButton("Cancel", new CancelAddressesListener(this));
			    builder.setPositiveButton("Ok", new SaveAddressListener(this, EditText1a));
			    createdDialog = builder.create();			
			    
				break;
				
			}
		    
		    default:
		    	createdDialog = null;
		    	break;
		    	
	    }
	    
	    return createdDialog;	
		
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	    switch (id) {
	    case 14:
	    	
	    	String st = ((TextView)findViewById(R.id.reports_title)).getText().toString();

	    	//Build Dialog frame.
	    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	    	View layout = inflater.inflate(R.layout.noinputbox_dialog, (ViewGroup)findViewById(R.id.root_noinputbox));
	    	
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);

	    	builder.setView(layout);

	    	builder.setMessage(st);
	    	
	    	TextView tView = (TextView)layout.findViewById(R.id.noinputbox_textView);
	    	tView.setText(statusInfo);
	    	
	    	//Set OK listener.
	    	builder.setNegativeButton("Ok", new CloseDialogListener(this));
	    	
	    	break;
	    default:
	        break;
	    }

	}
	
}
