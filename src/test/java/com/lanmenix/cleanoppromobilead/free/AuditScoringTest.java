/*
 * Drives the audit screen's scoring through the AppTestBase helpers: tapping an item label opens a
 * one-item score dialog, tapping the level box opens an all-items dialog, and tapping a score box
 * steps it through blank, 1 to 5, N and blank. Edits stay on screen, with Accept and Undo Edits
 * turned red, until Accept copies them into the activity's per-record arrays (recordScores,
 * averageScores, notes, buildings, rooms). With auto-save on, Accept also writes them to the file
 * that savedRecord reads back. Further tests cover clearing, the lock, notes, default addresses
 * and the record-complete and excluded rules.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Audit screen: scoring, notes, accept and undo, clearing, default addresses and the paid-only
 * MAIN item. Each test creates an 8-record blank field-audit file "Score" in building "B1"
 * through FILE menu → Create Blank File; record k has floor "1", room k, CSF "1", note "Notek".
 * Record 2 is "Cafeteria with Carpet": five items 2, 3, 4, 9, 10 weighted 27, 54, 3, 8, 8.
 */
public class AuditScoringTest extends AppTestBase {

    /**
     * Item labels of the seven score rows, top to bottom; ITEM[n - 1] opens row n's score dialog.
     */
    static final int[] ITEM = {R.id.CleaningItemTextBox1, R.id.CleaningItemTextBox2, R.id.CleaningItemTextBox3,
            R.id.CleaningItemTextBox4, R.id.CleaningItemTextBox5, R.id.CleaningItemTextBox6, R.id.CleaningItemTextBox7};
    /**
     * The seven score boxes, row for row with ITEM; tapping one steps its quick score.
     */
    static final int[] BOX = {R.id.ComboBoxClean1, R.id.ComboBoxClean2, R.id.ComboBoxClean3, R.id.ComboBoxClean4,
            R.id.ComboBoxClean5, R.id.ComboBoxClean6, R.id.ComboBoxClean7};
    /**
     * The name under which createBlank saves the "Score" file; savedRecord reads it back and the
     * clear prompts show it.
     */
    static final String FILE = "Score-f-HECS-PDAa.txt";

    /** FILE menu → Create Blank File, then record 2 (Next). */
    private static ProMobileAuditActivity openRecord2(ProMobileAuditActivity a) {
        createBlank(a, false, "Score", "B1", "8");
        tap(a, R.id.nextRecordButton);
        // Guards every later check: the screen must be on record 2, whose five shown rows are
        // items 2, 3, 4, 9 and 10.
        assertEquals("2", text(a, R.id.CurRecNoComboBox1tnew));
        return a;
    }

    private static ProMobileAuditActivity record2() {
        return openRecord2(audit());
    }

    private static void scoreOne(ProMobileAuditActivity a, int item, int button) {
        // item is the 1-based row; latestDialog returns the score dialog that the label tap
        // opened.
        tap(a, ITEM[item - 1]);
        tap(latestDialog(), button);
    }

    private static void scoreAll(ProMobileAuditActivity a, int button) {
        tap(a, R.id.SpaceCleaningLeveTextBox);
        tap(latestDialog(), button);
    }

    private static String boxes(ProMobileAuditActivity a) {
        StringBuilder s = new StringBuilder();
        // Each box's text is followed by '|', so blanks show as empty slots: if only row 3 is set
        // to 3, the result is "||3|||||".
        for (int id : BOX) s.append(text(a, id)).append('|');
        return s.toString();
    }

    private static String level(ProMobileAuditActivity a) {
        return text(a, R.id.SpaceCleaningLeveTextBox);
    }

    private static AlertDialog mainItem(ProMobileAuditActivity a, int button) {
        // These MAIN entries open an AlertDialog, so the cast lets the tests press its buttons.
        return (AlertDialog) menu(a, button);
    }

    /** Edit mode on (MAIN → Edit Mode), the EDIT menu closed with Back. */
    private static void editMode(ProMobileAuditActivity a) {
        menu(a, R.id.main_menu_button10).cancel();
        idle();
    }

