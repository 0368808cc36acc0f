/*
 * Runs each FILE menu job of the audit screen through the real buttons and dialogs: creating test
 * and blank files, listing, opening, deleting, saving, copying, closing, and the paid-only items.
 * Each test starts from audit(), which leaves the test audit file in storage with nothing open.
 * Results are checked three ways: toasts and alert messages, the screen's texts and colours, and
 * the saved file read back from the data folder. Field-audit names end in "-f-HECS-PDAa.txt",
 * while Audit Sheets names end in "-HECS-PDAa.txt".
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The FILE menu jobs of the audit screen, run from the real buttons and dialogs. */
public class AuditFileJobsTest extends AppTestBase {

    /**
     * MAIN's FILE button must close the MAIN menu as it opens the FILE menu, so only one menu
     * shows at a time.
     */
    @Test
    public void fileMenuOpensFromTheMainMenu() {
        ProMobileAuditActivity a = audit();
        tap(a, R.id.mainButton);
        Dialog main = latestDialog();
        assertEquals("ProMobile-AD MAIN Menu", shadowOf(main).getTitle().toString());
        tap(main, R.id.main_menu_button9);
        Dialog file = latestDialog();
        assertFalse(main.isShowing());
        assertTrue(file.isShowing());
        assertEquals("ProMobile-AD FILE Menu", shadowOf(file).getTitle().toString());
    }

    /**
     * The dialog starts as a field-audit test file named "Test-Field Audit". In an 8-record file,
     * record k is expected to hold CSF k and note "Notek". Record 8 is the second room of floor 2
     * in building T2, so it reads room 202.
     */
    @Test
    public void createTestFileOfBothKinds() throws IOException {
        ProMobileAuditActivity a = audit();
        tap(fileMenu(a), R.id.file_menu_button6);
        Dialog d = latestDialog();
        assertEquals("Test-Field Audit", text(d, R.id.create_test_file_name));
        type(d, R.id.create_test_no_of_records, "10");
        type(d, R.id.create_test_bldg_name, "T");
        tap(d, R.id.create_test_file_menu_button7);
        assertTrue(toast().startsWith("File created successfully"));
        // 10 is rounded down to 8 records: 2 buildings x 2 floors x 2 rooms, no scores.
        assertEquals("Test-Field Audit-f-HECS-PDAa.txt", text(a, R.id.curFileName));
        assertEquals("8", text(a, R.id.noOfRecordsLabel7));
        assertEquals("T1|1|101|", text(a, R.id.BLDGComboBox1tnew) + "|" + text(a, R.id.FLOORComboBox2tnew)
                + "|" + text(a, R.id.ROOMComboBox3tnew) + "|" + text(a, R.id.SpaceCleaningLeveTextBox));
        String file = read("Test-Field Audit-f-HECS-PDAa.txt");
        assertTrue(file.contains("<Number of Records:8>\r\n"));
        assertEquals("T2|2|202|8|Note8", place(file, 8));
        assertFalse(file.contains("<Seq9>"));
        // buildings[9] stays empty, which shows that entries past the created count are not
        // filled.
        assertEquals("no more records than asked", "", a.buildings[9]);

        // With the file open, Create Test File asks first; then Audit Sheets, With Scores, 32.
        note(a, "Typed");
        // The typed note is not accepted yet, so Accept and Undo are red. They must be black again
        // after the new file is created, because closing the old file discards that edit.
        marks(a, Color.RED);
        tap(fileMenu(a), R.id.file_menu_button6);
        assertTrue(alertMessage().endsWith("Do you want to close it and create a new test file?"));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        d = latestDialog();
        tap(d, R.id.audit_sheets_radiobutton);
        tap(d, R.id.with_scores_radibutton);
        // Choosing Audit Sheets and With Scores sets the count to 32 and the name to "Test-Audit
        // Sheets", and keeps building T from before.
        assertEquals("32|T|Test-Audit Sheets", text(d, R.id.create_test_no_of_records) + "|"
                + text(d, R.id.create_test_bldg_name) + "|" + text(d, R.id.create_test_file_name));
        tap(d, R.id.create_test_file_menu_button7);
        file = read("Test-Audit Sheets-HECS-PDAa.txt");
        assertTrue(file.contains("<Number of Records:32>\r\n"));
        assertEquals("32", text(a, R.id.noOfRecordsLabel7));
        // Record 1 is shown scored 1, since 1 mod 6 is 1.
        assertEquals("1", text(a, R.id.ComboBoxClean1));
        marks(a, Color.BLACK);
        // Record k is scored k mod 6 ("N" for 0) on every weighted item; its CSF is k.
        for (int k : new int[] {6, 7, 17, 32}) {
            String[] r = record(file, k);
            assertEquals(String.valueOf(k), r[5]);
            for (int i = 9; i < 31; i += 2) {
                // Items saved with weight "0" are skipped. For example, record 6 expects "N", 7
                // expects "1", 17 expects "5" and 32 expects "2".
                if (!r[i].equals("0")) assertEquals(k % 6 == 0 ? "N" : String.valueOf(k % 6), r[i + 1]);
            }
        }
        // In the 32-record file, record 17 is expected to start building T2 again at floor 1, room
        // 101.
        assertEquals("T2|1|101|17|Note17", place(file, 17));

        // Over an existing name it asks first; No leaves the stored file as it was.
        file = read("Test-Field Audit-f-HECS-PDAa.txt");
        tap(fileMenu(a), R.id.file_menu_button6);
        // Yes answers the close-current-file question, and the taps that follow go to d, the
        // creation dialog held from before, which the test expects to show again.
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        tap(d, R.id.field_audit_radiobutton);
        type(d, R.id.create_test_file_name, "Test-Field Audit");
        type(d, R.id.create_test_no_of_records, "4");
        // The reset clears earlier toasts, so the null check proves no success toast appears
        // before the overwrite question is answered.
        ShadowToast.reset();
        tap(d, R.id.create_test_file_menu_button7);
        assertTrue(alertMessage().startsWith("File already exists in storage. \n\nDo you want to overwrite it?"));
        assertNull("no success claimed yet", toast());
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(toast().startsWith("File not saved."));
        // The file content was read before the attempt, so an exact match after No proves nothing
        // was written.
        assertEquals(file, read("Test-Field Audit-f-HECS-PDAa.txt"));
    }

