package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

// This file holds one section of the audit activity class. It covers saving and restoring the
// screen state, checking a saved file against the in-memory data, exporting, and the copy dialog.
// Members used here but declared elsewhere in the class:
//   public static String dataFolderName
//   private boolean createFolder(String s1, String s2, String s3)
//   boolean createFile(String s1)
//   public static void writeDeviceInfo(String s1)
//   public void showErrorDialog(String s1, String s2)
//   boolean checkStorageMounted(String s1, String s2)
public class ProMobileAuditActivity extends Activity implements DialogInterface.OnClickListener, View.OnKeyListener, View.OnTouchListener, AdapterView.OnItemClickListener
{
	final String auditFileName;
	String auditFileName2, auditFolderName;    
	
	public Integer currentRecordNo; //record no. in memory
	public String cleanItemText2;	
	public int recordCount;
	public String currentFileName;
	
	// Per-record columns, indexed from 1 by record number
	public String[] buildings;
	public String[] buildingEntries;
	public String[] floors;
	public String[] rooms;
	public String[] cleanDiscounts;
	public String[][] scoreValues;
	public String[][] cleanLabels;
	public String[] notes;
	public String[] areas;
	public String[] recordValues;
	public String[] recordSpaceTypes;
	
	public static String dataFileName = "ProMobile-Android.txt";
	/**
	 * Built once when the class loads, so later changes to dataFolderName do not change this path.
	 */
	public static String dataFolderPath = Environment.getExternalStorageDirectory() + "/" + ProMobileAuditActivity.dataFolderName;
	