    /** The lines of record k in the saved file, from its area line on. */
    private static List<String> savedRecord(int k) throws Exception {
        // Takes 31 lines. Index 1 to 8 hold space type, building, floor, room, CSF and the note
        // between its markers. Eleven weight-score pairs follow from index 9, so item j has its
        // weight at 7 + 2j and its score at 8 + 2j; item 10's score is index 28.
        return Arrays.asList(record(read(FILE), k)).subList(0, 31);
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void scoreOneItemPutsEachChoiceInItsBoxAndShowsTheWeightedLevel() {
        ProMobileAuditActivity a = record2();
        // ITEM[2] is the third shown row, item 4, weighted 3.
        tap(a, ITEM[2]);
        Dialog d = latestDialog();
        assertTrue(d.isShowing());
        // Only the first opening is checked: Robolectric runs onPrepareDialog only when it
        // creates the dialog, a device on every showDialog.
        assertEquals(" 4. Lighting and Light fixtures.", text(d, R.id.item_to_be_scored));
        d.cancel();
        int[] choice = {R.id.score_button1, R.id.score_button2, R.id.score_button3, R.id.score_button4,
                R.id.score_button5, R.id.score_buttonN, R.id.score_buttonB};
        String[] shown = {"1", "2", "3", "4", "5", "N", ""};
        for (int c = 0; c < choice.length; c++) {
            // Each choice closes the dialog and puts its text in row 3; the blank choice empties
            // it again.
            scoreOne(a, 3, choice[c]);
            assertFalse(d.isShowing());
            assertEquals("||" + shown[c] + "|||||", boxes(a));
        }
        scoreOne(a, 2, R.id.score_button3);
        scoreOne(a, 1, R.id.score_button5);
        scoreOne(a, 3, R.id.score_buttonN);
        scoreOne(a, 4, R.id.score_button1);
        assertEquals("", level(a));            // item 5 not scored yet
        scoreOne(a, 5, R.id.score_button4);
        // (5*27 + 3*54 + 1*8 + 4*8) / (27 + 54 + 8 + 8); the N item is left out
        assertEquals("5|3|N|1|4|||", boxes(a));
        // 337 / 97 = 3.474..., shown with two decimals.
        assertEquals("3.47", level(a));
        // Any unaccepted edit turns Accept and Undo Edits red.
        assertEquals(Color.RED, color(a, R.id.accept_record_button));
        assertEquals(Color.RED, color(a, R.id.undo_edits_button));
        // recordScores is indexed by record and then by item number, so [2][2] is item 2 of record
        // 2.
        assertEquals("", a.recordScores[2][2]); // nothing stored before Accept
    }

    @Test
    public void quickScoreCyclesBlankOneToFiveNBlank() {
        ProMobileAuditActivity a = record2();
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            tap(a, BOX[0]);
            seen.append(text(a, BOX[0])).append(',');
        }
        // Eight taps go once round the seven states and one step further.
        assertEquals("1,2,3,4,5,N,,1,", seen.toString());
        // Boxes 2 to 5 get one tap each, so every shown item scores 1 and the weights sum to 100.
        for (int b = 1; b < 5; b++) tap(a, BOX[b]);
        // (1*27 + 1*54 + 1*3 + 1*8 + 1*8) / 100, then item 2 stepped to 2
        assertEquals("1.00", level(a));
        tap(a, BOX[0]);
        // (2*27 + 54 + 3 + 8 + 8) / 100 = 127 / 100.
        assertEquals("1.27", level(a));
    }

