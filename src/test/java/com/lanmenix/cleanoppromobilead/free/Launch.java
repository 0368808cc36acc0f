/*
 * Launches the app the way a device would: it resolves the manifest's launcher activity, sets it
 * up with storage mounted, and lets posted work run. It then draws the activity window, and any
 * dialog still showing, at a fixed 480-pixel width into PNG files under target/screens, and prints
 * every visible non-empty text. Rendering needs Robolectric's native graphics mode. Nothing is
 * asserted; only a failure to start or draw fails the run.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the device would: storage mounted, the manifest's launcher activity set up,
 * then the screen and the dialog it shows saved under target/screens and their texts printed.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest. It
        // returns null when there is none, and the next line would then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Running the queued main-looper tasks lets dialogs and other posted work appear before
        // the capture.
        ShadowLooper.idleMainLooper();
        File screens = new File("target/screens");
        screens.mkdirs();
        show("screen", activity.getWindow().getDecorView(), screens);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is captured only if it is still showing, not one already dismissed.
        if (dialog != null && dialog.isShowing()) {
            show("dialog", dialog.getWindow().getDecorView(), screens);
        }
    }

    private static void show(String name, View root, File folder) throws Exception {
        // The width is fixed at 480 and the height may grow up to 800, so the layout takes the
        // size the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Bitmap.createBitmap throws for a zero height, so the height is kept at least 1.
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        // The capture runs no animation frames, so the views are shown at rest, without their animations.
        stopAnimations(root);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File(folder, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + png.getPath() + ")");
        printTexts(root);
    }

    /**
     * Clears each view's own animation and each group's layout animation, recursing through the
     * whole tree.
     */
    private static void stopAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            group.setLayoutAnimation(null);
            for (int i = 0; i < group.getChildCount(); i++) stopAnimations(group.getChildAt(i));
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree, so only what is drawn gets printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
