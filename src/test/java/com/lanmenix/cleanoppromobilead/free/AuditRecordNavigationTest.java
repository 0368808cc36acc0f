/*
 * Drives the audit screen through the AppTestBase helpers to check moving among the records of a
 * newly created file: Next and Previous by record number, Next and Previous Space within one
 * building and floor, and picking from the record, building, floor and room boxes. Each test
 * creates its own file, then compares screen(), which the assertions show as "record: building;
 * floor; room", and the toast shown when a move is refused at either end. savedScores reads a
 * record back from the saved file to see whether leaving the record stored an edit.
 */
package com.lanmenix.cleanoppromobilead.free;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

import static org.junit.Assert.*;

/** Moving between records: record, space, building, floor and room, as the audit screen joins them. */
public class AuditRecordNavigationTest extends AppTestBase {

    /** The saved scores of record k's weighted items, in item order. */
    static List<String> savedScores(String fileName, int k) throws Exception {
        // Walks index 10 to 31 as eleven weight-then-score pairs; a pair whose weight is "0" is
        // skipped, so the list starts at the first weighted item.
        List<String> r = saved(fileName, k), scores = new java.util.ArrayList<>();
        for (int i = 10; i < 32; i += 2) if (!r.get(i).equals("0")) scores.add(r.get(i + 1));
        return scores;
    }

    @Test
    public void nextAndPreviousRecordStopAtTheEndsWithTheirMessage() throws Exception {
        ProMobileAuditActivity a = audit();
        createBlank(a, false, "Nav", "B1", "3");
        tap(a, R.id.ComboBoxClean1);                     // an edit on record 1, saved on leaving it
        tap(a, R.id.nextRecordButton);
        assertEquals("2: B1; 1; 2", screen(a));
        // The file already holds "1" for the first weighted item, though Accept was never tapped.
        assertEquals("1", savedScores("Nav-f-HECS-PDAa.txt", 1).get(0));
        tap(a, R.id.nextRecordButton);
        // From record 2 the first tap reaches record 3; the second is refused and the screen stays
        // put.
        tap(a, R.id.nextRecordButton);
        assertEquals("3: B1; 1; 3", screen(a));
        assertEquals("Last record in this file.", toast());
        tap(a, R.id.previousRecordButton);
        tap(a, R.id.previousRecordButton);
        assertEquals("1: B1; 1; 1", screen(a));
        // The box is reloaded from the stored record, so the quick score survived the round trip.
        assertEquals("1", text(a, R.id.ComboBoxClean1));
        tap(a, R.id.previousRecordButton);
        assertEquals("1: B1; 1; 1", screen(a));
        assertEquals("First record in this file.", toast());
    }

    @Test
    public void withAutoAcceptOffLeavingARecordKeepsItUnsaved() throws Exception {
        // Written with commit before audit() is called; the key is used exactly as spelled.
        prefs().edit().putBoolean("auto_accept_presist", false).commit();
        ProMobileAuditActivity a = audit();
        createBlank(a, false, "Nav", "B1", "3");
        tap(a, R.id.ComboBoxClean1);
        tap(a, R.id.nextRecordButton);
        tap(a, R.id.previousRecordButton);
        assertEquals("1: B1; 1; 1", screen(a));
        // The edit is dropped, not just left out of the file: the box is empty again.
        assertEquals("", text(a, R.id.ComboBoxClean1));
        assertEquals("NULL", savedScores("Nav-f-HECS-PDAa.txt", 1).get(0));
    }

    @Test
    public void nextAndPreviousSpaceWalkEveryRoomOfTheFloor() {
        ProMobileAuditActivity a = audit();
        createBlank(a, false, "Nav", "B1", "4");
        // The four blank records share B1 floor 1, with rooms 1 to 4 in record order.
        for (int room = 2; room <= 4; room++) {
            tap(a, R.id.nextSpaceButton);
            assertEquals(room + ": B1; 1; " + room, screen(a));
        }
        tap(a, R.id.nextSpaceButton);
        assertEquals("Last space on this floor.", toast());
        assertEquals("4: B1; 1; 4", screen(a));
        for (int room = 3; room >= 1; room--) {
            tap(a, R.id.previousSpaceButton);
            assertEquals(room + ": B1; 1; " + room, screen(a));
        }
        tap(a, R.id.previousSpaceButton);
        assertEquals("First space on this floor.", toast());
    }

    @Test
    public void spacesStayOnTheirBuildingAndFloor() {
        ProMobileAuditActivity a = audit();
        createTest(a, "Walk", "T", "8");                 // T1 floor 1: 101, 102; floor 2: 201, 202; T2 the same
        tap(a, R.id.nextSpaceButton);
        assertEquals("2: T1; 1; 102", screen(a));
        // 102 is the last room of T1 floor 1, and 201 is on floor 2, so Next Space refuses.
        tap(a, R.id.nextSpaceButton);
        assertEquals("Last space on this floor.", toast());
        assertEquals("2: T1; 1; 102", screen(a));
        // Next Record crosses floors and buildings: five taps from record 2 land on record 7.
        for (int i = 0; i < 5; i++) tap(a, R.id.nextRecordButton);
        assertEquals("7: T2; 2; 201", screen(a));
        tap(a, R.id.nextSpaceButton);
        assertEquals("8: T2; 2; 202", screen(a));
    }

    @Test
    public void pickARecordFromTheRecordBox() {
        ProMobileAuditActivity a = audit();
        createBlank(a, false, "Nav", "B1", "4");
        tap(a, R.id.CurRecNoComboBox1tnew);
        assertEquals(Arrays.asList("1: B1; 1; 1", "2: B1; 1; 2", "3: B1; 1; 3", "4: B1; 1; 4"), items());
        choose("4: B1; 1; 4");
        assertEquals("4: B1; 1; 4", screen(a));
        // recordSpaceTypes is indexed by record number.
        assertEquals(a.recordSpaceTypes[4], text(a, R.id.TypeTextBoxnew));
    }

    @Test
    public void pickABuildingThenAFloorThenARoom() {
        ProMobileAuditActivity a = audit();
        createTest(a, "Pick", "T", "8");
        tap(a, R.id.BLDGComboBox1tnew);
        assertEquals(Arrays.asList("T1", "T2"), items());
        choose("T2");
        // Picking a building blanks the record number, floor and room.
        assertEquals(": T2; ; ", screen(a));
        tap(a, R.id.ROOMComboBox3tnew);
        assertEquals("First select Bldg and Flr or select Rec number.", toast());
        tap(a, R.id.FLOORComboBox2tnew);
        assertEquals(Arrays.asList("1", "2"), items());
        choose("2");
        assertEquals(": T2; 2; ", screen(a));
        tap(a, R.id.ROOMComboBox3tnew);
        assertEquals(Arrays.asList("201", "202"), items());
        choose("202");
        // Building, floor and room now name a single record, so record 8 is loaded.
        assertEquals("8: T2; 2; 202", screen(a));
        assertEquals("8", text(a, R.id.CSFTextBox9));
    }

    @Test
    public void buildingAndFloorListsHoldTheLastRecords() {
        ProMobileAuditActivity a = audit();
        createBlank(a, false, "Two", "B1", "2");
        tap(a, R.id.BldgTextBlock);
        // Both records share B1 and floor 1, so each list holds that value once.
        assertEquals(Arrays.asList("B1"), items());
        tap(a, R.id.FlrTextBlock);
        assertEquals(Arrays.asList("1"), items());
    }
}