    @Test
    public void createTestFileRules() {
        ProMobileAuditActivity a = audit();
        tap(fileMenu(a), R.id.file_menu_button6);
        Dialog d = latestDialog();
        // An empty count, 3 and 33 are refused, while 4 is accepted below, so each refusal is
        // tested one by one in the same open dialog.
        for (String count : new String[] {"", "3", "33"}) {
            type(d, R.id.create_test_no_of_records, count);
            tap(d, R.id.create_test_file_menu_button7);
            assertEquals("Invalid entry for Number of Records.", toast());
        }
        type(d, R.id.create_test_no_of_records, "4");
        type(d, R.id.create_test_file_name, "");
        tap(d, R.id.create_test_file_menu_button7);
        assertEquals("Enter a file name to continue or tap Cancel to cancel.", toast());
        type(d, R.id.create_test_file_name, "X");
        type(d, R.id.create_test_bldg_name, "");
        tap(d, R.id.create_test_file_menu_button7);
        assertEquals("Enter a building name or number to continue or tap Cancel to cancel.", toast());
        // After each refusal the dialog stays open and no file is written. Only the Cancel button
        // (button8) closes it.
        assertTrue(d.isShowing());
        assertFalse(data("X-f-HECS-PDAa.txt").exists());
        tap(d, R.id.create_test_file_menu_button8);
        assertFalse(d.isShowing());

        // A file already open: No keeps it.
        createBlank(a, false, "Kept", "B", "2");
        tap(fileMenu(a), R.id.file_menu_button6);
        // Declining the close question keeps the open file and reports that no test file was made.
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Test field audit file was not created.", alertMessage());
        assertEquals("Kept-f-HECS-PDAa.txt", text(a, R.id.curFileName));
    }

