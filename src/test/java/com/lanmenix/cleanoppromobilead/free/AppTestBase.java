package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every test starts from: storage mounted, and the data paths that a new process computes
 * from it (Robolectric gives each test its own storage folder, while static fields live on).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String path = Environment.getExternalStorageDirectory() + "/" + ProMobileAuditActivity.dataFolderName;
        ProMobileAuditActivity.dataFolderPath = path;
        ProMobileStartUpActivity.dataFolderPath = path;
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type) {
        return start(type, null);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The first start builds and closes "Test Audit"; the screen is empty. */
    static ProMobileAuditActivity audit() {
        return start(ProMobileAuditActivity.class).get();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Clicks a view the way a user taps it, and lets the main looper run. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    static void press(AlertDialog dialog, int which) {
        tap(dialog.getButton(which));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void type(Dialog dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
    }

    static int color(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    /** Accept and Undo are red only while the screen holds an edit that is not accepted. */
    static void marks(ProMobileAuditActivity a, int colour) {
        assertEquals(colour, color(a, R.id.accept_record_button));
        assertEquals(colour, color(a, R.id.undo_edits_button));
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String alertMessage() {
        return shadowOf(latestAlert()).getMessage().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0);
    }

    static void autoSave(boolean on) {
        prefs().edit().putBoolean("auto_save_presist", on).commit();
    }

    static List<CharSequence> items() {
        return Arrays.asList(shadowOf(latestAlert()).getItems());
    }

    /** Taps an item of the list alert shown, by its position or its text. */
    static void choose(int position) {
        shadowOf(latestAlert()).clickOnItem(position);
        idle();
    }

    static void choose(String item) {
        choose(items().indexOf(item));
    }

    // ---- audit screen -------------------------------------------------------------------------

    /** MAIN (in edit mode EDIT) → button; the dialog shown then. */
    static Dialog menu(ProMobileAuditActivity a, int button) {
        tap(a, R.id.mainButton);
        tap(latestDialog(), button);
        return latestDialog();
    }

    static Dialog fileMenu(ProMobileAuditActivity a) {
        return menu(a, R.id.main_menu_button9);
    }

    /** FILE → Create Blank File (answering Yes when a file is open), filled and created. */
    static void createBlank(ProMobileAuditActivity a, boolean sheets, String name, String bldg, String count) {
        tap(fileMenu(a), R.id.file_menu_button5);
        if (latestDialog() instanceof AlertDialog) press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        Dialog d = latestDialog();
        tap(d, sheets ? R.id.audit_sheets_radiobutton_blank : R.id.field_audit_radiobutton_blank);
        type(d, R.id.create_blank_file_name, name);
        type(d, R.id.create_blank_bldg_name, bldg);
        type(d, R.id.create_blank_no_of_records, count);
        tap(d, R.id.create_blank_file_menu_button7);
    }

    /** FILE → Create Test File (dialog 9): buildings bldg1, bldg2, floors 1 and 2, rooms f0n. */
    static void createTest(ProMobileAuditActivity a, String name, String bldg, String count) {
        tap(fileMenu(a), R.id.file_menu_button6);
        Dialog d = latestDialog();
        type(d, R.id.create_test_no_of_records, count);
        type(d, R.id.create_test_bldg_name, bldg);
        type(d, R.id.create_test_file_name, name);
        tap(d, R.id.create_test_file_menu_button7);
    }

    static Dialog listFiles(ProMobileAuditActivity a, int button) {
        tap(fileMenu(a), button);
        return latestDialog();
    }

    static List<String> shown(Dialog list) {
        ListView lv = list.findViewById(R.id.list_files_listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) names.add((String) lv.getAdapter().getItem(i));
        return names;
    }

    static void pick(Dialog list, String name) {
        ListView lv = list.findViewById(R.id.list_files_listView);
        int i = shown(list).indexOf(name);
        lv.performItemClick(lv.getChildAt(i), i, i);
        idle();
    }

    /** FILE → the list behind button, tap the name, Open, Yes. */
    static void open(ProMobileAuditActivity a, int button, String name) {
        Dialog list = listFiles(a, button);
        pick(list, name);
        tap(list, R.id.list_files_button1);
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens a file from Field Audit Files, and checks that it is the one shown. */
    static void openFile(ProMobileAuditActivity a, String name) {
        open(a, R.id.file_menu_button4, name);
        assertEquals(name, text(a, R.id.curFileName));
    }

    /** Edits the note of the shown record through its dialog (not accepted yet). */
    static void note(ProMobileAuditActivity a, String text) {
        tap(a, R.id.NOTETextBox8);
        type(latestDialog(), R.id.EditText_InputBox1, text);
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
    }

    /** Dialog 11 from a box in edit mode: type the text, then OK or Cancel. */
    static void typeInto(ProMobileAuditActivity a, int box, String value, int button) {
        tap(a, box);
        type(latestAlert(), R.id.EditText_InputBox, value);
        press(latestAlert(), button);
    }

    static String screen(ProMobileAuditActivity a) {
        return text(a, R.id.CurRecNoComboBox1tnew) + ": " + text(a, R.id.BLDGComboBox1tnew) + "; "
                + text(a, R.id.FLOORComboBox2tnew) + "; " + text(a, R.id.ROOMComboBox3tnew);
    }

    // ---- saved files --------------------------------------------------------------------------

    static File data(String name) {
        return new File(ProMobileAuditActivity.dataFolderPath, name);
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(data(name).toPath()));
    }

    /** The lines of record k of an audit file, from its area line on. */
    static String[] record(String content, int k) {
        return content.split("<Seq" + k + ">\r\n")[1].split("\r\n");
    }

    /** Building, floor, room, CSF and note of record k: "bldg|floor|room|csf|note". */
    static String place(String content, int k) {
        String[] r = record(content, k);
        return String.join("|", r[2], r[3], r[4], r[5], r[7]);
    }

    /** Lines of record k in the saved file: Seq, area, type, bldg, floor, room, CSF, note (3), 11 × (weight, score). */
    static List<String> saved(String fileName, int k) throws IOException {
        List<String> lines = Arrays.asList(read(fileName).split("\r?\n"));
        int from = lines.indexOf("<Seq" + k + ">");
        return lines.subList(from, from + 32);
    }
}
