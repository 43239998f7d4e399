/*
 * Robolectric checks of the main activity. The first test waits for the start report to reach the
 * test backend and checks its fields and its check token. It then clicks each tab row and asserts
 * that only the chosen tab's fragment is visible, with its label and icon in the selected style,
 * and that the back key moves the task back. The second test calls changeFunctionFragment directly
 * to show that a tab's fragment is created once, is hidden and shown again on later switches, and
 * is not added after finish().
 */
package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrilia.excel.ui.main.activity.MainActivity;
import com.lanrilia.excel.ui.main.fragment.FindFragment;
import com.lanrilia.excel.ui.main.fragment.HistoryFragment;
import com.lanrilia.excel.ui.main.fragment.HomeFragment;
import com.lanrilia.excel.ui.main.fragment.MineFragment;
import com.lanrilia.excel.ui.main.fragment.TemplateFragment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 4: the main screen (tabs, start report with its check token, back key) and its fragment switching rule. */
public class MainScreenTest extends AppTest {
    /**
     * TAGS, ROWS, LABELS, ICONS, ON and OFF are parallel arrays indexed by tab position 0 to 4, so
     * index i in each one belongs to the same tab; reordering one of them means reordering all of
     * them.
     */
    private static final String[] TAGS = {HomeFragment.TAG, TemplateFragment.TAG, FindFragment.TAG, HistoryFragment.TAG, MineFragment.TAG};
    private static final int[] ROWS = {R.id.rl_main_menu_one, R.id.rl_main_menu_two, R.id.rl_main_menu_three, R.id.rl_main_menu_four, R.id.rl_main_menu_five};
    private static final int[] LABELS = {R.id.tv_main_menu_one, R.id.tv_main_menu_two, R.id.tv_main_menu_three, R.id.tv_main_menu_four, R.id.tv_main_menu_five};
    private static final int[] ICONS = {R.id.iv_main_menu_one, R.id.iv_main_menu_two, R.id.iv_main_menu_three, R.id.iv_main_menu_four, R.id.iv_main_menu_five};
    /**
     * ON holds the icon each tab shows when selected and OFF the icon it shows otherwise; both are
     * compared with the resource id that the shadow drawable was created from.
     */
    private static final int[] ON = {R.mipmap.excel_2938, R.mipmap.excel_2952, R.mipmap.excel_2941, R.mipmap.excel_2948, R.mipmap.excel_2945};
    private static final int[] OFF = {R.mipmap.excel_2923, R.mipmap.excel_2932, R.mipmap.excel_2926, R.mipmap.excel_2935, R.mipmap.excel_2929};

    /**
     * Returns null for a tab whose fragment was never added, which the visibility check below
     * counts as not visible.
     */
    private static Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void tabsSwitchScreensReportIsSentBackMovesTaskBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The report is sent asynchronously, so the test waits until the backend has recorded at
        // least one before reading the first.
        waitFor(() -> !backend.reports.isEmpty());
        Map<String, String> report = backend.reports.get(0);
        assertEquals("excel_course", report.get("appCode"));
        assertEquals("umeng", report.get("channelAbbreviation"));
        assertEquals("1.0.0", report.get("versionName"));
        assertEquals("1", report.get("appVersionCode"));
        assertFalse(report.get("deviceUniqueCode").isEmpty());
        // The expected token is the MD5 of the UTF-8 bytes of the salt followed by LocalDate.now()
        // in yyyy-MM-dd form, so it changes each day and both sides must compute it on the same
        // date.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("YOUR_TOKEN_SALT" + LocalDate.now()).getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, …) reads the digest as a positive number, and %032x pads with zeros: a
        // digest starting with byte 0x0a gives "0a…" and not "a…", so the length is always 32.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), report.get("app_check_token"));
        // Visiting all five tabs and then the first again also covers re-showing a fragment that
        // already exists.
        for (int tab : new int[] {0, 1, 2, 3, 4, 0}) {
            main.findViewById(ROWS[tab]).performClick();
            // Idling the main looper lets the pending fragment transaction commit before the
            // checks run.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < TAGS.length; i++) {
                Fragment f = fragment(main, TAGS[i]);
                // The tag is the failure message; for each i, visibility must be true exactly when
                // i is the clicked tab.
                assertEquals(TAGS[i], i == tab, f != null && f.isVisible());
                // The selected label is #47CC5B and every other label is #CCCCCC.
                assertEquals(Color.parseColor(i == tab ? "#47CC5B" : "#CCCCCC"), ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor());
                ImageView icon = main.findViewById(ICONS[i]);
                assertEquals(i == tab ? ON[i] : OFF[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
        // A true return means the activity consumed the back key; it moves the task back and does
        // not finish.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void tabFragmentIsMadeOnceAndReShown() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home exists right after setup, so it is the default fragment.
        Fragment home = fragment(main, HomeFragment.TAG);
        main.changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = fragment(main, MineFragment.TAG);
        assertTrue(home.isHidden());
        // Asking twice for the shown tab before idling checks that a repeated request neither adds
        // a second copy nor hides it.
        main.changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        main.changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mine.isHidden());
        assertFalse(home.isHidden());
        main.changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame proves the second switch reuses the earlier instances instead of creating new
        // ones.
        assertSame(mine, fragment(main, MineFragment.TAG));
        assertSame(home, fragment(main, HomeFragment.TAG));
        assertFalse(mine.isHidden());
        assertTrue(home.isHidden());
        // Only Home and Mine were ever requested, so exactly 2 fragments exist.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        main.finish();
        // Once finish() is called, a switch request adds nothing, so Find stays absent.
        main.changeFunctionFragment(FindFragment.TAG, R.id.fl_root);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment(main, FindFragment.TAG));
    }
}