    @Test
    public void createBlankFile() throws IOException {
        ProMobileAuditActivity a = audit();
        // A 33-record blank file shows record 1 as building Main, floor 1, room 1, CSF 1 and note
        // Note1, with no level. Record 33 differs only in room and note.
        createBlank(a, false, "Blank1", "Main", "33");
        assertEquals("Blank1-f-HECS-PDAa.txt", text(a, R.id.curFileName));
        assertEquals("33", text(a, R.id.noOfRecordsLabel7));
        assertEquals("Main|1|1|1|Note1|", text(a, R.id.BLDGComboBox1tnew) + "|" + text(a, R.id.FLOORComboBox2tnew)
                + "|" + text(a, R.id.ROOMComboBox3tnew) + "|" + text(a, R.id.CSFTextBox9) + "|"
                + text(a, R.id.NOTETextBox8) + "|" + text(a, R.id.SpaceCleaningLeveTextBox));
        String file = read("Blank1-f-HECS-PDAa.txt");
        assertTrue(file.contains("<Number of Records:33>\r\n"));
        assertEquals("Main|1|33|1|Note33", place(file, 33));
        createBlank(a, false, "Blank1", "Barn", "3");
        assertTrue(alertMessage().startsWith("File already exists in storage."));
        // Overwriting is allowed, and it shrinks the stored file from 33 records to 3 under the
        // new building Barn.
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(toast().startsWith("File overwritten."));
        file = read("Blank1-f-HECS-PDAa.txt");
        assertTrue(file.contains("<Number of Records:3>\r\n"));
        assertEquals("Barn|1|3|1|Note3", place(file, 3));

        // With a file open it asks first; a typed full field name keeps its base name.
        tap(fileMenu(a), R.id.file_menu_button5);
        assertTrue(alertMessage().endsWith("Do you want to close it and create a new blank file?"));
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Blank field audit file was not created.", alertMessage());
        // A full field name typed in is cut back to its base "ABC", and the suffix for the chosen
        // kind is added. So Audit Sheets gives "ABC-HECS-PDAa.txt" and Field Audit gives
        // "ABC-f-HECS-PDAa.txt".
        createBlank(a, true, "ABC-f-HECS-PDAa.txt", "B", "1");
        assertEquals("ABC-HECS-PDAa.txt", text(a, R.id.curFileName));
        assertTrue(data("ABC-HECS-PDAa.txt").exists());
        createBlank(a, false, "ABC-f-HECS-PDAa.txt", "B", "1");
        assertEquals("ABC-f-HECS-PDAa.txt", text(a, R.id.curFileName));
    }

    @Test
    public void createBlankFileRules() {
        ProMobileAuditActivity a = audit();
        tap(fileMenu(a), R.id.file_menu_button5);
        Dialog d = latestDialog();
        // For blank files, an empty count, 0 and 34 are refused, while 1 and 33 are accepted
        // elsewhere in these tests.
        for (String count : new String[] {"", "0", "34"}) {
            type(d, R.id.create_blank_no_of_records, count);
            tap(d, R.id.create_blank_file_menu_button7);
            assertEquals("Invalid entry for Number of Records.", toast());
        }
        type(d, R.id.create_blank_no_of_records, "1");
        type(d, R.id.create_blank_file_name, "");
        tap(d, R.id.create_blank_file_menu_button7);
        assertEquals("Enter a file name to continue or tap Cancel to cancel.", toast());
        type(d, R.id.create_blank_file_name, "Y");
        type(d, R.id.create_blank_bldg_name, "");
        tap(d, R.id.create_blank_file_menu_button7);
        assertEquals("Enter a building name or number to continue or tap Cancel to cancel.", toast());
        // None of the refusals opens or writes a file.
        assertEquals("", text(a, R.id.curFileName));
        assertFalse(data("Y-f-HECS-PDAa.txt").exists());

        // Audit Sheets fills an empty count with the free version's 32.
        type(d, R.id.create_blank_no_of_records, "");
        tap(d, R.id.audit_sheets_radiobutton_blank);
        assertEquals("32", text(d, R.id.create_blank_no_of_records));
    }

    @Test
    public void listFilesByKind() {
        ProMobileAuditActivity a = audit();
        createBlank(a, true, "Sheet", "B", "1");
        // Creating any file also writes two system files. The list tests below expect these to be
        // hidden from every list and refused by name.
        assertTrue(data("SessionFile.txt").exists());
        assertTrue(data("ProMobile-Android.txt").exists());
        // File menu button3 lists Audit Sheets files, button4 lists field-audit files and button7
        // lists both kinds. The list's button3 goes back to the FILE menu.
        Dialog list = listFiles(a, R.id.file_menu_button3);
        assertEquals("Audit Sheets Files", shadowOf(list).getTitle().toString());
        assertEquals(List.of("Sheet-HECS-PDAa.txt"), shown(list));
        tap(list, R.id.list_files_button3);
        assertTrue(latestDialog().isShowing());
        assertEquals("ProMobile-AD FILE Menu", shadowOf(latestDialog()).getTitle().toString());
        assertEquals(List.of("Test Audit-f-HECS-PDAa.txt"), shown(listFiles(a, R.id.file_menu_button4)));
        list = listFiles(a, R.id.file_menu_button7);
        assertEquals(List.of("Test Audit-f-HECS-PDAa.txt", "Sheet-HECS-PDAa.txt"), shown(list));
        pick(list, "Sheet-HECS-PDAa.txt");
        // Picking a name copies it into the dialog's edit box, which is what Open and Delete act
        // on.
        assertEquals("Sheet-HECS-PDAa.txt", text(list, R.id.list_files_editText));
    }

