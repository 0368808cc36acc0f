/*
 * Drives the audit screen's edit mode with the same taps a user makes. Each test builds a small
 * field-audit file through fieldFile, then asserts on screen texts, label colours, toasts, alert
 * messages and the lines of the saved file. Edit mode is switched on by MAIN then Edit Mode, which
 * leaves the EDIT menu showing, and most tests dismiss that menu at once before tapping the boxes.
 * Edits reach the stored file only after Accept or Save, so each assertion on saved lines comes
 * after one of those taps.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Edit mode and the EDIT menu: place, type, CSF, building names, spaces; lock, file info, options menu. */
public class AuditEditModeTest extends AppTestBase {

    /**
     * These are the five place and type labels whose text colour the tests expect to be red while
     * edit mode is on and white otherwise.
     */
    static final int[] LABELS = {R.id.BldgTextBlock, R.id.FlrTextBlock, R.id.RmTextBlock, R.id.TypeTextBlock, R.id.CSFTextBlock};

    /**
     * Each call builds a fresh audit screen and creates a blank field-audit file with base name
     * "Ed", building B1 and count records. Tests rely on it being stored as "Ed-f-HECS-PDAa.txt",
     * with record k having floor 1 and room k.
     */
    static ProMobileAuditActivity fieldFile(String count) {
        ProMobileAuditActivity a = audit();
        createBlank(a, false, "Ed", "B1", count);
        return a;
    }

    /** MAIN → Edit Mode; the EDIT menu it opens is returned. */
    static Dialog editMode(ProMobileAuditActivity a) {
        // Returns whatever dialog shows after the tap, which is the EDIT menu when edit mode is
        // allowed. Callers that only need edit mode switched on dismiss it.
        return menu(a, R.id.main_menu_button10);
    }

    /**
     * Checks every label, so one label left in the other colour fails the test.
     */
    static void labelsAre(ProMobileAuditActivity a, int colour) {
        for (int id : LABELS) assertEquals(colour, color(a, id));
    }

    /**
     * The same MAIN button is tapped twice, before and after edit mode is on, and the dialog title
     * must switch from the MAIN menu to the EDIT menu.
     */
    @Test
    public void mainButtonOpensTheMainMenuOrInEditModeTheEditMenu() {
        ProMobileAuditActivity a = fieldFile("3");
        tap(a, R.id.mainButton);
        Dialog main = latestDialog();
        assertTrue(main.isShowing());
        assertEquals("ProMobile-AD MAIN Menu", shadowOf(main).getTitle());
        // The MAIN menu is closed here because editMode taps MAIN again on its own.
        main.dismiss();
        editMode(a).dismiss();
        tap(a, R.id.mainButton);
        assertTrue(latestDialog().isShowing());
        assertEquals("ProMobile-AD EDIT Menu", shadowOf(latestDialog()).getTitle());
    }

    @Test
    public void editModeOnTurnsTheLabelsRedAndOffTurnsThemWhite() {
        ProMobileAuditActivity a = fieldFile("3");
        labelsAre(a, Color.WHITE);
        Dialog edit = editMode(a);
        labelsAre(a, Color.RED);
        assertNotNull(edit.findViewById(R.id.edit_menu_button8));
        // Edit Mode off is expected to close the EDIT menu and show the MAIN menu in its place,
        // which the test recognises by its Edit Mode button.
        tap(edit, R.id.edit_menu_button8);
        labelsAre(a, Color.WHITE);
        assertFalse(edit.isShowing());
        assertTrue(latestDialog().isShowing());
        assertNotNull(latestDialog().findViewById(R.id.main_menu_button10));
    }