    @Test
    public void scoreAllItemsSetsEveryShownBoxAndTheLevel() {
        ProMobileAuditActivity a = record2();
        tap(a, R.id.SpaceCleaningLeveTextBox);
        Dialog d = latestDialog();
        assertEquals("All Items", text(d, R.id.item_all_to_be_scored));
        tap(d, R.id.score_all_button4);
        assertFalse(d.isShowing());
        // Only the five shown rows are set; rows 6 and 7 stay blank.
        assertEquals("4|4|4|4|4|||", boxes(a));
        assertEquals("4.00", level(a));
        assertEquals(Color.RED, color(a, R.id.accept_record_button));
        int[] all = {R.id.score_all_button1, R.id.score_all_button2, R.id.score_all_button3, R.id.score_all_button5};
        String[] v = {"1", "2", "3", "5"};
        for (int i = 0; i < all.length; i++) {
            scoreAll(a, all[i]);
            assertEquals(v[i] + "|" + v[i] + "|" + v[i] + "|" + v[i] + "|" + v[i] + "|||", boxes(a));
            assertEquals(v[i] + ".00", level(a));
        }
        scoreAll(a, R.id.score_all_buttonN);
        assertEquals("N|N|N|N|N|||", boxes(a));
        // With every item N there is no numeric score to weigh, so the level is blank.
        assertEquals("", level(a));
        scoreAll(a, R.id.score_all_buttonB);
        assertEquals("|||||||", boxes(a));
        assertEquals("", level(a));
        // Row 6 is hidden for this record, not just empty.
        assertEquals(View.GONE, a.findViewById(BOX[5]).getVisibility());
    }

    @Test
    public void editNoteWritesTheTrimmedTextAndCancelKeepsTheOld() {
        ProMobileAuditActivity a = record2();
        tap(a, R.id.NOTETextBox8);
        AlertDialog d = latestAlert();
        assertEquals("Note2", text(d, R.id.EditText_InputBox1));
        type(d, R.id.EditText_InputBox1, "  dusty shelf  ");
        press(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Note entered.", toast());
        // The box shows the trimmed text at once, while notes[2] keeps "Note2" until Accept.
        assertEquals("dusty shelf", text(a, R.id.NOTETextBox8));
        assertEquals(Color.RED, color(a, R.id.accept_record_button));
        assertEquals("Note2", a.notes[2]);
        // The note label opens the same editor, prefilled from the text on screen rather than from
        // the stored note.
        tap(a, R.id.note_textblock);
        d = latestAlert();
        assertEquals("dusty shelf", text(d, R.id.EditText_InputBox1));
        type(d, R.id.EditText_InputBox1, "other");
        press(d, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Note edit cancelled.", toast());
        assertEquals("dusty shelf", text(a, R.id.NOTETextBox8));
    }

    @Test
    public void showHideNotesTogglesNoteBoxLabelAndButton() {
        ProMobileAuditActivity a = record2();
        tap(a, R.id.mainButton);
        Dialog menu = latestDialog();
        // MAIN's first entry both toggles the notes and relabels itself.
        TextView button = (TextView) menu.findViewById(R.id.main_menu_button1);
        assertEquals("Hide Notes", button.getText().toString());
        tap(button);
        assertEquals(View.GONE, a.findViewById(R.id.NOTETextBox8).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.note_textblock).getVisibility());
        assertEquals("Show Notes", button.getText().toString());
        // Red marks the hidden state, black the shown one.
        assertEquals(Color.RED, button.getCurrentTextColor());
        tap(button);
        assertEquals(View.VISIBLE, a.findViewById(R.id.NOTETextBox8).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.note_textblock).getVisibility());
        assertEquals("Hide Notes", button.getText().toString());
        assertEquals(Color.BLACK, button.getCurrentTextColor());
    }

    @Test
    public void acceptStoresTheRecordAndAutoSavesTheFile() throws Exception {
        ProMobileAuditActivity a = record2();
        scoreOne(a, 1, R.id.score_button5);
        scoreOne(a, 2, R.id.score_button3);
        scoreOne(a, 3, R.id.score_buttonN);
        scoreOne(a, 4, R.id.score_button1);
        scoreOne(a, 5, R.id.score_button4);
        note(a, "mopped");
        tap(a, R.id.accept_record_button);
        // With auto-save on, Accept leaves nothing pending, so Save File is black too.
        assertEquals(Color.BLACK, color(a, R.id.accept_record_button));
        assertEquals(Color.BLACK, color(a, R.id.undo_edits_button));
        assertEquals(Color.BLACK, color(a, R.id.save_file_button));
        // Index 0 is unused; items 2, 3, 4, 9 and 10 hold the shown scores, and the rest stay
        // empty.
        assertEquals("[, , 5, 3, N, , , , , 1, 4, ]", Arrays.toString(a.recordScores[2]));
        assertEquals("3.47", a.averageScores[2]);
        assertEquals("mopped", a.notes[2]);
        // Unweighted items are stored as weight "0" and score "NULL"; item 4 keeps its weight 3
        // with score N.
        assertEquals(Arrays.asList("2", "Cafeteria with Carpet", "B1", "1", "2", "1", "<!N>", "mopped", "<N!>",
                "0", "NULL", "27", "5", "54", "3", "3", "N", "0", "NULL", "0", "NULL", "0", "NULL", "0", "NULL",
                "8", "1", "8", "4", "0", "NULL"), savedRecord(2));
    }

