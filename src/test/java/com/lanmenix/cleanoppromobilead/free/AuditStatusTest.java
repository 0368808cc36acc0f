/*
 * Robolectric tests for the audit status dialog. It sorts every record into exactly one of three
 * states (inspected, not inspected, excluded) and reports the count and CSF total of each state,
 * together with a CSF-weighted average level. The helpers chain together: one opens the test file,
 * the next opens the status dialog from the main menu, the next opens one of its per-state lists,
 * and the last parses the record number from each list item. Further tests cover the reports
 * screen, which stores both status texts in the preferences, and the guards when no file is open.
 * A final test builds records by hand to trace the state rules and tallies.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AuditStatusTest extends AppTestBase {

    /** The first start builds "Test Audit" (32 records, with scores); open it. */
    static ProMobileAuditActivity auditOnTestFile() {
        // The first start creates the test audit but leaves no file open, so it has to be opened
        // explicitly.
        ProMobileAuditActivity a = audit();
        openFile(a, "Test Audit-f-HECS-PDAa.txt");
        return a;
    }

    static AlertDialog status(ProMobileAuditActivity a) {
        menu(a, R.id.main_menu_button3);
        return latestAlert();
    }

    static String statusText(ProMobileAuditActivity a) {
        return text(status(a), R.id.noinputbox_textView);
    }

    /** Opens the status dialog, then the list behind one of its buttons. */
    static List<String> list(ProMobileAuditActivity a, int button) {
        // Each dialog button opens one list: the negative button lists Inspected, the positive one
        // Not Inspected, and the neutral one Excluded, as the assertions in the next test show.
        press(status(a), button);
        ListView lv = latestAlert().getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) items.add(lv.getItemAtPosition(i).toString());
        return items;
    }

    static List<Integer> numbers(List<String> items) {
        List<Integer> n = new ArrayList<>();
        // Items look like "12: Test Bldg1; 2; 204", so the number is the text before the first
        // colon. An item without a colon makes substring throw StringIndexOutOfBoundsException.
        for (String s : items) n.add(Integer.valueOf(s.substring(0, s.indexOf(':'))));
        return n;
    }

    @Test
    public void statusOfTheTestFileCountsEveryRecordOnce() {
        ProMobileAuditActivity a = auditOnTestFile();
        String s = statusText(a);
        assertTrue(s, s.contains("File Name: Test Audit-f-HECS-PDAa.txt\r\nDate: "));
        // The counts add up: 27 + 0 + 5 = 32 records and 438 + 0 + 90 = 528 CSF, so no record is
        // counted twice or missed.
        assertTrue(s, s.contains("Weighted Avg Level: 2.90\r\n"
                + "Tot Spaces (No/CSF): 32/528\r\n"
                + "Inspected (No/CSF): 27/438\r\n"
                + "Not Inspected (No/CSF): 0/0\r\n"
                + "Excluded (No/CSF): 5/90"));
        assertEquals("Audit Status and Information.", shadowOf(latestAlert()).getMessage().toString());

        // Record 1 is shown; blank its first score (1 -> 2 -> 3 -> 4 -> 5 -> N -> "") and accept.
        latestAlert().dismiss();
        assertEquals("1", text(a, R.id.CurRecNoComboBox1tnew));
        for (int i = 0; i < 6; i++) tap(a, R.id.ComboBoxClean1);
        assertEquals("", text(a, R.id.ComboBoxClean1));
        tap(a, R.id.accept_record_button);
        // With one score blanked, record 1 (CSF 1) moves from Inspected to Not Inspected: 27/438
        // becomes 26/437, and Not Inspected becomes 1/1.
        s = statusText(a);
        assertTrue(s, s.contains("Tot Spaces (No/CSF): 32/528\r\n"
                + "Inspected (No/CSF): 26/437\r\n"
                + "Not Inspected (No/CSF): 1/1\r\n"
                + "Excluded (No/CSF): 5/90"));
        // The inventory text tallies the same states under the names Verified and Not Verified.
        assertTrue(a.inventoryStatusText.contains("Verified (No/CSF): 26/437\r\n"
                + "Not Verified (No/CSF): 1/1\r\n"
                + "Excluded (No/CSF): 5/90"));
    }

    @Test
    public void statusListsHoldTheRecordsOfEachStateAndShowTheChosenOne() {
        ProMobileAuditActivity a = auditOnTestFile();
        // Inspected (27) plus Excluded (5) covers all 32 records and the two lists are disjoint,
        // so the Not Inspected list is empty.
        List<Integer> inspected = numbers(list(a, DialogInterface.BUTTON_NEGATIVE));
        assertEquals(27, inspected.size());
        assertTrue(list(a, DialogInterface.BUTTON_POSITIVE).isEmpty());
        List<String> excluded = list(a, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Arrays.asList(6, 12, 18, 24, 30), numbers(excluded));
        for (int n : numbers(excluded)) assertFalse(inspected.contains(n));
        assertEquals("12: Test Bldg1; 2; 204", excluded.get(1));

        // Picking the second Excluded item loads record 12 onto the screen. Its first score "N" is
        // what excludes it.
        choose(1);
        assertEquals("12", text(a, R.id.CurRecNoComboBox1tnew));
        assertEquals("Test Bldg1", text(a, R.id.BLDGComboBox1tnew));
        assertEquals("2", text(a, R.id.FLOORComboBox2tnew));
        assertEquals("204", text(a, R.id.ROOMComboBox3tnew));
        assertEquals("N", text(a, R.id.ComboBoxClean1));

        // Blank one score of record 1 and accept: it leaves the Inspected list for Not Inspected.
        tap(a, R.id.CurRecNoComboBox1tnew);
        choose(0);
        assertEquals("1", text(a, R.id.CurRecNoComboBox1tnew));
        // The second score is blanked this time, and a blank in any weighted item still makes the
        // record Not Inspected.
        for (int i = 0; i < 6; i++) tap(a, R.id.ComboBoxClean2);
        tap(a, R.id.accept_record_button);
        assertFalse(numbers(list(a, DialogInterface.BUTTON_NEGATIVE)).contains(1));
        assertEquals(Arrays.asList(1), numbers(list(a, DialogInterface.BUTTON_POSITIVE)));
    }

    @Test
    public void goToReportsStoresBothStatusTextsAndOpensReports() {
        ProMobileAuditActivity a = auditOnTestFile();
        tap(a, R.id.mainButton);
        Dialog menu = latestDialog();
        // Going to reports closes the menu, saves both status texts to the preferences and starts
        // ProMobileReportsActivity.
        tap(menu, R.id.main_menu_button2);
        assertFalse(menu.isShowing());
        Intent next = nextStarted(a);
        assertEquals(ProMobileReportsActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = prefs();
        String audit = prefs.getString("StatusAndInfoForAudit_presist", "");
        String inventory = prefs.getString("StatusAndInfoForInventory_presist", "");
        assertEquals(a.auditStatusText, audit);
        assertEquals(a.inventoryStatusText, inventory);
        assertTrue(audit, audit.contains("Weighted Avg Level: 2.90\r\nTot Spaces (No/CSF): 32/528\r\n"
                + "Inspected (No/CSF): 27/438\r\nNot Inspected (No/CSF): 0/0\r\nExcluded (No/CSF): 5/90"));
        // Only the audit text carries the weighted average level.
        assertFalse(inventory.contains("Weighted Avg Level"));
        assertTrue(inventory, inventory.contains("Tot Spaces (No/CSF): 32/528\r\n"
                + "Verified (No/CSF): 27/438\r\nNot Verified (No/CSF): 0/0\r\nExcluded (No/CSF): 5/90"));
    }

    @Test
    public void statusAndReportsNeedAnOpenFile() {
        // With no file open, status only shows a toast and leaves the menu showing, and reports
        // starts no activity.
        ProMobileAuditActivity a = audit();
        assertEquals("", text(a, R.id.curFileName));
        tap(a, R.id.mainButton);
        Dialog menu = latestDialog();
        tap(menu, R.id.main_menu_button3);
        assertEquals("No file in memory.", toast());
        assertTrue(menu.isShowing());
        tap(menu, R.id.main_menu_button2);
        assertTrue(menu.isShowing());
        assertNull(nextStarted(a));
    }

    @Test
    public void statusOfAFileWithNothingScoredHasLevelZero() {
        ProMobileAuditActivity a = audit();
        // A freshly built file of six records, all with CSF 1 and nothing scored, reports a level
        // of 0.00 and a total of 6/6.
        createBlank(a, false, "Six", "B", "6");
        assertTrue(statusText(a).contains("Weighted Avg Level: 0.00\r\nTot Spaces (No/CSF): 6/6\r\n"));
    }

    @Test
    public void aBlankCsfIsNotStoredOnLeavingTheRecordSoTheStatusRuns() {
        ProMobileAuditActivity a = audit();
        createBlank(a, false, "Csf", "B", "3");
        menu(a, R.id.main_menu_button10).dismiss();
        // An empty CSF is typed for record 1, then the screen moves on to the next record.
        // recordCsf[1] keeps "1", so the totals read 3/3 and the status can still be computed.
        tap(a, R.id.CSFTextBox9);
        type(latestAlert(), R.id.csf_edit_text, "");
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        tap(a, R.id.nextRecordButton);
        assertEquals("2", text(a, R.id.CurRecNoComboBox1tnew));
        assertEquals("1", a.recordCsf[1]);
        menu(a, R.id.edit_menu_button8);
        assertTrue(statusText(a).contains("Tot Spaces (No/CSF): 3/3\r\n"));
    }

    /** Records built by hand: each lands in exactly one state, and the tallies follow the states. */
    @Test
    public void eachRecordIsInExactlyOneStateAndTheTalliesAddUp() {
        ProMobileAuditActivity a = audit();
        String[][] rows = {
                // weights (items 1, 2), scores, level           state
                {"60", "40", "3", "4", "3.40"},               // inspected
                {"60", "40", "N", "N", ""},                   // excluded
                {"60", "40", "3", "", ""},                    // not inspected: one score missing
                {"60", "40", "N", "5", "5.00"},               // inspected: N counts as a score
                {"0", "0", "", "", ""},                       // not inspected: nothing weighted
                {"60", "0", "N", "N", ""},                    // excluded: the N on item 2 is unweighted
                {"60", "40", "N", "", ""},                    // not inspected
        };
        // The record arrays are indexed from 1, so row r - 1 fills record r. CSF 100 * r gives
        // records 1 to 7 the values 100 to 700.
        a.recordCount = rows.length;
        for (int r = 1; r <= rows.length; r++) {
            Arrays.fill(a.recordWeights[r], "0");
            Arrays.fill(a.recordScores[r], "");
            a.recordWeights[r][1] = rows[r - 1][0];
            a.recordWeights[r][2] = rows[r - 1][1];
            a.recordScores[r][1] = rows[r - 1][2];
            a.recordScores[r][2] = rows[r - 1][3];
            a.averageScores[r] = rows[r - 1][4];
            a.recordCsf[r] = String.valueOf(100 * r);
        }
        // Row 4 is inspected because an N counts as a score, and its level 5.00 comes from the 5
        // alone. Row 6 is excluded because its only weighted item is N.
        boolean[] inspected = {true, false, false, true, false, false, false};
        boolean[] excluded = {false, true, false, false, false, true, false};
        for (int r = 1; r <= rows.length; r++) {
            assertEquals("record " + r, inspected[r - 1], a.isRecordComplete(r));
            assertEquals("record " + r, excluded[r - 1], a.isExcluded(r));
            // Pending must mean exactly "neither complete nor excluded", so every record falls
            // into one state.
            assertEquals("record " + r, !inspected[r - 1] && !excluded[r - 1], a.isPending(r));
        }
        // buildReport fills both status texts, and the check after it shows the stored levels of
        // records 1 and 4 are left unchanged.
        a.buildReport("Dont Display");
        assertEquals("3.40|5.00", a.averageScores[1] + "|" + a.averageScores[4]);
        // Inspected 1+4 (CSF 500), Excluded 2+6 (800), Not Inspected 3+5+7 (1500); total 2800.
        // The level weights each record's numeric scores by CSF: (3.4*100 + 3*300 + 5*400) / 800.
        assertTrue(a.auditStatusText, a.auditStatusText.contains("Weighted Avg Level: 4.05\r\n"
                + "Tot Spaces (No/CSF): 7/2,800\r\nInspected (No/CSF): 2/500\r\n"
                + "Not Inspected (No/CSF): 3/1,500\r\nExcluded (No/CSF): 2/800"));
        assertTrue(a.inventoryStatusText, a.inventoryStatusText.contains("Tot Spaces (No/CSF): 7/2,800\r\n"
                + "Verified (No/CSF): 2/500\r\nNot Verified (No/CSF): 3/1,500\r\nExcluded (No/CSF): 2/800"));
    }
}