    /**
     * Three refusals are checked in order: no file open gives a toast, an Audit Sheets file gives
     * an alert, and a locked field file gives a toast. The labels stay white after each refusal.
     * Sheets files carry no "-f" in their name, which is why curFileName reads
     * "Sheet-HECS-PDAa.txt".
     */
    @Test
    public void editModeIsOnlyForAnOpenUnlockedFieldAuditFile() {
        ProMobileAuditActivity a = audit();
        editMode(a);
        assertEquals("No file in memory.", toast());
        createBlank(a, true, "Sheet", "B1", "3");
        assertEquals("Sheet-HECS-PDAa.txt", text(a, R.id.curFileName));
        editMode(a);
        assertTrue(alertMessage().startsWith("The file in memory is not a Field Audit file and can not be edited."));
        labelsAre(a, Color.WHITE);
        createBlank(a, false, "Ed", "B1", "3");
        tap(a, R.id.lockButton);
        editMode(a);
        assertEquals("Unlock to turn edit mode on.", toast());
        labelsAre(a, Color.WHITE);
    }

    @Test
    public void editModeTextDialogWritesBuildingFloorAndRoom() throws Exception {
        ProMobileAuditActivity a = fieldFile("3");
        editMode(a).dismiss();
        tap(a, R.id.BLDGComboBox1tnew);
        assertEquals("B1", text(latestAlert(), R.id.EditText_InputBox));
        type(latestAlert(), R.id.EditText_InputBox, " Annex ");
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Building edit entered.", toast());
        typeInto(a, R.id.FLOORComboBox2tnew, "9", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Floor edit cancelled.", toast());
        typeInto(a, R.id.ROOMComboBox3tnew, "R1", DialogInterface.BUTTON_POSITIVE);
        assertEquals("1: Annex; 1; R1", screen(a));
        tap(a, R.id.accept_record_button);
        assertEquals(Arrays.asList("Annex", "1", "R1"), saved("Ed-f-HECS-PDAa.txt", 1).subList(3, 6));
    }

    /**
     * Record 2 already has room "2", so typing it into record 1 must be refused on both Next and
     * Accept. The screen keeps the typed value, while rooms[1] and the saved room line stay "1".
     */
    @Test
    public void aRoomThatAnotherRecordHasIsRefused() throws Exception {
        ProMobileAuditActivity a = fieldFile("3");
        editMode(a).dismiss();
        typeInto(a, R.id.ROOMComboBox3tnew, "2", DialogInterface.BUTTON_POSITIVE);
        tap(a, R.id.nextRecordButton);
        assertEquals("Room already exist.  Record not accepted.", alertMessage());
        latestAlert().dismiss();
        tap(a, R.id.accept_record_button);
        assertEquals("Room already exist.  Record not accepted.", alertMessage());
        assertEquals("1: B1; 1; 2", screen(a));
        assertEquals("1", a.rooms[1]);
        assertEquals("1", saved("Ed-f-HECS-PDAa.txt", 1).get(5));
    }

    /**
     * Without edit mode, tapping the type only shows the current type in an alert. With edit mode
     * on, it offers a list of 33 types.
     */
    @Test
    public void spaceTypeListRebuildsTheItemRows() throws Exception {
        ProMobileAuditActivity a = fieldFile("3");
        tap(a, R.id.TypeTextBoxnew);
        assertEquals("Current Space Type", shadowOf(latestAlert()).getTitle());
        assertEquals("Auditorium Stage & Wings", alertMessage());
        editMode(a).dismiss();
        tap(a, R.id.TypeTextBoxnew);
        assertEquals(33, items().size());
        choose("Washroom");
        assertEquals("Washroom", text(a, R.id.TypeTextBoxnew));
        List<String> rows = new ArrayList<>(), weights = new ArrayList<>();
        // The expected rows come from typeCleanCodes row 32, which the test takes as Washroom's
        // weights. Each item with a non-empty weight fills the next of the seven boxes in order,
        // and an empty weight is expected to be saved as "0".
        int[] boxes = {R.id.CleaningItemTextBox1, R.id.CleaningItemTextBox2, R.id.CleaningItemTextBox3,
                R.id.CleaningItemTextBox4, R.id.CleaningItemTextBox5, R.id.CleaningItemTextBox6, R.id.CleaningItemTextBox7};
        for (int i = 1; i <= 11; i++) {
            String w = a.typeCleanCodes[32][i];
            weights.add(w.equals("") ? "0" : w);
            if (!w.equals("") && rows.size() < 7) rows.add(a.itemNames[i]);
        }
        for (int i = 0; i < rows.size(); i++) assertEquals(rows.get(i), text(a, boxes[i]));
        tap(a, R.id.accept_record_button);
        List<String> rec = saved("Ed-f-HECS-PDAa.txt", 1);
        assertEquals("Washroom", rec.get(2));
        for (int i = 1; i <= 11; i++) assertEquals(weights.get(i - 1), rec.get(8 + 2 * i));
    }

    /**
     * First every item is scored and accepted. Item 1 is then rescored with score_button4 to
     * capture the level that score gives under the stored type's weights, and that edit is undone.
     * Next the type is changed to Washroom and undone, and the same rescore must give the same
     * level. This shows Undo restores the weights as well as the type name.
     */
    @Test
    public void undoAfterATypeChangeScoresWithTheStoredTypesWeights() {
        ProMobileAuditActivity a = fieldFile("3");
        tap(a, R.id.SpaceCleaningLeveTextBox);
        tap(latestDialog(), R.id.score_all_button3);
        tap(a, R.id.accept_record_button);
        tap(a, R.id.CleaningItemTextBox1);
        tap(latestDialog(), R.id.score_button4);
        String level = text(a, R.id.SpaceCleaningLeveTextBox);
        tap(a, R.id.undo_edits_button);
        editMode(a).dismiss();
        tap(a, R.id.TypeTextBoxnew);
        choose("Washroom");
        tap(a, R.id.undo_edits_button);
        assertEquals("Auditorium Stage & Wings", text(a, R.id.TypeTextBoxnew));
        tap(a, R.id.CleaningItemTextBox1);
        tap(latestDialog(), R.id.score_button4);
        assertEquals(level, text(a, R.id.SpaceCleaningLeveTextBox));
        tap(a, R.id.accept_record_button);
        assertEquals(level, a.averageScores[1]);
    }

    @Test
    public void csfDialogSavesTheCsfAndShowsLengthTimesWidth() throws Exception {
        ProMobileAuditActivity a = fieldFile("3");
        editMode(a).dismiss();
        tap(a, R.id.CSFTextBox9);
        AlertDialog csf = latestAlert();
        assertEquals("1", text(csf, R.id.csf_edit_text));
        type(csf, R.id.length_edit_text, "150");
        type(csf, R.id.width_edit_text, "20");
        assertEquals("3,000", text(csf, R.id.area_edit_text));
        assertEquals("3000", text(csf, R.id.csf_edit_text));
        press(csf, DialogInterface.BUTTON_POSITIVE);
        assertEquals("3000", text(a, R.id.CSFTextBox9));
        tap(a, R.id.accept_record_button);
        assertEquals("3000", saved("Ed-f-HECS-PDAa.txt", 1).get(6));
    }

    @Test
    public void replaceABuildingNameInEveryRecordThatHasIt() throws Exception {
        ProMobileAuditActivity a = audit();
        // The replace dialog is prefilled with the current record's building, T1. The confirmation
        // counts the records that have it, 4 of the 8.
        createTest(a, "Rep", "T", "8");                  // records 1-4 in T1, 5-8 in T2
        editMode(a).dismiss();
        menu(a, R.id.edit_menu_button1);
        assertEquals("T1", text(latestAlert(), R.id.EditText_InputBoxtwo_a));
        type(latestAlert(), R.id.EditText_InputBoxtwo_b, "Main");
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Are you sure you want to replace T1 with Main for 4 spaces?", alertMessage());
        // Answering No at the confirmation must leave every record unchanged, as buildings[4]
        // shows.
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Building name not replaced.", toast());
        assertEquals("T1", a.buildings[4]);
        menu(a, R.id.edit_menu_button1);
        type(latestAlert(), R.id.EditText_InputBoxtwo_b, "Main");
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        // The first Yes accepts the new name and the second answers the "Are you sure"
        // confirmation.
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("1: Main; 1; 101", screen(a));
        tap(a, R.id.save_file_button);
        // After Save, records 1 to 4 read Main and 5 to 8 keep T2. The black save button means
        // memory and the stored file match.
        for (int k = 1; k <= 8; k++) assertEquals(k <= 4 ? "Main" : "T2", saved("Rep-f-HECS-PDAa.txt", k).get(3));
        assertEquals(Color.BLACK, color(a, R.id.save_file_button));
    }

    /**
     * Add appends record 4 with room New-1, shows it, and raises the count to 4. Insert, made
     * while record 2 is shown, puts New-2 at position 2 and moves rooms 2, 3 and New-1 up by one.
     * Delete then removes that current record, so record 2 shows room 2 again, the count drops
     * from 5 back to 4, and the saved header says 4 records.
     */
    @Test
    public void addInsertAndDeleteASpaceFromTheEditMenu() throws Exception {
        ProMobileAuditActivity a = fieldFile("3");
        editMode(a).dismiss();
        menu(a, R.id.edit_menu_button5);
        assertEquals("Are you sure you want to add a space to Ed-f-HECS-PDAa.txt in memory?", alertMessage());
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("4: B1; 1; New-1", screen(a));
        assertEquals("4", text(a, R.id.noOfRecordsLabel7));
        tap(a, R.id.save_file_button);
        assertEquals("New-1", saved("Ed-f-HECS-PDAa.txt", 4).get(5));
        assertEquals(Color.BLACK, color(a, R.id.save_file_button));
        tap(a, R.id.CurRecNoComboBox1tnew);
        choose("2: B1; 1; 2");
        menu(a, R.id.edit_menu_button6);
        assertEquals("Are you sure you want to insert a space in Ed-f-HECS-PDAa.txt in memory?", alertMessage());
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("2: B1; 1; New-2", screen(a));
        assertEquals(Arrays.asList("1", "New-2", "2", "3", "New-1"), Arrays.asList(a.rooms).subList(1, 6));
        menu(a, R.id.edit_menu_button7);
        assertEquals("Are you sure you want to delete the current space in Ed-f-HECS-PDAa.txt in memory?", alertMessage());
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("2: B1; 1; 2", screen(a));
        assertEquals("4", text(a, R.id.noOfRecordsLabel7));
        tap(a, R.id.save_file_button);
        assertTrue(read("Ed-f-HECS-PDAa.txt").contains("<Number of Records:4>"));
    }

    /**
     * At 33 records, both add and insert are refused with the capacity alert, while delete still
     * asks and No keeps all 33. A one-record file refuses delete, and declining add or insert
     * leaves its single record as it was.
     */
    @Test
    public void spacesStopAt33AndAtOneAndNoChangesNothing() {
        ProMobileAuditActivity a = fieldFile("33");
        editMode(a).dismiss();
        menu(a, R.id.edit_menu_button5);
        assertEquals("You have reached the record capacity of 33.\n\rSpace not added.", alertMessage());
        menu(a, R.id.edit_menu_button6);
        assertEquals("You have reached the record capacity of 33.\n\rSpace not added.", alertMessage());
        menu(a, R.id.edit_menu_button7);
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Space not deleted.", toast());
        assertEquals(33, a.recordCount);
        menu(a, R.id.edit_menu_button8);             // edit mode off, for the FILE menu
        latestDialog().dismiss();
        createBlank(a, false, "One", "B1", "1");
        editMode(a).dismiss();
        menu(a, R.id.edit_menu_button7);
        assertEquals("The file must contain at least one record.\n\rSpace not deleted.", alertMessage());
        menu(a, R.id.edit_menu_button5);
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Space not added.", toast());
        menu(a, R.id.edit_menu_button6);
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Space not inserted.", toast());
        assertEquals(1, a.recordCount);
        assertEquals("1: B1; 1; 1", screen(a));
    }

    /**
     * Each EDIT button is expected to toast its name. Rebuild Space Types still leaves the 33-item
     * type list. Clear Fields empties place, type and CSF, so screen gives ": ; ; ".
     */
    @Test
    public void editButtonsClearFieldsRebuildTypesAndRecomputeLevels() {
        ProMobileAuditActivity a = fieldFile("3");
        editMode(a).dismiss();
        menu(a, R.id.edit_menu_button3);
        assertEquals("Rebuild Space Types", toast());
        tap(a, R.id.TypeTextBoxnew);
        assertEquals(33, items().size());
        latestAlert().dismiss();
        menu(a, R.id.edit_menu_button4);
        assertEquals("Recompute Levels", toast());
        menu(a, R.id.edit_menu_button2);
        assertEquals("Clear Fields", toast());
        assertEquals(": ; ; ", screen(a));
        assertEquals("", text(a, R.id.TypeTextBoxnew));
        assertEquals("", text(a, R.id.CSFTextBox9));
    }

    /**
     * Locking also switches edit mode off, so the labels turn white. The lock button turns red and
     * shows the closed-lock drawable in its bottom slot, which is index 3 of the compound
     * drawables. While locked, scoring, accepting and editing the note are each refused with their
     * own toast. After unlocking, one tap scores the box "1".
     */
    @Test
    public void lockButtonShowsTheStateAndRefusesEdits() {
        ProMobileAuditActivity a = fieldFile("3");
        editMode(a).dismiss();
        Button lock = a.findViewById(R.id.lockButton);
        tap(lock);
        assertEquals(Color.RED, lock.getCurrentTextColor());
        assertEquals(R.drawable.lock_closed, shadowOf(lock.getCompoundDrawables()[3]).getCreatedFromResId());
        labelsAre(a, Color.WHITE);
        tap(a, R.id.ComboBoxClean1);
        assertEquals("Unlock to enter scores.", toast());
        assertEquals("", text(a, R.id.ComboBoxClean1));
        tap(a, R.id.accept_record_button);
        assertEquals("Unlock to accept record.", toast());
        tap(a, R.id.NOTETextBox8);
        assertEquals("Unlock to edit note.", toast());
        tap(lock);
        assertEquals(Color.BLACK, lock.getCurrentTextColor());
        assertEquals(R.drawable.lock_open, shadowOf(lock.getCompoundDrawables()[3]).getCreatedFromResId());
        tap(a, R.id.ComboBoxClean1);
        assertEquals("1", text(a, R.id.ComboBoxClean1));
    }

    /**
     * Tapping the file name shows the current file and a record capacity of 33. The options menu's
     * Settings item starts the settings screen, and Help starts an ACTION_VIEW intent for the user
     * manual page.
     */
    @Test
    public void fileNameShowsTheFileInfoAndTheOptionsMenuOpensSettingsAndHelp() {
        ProMobileAuditActivity a = fieldFile("3");
        tap(a, R.id.curFileName);
        assertEquals("Current File In Memory\n\rRecord Capacity = 33", shadowOf(latestAlert()).getTitle());
        assertEquals("Ed-f-HECS-PDAa.txt", alertMessage());
        a.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menu_settings, 0);
        assertEquals("Selected Settings", toast());
        assertEquals(ProMobileSettingsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        a.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menu_help, 0);
        Intent help = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(Uri.parse("http://www.vendor.example/Pages/ADProMobileUserManual.aspx"), help.getData());
    }
}