    @Test
    public void acceptWithAutoSaveOffLeavesTheFileUntilSaveFile() throws Exception {
        ProMobileSettingsActivity settings = start(ProMobileSettingsActivity.class).get();
        // This tap turns auto-save off for the audit screen opened next.
        tap(settings, R.id.settings_auto_save);
        ProMobileAuditActivity a = record2();
        // The " (m)" suffix marks the manual-save mode.
        assertEquals("Save File (m)", text(a, R.id.save_file_button));
        String before = read(FILE);
        scoreAll(a, R.id.score_all_button4);
        tap(a, R.id.accept_record_button);
        assertEquals("4", a.recordScores[2][10]);
        assertEquals("4.00", a.averageScores[2]);
        // Memory is updated, but the file is unchanged.
        assertEquals(before, read(FILE));
        assertEquals(Color.BLACK, color(a, R.id.accept_record_button));
        // Save File turns red while accepted records are unsaved.
        assertEquals(Color.RED, color(a, R.id.save_file_button));
        tap(a, R.id.save_file_button);
        // Index 28 is item 10's score.
        assertEquals("4", savedRecord(2).get(28));
        assertEquals(Color.BLACK, color(a, R.id.save_file_button));
    }

    @Test
    public void acceptIsRefusedWithoutFileForBlankBuildingDuplicateRoomAndLock() throws Exception {
        ProMobileAuditActivity a = audit();
        // Before any file is created, Accept only shows a toast.
        tap(a, R.id.accept_record_button);
        assertEquals("No file in memory.", toast());
        openRecord2(a);
        String before = read(FILE);
        // Edit mode is turned on before the room and building are typed over.
        editMode(a);
        typeInto(a, R.id.ROOMComboBox3tnew, "1", DialogInterface.BUTTON_POSITIVE); // B1/1/1 is record 1
        tap(a, R.id.accept_record_button);
        // The typed room would duplicate record 1's B1 / 1 / 1, so the record is refused and
        // memory keeps room 2.
        assertEquals("Room already exist.  Record not accepted.", alertMessage());
        latestAlert().dismiss();
        assertEquals("2", a.rooms[2]);
        typeInto(a, R.id.ROOMComboBox3tnew, "2a", DialogInterface.BUTTON_POSITIVE);
        typeInto(a, R.id.BLDGComboBox1tnew, "  ", DialogInterface.BUTTON_POSITIVE);
        // Input made only of spaces is trimmed to empty.
        assertEquals("", text(a, R.id.BLDGComboBox1tnew));
        tap(a, R.id.accept_record_button);
        // A blank building is refused as incomplete; memory keeps B1 and room 2.
        assertEquals("Record infomation incomplete.\nRecord not accepted.\n\nComplete information or tap Undo Edits.", toast());
        assertEquals("B1", a.buildings[2]);
        assertEquals("2", a.rooms[2]);
        typeInto(a, R.id.BLDGComboBox1tnew, "B9", DialogInterface.BUTTON_POSITIVE);
        tap(a, R.id.lockButton);
        tap(a, R.id.accept_record_button);
        // The lock refuses Accept, but the edits stay pending: Accept stays red and neither memory
        // nor the file changes.
        assertEquals("Unlock to accept record.", toast());
        assertEquals("B1", a.buildings[2]);
        assertEquals(Color.RED, color(a, R.id.accept_record_button));
        assertEquals(before, read(FILE));
        tap(a, R.id.lockButton);
        tap(a, R.id.accept_record_button);
        assertEquals("B9", a.buildings[2]);
        assertEquals("2a", a.rooms[2]);
        assertEquals(Arrays.asList("B9", "1", "2a"), savedRecord(2).subList(2, 5));
    }

