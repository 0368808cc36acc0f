/*
 * Robolectric tests that drive ProMobileAuditActivity through its first start and through pause,
 * stop, restart and destroy, then check what survives. They read the files the activity writes
 * (the test audit, SessionFile.txt and ProMobile-Android.txt) and its shared preferences. Across
 * these tests, accepted edits land in the session file, while the open file name, record number
 * and unaccepted note go to the preferences. A later start restores the screen from those two
 * sources rather than from the audit file.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.*;

/** The first start of the audit screen, and the session kept across pause, resume and restart. */
public class AuditSessionTest extends AppTestBase {

    /**
     * Name of the built-in test audit. The first start is expected to create it, and the tests
     * reopen it by this name.
     */
    private static final String TEST_AUDIT = "Test Audit-f-HECS-PDAa.txt";

    @Test
    public void firstStartBuildsTheTestAuditAndTheDeviceFile() throws IOException {
        ProMobileAuditActivity a = audit();
        assertTrue(toast().startsWith("File created successfully"));
        assertTrue(toast().endsWith(TEST_AUDIT));
        String file = read(TEST_AUDIT);
        // Taken together, the next checks pin the file to exactly 32 records: the count header
        // says 32, record 32 is present, no 33rd sequence tag exists, and slot 33 of the buildings
        // array stays empty.
        assertTrue(file.contains("<Number of Records:32>\r\n"));
        assertEquals("Test Bldg2|2|208|32|Note32", place(file, 32));
        assertFalse(file.contains("<Seq33>"));
        assertEquals("", a.buildings[33]);
        String session = read("SessionFile.txt");
        // The session file opens with the current record number (1) and the record count (32),
        // then the sheet header and the file name.
        assertTrue(session.startsWith("1\r\n32\r\n<CleanOpsStaff-ProMobile-PDAa Audit Sheets>\r\n<File Name:" + TEST_AUDIT + ">"));
        // The code closes the new file after saving the session: no file is shown.
        assertEquals("", text(a, R.id.curFileName));
        marks(a, Color.BLACK);
        assertTrue(read("ProMobile-Android.txt").startsWith("Status: Android Detect\r\nDefault Data Folder: "
                + ProMobileAuditActivity.dataFolderPath + "\r\n"));

        // The session file now exists, so a later start builds nothing.
        assertTrue(data(TEST_AUDIT).delete());
        audit();
        assertFalse(data(TEST_AUDIT).exists());
    }

    @Test
    public void leavingAndReturningKeepsFileRecordAndEdits() throws IOException {
        // Autosave is off, so an accepted note reaches the session file but never the audit file,
        // as the last check shows.
        autoSave(false);
        ActivityController<ProMobileAuditActivity> c = start(ProMobileAuditActivity.class);
        ProMobileAuditActivity a = c.get();
        open(a, R.id.file_menu_button7, TEST_AUDIT);
        tap(a, R.id.nextRecordButton);
        note(a, "Accepted");
        tap(a, R.id.accept_record_button);
        note(a, "Typed");

        // Stopping writes the accepted note of record 2 into the session file. The typed but
        // unaccepted note goes only to the preferences, together with the file name and record 2.
        c.pause().stop();
        String session = read("SessionFile.txt");
        assertTrue(session.startsWith("2\r\n32\r\n"));
        // Field 8 of a session record holds its note.
        assertEquals("Accepted", record(session, 2)[8]);
        SharedPreferences prefs = prefs();
        assertEquals(TEST_AUDIT + "|2|Typed", prefs.getString("curFileName_presist", "") + "|"
                + prefs.getString("curCurRecNo_presist", "") + "|" + prefs.getString("curNote_presist", ""));

        // After a restart, the typed note comes back from the preferences, and the accept button
        // still shows red for it.
        c.restart().start().resume();
        idle();
        assertEquals(TEST_AUDIT + "|2|Test Bldg1|102|Typed", shown(a));
        assertEquals(Color.RED, color(a, R.id.accept_record_button));

        c.pause().stop().destroy();
        // A brand-new activity restores the display from the preferences and the notes array from
        // the session file. The audit file itself still lacks the accepted note.
        ProMobileAuditActivity b = audit();
        assertEquals(TEST_AUDIT + "|2|Test Bldg1|102|Typed", shown(b));
        assertEquals("Accepted", b.notes[2].trim());
        assertEquals(32, b.recordCount);
        assertFalse(read(TEST_AUDIT).contains("Accepted"));
    }

    @Test
    public void resumeWithStorageUnmountedKeepsTheOpenFile() {
        ActivityController<ProMobileAuditActivity> c = start(ProMobileAuditActivity.class);
        ProMobileAuditActivity a = c.get();
        open(a, R.id.file_menu_button7, TEST_AUDIT);
        note(a, "Typed");
        c.pause();
        // With storage unmounted on resume, the in-memory file and the typed note stay shown. Note
        // 1 stays "Note1" because "Typed" was never accepted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        c.resume();
        idle();
        assertEquals(TEST_AUDIT + "|1|Test Bldg1|101|Typed", shown(a));
        assertEquals("Note1", a.notes[1].trim());
    }

    @Test
    public void resumeWithoutSessionBuildsTheTestAudit() throws IOException {
        // Storage is unmounted during create, so no session file can be written. It is mounted
        // again before start, and resume then builds the test audit.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ActivityController<ProMobileAuditActivity> c = Robolectric.buildActivity(ProMobileAuditActivity.class).create();
        assertFalse(data("SessionFile.txt").exists());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        c.start().resume().visible();
        idle();
        assertTrue(read(TEST_AUDIT).contains("<Number of Records:32>\r\n"));
        assertTrue(read("SessionFile.txt").contains("<File Name:" + TEST_AUDIT + ">"));
        assertEquals(32, c.get().recordCount);
    }

    @Test
    public void hiddenNotesStayHiddenAfterANewStart() {
        ActivityController<ProMobileAuditActivity> c = start(ProMobileAuditActivity.class);
        // Menu button 1 hides the notes. The hidden state must outlive destroy, and the button
        // then offers "Show Notes" in red.
        menu(c.get(), R.id.main_menu_button1);
        c.pause().stop().destroy();
        ProMobileAuditActivity b = audit();
        assertEquals(View.GONE, b.findViewById(R.id.NOTETextBox8).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.note_textblock).getVisibility());
        tap(b, R.id.mainButton);
        TextView button = latestDialog().findViewById(R.id.main_menu_button1);
        assertEquals("Show Notes", button.getText().toString());
        assertEquals(Color.RED, button.getCurrentTextColor());
        tap(button);
        assertEquals(View.VISIBLE, b.findViewById(R.id.note_textblock).getVisibility());
    }

    /**
     * Joins file name, record number, building, room and note with "|", the same shape as the
     * expected strings above.
     */
    private static String shown(ProMobileAuditActivity a) {
        return text(a, R.id.curFileName) + "|" + text(a, R.id.CurRecNoComboBox1tnew) + "|"
                + text(a, R.id.BLDGComboBox1tnew) + "|" + text(a, R.id.ROOMComboBox3tnew) + "|"
                + text(a, R.id.NOTETextBox8);
    }
}
