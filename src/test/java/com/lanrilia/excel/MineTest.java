/*
 * Tests for the fifth tab of the main activity. openMineTab builds the activity, taps the fifth
 * row and keeps the fragment's view. click, opens and comeBack read the next started intent and
 * cycle the lifecycle so that the fragment refreshes on resume. One test covers clearing the
 * cache, the plain link rows and the login entry. The other checks how the pay switch, the login
 * check and the backend member flag decide where the member-centre row leads and whether the
 * contact row is shown.
 */
package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.ui.main.activity.ContactActivity;
import com.lanrilia.excel.ui.main.activity.HelpActivity;
import com.lanrilia.excel.ui.main.activity.LoginActivity;
import com.lanrilia.excel.ui.main.activity.MainActivity;
import com.lanrilia.excel.ui.main.activity.MemberCenterActivity;
import com.lanrilia.excel.ui.main.activity.PayedMemberCenterActivity;
import com.lanrilia.excel.ui.main.activity.PrivateFileWebActivity;
import com.lanrilia.excel.ui.main.activity.SettingActivity;
import com.lanrilia.excel.ui.main.activity.UserFileWebActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 14: the mine tab. */
public class MineTest extends AppTest {
    /**
     * The controller, not just the activity, is kept so that comeBack can drive lifecycle steps on
     * the same instance.
     */
    private ActivityController<MainActivity> main;
    private View mine;

    private void openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.rl_main_menu_five));
        // The view is captured once, and later assertions read these same view objects after each
        // comeBack.
        mine = main.get().getSupportFragmentManager().findFragmentByTag("MineFragment").getView();
    }

    private Intent click(int id) {
        tap(mine.findViewById(id));
        // getNextStartedActivity removes and returns the next recorded start, or null when none is
        // pending, so each click reads only its own intent.
        return shadowOf(app()).getNextStartedActivity();
    }

    private void opens(int id, Class<?> type, String next) {
        Intent intent = click(id);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Plain screens expect a null "next"; the login screen gets "main" or "member", the place
        // to continue after logging in.
        assertEquals(next, intent.getStringExtra("next"));
    }

    private void comeBack() {
        // Pause, stop, restart, start and resume mimic returning from another screen, which
        // triggers the fragment's refresh on resume.
        main.pause().stop().restart().start().resume();
    }

    @Test
    public void mineTabClearsCacheAndOpensItsScreens() throws Exception {
        // A 4096-byte file in the cache makes the size label non-zero before clearing.
        Files.write(new File(app().getCacheDir(), "old").toPath(), new byte[4096]);
        openMineTab();
        TextView cache = mine.findViewById(R.id.tv_cache);
        assertNotEquals("0Kb", cache.getText().toString());
        tap(mine.findViewById(R.id.cache));
        assertEquals("0Kb", cache.getText().toString());
        assertEquals("本地缓存已清除", toast());
        assertFalse(new File(app().getCacheDir(), "old").exists());
        opens(R.id.user, UserFileWebActivity.class, null);
        opens(R.id.pri, PrivateFileWebActivity.class, null);
        opens(R.id.contact, ContactActivity.class, null);
        opens(R.id.help, HelpActivity.class, null);
        opens(R.id.setting, SettingActivity.class, null);
        // Before login, tapping the name opens login with "main" as the next target.
        opens(R.id.tv_mine, LoginActivity.class, "main");
        login("13800000014");
        // Once logged in, the avatar starts nothing and only shows a toast.
        assertNull(click(R.id.iv_mine));
        assertEquals("您已登录", toast());
    }

    @Test
    public void loginCheckAndMemberInfoDecideMemberCentreAndContact() throws Exception {
        // With the pay switch on, the member-centre row is shown.
        SPUtils.setSharedBooleanData(app(), "paySwitch", true);
        openMineTab();
        View centre = mine.findViewById(R.id.user_member_center), contact = mine.findViewById(R.id.contact);
        opens(R.id.user_member_center, LoginActivity.class, "member");
        String phone = "13800000015";
        login(phone);
        comeBack();
        // The login check answers asynchronously; a logged-in non-member gets the contact row
        // hidden and the centre visible.
        waitFor(() -> contact.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, centre.getVisibility());
        opens(R.id.user_member_center, MemberCenterActivity.class, null);
        // After the backend promotes the user, the refresh stores "member" as true and shows the
        // contact row again.
        backend.users.get(phone).memberFlag = 1;
        comeBack();
        waitFor(() -> contact.getVisibility() == View.VISIBLE);
        assertTrue(SPUtils.getSharedBooleanData(app(), "member"));
        opens(R.id.user_member_center, PayedMemberCenterActivity.class, null);
        // Without tokens the login check fails, which clears SettingFlag, so the centre row leads
        // back to login.
        backend.tokens.clear();
        comeBack();
        waitFor(() -> !SPUtils.getSharedBooleanData(app(), "SettingFlag"));
        opens(R.id.user_member_center, LoginActivity.class, "member");
        // With the pay switch off, the visibilities are asserted right after resuming, with no
        // wait for a network answer.
        SPUtils.setSharedBooleanData(app(), "paySwitch", false);
        comeBack();
        assertEquals(View.GONE, centre.getVisibility());
        assertEquals(View.VISIBLE, contact.getVisibility());
    }
}