    @Test
    public void undoEditsReturnsTheFieldsToMemory() {
        ProMobileAuditActivity a = record2();
        // The 3s are accepted, so they become what Undo Edits returns to.
        scoreAll(a, R.id.score_all_button3);
        tap(a, R.id.accept_record_button);
        scoreOne(a, 2, R.id.score_button5);
        note(a, "new");
        assertEquals(Color.RED, color(a, R.id.undo_edits_button));
        tap(a, R.id.undo_edits_button);
        // Undo restores the accepted scores and level, the never-accepted note returns to Note2,
        // and both buttons go black.
        assertEquals("3|3|3|3|3|||", boxes(a));
        assertEquals("3.00", level(a));
        assertEquals("Note2", text(a, R.id.NOTETextBox8));
        assertEquals("B1", text(a, R.id.BLDGComboBox1tnew));
        assertEquals(Color.BLACK, color(a, R.id.accept_record_button));
        assertEquals(Color.BLACK, color(a, R.id.undo_edits_button));
    }

    @Test
    public void clearScoresNotesAndBothAfterConfirmAndNoKeepsThem() {
        ProMobileAuditActivity a = record2();
        scoreAll(a, R.id.score_all_button3);
        tap(a, R.id.accept_record_button);
        int[] buttons = {R.id.main_menu_button4, R.id.main_menu_button5, R.id.main_menu_button6};
        String[] what = {"scores", "notes", "scores and notes"};
        String[] kept = {"Scores not cleared.", "Notes not cleared.", "Scores and Notes not cleared."};
        // Each of the three clear entries is first answered No, which must keep record 2's score
        // and note.
        for (int i = 0; i < 3; i++) {
            AlertDialog confirm = mainItem(a, buttons[i]);
            assertEquals("Are you sure you want to clear all " + what[i] + " for " + FILE + " in memory ?", alertMessage());
            press(confirm, DialogInterface.BUTTON_NEGATIVE);
            assertEquals(kept[i], toast());
            assertEquals("3", a.recordScores[2][2]);
            assertEquals("Note2", a.notes[2]);
        }
        press(mainItem(a, R.id.main_menu_button4), DialogInterface.BUTTON_POSITIVE);
        assertEquals("All scores Cleared.", toast());
        assertEquals("|||||||", boxes(a));
        assertEquals("", level(a));
        assertEquals("", a.recordScores[2][2]);
        assertEquals("", a.averageScores[2]);
        // Clearing scores keeps the notes.
        assertEquals("Note2", a.notes[2]);
        press(mainItem(a, R.id.main_menu_button5), DialogInterface.BUTTON_POSITIVE);
        assertEquals("All notes cleared.", toast());
        assertEquals("", text(a, R.id.NOTETextBox8));
        assertEquals("", a.notes[2]);
        // Notes are cleared for every record, here the last one, record 8.
        assertEquals("", a.notes[8]);

        // A second activity with a newly created file, so the combined clear starts from stored
        // scores and notes.
        ProMobileAuditActivity b = record2();
        scoreAll(b, R.id.score_all_button5);
        tap(b, R.id.accept_record_button);
        press(mainItem(b, R.id.main_menu_button6), DialogInterface.BUTTON_POSITIVE);
        // The combined clear's toast matches the scores-only one except for the lower-case
        // "cleared".
        assertEquals("All scores cleared.", toast());
        assertEquals("", text(b, R.id.NOTETextBox8));
        assertEquals("|||||||", boxes(b));
        assertEquals("", b.recordScores[2][2]);
        assertEquals("", b.averageScores[2]);
        assertEquals("", b.notes[7]);
        assertEquals("27", b.recordWeights[2][2]);       // the weights stay
    }

