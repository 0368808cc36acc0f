package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Single screen that owns every dialog. The public fields below are the state the dialogs and
 * their listeners read and write, so each listener is given this activity.
 */
public class ProMobileAuditActivity extends Activity implements
		DialogInterface.OnClickListener,
		View.OnKeyListener,
		View.OnTouchListener,
		AdapterView.OnItemClickListener {

	/**
	 * Evaluated once when the class loads, as the external storage root plus "/" plus
	 * dataFolderName, for example "<storage root>/" followed by that folder name.
	 */
	public static String dataFolderPath = Environment.getExternalStorageDirectory()
			+ "/" + ProMobileAuditActivity.dataFolderName;

	// id of the text view whose text is edited in the input box dialog
	public int dialogIndex;

	public String cleanItemText1;
	public String cleanItemText2;
	public String cleanItemText3;
	public String cleanItemText4;
	public String cleanItemText5;
	public String cleanItemText6;
	public String cleanItemText7;
	public String cleanItemText8;
	public String cleanItemText9;

	public boolean blnRequestRead;
	public boolean blnRequestWrite;

	public String fileNames[];

	public int maxRecords;

	public String buildings[];

	public int dialogMode;

	public String dialogTitle;

	public int dialogIndex2;

	public NumberFormat scoreFormat;

	public int scoreValue;

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;
		View layout;

		LayoutInflater inflater;

		switch (id) {
		case 1:

			// The note dialog starts with the note text box's content as it is when this dialog is
			// first created.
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

			onedialog.setPositiveButton("Ok", new NoteSaveListener(this,
					mEditText1));

			// The note dialog is returned directly, without setting an owner activity.
			AlertDialog alert2 = onedialog.create();

			return alert2;

		case 2:
			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.inputboxtwo_dialog,
					(ViewGroup) findViewById(R.id.root_inputboxtwo));

			AlertDialog.Builder twodialog = new AlertDialog.Builder(this);
			twodialog.setView(layout);
			twodialog.setTitle("Find and Replace Building Name");

			twodialog.setNegativeButton(android.R.string.cancel,
					new DismissDialogListener(this));

			// The listener is given the layout so it can read both inputs when Ok is clicked.
			twodialog.setPositiveButton(android.R.string.ok,
					new AddressInputListener(this, layout));

			AlertDialog alert3 = twodialog.create();

			return alert3;

		case 3: // Scoring Dialog

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.custom_dialog,
					(ViewGroup) findViewById(R.id.custom_dialogID));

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
			dialog.setContentView(layout);
			dialog.setTitle("Custom Dialog");

			dialog.setOwnerActivity(this);

			// Seven score buttons each get their own listener. Each listener holds the dialog so
			// it can close it after applying a choice.
			Button button1 = (Button) dialog.findViewById(R.id.score_button1);
			button1.setOnClickListener(new SelectOption1ClickListener(this,
					dialog));

			Button button2 = (Button) dialog.findViewById(R.id.score_button2);
			button2.setOnClickListener(new SelectOption2ClickListener(this,
					dialog));

			Button button3 = (Button) dialog.findViewById(R.id.score_button3);
			button3.setOnClickListener(new SelectOption3ClickListener(this,
					dialog));

			Button button4 = (Button) dialog.findViewById(R.id.score_button4);
			button4.setOnClickListener(new SelectOption4ClickListener(this,
					dialog));

			Button button5 = (Button) dialog.findViewById(R.id.score_button5);
			button5.setOnClickListener(new SelectOption5ClickListener(this,
					dialog));

			// The button with id score_buttonN is wired as the sixth option.
			Button button6 = (Button) dialog.findViewById(R.id.score_buttonN);
			button6.setOnClickListener(new SelectOption6ClickListener(this,
					dialog));

			Button buttonB = (Button) dialog.findViewById(R.id.score_buttonB);
			buttonB.setOnClickListener(new SelectOption7ClickListener(this,
					dialog));

			break;

		case 4: // Scoring Dialog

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

			// Buttons on the apply-to-all dialog. The first two apply a choice and the rest get
			// dismiss listeners, each bound to this dialog.
			Button button1A = (Button) dialog
					.findViewById(R.id.score_all_button1);
			button1A.setOnClickListener(new ApplyOption1ClickListener(this,
					dialog));

			Button button2A = (Button) dialog
					.findViewById(R.id.score_all_button2);
			button2A.setOnClickListener(new ApplyOption2ClickListener(this,
					dialog));

			Button button3A = (Button) dialog
					.findViewById(R.id.score_all_button3);
			button3A.setOnClickListener(new DismissMode3Listener(this, dialog));

			Button button4A = (Button) dialog
					.findViewById(R.id.score_all_button4);
			button4A.setOnClickListener(new DismissMode4Listener(this, dialog));

			Button button5A = (Button) dialog
					.findViewById(R.id.score_all_button5);
			button5A.setOnClickListener(new DismissMode5Listener(this, dialog));

			Button button6A = (Button) dialog
					.findViewById(R.id.score_all_buttonN);
			button6A.setOnClickListener(new DismissMode6Listener(this, dialog));

			Button buttonBA = (Button) dialog
					.findViewById(R.id.score_all_buttonB);
			buttonBA.setOnClickListener(new DismissMode7Listener(this, dialog));

			break;

		case 5: // Field audit files list

			LayoutInflater inflater5 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			inflater5.inflate(R.layout.file_list_dialog,
					(ViewGroup) findViewById(R.id.file_list_view));

			dialog = new Dialog(this);
			dialog.setOwnerActivity(this);

			// Only the content is set here. This dialog gets no button or list listeners.
			dialog.setContentView(R.layout.file_list_dialog);

			dialog.setTitle("Field Audit Files");
			dialog.setOwnerActivity(this);

			break;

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
					dialog));

			Button main_button2 = (Button) dialog
					.findViewById(R.id.main_menu_button2);
			main_button2.setOnClickListener(new SaveAndOpenReportsListener(
					this, dialog));

			Button main_button3 = (Button) dialog
					.findViewById(R.id.main_menu_button3);
			// This listener receives the button instead of the dialog.
			main_button3.setOnClickListener(new DisplayListener(this,
					main_button3));

			Button main_button4 = (Button) dialog
					.findViewById(R.id.main_menu_button4);
			main_button4.setOnClickListener(new ClearScoresConfirmListener(
					this, dialog, main_button4));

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
					.setOnClickListener(new TextEntryConfirmListener(this,
							dialog));

			break;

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
			file_button5.setOnClickListener(new DismissToastRunEListener(this,
					dialog, file_button5));

			Button file_button6 = (Button) dialog
					.findViewById(R.id.file_menu_button6);
			file_button6.setOnClickListener(new DismissToastRunGListener(this,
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
			// This listener receives only the button, not the dialog.
			file_button8.setOnClickListener(new CloseFileConfirmListener(this,
					file_button8));

			break;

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
			// Each edit-menu listener gets both the dialog and its own button.
			edit_button1.setOnClickListener(new ShowDialog2Listener(this,
					dialog, edit_button1));

			Button edit_button2 = (Button) dialog
					.findViewById(R.id.edit_menu_button2);
			edit_button2.setOnClickListener(new ResetFileListener(this, dialog,
					edit_button2));

			Button edit_button3 = (Button) dialog
					.findViewById(R.id.edit_menu_button3);
			edit_button3.setOnClickListener(new DismissResetFileListener(this,
					dialog, edit_button3));

			Button edit_button4 = (Button) dialog
					.findViewById(R.id.edit_menu_button4);
			edit_button4.setOnClickListener(new DismissClearFileListener(this,
					dialog, edit_button4));

			Button edit_button5 = (Button) dialog
					.findViewById(R.id.edit_menu_button5);
			edit_button5.setOnClickListener(new DismissAndToastListener(this,
					dialog, edit_button5));

			Button edit_button6 = (Button) dialog
					.findViewById(R.id.edit_menu_button6);
			edit_button6.setOnClickListener(new DismissAndToastCopyListener(
					this, dialog, edit_button6));

			Button edit_button7 = (Button) dialog
					.findViewById(R.id.edit_menu_button7);
			edit_button7.setOnClickListener(new ToastGravityListener(this,
					dialog, edit_button7));

			Button edit_button8 = (Button) dialog
					.findViewById(R.id.edit_menu_button8);
			edit_button8.setOnClickListener(new HighlightIncompleteFieldsListener(this, dialog, edit_button8));

			break;

		case 9: // Create Test File menu selector radio button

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

			// With maxRecords = 50 the label reads "Number of Records (1-50)".
			String strMaxRecords = String.valueOf(maxRecords);
			TextView tvCreateTestFileNoOfRecords = (TextView) dialog
					.findViewById(R.id.create_test_no_of_records);
			tvCreateTestFileNoOfRecords.setText("Number of Records (1-"
					+ strMaxRecords + ")");

			RadioButton rb1 = (RadioButton) dialog
					.findViewById(R.id.field_audit_radiobutton);
			RadioButton rb2 = (RadioButton) dialog
					.findViewById(R.id.audit_sheets_radiobutton);

			// Field audit is checked by default, which matches the file name and title set just
			// below.
			rb1.setChecked(true);
			rb2.setChecked(false);

			TextView tvCreateTestNoOfRecords = (TextView) dialog
					.findViewById(R.id.create_test_no_of_records);
			TextView tvCreateTestBldgName = (TextView) dialog
					.findViewById(R.id.create_test_bldg_name);
			TextView tvCreateTestFileName = (TextView) dialog
					.findViewById(R.id.create_test_file_name);

			tvCreateTestFileName.setText("Test-Field Audit");

			// This replaces the "Create Test File" title set above, so the title names the default
			// field audit choice.
			dialog.setTitle("Create Field Audit Test File");

			// Each radio listener is given the other button of its pair along with the fields it
			// may rewrite.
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

			// Without scores is the default choice.
			rb3.setChecked(true);
			rb4.setChecked(false);

			rb3.setOnClickListener(new UncheckToastListener(this, rb4, rb3));

			rb4.setOnClickListener(new UncheckToastAltListener(this, rb3, rb4));

			Button createTestFileMenuSaveButton = (Button) dialog
					.findViewById(R.id.create_test_file_menu_button7);
			// The save listener reads the chosen file type from rb1 and the score choice from rb3.
			createTestFileMenuSaveButton.setOnClickListener(new CreateTestSaveListener(this, dialog, rb1, rb3));

			Button createTestFileMenuCancelButton = (Button) dialog
					.findViewById(R.id.create_test_file_menu_button8);
			createTestFileMenuCancelButton.setOnClickListener(new DismissAndToastListener2(this, dialog, createTestFileMenuCancelButton));

			break;

		case 10: // Create Blank File dialog radio button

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

			// Field audit and without scores are the defaults, matching the file name and title
			// set below.
			rbBlank1.setChecked(true);
			rbBlank2.setChecked(false);

			TextView tvCreateBlankNoOfRecords = (TextView) dialog
					.findViewById(R.id.create_blank_no_of_records);
			TextView tvCreateBlankBldgName = (TextView) dialog
					.findViewById(R.id.create_blank_bldg_name);
			TextView tvCreateBlankFileName = (TextView) dialog
					.findViewById(R.id.create_blank_file_name);

			tvCreateBlankFileName.setText("Blank-Field Audit");

			// This replaces the "Create Blank File" title set above.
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

			rb3_blank.setOnClickListener(new RadioResetToastListener(this,
					rb4_blank, rb3_blank));

			rb4_blank.setOnClickListener(new OtherRadioResetToastListener(this,
					rb3_blank, rb4_blank));

			Button createBlankFileMenuSaveButton = (Button) dialog
					.findViewById(R.id.create_blank_file_menu_button7);
			// The save listener reads the file type from rbBlank1 and the score choice from
			// rb3_blank.
			createBlankFileMenuSaveButton
					.setOnClickListener(new CreateBlankFileListener(this, dialog, rbBlank1, rb3_blank));

			Button createBlankFileMenuCancelButton = (Button) dialog
					.findViewById(R.id.create_blank_file_menu_button8);
			createBlankFileMenuCancelButton.setOnClickListener(new DismissAndToastAltListener(this, dialog, createBlankFileMenuCancelButton));

			break;

		case 11: // single input text box

			// dialogIndex must be the id of a TextView in the current content view; otherwise the
			// cast or getText fails.
			String inputbox_string = ((TextView) findViewById(dialogIndex))
					.getText().toString();

			// get one dialog box

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.inputbox_dialog,
					(ViewGroup) findViewById(R.id.root_inputbox));

			AlertDialog.Builder inputboxdialog = new AlertDialog.Builder(this);
			inputboxdialog.setView(layout);

			// an "Id" placeholder is replaced by the current text of the view
			if (cleanItemText2.equals("Id") || cleanItemText2.equals("ID")) {
				cleanItemText2 = inputbox_string;
			}

			// cleanItemText1 is the prompt and cleanItemText5 is the negative button label. Both
			// are read once, when this dialog is created.
			inputboxdialog.setMessage(cleanItemText1);

			EditText mEditText0 = (EditText) layout
					.findViewById(R.id.EditText_InputBox);
			mEditText0.setText(cleanItemText2);

			inputboxdialog.setPositiveButton("Ok",
					new DismissAndToastAltListener2(this, mEditText0));

			// The negative button label comes from a field rather than a fixed string, so it can
			// differ between uses of this dialog.
			inputboxdialog.setNegativeButton(cleanItemText5,
					new ConfirmActionListener(this));

			AlertDialog alert = inputboxdialog.create();

			return alert;

		case 12: // CSF input dialog

			// The CSF box's current text seeds the edit field, which accepts either a CSF value or
			// dimensions.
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

			csfdialog.setNegativeButton("Cancel", new CsfCancelListener(this));

			csfdialog
					.setPositiveButton("Ok", new CsfSaveListener(this, mEditText2));

			AlertDialog alert4 = csfdialog.create();

			return alert4;

		case 13: // list files

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.custom_list_files_dialog,
					(ViewGroup) findViewById(R.id.custom_list_files_dialogID));

			dialog = new Dialog(this);

			// listLayout is a second inflation of the same layout, separate from the view used as
			// the dialog content.
			View listLayout = inflater.inflate(R.layout.custom_list_files_dialog,
					(ViewGroup) findViewById(R.id.list_files_listView));

			AlertDialog.Builder listdialog = new AlertDialog.Builder(this);
			listdialog.setView(listLayout);

			dialog.setOwnerActivity(this);
			dialog.setContentView(R.layout.custom_list_files_dialog);
			dialog.setContentView(layout);

			// cleanItemText7 must not be null, because it is used as the title and compared below.
			dialog.setTitle(cleanItemText7);

			final ListView lv2 = (ListView) dialog
					.findViewById(R.id.list_files_listView);

			// Change color based on dialog name/title
			if (cleanItemText7.equals("Field Audit Files")) {
				lv2.setBackgroundColor(getResources().getColor(R.color.bluelight));
			} else {
				lv2.setBackgroundColor(getResources().getColor(R.color.bluelight));
				listLayout.setBackgroundColor(getResources().getColor(R.color.Light_Goldenrod));
			}

			// The file list dialog can be closed with the back key.
			dialog.setCancelable(true);

			dialog.setOwnerActivity(this);

			File file13 = new File(dataFolderPath);

			String files13[] = file13.list();

			// File.list returns null when the folder is missing or is not a directory. In that
			// case the message is shown, and the dialog is still returned without a list or button
			// listeners.
			if (files13 == null) {
				showMessage("CleanOpsStaff-ProMobile Data directory does not exist.", "");

			} else { // directory or folder exists ...

				List<String> list13 = new ArrayList<String>();

				list13.clear();
				int x = 0;

				// The title in cleanItemText7 picks both the filter and the dialog title. "All
				// Files" runs both loops, field files first and then audit sheets. Any other title
				// gives an empty list.
				if (cleanItemText7.equals("Field Audit Files")
						|| cleanItemText7.equals("All Files")) {

					// Entries are added in the order File.list returns them, and that order is not
					// sorted.
					for (x = 0; x < files13.length; x++) {
						if (files13[x].indexOf("-f-HECS-PDAa.txt") >= 0) {
							list13.add(files13[x]);
						}
					}
				}

				if (cleanItemText7.equals("Audit Sheets Files")
						|| cleanItemText7.equals("All Files")) {

					// A name such as "Bldg-f-HECS-PDAa.txt" also contains "-HECS-PDAa.txt", so the
					// second test keeps field files out. With "All Files", no name is listed
					// twice.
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

				// The builder listdialog is never shown from here; the list lives in dialog.
				listdialog.setView(lv13);

				lv13.setOnItemClickListener(new FileListItemClickListener(this,
						array13, lv13, dialog));

				Button list_files_button4 = (Button) dialog
						.findViewById(R.id.list_files_button4);
				list_files_button4.setOnClickListener(new FileOpenUpgradeListener(this, dialog));

				Button list_files_button1 = (Button) dialog
						.findViewById(R.id.list_files_button1);
				// The Open, Delete and third buttons are wired only when the folder exists.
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
			// cleanItemText8 is copied into the dialog only when it is first created.
			tv.setText(cleanItemText8);

			// The negative, positive and neutral slots carry "Inspected", "Not Inspected" and
			// "Excluded". Changing a label does not change which listener runs.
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

			// The key must match the one used wherever the default addresses are saved. It is used
			// exactly as spelled. When the key is unset, the box starts empty.
			SharedPreferences settings18 = getSharedPreferences("MyPrefsFile",
					MODE_PRIVATE);

			EditText addressesEditText = (EditText) layout
					.findViewById(R.id.Addresses_InputBox1);
			addressesEditText.setText(settings18.getString(
					"defaultAddress_presist", ""));

			addressesdialog.setNegativeButton("Cancel", new AddressesCancelListener(this));
			// The listener is given the whole layout so it can read the address box when Ok is
			// clicked.
			addressesdialog.setPositiveButton("Ok", new AddressesSaveListener(this, layout));

			AlertDialog alert6 = addressesdialog.create();

			return alert6;

		// Unknown ids fall through to the final return as null.
		default:
			dialog = null;
			break;

		}
		return dialog;
	}
}