    @Test
    public void openFileFromTheList() {
        ProMobileAuditActivity a = audit();
        createBlank(a, true, "Sheet", "B", "2");
        Dialog list = listFiles(a, R.id.file_menu_button4);
        // Tapping Open with nothing picked only toasts; the open needs a name in the edit box
        // first.
        tap(list, R.id.list_files_button1);
        assertEquals("No file selected.", toast());
        pick(list, "Test Audit-f-HECS-PDAa.txt");
        tap(list, R.id.list_files_button1);
        assertEquals("Are you sure you want to open Test Audit-f-HECS-PDAa.txt?", alertMessage());
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("File not opened.", toast());
        // Answering No keeps the Sheets file that was already open.
        assertEquals("Sheet-HECS-PDAa.txt", text(a, R.id.curFileName));

        // Here the note is left unaccepted. Opening another file must still succeed and clear the
        // red marks, discarding that note.
        note(a, "Typed");
        open(a, R.id.file_menu_button7, "Test Audit-f-HECS-PDAa.txt");
        assertEquals("File opened successfully.", toast());
        marks(a, Color.BLACK);
        // The test audit file is expected to have 32 records, with record 1 in Test Bldg1, room
        // 101 and scored 1.
        assertEquals("Test Audit-f-HECS-PDAa.txt|32|1|Test Bldg1|101|1", text(a, R.id.curFileName) + "|"
                + text(a, R.id.noOfRecordsLabel7) + "|" + text(a, R.id.CurRecNoComboBox1tnew) + "|"
                + text(a, R.id.BLDGComboBox1tnew) + "|" + text(a, R.id.ROOMComboBox3tnew) + "|"
                + text(a, R.id.ComboBoxClean1));
        // The stored note is compared after trim, so padding around it does not affect the check.
        assertEquals("Note1", a.notes[1].trim());
    }

    @Test
    public void openRefusesSystemHeaderlessAndOversizedFiles() throws IOException {
        ProMobileAuditActivity a = audit();
        String good = read("Test Audit-f-HECS-PDAa.txt");
        // Three broken files are made from a good one: one with its header line replaced, one
        // empty, and one claiming 34 records, above the capacity of 33.
        Files.write(data("Junk-HECS-PDAa.txt").toPath(), good.replace("<CleanOpsStaff-ProMobile-PDAa Audit Sheets>", "x").getBytes());
        Files.write(data("Empty-HECS-PDAa.txt").toPath(), new byte[0]);
        Files.write(data("Big-HECS-PDAa.txt").toPath(), good.replace("Records:32>", "Records:34>").getBytes());
        Dialog list = listFiles(a, R.id.file_menu_button7);
        // A system file typed by name is refused before any confirmation is asked.
        type(list, R.id.list_files_editText, "SessionFile.txt");
        tap(list, R.id.list_files_button1);
        assertEquals("Can't open system file.", toast());
        // The header-less file and the empty file must give the same corrupt-file alert and leave
        // nothing open.
        for (String name : new String[] {"Junk-HECS-PDAa.txt", "Empty-HECS-PDAa.txt"}) {
            open(a, R.id.file_menu_button7, name);
            assertEquals("Missing CleanOpsStaff-ProMobile file header. File is corrupt or invalid. Use your back up copy.", alertMessage());
            assertEquals("", text(a, R.id.curFileName));
        }
        open(a, R.id.file_menu_button7, "Big-HECS-PDAa.txt");
        assertEquals("Record Capacity Exeeded", shadowOf(latestAlert()).getTitle().toString());
        assertTrue(alertMessage().startsWith("Number of records in file exceeds current record capacity."));
        assertEquals("", text(a, R.id.curFileName));
    }

