/*
 * Robolectric tests of the reports screen, which lists the session records as an Audit Report or
 * an Inventory Report and offers status, email and default-address actions. Each test reaches the
 * screen in one of two ways: reportsFromAudit opens the bundled test file and leaves the audit
 * screen so the session is saved, or writeSession builds SessionFile.txt from HEADER plus record()
 * lines and the screen is started directly. The assertions read the shared preferences, in
 * particular the two status texts and defaultAddress_presist, and compare them with the dialogs
 * and the email intent. Report text separates rows with "\n\r", and the column-title row always
 * comes first.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ReportsActivityTest extends AppTestBase {

    /**
     * Set by reportsFromAudit so that tests can build expected rows from its recordSpaceTypes and
     * averageScores arrays; it stays null in tests that never call that helper.
     */
    private ProMobileAuditActivity audit;

    /** Audit screen on the first-start test file, MAIN → Reports; leaving the audit screen saves the session. */
    private ProMobileReportsActivity reportsFromAudit() {
        ActivityController<ProMobileAuditActivity> c = start(ProMobileAuditActivity.class);
        audit = c.get();
        openFile(audit, "Test Audit-f-HECS-PDAa.txt");
        menu(audit, R.id.main_menu_button2);
        Intent next = nextStarted(audit);
        // The audit controller is paused and stopped before the reports screen starts, so the
        // session that is saved on leaving already exists when the reports screen reads it.
        c.pause().stop();
        return start(ProMobileReportsActivity.class, next).get();
    }

    /**
     * Assumes the view's background is a ColorDrawable; any other background fails the cast with
     * ClassCastException rather than failing an assertion.
     */
    private static int background(ProMobileReportsActivity r, int viewId) {
        return ((ColorDrawable) r.findViewById(viewId).getBackground()).getColor();
    }

    /**
     * Creates the data folder if needed and overwrites SessionFile.txt, ending every line with
     * CRLF; with no arguments it leaves an empty file.
     */
    private static void writeSession(String... lines) throws IOException {
        File folder = new File(ProMobileAuditActivity.dataFolderPath);
        folder.mkdirs();
        try (FileWriter w = new FileWriter(new File(folder, "SessionFile.txt"))) {
            for (String l : lines) w.write(l + "\r\n");
        }
    }

    /**
     * Builds one record's lines: "<SeqN>", the number, type, building, floor, room, CSF and
     * average, then the note lines between "<!N>" and "<N!>", then 22 filler lines that alternate
     * "NULL" on odd indexes and "0" on even ones. Example: a single note gives 9 + 1 + 1 + 22 = 33
     * lines, with fillers starting at index 11 ("NULL") and index 12 ("0").
     */
    private static String[] record(int seq, String type, String bldg, String flr, String rm, String csf,
                                   String avg, String... note) {
        String[] head = {"<Seq" + seq + ">", String.valueOf(seq), type, bldg, flr, rm, csf, avg, "<!N>"};
        String[] out = new String[head.length + note.length + 1 + 22];
        System.arraycopy(head, 0, out, 0, head.length);
        System.arraycopy(note, 0, out, head.length, note.length);
        out[head.length + note.length] = "<N!>";
        for (int i = head.length + note.length + 1; i < out.length; i++) out[i] = i % 2 == 0 ? "0" : "NULL";
        return out;
    }

    /**
     * Joins the arrays in argument order into one flat list of file lines.
     */
    private static String[] concat(String[]... parts) {
        java.util.List<String> all = new java.util.ArrayList<>();
        for (String[] p : parts) all.addAll(java.util.Arrays.asList(p));
        return all.toArray(new String[0]);
    }

    /**
     * Eleven header lines. Index 2 is the file-type tag and index 4 is the record count, and the
     * damaged-file test overwrites these. The count of 2 matches the two records used in the
     * row-by-row test.
     */
    private static final String[] HEADER = {"1", "2", "<CleanOpsStaff-ProMobile-PDAa Audit Sheets>",
            "<File Name:Two-f-HECS-PDAa.txt>", "<Number of Records:2>",
            "<CleanOpsStaff Audit File Last Saved Date:01-02-2025>",
            "<Future1:Future1>", "<Future2:Future2>", "<Future3:Future3>", "<Future4:Future4>", "<Future5:Future5>"};

    @Test
    public void auditAndInventoryReportsListTheSessionFileAndSwitch() {
        ProMobileReportsActivity r = reportsFromAudit();
        assertEquals("Audit Report", text(r, R.id.reports_title));
        assertEquals("Inventory", text(r, R.id.reports_type_button));
        String report = text(r, R.id.reports_textView);
        // String.split drops the trailing empty piece after the final "\n\r", so the test file
        // yields the title row plus records 1 to 32, which is 33 elements. Record 12 has an empty
        // score column.
        String[] rows = report.split("\n\r");
        assertEquals(33, rows.length);
        assertEquals("Row; Bldg; Flr; Rm; CSF; Room Type; Score; Note", rows[0]);
        assertEquals("1; Test Bldg1; 1; 101; 1; " + audit.recordSpaceTypes[1] + "; " + audit.averageScores[1] + "; Note1", rows[1]);
        assertEquals("12; Test Bldg1; 2; 204; 12; " + audit.recordSpaceTypes[12] + "; ; Note12", rows[12]);
        assertEquals("32; Test Bldg2; 2; 208; 32; " + audit.recordSpaceTypes[32] + "; " + audit.averageScores[32] + "; Note32", rows[32]);

        tap(r, R.id.reports_type_button);
        assertEquals("Inventory Report", text(r, R.id.reports_title));
        assertEquals("Audit", text(r, R.id.reports_type_button));
        assertEquals(r.getColor(R.color.greendark), background(r, R.id.reports_title));
        assertEquals(r.getColor(R.color.greenlight), background(r, R.id.reports_textView));
        rows = text(r, R.id.reports_textView).split("\n\r");
        assertEquals(33, rows.length);
        assertEquals("Row; Bldg; Flr; Rm; CSF; Room Type; Note", rows[0]);
        assertEquals("1; Test Bldg1; 1; 101; 1; " + audit.recordSpaceTypes[1] + "; Note1", rows[1]);

        tap(r, R.id.reports_type_button);
        assertEquals("Audit Report", text(r, R.id.reports_title));
        assertEquals("Inventory", text(r, R.id.reports_type_button));
        assertEquals(r.getColor(R.color.bluedark), background(r, R.id.reports_title));
        assertEquals(r.getColor(R.color.bluelight), background(r, R.id.reports_textView));
        // Switching twice must give back exactly the audit text captured before the first switch,
        // so the switch rebuilds the same report.
        assertEquals(report, text(r, R.id.reports_textView));
    }

    @Test
    public void freshInstallOpensAnEmptyReportAndEmailDoesNotCrash() {
        ProMobileReportsActivity r = start(ProMobileReportsActivity.class).get();
        assertEquals("Audit Report", text(r, R.id.reports_title));
        // Without any session file only the column-title row is shown, and email is refused with
        // an alert instead of starting an intent.
        assertEquals("Row; Bldg; Flr; Rm; CSF; Room Type; Score; Note\n\r", text(r, R.id.reports_textView));
        tap(r, R.id.reports_email_button);
        assertNull(nextStarted(r));
        assertTrue(alertMessage().startsWith("Email not sent."));
    }

    @Test
    public void sessionFileIsReadRowByRow() throws IOException {
        writeSession(concat(HEADER,
                record(1, "Office", "B1", "1", "101", "250", "3.50", "NULL"),
                record(2, "Lobby", "B2", "2", "201", "NULL", "NULL", "first", "", "NULL", "second")));
        start(ProMobileReportsActivity.class);
        // The label count of the last audit session (here more than the file holds) does not decide the rows.
        prefs().edit().putString("curNoOfRec_presist", "3").commit();
        ProMobileReportsActivity r = start(ProMobileReportsActivity.class).get();
        assertEquals("Two-f-HECS-PDAa.txt", r.fileName);
        // This case shows the rules for reading fields. A "NULL" field shows as empty, for example
        // the CSF and score of record 2. A note of just "NULL" gives an empty note, as in record
        // 1. Note lines that are empty or "NULL" are dropped and the rest are joined with CRLF, so
        // "first", "", "NULL", "second" becomes "first\r\nsecond".
        assertEquals(2, r.recordCount);
        assertEquals("Row; Bldg; Flr; Rm; CSF; Room Type; Score; Note\n\r"
                + "1; B1; 1; 101; 250; Office; 3.50; \n\r"
                + "2; B2; 2; 201; ; Lobby; ; first\r\nsecond\n\r", text(r, R.id.reports_textView));
    }

    @Test
    public void damagedSessionFilesAreRefused() throws IOException {
        // HEADER is a shared static array, so each case edits a clone and leaves it intact for the
        // other tests.
        String[] badHeader = HEADER.clone();
        badHeader[2] = "<Some Other File>";
        writeSession(concat(badHeader, record(1, "Office", "B1", "1", "101", "250", "3.50", "NULL")));
        ProMobileReportsActivity r = start(ProMobileReportsActivity.class).get();
        assertEquals("Invalid or Corrupt file", shadowOf(latestAlert()).getTitle().toString());
        assertTrue(alertMessage().startsWith("Missing CleanOpsStaff-ProMobile file header."));
        assertEquals("Row; Bldg; Flr; Rm; CSF; Room Type; Score; Note\n\r", text(r, R.id.reports_textView));

        String[] badCount = HEADER.clone();
        // A count of 500 with no records after the header is refused with its own message, and the
        // report stays at the title row.
        badCount[4] = "<Number of Records:500>";
        writeSession(badCount);
        r = start(ProMobileReportsActivity.class).get();
        assertTrue(alertMessage().startsWith("Invalid number of records in CleanOpsStaff-ProMobile file."));
        assertEquals("Row; Bldg; Flr; Rm; CSF; Room Type; Score; Note\n\r", text(r, R.id.reports_textView));

        // An empty file, or one that ends inside its rows, opens an empty report.
        writeSession();
        r = start(ProMobileReportsActivity.class).get();
        assertEquals("Row; Bldg; Flr; Rm; CSF; Room Type; Score; Note\n\r", text(r, R.id.reports_textView));
        // copyOf(…, 10) keeps the nine field lines and the single note line but cuts off "<N!>"
        // and the fillers, so the file ends inside the note block.
        writeSession(concat(HEADER, java.util.Arrays.copyOf(record(1, "Office", "B1", "1", "101", "250", "3.50", "NULL"), 10)));
        r = start(ProMobileReportsActivity.class).get();
        assertEquals("Row; Bldg; Flr; Rm; CSF; Room Type; Score; Note\n\r", text(r, R.id.reports_textView));
    }

    @Test
    public void statusShowsTheStatusTextOfTheReportShown() {
        ProMobileReportsActivity r = reportsFromAudit();
        SharedPreferences p = prefs();
        tap(r, R.id.reports_status_button);
        AlertDialog d = latestAlert();
        // The dialog message is the title of the report being shown, and the body is that report's
        // stored status text. The test file's audit status includes the excluded count.
        assertEquals("Audit Report", shadowOf(d).getMessage().toString());
        assertEquals(p.getString("StatusAndInfoForAudit_presist", "?"), text(d, R.id.noinputbox_textView));
        assertTrue(text(d, R.id.noinputbox_textView).contains("Excluded (No/CSF): 5/90"));
        press(d, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(d.isShowing());

        tap(r, R.id.reports_type_button);
        tap(r, R.id.reports_status_button);
        d = latestAlert();
        assertEquals("Inventory Report", shadowOf(d).getMessage().toString());
        assertEquals(p.getString("StatusAndInfoForInventory_presist", "?"), text(d, R.id.noinputbox_textView));
        // Closed with Back instead of Ok, then the other report: its own status shows.
        d.cancel();
        // Lets the main looper run the cancel before the next taps, so the following dialog is a
        // new one.
        idle();
        tap(r, R.id.reports_type_button);
        tap(r, R.id.reports_status_button);
        d = latestAlert();
        assertEquals("Audit Report", shadowOf(d).getMessage().toString());
        assertEquals(p.getString("StatusAndInfoForAudit_presist", "?"), text(d, R.id.noinputbox_textView));
    }

    @Test
    public void emailSendsTheReportToTheDefaultAddresses() {
        ProMobileReportsActivity r = reportsFromAudit();
        prefs().edit().putString("defaultAddress_presist", "boss@example.com; me@example.com").commit();
        String status = prefs().getString("StatusAndInfoForAudit_presist", "");
        // The date is the part of the audit status between "Date: " and "\r\nWeighted", and the
        // email subject ends with it.
        String date = status.substring(status.indexOf("Date: ") + 6, status.indexOf("\r\nWeighted"));
        tap(r, R.id.reports_email_button);
        Intent mail = nextStarted(r);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        // The whole semicolon-separated address string travels as a single array element; it is
        // not split into recipients.
        assertArrayEquals(new String[]{"boss@example.com; me@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("ProMobile Audit Report (Test Audit-f-HECS-PDAa.txt)" + date, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The email body is the status text, two "\n\r" separators, then the exact report text
        // shown on screen.
        assertEquals(status + "\n\r\n\r" + text(r, R.id.reports_textView), mail.getStringExtra(Intent.EXTRA_TEXT));

        tap(r, R.id.reports_type_button);
        tap(r, R.id.reports_email_button);
        mail = nextStarted(r);
        assertEquals("ProMobile Inventory Report (Test Audit-f-HECS-PDAa.txt)" + date, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(prefs().getString("StatusAndInfoForInventory_presist", "?")));
    }

    @Test
    public void reportsFromTheStartScreenShowTheStatusOfTheRowsShown() {
        ActivityController<ProMobileAuditActivity> c = start(ProMobileAuditActivity.class);
        ProMobileAuditActivity a = c.get();
        // Two blank files are created in turn; the assertions below show that the report, its
        // status and the email subject all follow the second one.
        createBlank(a, false, "Quay North", "N", "2");
        menu(a, R.id.main_menu_button2);
        createBlank(a, false, "Quay South", "S", "3");
        c.pause().stop();
        prefs().edit().putString("defaultAddress_presist", "boss@example.com").commit();
        ProMobileReportsActivity r = start(ProMobileReportsActivity.class).get();
        assertTrue(text(r, R.id.reports_textView).contains("3; S; 1; 3; 1; "));
        tap(r, R.id.reports_status_button);
        assertTrue(text(latestAlert(), R.id.noinputbox_textView).contains("File Name: Quay South-f-HECS-PDAa.txt\r\n"));
        tap(r, R.id.reports_email_button);
        assertTrue(nextStarted(r).getStringExtra(Intent.EXTRA_SUBJECT).startsWith("ProMobile Audit Report (Quay South-f-HECS-PDAa.txt)"));
    }

    /**
     * The address dialog trims its input on Ok. Cancel leaves the stored value unchanged, and the
     * next opening is prefilled with the stored value.
     */
    @Test
    public void defaultAddressesAreSavedAndCancelKeepsThem() {
        ProMobileReportsActivity r = start(ProMobileReportsActivity.class).get();
        tap(r, R.id.reports_addresses_button);
        AlertDialog d = latestAlert();
        EditText box = d.findViewById(R.id.EditText_InputBox1);
        assertEquals("", box.getText().toString());
        box.setText("  boss@example.com; me@example.com ");
        press(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Addresses entered.", toast());
        assertEquals("boss@example.com; me@example.com", prefs().getString("defaultAddress_presist", ""));

        tap(r, R.id.reports_addresses_button);
        d = latestAlert();
        box = d.findViewById(R.id.EditText_InputBox1);
        assertEquals("boss@example.com; me@example.com", box.getText().toString());
        box.setText("other@example.com");
        press(d, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Addresses edit cancelled.", toast());
        assertEquals("boss@example.com; me@example.com", prefs().getString("defaultAddress_presist", ""));
        tap(r, R.id.reports_addresses_button);
        assertEquals("boss@example.com; me@example.com",
                ((EditText) latestAlert().findViewById(R.id.EditText_InputBox1)).getText().toString());
    }
}
