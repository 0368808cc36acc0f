/*
 * Robolectric tests of the start screen. The button helper finds a control by its label in the
 * rows of TableLayout01, and each test taps one and checks the intent it starts or the dialog or
 * toast it shows. On start the screen also shows the upgrade dialog, creates the data folder with
 * a device-info file, and sets animations on the titles and rows. These tests cover the case where
 * storage is unmounted, the upgrade dialog's neutral and positive buttons, and animations that are
 * already present after create() alone.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.ViewGroup;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartUpActivityTest extends AppTestBase {

    private ProMobileStartUpActivity startScreen() {
        return start(ProMobileStartUpActivity.class).get();
    }

    /**
     * Searches every child of every table row and casts each one to TextView; if no label matches,
     * it fails with an AssertionError.
     */
    private static View button(ProMobileStartUpActivity activity, String label) {
        ViewGroup table = activity.findViewById(R.id.TableLayout01);
        for (int r = 0; r < table.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View v = row.getChildAt(c);
                if (((android.widget.TextView) v).getText().toString().equals(label)) return v;
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void startOpensTheAuditScreen() {
        ProMobileStartUpActivity activity = startScreen();
        tap(button(activity, "Start"));
        Intent next = nextStarted(activity);
        assertEquals(ProMobileAuditActivity.class.getName(), next.getComponent().getClassName());
        ProMobileAuditActivity audit = start(ProMobileAuditActivity.class, next).get();
        assertNotNull(audit.findViewById(R.id.mainButton));
    }

    @Test
    public void startWithoutStorageShowsTheStorageToast() {
        ProMobileStartUpActivity activity = startScreen();
        // Storage is unmounted only after the screen has started, so the check happens when Start
        // is tapped, and no intent follows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(button(activity, "Start"));
        assertNull(nextStarted(activity));
        assertEquals("Android storage is not available. Turn off USB storage.", toast());
    }

    @Test
    public void reportsAndSettingsOpenTheirScreens() {
        ProMobileStartUpActivity activity = startScreen();
        tap(button(activity, "Reports"));
        assertEquals(ProMobileReportsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        tap(button(activity, "Settings"));
        assertEquals(ProMobileSettingsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void helpAndVendorLinkOpenTheBrowser() {
        ProMobileStartUpActivity activity = startScreen();
        tap(button(activity, "Help"));
        Intent help = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(Uri.parse("http://www.vendor.example/Pages/ADProMobileUserManual.aspx"), help.getData());
        // The bottom title is itself clickable and opens the site root in a browser view intent.
        tap(activity, R.id.TextViewBottomTitle);
        assertEquals(Uri.parse("http://www.vendor.example"), nextStarted(activity).getData());
    }

    @Test
    public void licenseShowsTheLicenceText() {
        ProMobileStartUpActivity activity = startScreen();
        tap(button(activity, "License"));
        assertEquals("License for Use", shadowOf(latestAlert()).getTitle().toString());
        assertEquals(activity.licenseMessage, alertMessage());
    }

    @Test
    public void upgradeDialogShowsOnStartAndItsButtonsWork() {
        ProMobileStartUpActivity activity = startScreen();
        // The upgrade dialog is already showing right after start, so the latest alert is that
        // dialog. The neutral button closes it without starting anything.
        AlertDialog upgrade = latestAlert();
        assertTrue(upgrade.isShowing());
        assertTrue(alertMessage().contains("Free Version Now Demo Only"));
        assertTrue(text(upgrade, R.id.noinputbox_textView).contains(activity.upgradeMessage));
        press(upgrade, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(upgrade.isShowing());
        assertNull(nextStarted(activity));

        // The Upgrade button shows a toast and then opens the dialog again; its positive button
        // starts a market view intent for the app package.
        tap(button(activity, "Upgrade"));
        assertEquals("Checking Application Status", toast());
        upgrade = latestAlert();
        assertTrue(upgrade.isShowing());
        press(upgrade, DialogInterface.BUTTON_POSITIVE);
        Intent market = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getData().toString().contains("details?id=com.lanmenix.cleanoppromobilead"));
    }

    @Test
    public void startWritesTheDataFolderAndDeviceInfoFile() throws Exception {
        ProMobileStartUpActivity activity = startScreen();
        File folder = new File(ProMobileStartUpActivity.dataFolderPath);
        // The folder and the device-info file exist immediately after start, with the status line
        // first.
        assertTrue(folder.isDirectory());
        File info = new File(folder, ProMobileStartUpActivity.deviceInfoFileName);
        assertTrue(info.isFile());
        String content = new String(Files.readAllBytes(info.toPath()));
        assertTrue(content, content.startsWith("Status: Android Detect"));
        assertTrue(content.contains("Default Data Folder: "));
    }

    @Test
    public void titlesAndRowsAreAnimated() {
        // Only create() runs, so the animations on both titles and every table row must already be
        // set during creation.
        ProMobileStartUpActivity activity = org.robolectric.Robolectric.buildActivity(ProMobileStartUpActivity.class).create().get();
        Animation top = activity.findViewById(R.id.TextViewTopTitle).getAnimation();
        Animation bottom = activity.findViewById(R.id.TextViewBottomTitle).getAnimation();
        assertNotNull(top);
        assertNotNull(bottom);
        ViewGroup table = activity.findViewById(R.id.TableLayout01);
        for (int r = 0; r < table.getChildCount(); r++) {
            assertNotNull(((ViewGroup) table.getChildAt(r)).getLayoutAnimation());
        }
    }
}
