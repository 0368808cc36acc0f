/*
 * Robolectric tests of the settings screen and of how the audit screen reacts to it. Each of the
 * two checkboxes writes its own preference key as soon as it is tapped; when a key is absent the
 * box shows checked. The audit screen labels its Accept and Save buttons "(a)" or "(m)" from these
 * settings, and the labels are checked after both a restart and a plain pause and resume.
 * toggleBoth flips both settings from a separate settings instance, so calling it twice restores
 * the starting state.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

public class SettingsActivityTest extends AppTestBase {

    /**
     * Casts the view to CheckBox; the id must name a checkbox.
     */
    private static boolean checked(ProMobileSettingsActivity s, int id) {
        return ((CheckBox) s.findViewById(id)).isChecked();
    }

    @Test
    public void checkboxesAreStoredAtOnceAndShownOnTheNextVisit() {
        ProMobileSettingsActivity s = start(ProMobileSettingsActivity.class).get();
        SharedPreferences prefs = prefs();
        assertTrue(checked(s, R.id.settings_auto_accept));
        assertTrue(checked(s, R.id.settings_auto_save));
        tap(s, R.id.settings_auto_accept);
        assertFalse(prefs.getBoolean("auto_accept_presist", true));
        // Only the tapped box is written; the other key stays absent until its own tap.
        assertFalse(prefs.contains("auto_save_presist"));
        tap(s, R.id.settings_auto_save);
        assertFalse(prefs.getBoolean("auto_save_presist", true));

        // A new instance reads back the stored values, and its taps keep toggling from them.
        s = start(ProMobileSettingsActivity.class).get();
        assertFalse(checked(s, R.id.settings_auto_accept));
        assertFalse(checked(s, R.id.settings_auto_save));
        tap(s, R.id.settings_auto_save);
        s = start(ProMobileSettingsActivity.class).get();
        assertFalse(checked(s, R.id.settings_auto_accept));
        assertTrue(checked(s, R.id.settings_auto_save));
    }

    private static void toggleBoth(Intent settings) {
        ActivityController<ProMobileSettingsActivity> sc = start(ProMobileSettingsActivity.class, settings);
        tap(sc.get(), R.id.settings_auto_accept);
        tap(sc.get(), R.id.settings_auto_save);
        // The settings instance is destroyed each time, so the next call starts fresh from the
        // stored values.
        sc.pause().stop().destroy();
    }

    @Test
    public void auditScreenFollowsTheSettingsWhenShownAgain() throws Exception {
        ActivityController<ProMobileAuditActivity> c = start(ProMobileAuditActivity.class);
        ProMobileAuditActivity a = c.get();
        openFile(a, "Test Audit-f-HECS-PDAa.txt");
        assertEquals("Accept (a)", text(a, R.id.accept_record_button));
        assertEquals("Save File (a)", text(a, R.id.save_file_button));

        // Options menu → Settings; turn both off; back to the audit screen.
        android.view.Menu menu = new android.widget.PopupMenu(a, a.findViewById(R.id.mainButton)).getMenu();
        // The PopupMenu only supplies a Menu object; the activity's own onCreateOptionsMenu fills
        // it before the Settings item is selected.
        a.onCreateOptionsMenu(menu);
        a.onOptionsItemSelected(menu.findItem(R.id.menu_settings));
        assertEquals("Selected Settings", toast());
        Intent settings = nextStarted(a);
        assertEquals(ProMobileSettingsActivity.class.getName(), settings.getComponent().getClassName());
        c.pause().stop();
        toggleBoth(settings);
        // After the first change the audit screen comes back through restart, start and resume.
        // The second change below uses only pause and resume, so both paths must apply the new
        // settings.
        c.restart().start().resume();
        idle();
        assertEquals("Test Audit-f-HECS-PDAa.txt", text(a, R.id.curFileName));
        assertEquals("Accept (m)", text(a, R.id.accept_record_button));
        assertEquals("Save File (m)", text(a, R.id.save_file_button));

        // Record 1 scores 1; Accept (m) keeps the change in memory but does not write the file.
        String saved = read("Test Audit-f-HECS-PDAa.txt");
        assertEquals("1", text(a, R.id.CurRecNoComboBox1tnew));
        tap(a, R.id.ComboBoxClean1);
        tap(a, R.id.accept_record_button);
        assertEquals("2", a.recordScores[1][2]);
        // In manual mode Accept updates recordScores but leaves the file on disk byte for byte the
        // same as the snapshot.
        assertEquals(saved, read("Test Audit-f-HECS-PDAa.txt"));
        // Leaving the record with an edit: not accepted.
        tap(a, R.id.ComboBoxClean1);
        tap(a, R.id.nextRecordButton);
        assertEquals("2", text(a, R.id.CurRecNoComboBox1tnew));
        // Moving on with an unaccepted edit in manual mode discards it, so record 1 keeps the
        // accepted "2".
        assertEquals("2", a.recordScores[1][2]);

        // Both on again; the audit screen is only paused and resumed.
        c.pause();
        toggleBoth(settings);
        c.resume();
        idle();
        assertEquals("Accept (a)", text(a, R.id.accept_record_button));
        assertEquals("Save File (a)", text(a, R.id.save_file_button));
        // Record 2 scores 2; an edit and a move to record 3 accept it, and the accept saves the file.
        assertEquals("2", text(a, R.id.CurRecNoComboBox1tnew));
        tap(a, R.id.ComboBoxClean1);
        tap(a, R.id.nextRecordButton);
        assertEquals("3", text(a, R.id.CurRecNoComboBox1tnew));
        // With auto-accept back on, moving to record 3 accepts record 2's edit, and auto-save
        // writes the file, which now differs from the snapshot.
        assertEquals("3", a.recordScores[2][2]);
        String now = read("Test Audit-f-HECS-PDAa.txt");
        assertNotEquals(saved, now);
        assertTrue(now.contains("<Seq2>"));
        assertEquals("2", a.recordScores[1][2]);
    }
}
