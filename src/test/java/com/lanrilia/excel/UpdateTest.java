/*
 * Drives the app's update check end to end against the backend. A newer server version makes the
 * main screen toast and queue the splash screen with a DataBean, and the splash's dialog then
 * downloads the APK and opens the installer. The second test holds all IO-scheduler work until
 * after a tab switch, to show that a same or older version, or an empty download URL, changes
 * nothing on screen. The third pins the part-by-part rule of VersionUtils.compareVersion that
 * separates these cases. Each test sets backend.settings itself, and AppTest restores the defaults
 * before the next one.
 */
package com.lanrilia.excel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrilia.excel.bean.DataBean;
import com.lanrilia.excel.ui.main.activity.MainActivity;
import com.lanrilia.excel.ui.main.activity.SplashActivity;
import com.lanrilia.excel.ui.main.fragment.HistoryFragment;
import com.lanrilia.excel.ui.main.fragment.HomeFragment;
import com.lanrilia.excel.utils.VersionUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Job 5: the update check and download, and the version rule it rests on. */
public class UpdateTest extends AppTest {

    @Test
    public void newerVersionShowsUpdateDialogAndDownloadsApk() throws Exception {
        // The installed app counts as 1.0.0, since the second test treats 1.0.0 as the same
        // version, so 1.0.1 is newer.
        backend.settings.put("versionName", "1.0.1");
        // The description comes as one run of text; the dialog is expected to break it before
        // "2.", while the "10" inside the first item stays whole.
        backend.settings.put("description", "1.新增10套模板2.修复1个问题");
        app().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().putBoolean("isFirstUse", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "已有新版本，请更新".equals(toast()));
        // peek leaves the intent queued, so startNext below can still take it and launch the
        // splash with the same extras.
        Intent next = shadowOf(app()).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1.0.1", ((DataBean) next.getSerializableExtra("update")).getAppVersionName());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // startNext takes the splash through setup, and the update dialog is expected to be
        // showing once that returns.
        startNext();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 1.0.1", ((TextView) dialog.findViewById(R.id.update_version)).getText().toString());
        assertArrayEquals(new String[] {"1.新增10套模板", "2.修复1个问题"},
                ((TextView) dialog.findViewById(R.id.update_content)).getText().toString().trim().split("\n"));
        // DownloadManager.download saves into the external cache dir under the last path part of
        // the APK name, so this is the file to compare and then remove.
        File apk = new File(app().getExternalCacheDir(), "update.apk");
        // The exact bytes the backend serves, read from its files folder.
        byte[] served = Files.readAllBytes(Path.of("stubs/backend/files/update.apk"));
        try {
            TextView button = dialog.findViewById(R.id.update_agree);
            // The click starts the download on another thread; progress and result reach the
            // dialog only as posts to the main looper.
            button.performClick();
            assertEquals("下载中", button.getText().toString());
            ProgressBar bar = dialog.findViewById(R.id.proBar);
            assertEquals(View.VISIBLE, bar.getVisibility());
            // waitFor idles the main looper and so runs the queued progress posts. The installer
            // is started in the same post that reports done, which comes after every progress
            // post, so by then the bar holds its final values.
            waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
            // max is the response's content length, so both values equal the file size only when a
            // length was sent and the whole body arrived.
            assertEquals(served.length, bar.getMax());
            assertEquals(served.length, bar.getProgress());
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
            // The installer is opened with ACTION_VIEW on a content URI for the saved file.
            assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
        } finally {
            // Deleted even when an assertion fails, so no APK from this test stays behind.
            apk.delete();
        }
    }

    @Test
    public void sameOrOlderVersionOrNoUrlLeavesTheScreenAsItIs() throws Exception {
        // background calls are held until the user has moved to another tab (a slow network), then run
        List<Runnable> held = new ArrayList<>();
        // Schedulers.from turns held::add into an executor: every job meant for the IO scheduler
        // is queued in held instead of run, so the version reply can only arrive after the tab
        // change below.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.from(held::add));
        try {
            // Three server replies: the same version, an older one, and a newer one with an empty
            // download URL. None of them may lead to an update prompt.
            for (String[] server : new String[][] {{"1.0.0", "files/update.apk"}, {"0.9.9", "files/update.apk"}, {"1.0.1", ""}}) {
                backend.settings.put("versionName", server[0]);
                backend.settings.put("downloadUrl", server[1]);
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).isVisible());
                // The tab is switched while the version check is still held.
                main.findViewById(R.id.rl_main_menu_four).performClick();
                while (!held.isEmpty()) held.remove(0).run();
                // Draining held runs the network jobs on this thread, and idling then delivers
                // what they posted to the main thread. A job may queue further work, which is why
                // the loop runs until held is empty.
                shadowOf(Looper.getMainLooper()).idle();
                // The late reply must not bring the home tab back.
                assertTrue(main.getSupportFragmentManager().findFragmentByTag(HistoryFragment.TAG).isVisible());
                assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).isHidden());
                // No toast, and no started activity such as the splash with an update extra.
                assertNull(ShadowToast.getLatestToast());
                assertNull(shadowOf(app()).getNextStartedActivity());
            }
        } finally {
            // Restores the default IO scheduler, so later tests run background work again.
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    @Test
    public void versionsCompareByNumberPerPart() {
        // Results are exactly 1, 0 or -1.
        assertEquals(1, VersionUtils.compareVersion("1.0.1", "1.0.0"));
        assertEquals(0, VersionUtils.compareVersion("1.0.0", "1.0.0"));
        assertEquals(-1, VersionUtils.compareVersion("0.9.9", "1.0.0"));
        // Parts compare as numbers: 10 > 9 decides at the second part, whereas comparing strings
        // would put "1.10" below "1.9.9".
        assertEquals(1, VersionUtils.compareVersion("1.10", "1.9.9"));
        // A missing part counts as 0, so trailing zero parts make no difference.
        assertEquals(0, VersionUtils.compareVersion("1.0", "1.0.0"));
        assertEquals(1, VersionUtils.compareVersion("1.0.0.1", "1.0.0"));
        assertEquals(-1, VersionUtils.compareVersion("1", "1.0.1"));
    }
}