    @Test
    public void deleteFileFromTheList() {
        ProMobileAuditActivity a = audit();
        createBlank(a, true, "Sheet", "B", "1");
        // Delete is refused three ways: nothing picked, a system file, and the file open in
        // memory. The open file must still exist afterwards.
        Dialog list = listFiles(a, R.id.file_menu_button7);
        tap(list, R.id.list_files_button2);
        assertEquals("No file selected.", toast());
        type(list, R.id.list_files_editText, "ProMobile-Android.txt");
        tap(list, R.id.list_files_button2);
        assertEquals("Can't delete system file.", toast());
        pick(list, "Sheet-HECS-PDAa.txt");
        tap(list, R.id.list_files_button2);
        assertTrue(alertMessage().startsWith("File currently open in memory."));
        assertTrue(data("Sheet-HECS-PDAa.txt").exists());

        pick(list, "Test Audit-f-HECS-PDAa.txt");
        tap(list, R.id.list_files_button2);
        assertEquals("Are you sure you want to delete Test Audit-f-HECS-PDAa.txt?", alertMessage());
        // No keeps the file and leaves the list dialog showing, so the test fetches it again and
        // picks anew.
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("File not deleted.", toast());
        list = latestDialog();
        assertTrue(list.isShowing());
        pick(list, "Test Audit-f-HECS-PDAa.txt");
        tap(list, R.id.list_files_button2);
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Test Audit-f-HECS-PDAa.txt deleted.", toast());
        assertFalse(data("Test Audit-f-HECS-PDAa.txt").exists());
        assertTrue(latestDialog().isShowing());
        // After Yes, the file is gone and the list refreshes in place without it.
        assertEquals(List.of("Sheet-HECS-PDAa.txt"), shown(latestDialog()));
    }

    @Test
    public void saveFromTheFileMenu() throws IOException {
        ProMobileAuditActivity a = audit();
        tap(fileMenu(a), R.id.file_menu_button1);
        assertEquals("No file in memory.", toast());
        // Auto-save is set off before the second audit() builds its screen. Accepted edits then
        // reach memory but not the stored file, as the next read shows.
        autoSave(false);
        a = audit();
        createBlank(a, true, "Sheet", "B", "2");
        note(a, "Accepted note");
        tap(a, R.id.accept_record_button);
        assertFalse(read("Sheet-HECS-PDAa.txt").contains("Accepted note"));

        tap(fileMenu(a), R.id.file_menu_button1);
        assertTrue(alertMessage().startsWith("File already exists in storage. \n\nDo you want to overwrite it?"));
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(toast().startsWith("File not saved."));
        assertFalse(read("Sheet-HECS-PDAa.txt").contains("Accepted note"));
        tap(fileMenu(a), R.id.file_menu_button1);
        // While the overwrite question is open, the save button is red, because memory holds an
        // accepted change the file lacks.
        assertEquals(Color.RED, color(a, R.id.save_file_button));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(toast().startsWith("File overwritten."));
        assertEquals("Accepted note", record(read("Sheet-HECS-PDAa.txt"), 1)[7]);
        assertEquals(Color.BLACK, color(a, R.id.save_file_button));

        // A file no longer in storage is saved without asking.
        assertTrue(data("Sheet-HECS-PDAa.txt").delete());
        tap(fileMenu(a), R.id.file_menu_button1);
        assertEquals("Sheet-HECS-PDAa.txt\n\rsaved successfully", toast());
        assertTrue(read("Sheet-HECS-PDAa.txt").contains("Accepted note"));
    }

    @Test
    public void saveButtonColourTellsWhetherTheFileMatches() throws IOException {
        // With auto-save off, Accept turns the save button red and a direct Save turns it black
        // again.
        autoSave(false);
        ProMobileAuditActivity a = audit();
        createBlank(a, false, "Mine", "B", "3");
        note(a, "Changed");
        tap(a, R.id.accept_record_button);
        assertEquals(Color.RED, color(a, R.id.save_file_button));
        tap(a, R.id.save_file_button);
        assertEquals(Color.BLACK, color(a, R.id.save_file_button));
        assertEquals("Changed", record(read("Mine-f-HECS-PDAa.txt"), 1)[7]);

        // A saved file without its header is reported and the button turns red.
        Files.write(data("Mine-f-HECS-PDAa.txt").toPath(), read("Mine-f-HECS-PDAa.txt").replace("<CleanOps", "<X").getBytes());
        note(a, "Again");
        tap(a, R.id.accept_record_button);
        assertEquals("Invalid or Corrupt file", shadowOf(latestAlert()).getTitle().toString());
        assertEquals(Color.RED, color(a, R.id.save_file_button));
    }