	/**
	 * Reads the saved audit file line by line in a fixed layout and compares each record with the
	 * in-memory arrays. It returns true only when the record count and every compared field match.
	 * The first difference closes the file, turns the save button's text red and returns false.
	 * The layout is: header marker, file name, record count, date, one blank line, four column
	 * headings. Then, for each record: a record number, area, type, building, floor, room,
	 * discount, note, and eleven score/label line pairs. The text "NULL" in a field stands for an
	 * empty value.
	 */
	private boolean verifySavedFile() throws IOException 
	{  
		// check that exists and can be written to
	    if(checkStorageMounted("Android storage is not available. Turn off USB storage.", ""	))
		{
			Button changeButton = (Button)findViewById(R.id.save_file_button);
			// Black marks a matching file. Each mismatch below sets it red, so this must run
			// before any comparison.
			changeButton.setTextColor(Color.BLACK);
			
			// Check again 
			if(checkStorageMounted("Android storage is not available. Turn off USB storage.", ""))
			{
				String external = Environment.getExternalStorageDirectory().getPath();
				// The file is read from this fixed folder under external storage, not from
				// dataFolderPath.
				String filespec = (external + "/CleanOPsStaff-ProMobile Data/") + (currentFileName);
				BufferedReader reader1 =new BufferedReader(new FileReader(filespec));
				String lineReaderFileMarker3Text;
				lineReaderFileMarker3Text = reader1.readLine();		
				String fileMarker3 = lineReaderFileMarker3Text ;
				String filestring = "";
		  
				// "NULL" or "null" becomes an empty string, which then fails the header search
				// below.
				if (fileMarker3.equals("NULL") ||  fileMarker3.equals(null) || fileMarker3.equals("null"))
				{
					fileMarker3 = "";
				}

				filestring = fileMarker3;

				// check for first marker
				int fileMarker3Find = filestring.indexOf("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>");
				// The marker only has to appear somewhere in the first line, not fill it.
				if (fileMarker3Find < 0) 
				{
					// header missing
					reader1.close();
					// alert user
					showErrorDialog("Missing CleanOpsStaff-ProMobile file header. File is corrupt or invalid. Use your back up copy.", "Invalid or Corrupt file");					
					currentFileName  = "";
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

			  // A count that is not a plain integer after the stripping throws
			  // NumberFormatException out of this method. Example: "<Number of Records: 12>"
			  // becomes "12".
			  int recCountInt = Integer.valueOf(recCountString);
			  // The record count is compared first, so a file with a different count is rejected
			  // without reading any records.
			  if (recordCount == recCountInt)
			  {}
			  else
			  {
				  changeButton.setTextColor(getResources().getColor(R.color.red));
				  reader1.close();
				  return false;
			  }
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
											  
			  // These five reads move the reader past the blank line and the four column headings,
			  // so the record loop starts on the first record's number line.
			  String emptyString = reader1.readLine();
			  String headerColumn1 = reader1.readLine();		
			  String headerColumn2 = reader1.readLine();
			  String headerColumn3 = reader1.readLine();
			  String headerColumn4 = reader1.readLine();
			  	
			  // At this point recordCount equals the file's count, so the loop reads exactly as
			  // many records as the file declares.
			  recCountInt = Integer.valueOf(recordCount);
			  int recNo = 0;
			  
			  // For Human readaable file: record loop should stop when reach end of buffer
			  for (recNo = 1; recNo <= recCountInt; recNo++) 
			  {
				// The record number line is read only to keep the reader aligned and is not
				// compared, so records must appear in the same order as in memory.
				String recNoWorking = reader1.readLine();		
				String AreaColString = reader1.readLine();
				if (AreaColString.equals("NULL")){AreaColString = "";}
				if (areas[recNo].equals(AreaColString))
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
					
				// The same building line must equal both buildingEntries and buildings for this
				// record, so the two arrays have to agree.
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
				if (cleanDiscounts[recNo].equals(DiscColString))
				{}
				else
				{
					changeButton.setTextColor(Color.RED);
					reader1.close();
					return false;
			    } 
					
				String NoteMarker = reader1.readLine();
				String NoteColString = "";
						
				// A note is stored either on one line or as a block that opens with a "<!N>" line
				// and ends with a "<N!>" line. A note line without the opening marker is compared
				// as it stands.
				if (NoteMarker.equals("<!N>"))
				{							
					String EndNoteMarker;
					EndNoteMarker = "";
					
					do
					{
						NoteMarker = reader1.readLine();

						if (NoteMarker.equals("") || NoteMarker.equals("NULL") || NoteMarker.equals(null))
						{
							
						}
						else
						{
							// Blank and "NULL" lines inside the block are dropped, and the closing
							// "<N!>" line is itself appended before the loop ends. Example: lines
							// "First", "", "Second", "<N!>" build "First\r\nSecond\r\n<N!>\r\n".
							// The replace below turns that into "First\r\nSecond\r\n\r\n", and the
							// trimmed compare sees "First\r\nSecond".
							NoteColString = NoteColString + NoteMarker + "\r\n" ;	
						}
								
					} while (NoteMarker.equals("<N!>") == false);
						
					// Remove end marker other wise notes comes up puntos front                       
					NoteColString = NoteColString.replace("<N!>", "");
					if (NoteColString.equals("NULL"))
					{
						NoteColString = "";
					}               
					// Any "NULL" inside the note text is removed as well, so the in-memory note
					// must hold the text without it to match.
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
								
				// Both sides are trimmed, so leading and trailing whitespace, including the
				// trailing line break left by the block, never causes a mismatch.
				if (notes[recNo].trim().equals(NoteColString.trim()))
				{}
				else
				{
					changeButton.setTextColor(Color.RED);
					reader1.close();
					return false;
					
				}
				// each column holds a score line followed by its cleaning item line
				for (int AppCols = 1; AppCols <= 11; AppCols++)
				{
					String PtColString = reader1.readLine();
				  // this is a string not a number
					if (PtColString.equals("NULL")){PtColString = "0";}			
					if (scoreValues[recNo][AppCols].equals(PtColString))
					{}
					else
					{
						changeButton.setTextColor(Color.RED);
						reader1.close();
						return false;
				    }												
							
					String CleanItemColString = reader1.readLine();
				    if (CleanItemColString.equals("NULL")){CleanItemColString = "";}							   
				    if (cleanLabels[recNo][AppCols].equals(CleanItemColString))
				    {}
					else
					{
						changeButton.setTextColor(Color.RED);
						reader1.close();
						return false;
				    }			
				}	        					
			  }
			  reader1.close();
			  return true; 
			}// else if checkStorageMounted
			else
				return false;
		}
		else
			return false;
 
	}

	/**
	 * Writes device information to dataFileName in dataFolderPath only when storage is mounted,
	 * the folder step succeeds and createFile returns true. Any failed step ends the method with
	 * nothing written.
	 */
	private void exportFile() 
	{
			if (checkStorageMounted("Android storage is not available. Turn off USB storage.", ""))
			{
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

	/**
	 * Asks whether to copy the current file as a field audit file. Yes goes to
	 * CopyAuditFileListener and No to FileNotCopiedListener. When storage is not mounted, no
	 * dialog is shown.
	 */
	public void showCopyDialog()
	{
		if (checkStorageMounted("Android storage is not available. Turn off USB storage.", ""	))
		{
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
	
	
	/**
	 * Casts toward zero: 2.9 gives 2 and -2.9 gives -2. NaN gives 0, and values beyond the int
	 * range give Integer.MAX_VALUE or Integer.MIN_VALUE.
	 */
	public int toInt(double d) 
	{
		return (int)d;
	}



	
	/**
	 * Copies the visible screen text, the note's visibility, the record number in memory and four
	 * text colours into "MyPrefsFile". Every key here must match the one restoreState reads, or
	 * that field comes back at its default.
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
		int visibilitystatus = note_textView.getVisibility();

		TextView avgScore_textView = (TextView)findViewById(R.id.SpaceCleaningLeveTextBox);
		String curAvgScore_presist_string = avgScore_textView.getText().toString();

		// Store values between instances here
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", 0);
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
		// currentRecordNo is unboxed by putInt, so it must not be null when this runs.
		editor.putInt("curRecordNoInMemory_presist", currentRecordNo);
		
		int acceptButtonTextColor = ((Button)findViewById(R.id.accept_record_button)).getCurrentTextColor();
		int unDoEditButtonTextColor = ((Button)findViewById(R.id.undo_edits_button)).getCurrentTextColor();
		int saveFileButtonTextColor = ((Button)findViewById(R.id.save_file_button)).getCurrentTextColor();	
		// Only the building label's colour is saved, and restoreState applies it to all five label
		// blocks.
		int bldgColor = ((TextView)findViewById(R.id.BldgTextBlock)).getCurrentTextColor();
		
		editor.putInt("acceptButtonColor_presist", acceptButtonTextColor);
		editor.putInt("unDoEditButtonColor_presist", unDoEditButtonTextColor);
		editor.putInt("saveFileButtonColor_presist", saveFileButtonTextColor);
		editor.putInt("bldgTextBlockColor_presist", bldgColor);
		
		// Commit changes
		editor.commit();
	}



	/**
	 * Puts the values saved by saveState back on screen. Missing keys give empty text, a visible
	 * note (0 is View.VISIBLE), black button text and white label text.
	 */
	private void restoreState()
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", 0);	
			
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
		
		int acceptButtonTextColor = prefs.getInt("acceptButtonColor_presist", Color.BLACK);
		int unDoEditButtonTextColor = prefs.getInt("unDoEditButtonColor_presist", Color.BLACK);
		int saveFileButtonTextColor = prefs.getInt("saveFileButtonColor_presist", Color.BLACK);		
				
		((Button)findViewById(R.id.accept_record_button)).setTextColor(acceptButtonTextColor);
		((Button)findViewById(R.id.undo_edits_button)).setTextColor(unDoEditButtonTextColor);
		((Button)findViewById(R.id.save_file_button)).setTextColor(saveFileButtonTextColor);
		
		
		int bldgColor = prefs.getInt("bldgTextBlockColor_presist", Color.WHITE);
		((TextView)findViewById(R.id.BldgTextBlock)).setTextColor(bldgColor);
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
		// A cleaning item with empty text is hidden with View.GONE. Nothing here sets a view back
		// to visible, so a non-empty item only shows if its view is already visible.
		appearItem1TextView.setText(curAppearItem1_presist_string);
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
		// Each score field is hidden by its cleaning item's text, not by its own, so a score whose
		// item is blank stays hidden even if it holds a value.
		itemScore1TextView.setText(curItemScore1_presist_string);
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
		// The stored int goes straight to setVisibility, so it must be one of the View visibility
		// constants that saveState read from this same view.
		noteTextView.setVisibility(noteVisiblityStatus);		
		
		((TextView)findViewById(R.id.SpaceCleaningLeveTextBox)).setText(curAvgScore_presist_string);
		
	}

}