    @Test
    public void defaultAddressesAreSavedForTheReportsScreenAndCancelKeepsThem() {
        ProMobileAuditActivity a = record2();
        AlertDialog d = mainItem(a, R.id.main_menu_button8);
        assertEquals("Enter or edit default email addresses (seperate with semicolon).", alertMessage());
        assertEquals("", text(d, R.id.Addresses_InputBox1));
        type(d, R.id.Addresses_InputBox1, "x@example.com; y@example.com");
        press(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Addresses saved.", toast());
        String key = "defaultAddress_presist";
        // The text is stored as typed under this preference key, and the next opening is prefilled
        // from it.
        assertEquals("x@example.com; y@example.com", prefs().getString(key, ""));
        d = mainItem(a, R.id.main_menu_button8);
        assertEquals("x@example.com; y@example.com", text(d, R.id.Addresses_InputBox1));
        type(d, R.id.Addresses_InputBox1, "z@example.com");
        press(d, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Addresses edit cancelled.", toast());
        // Cancel leaves the stored addresses as they were.
        assertEquals("x@example.com; y@example.com", prefs().getString(key, ""));
    }

    @Test
    public void paidOnlyMainItemShowsTheUpgradePrompt() {
        ProMobileAuditActivity a = record2();
        AlertDialog d = mainItem(a, R.id.main_menu_button7);
        assertTrue(d.isShowing());
        assertTrue(alertMessage().startsWith("This feature is only available in the paid 200 record version."));
        press(d, DialogInterface.BUTTON_POSITIVE);
        // Yes starts an intent whose data points at the details page for the app's package.
        assertTrue(nextStarted(a).getData().toString().contains("details?id=com.lanmenix.cleanoppromobilead"));
    }

    // ---- rules --------------------------------------------------------------------------------

    @Test
    public void recordIsCompleteOnlyWhenEveryShownItemIsScoredAndOneIsNumeric() {
        ProMobileAuditActivity a = record2();
        // Every shown item gets 2, then row 5, item 10, is blanked again.
        scoreAll(a, R.id.score_all_button2);
        scoreOne(a, 5, R.id.score_buttonB);
        tap(a, R.id.accept_record_button);               // one item blank: no level
        // One blank item gives no average, and the record is not complete.
        assertEquals("", a.averageScores[2]);
        assertFalse(a.isRecordComplete(2));
        scoreAll(a, R.id.score_all_buttonN);
        tap(a, R.id.accept_record_button);               // every item N: excluded, not complete
        assertFalse(a.isRecordComplete(2));
        // A record whose shown items are all N is excluded, and an excluded record is not
        // complete.
        assertTrue(a.isExcluded(2));
        scoreOne(a, 2, R.id.score_button4);
        assertEquals("4.00", level(a));                  // only the numeric item counts
        tap(a, R.id.accept_record_button);
        // One numeric score with the rest N makes the record complete and no longer excluded.
        assertTrue(a.isRecordComplete(2));
        assertFalse(a.isExcluded(2));
    }

    @Test
    public void lockRefusesScoresAndNoteEditsUntilUnlocked() {
        ProMobileAuditActivity a = record2();
        tap(a, R.id.lockButton);
        // Each score entry point is refused while locked: quick box, level box and item label.
        tap(a, BOX[0]);
        assertEquals("Unlock to enter scores.", toast());
        tap(a, R.id.SpaceCleaningLeveTextBox);
        assertEquals("Unlock to enter scores.", toast());
        assertEquals("|||||||", boxes(a));
        tap(a, ITEM[0]);
        assertEquals("Unlock to enter scores.", toast());
        tap(a, R.id.NOTETextBox8);
        assertEquals("Unlock to edit note.", toast());
        tap(a, R.id.mainButton);
        Dialog menu = latestDialog();
        // Each clear entry and the addresses entry is refused with its own toast, and the menu
        // stays open.
        tap(menu, R.id.main_menu_button4);
        assertEquals("Unlock to clear all scores.", toast());
        tap(menu, R.id.main_menu_button5);
        assertEquals("Unlock to clear all Notes.", toast());
        tap(menu, R.id.main_menu_button6);
        assertEquals("Unlock to clear all scores and notes.", toast());
        tap(menu, R.id.main_menu_button8);
        assertEquals("Unlock to edit Default addresses.", toast());
        assertTrue(menu.isShowing());
        menu.cancel();
        assertEquals("", text(a, BOX[0]));
        tap(a, R.id.lockButton);
        tap(a, BOX[0]);
        // After unlocking, the first quick-score tap works again.
        assertEquals("1", text(a, BOX[0]));
    }
}
