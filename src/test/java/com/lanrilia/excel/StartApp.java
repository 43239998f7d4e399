/*
 * Starts the app as a device would. It resolves the manifest's launcher activity, builds it, and
 * for 150 rounds advances the main looper by 20 ms and sleeps 20 ms, switching to any activity
 * that startNext returns. It then collects the screen's texts, draws the window and every showing
 * dialog into one bitmap, writes it to target/start/screen.png and prints the result. The
 * qualifiers give 360dp × 720dp at xhdpi (2 px per dp), so the screen is 720 × 1440 px.
 */
package com.lanrilia.excel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The app's start (README): launches the manifest's launcher activity, lets it rest, prints and draws the screen. */
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // 150 × 20 ms gives about 3 s of looper time for delayed posts, and the matching real
        // sleeps let background work finish.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            // When a further activity has been started, the loop continues with it, so the final
            // screen is the one printed.
            Activity next = startNext();
            if (next != null) activity = next;
        }
        View decor = activity.getWindow().getDecorView();
        StringBuilder out = texts(decor, new StringBuilder());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View d = dialog.getWindow().getDecorView();
            texts(d, out);
            // The dim covers the whole canvas before each dialog is drawn.
            canvas.drawColor(0x99000000); // the dim behind a dialog
            canvas.save();
            // Centres the dialog: on a 720 px wide screen, a 600 px dialog is offset by (720 −
            // 600) / 2 = 60 px.
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // The relative path is resolved against the working directory.
        File png = new File("target/start/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + "\n" + out + "== screen: " + png.getPath());
        // The test fails only when no text was collected.
        assertTrue(out.length() > 0);
    }
}