    @Test
    public void acceptWithAutoSaveLeavesTheSaveButtonBlack() throws IOException {
        // With no autoSave call, the preference keeps the state each test starts with. Accept is
        // expected to write the note to storage at once and keep the button black.
        ProMobileAuditActivity a = audit();
        createBlank(a, false, "Mine", "B", "3");
        note(a, "Saved at once");
        tap(a, R.id.accept_record_button);
        assertEquals(Color.BLACK, color(a, R.id.save_file_button));
        assertEquals("Saved at once", record(read("Mine-f-HECS-PDAa.txt"), 1)[7]);
    }

    @Test
    public void copyAsFieldAuditFile() throws IOException {
        // Copying a Sheets file as a field-audit file asks first, and No writes nothing.
        ProMobileAuditActivity a = audit();
        createBlank(a, true, "Site", "B", "2");
        tap(fileMenu(a), R.id.file_menu_button2);
        assertEquals("Are you sure you want to copy Site-HECS-PDAa.txt as a Field Audit File? ", alertMessage());
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("File not copied.", toast());
        assertFalse(data("Site-f-HECS-PDAa.txt").exists());

        tap(fileMenu(a), R.id.file_menu_button2);
        // Yes writes a "-f" copy whose File Name line names the copy, makes it the open file, and
        // leaves the Sheets original in storage.
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Site-f-HECS-PDAa.txt\n\rsaved successfully", toast());
        assertEquals("Site-f-HECS-PDAa.txt", text(a, R.id.curFileName));
        assertTrue(read("Site-f-HECS-PDAa.txt").contains("<File Name:Site-f-HECS-PDAa.txt>"));
        assertTrue(data("Site-HECS-PDAa.txt").exists());

        tap(fileMenu(a), R.id.file_menu_button2);
        // A third attempt is refused, because the open file is now a field-audit file.
        assertEquals("File in memory is already a Field Audit File", alertMessage());
    }

    @Test
    public void closeFileAsksFirst() {
        ProMobileAuditActivity a = audit();
        // Close with nothing open only toasts.
        tap(fileMenu(a), R.id.file_menu_button8);
        assertEquals("No file in memory.", toast());
        createBlank(a, false, "Mine", "B", "3");
        tap(fileMenu(a), R.id.file_menu_button8);
        assertEquals("Are you sure you want to close Mine-f-HECS-PDAa.txt?", alertMessage());
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("The file was not closed.", toast());
        assertEquals("Mine-f-HECS-PDAa.txt|B", text(a, R.id.curFileName) + "|" + text(a, R.id.BLDGComboBox1tnew));
        // An unaccepted note is pending here. Closing with Yes must drop it, turn the marks black,
        // and empty every place box and currentFileName.
        note(a, "Typed");
        tap(fileMenu(a), R.id.file_menu_button8);
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        marks(a, Color.BLACK);
        tap(a, R.id.curFileName);
        assertEquals("No file in memory.\n\rRecord Capacity = 33", shadowOf(latestAlert()).getTitle().toString());
        for (int id : new int[] {R.id.curFileName, R.id.noOfRecordsLabel7, R.id.CurRecNoComboBox1tnew,
                R.id.BLDGComboBox1tnew, R.id.ROOMComboBox3tnew, R.id.NOTETextBox8, R.id.TypeTextBoxnew}) {
            assertEquals("", text(a, id));
        }
        assertEquals("", a.currentFileName);
    }

    @Test
    public void paidOnlyItemsShowTheUpgradePrompt() {
        ProMobileAuditActivity a = audit();
        String prompt = "This feature is only available in the paid 200 record version. \n\n"
                + "Would you like to upgrade to the CleanOpsStaff-ProMobile-AD-200?";
        // FILE buttons 11 and 12 and the list's button4 each show the same upgrade prompt. Yes
        // starts an ACTION_VIEW intent for the app's market page, and No toasts that the upgrade
        // was declined.
        tap(fileMenu(a), R.id.file_menu_button11);
        assertEquals(prompt, alertMessage());
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        Intent market = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("http://market.android.com/details?id=com.lanmenix.cleanoppromobilead", market.getDataString());
        tap(fileMenu(a), R.id.file_menu_button12);
        assertEquals(prompt, alertMessage());
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Upgrade declined", toast());
        Dialog list = listFiles(a, R.id.file_menu_button7);
        pick(list, "Test Audit-f-HECS-PDAa.txt");
        // The list's button4 acts on the picked file only by prompting, so nothing is opened.
        tap(list, R.id.list_files_button4);
        assertEquals(prompt, alertMessage());
        assertEquals("", text(a, R.id.curFileName));
    }
}
