/*
 * Tests for the settings screen. open builds the activity, shown reads a row's visibility, and
 * confirm taps a row and presses one button of the newest AlertDialog. The tests cover the version
 * label, rows hidden after a failed login check, the personal switch being restored and stored,
 * and logout and account deletion, each of which acts only after the positive button.
 */
package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.ui.main.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 16: settings, logout and account deletion. */
public class SettingTest extends AppTest {
    private SettingActivity screen;

    private void open() {
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private int shown(int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * This assumes that tapping the row opens an AlertDialog, which then becomes the latest
     * dialog.
     */
    private void confirm(int row, int button) {
        tap(screen.findViewById(row));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void versionShownAndFailedLoginCheckHidesAccountRows() throws Exception {
        // A stored login flag with a token the backend does not know produces a login check that
        // fails.
        SPUtils.setSharedBooleanData(app(), "SettingFlag", true);
        SPUtils.setSharedStringData(app(), "app_sso_token", "ended");
        open();
        assertEquals("1.0.0", ((TextView) screen.findViewById(R.id.version)).getText().toString());
        // The account rows are hidden only after the asynchronous check fails, hence the wait.
        waitFor(() -> shown(R.id.logout) == View.GONE);
        assertEquals(View.GONE, shown(R.id.user_destory));
        assertEquals(View.GONE, shown(R.id.personal));
    }

    @Test
    public void switchStoredAndLogoutEndsTheSessionAfterConfirmation() throws Exception {
        String token = login("13800000018");
        SPUtils.setSharedBooleanData(app(), "personal_switch", true);
        open();
        assertEquals(View.VISIBLE, shown(R.id.user_destory));
        SwitchCompat personal = screen.findViewById(R.id.personal_switch);
        // The switch starts unchecked and takes the stored true value only after the check.
        waitFor(personal::isChecked); // restored once the login check answers
        tap(personal);
        // Toggling writes the new value to preferences at once.
        assertFalse(SPUtils.getSharedBooleanData(app(), "personal_switch"));
        // The negative button keeps the session, so the token is still known to the backend.
        confirm(R.id.logout, AlertDialog.BUTTON_NEGATIVE);
        // The dialog must be dismissed before the next confirm looks up the latest dialog.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.tokens.containsKey(token));
        confirm(R.id.logout, AlertDialog.BUTTON_POSITIVE);
        waitFor(screen::isFinishing);
        assertFalse(backend.tokens.containsKey(token));
        // Logout clears the backend token, the local login flag and the screen.
        assertFalse(SPUtils.getSharedBooleanData(app(), "SettingFlag"));
        assertEquals("您已退出登录", toast());
    }

    @Test
    public void accountDeletionRemovesTheUserAfterConfirmation() throws Exception {
        login("13800000019");
        open();
        confirm(R.id.user_destory, AlertDialog.BUTTON_POSITIVE);
        waitFor(screen::isFinishing);
        assertFalse(backend.users.containsKey("13800000019"));
        // Deletion removes the user record and every token.
        assertTrue(backend.tokens.isEmpty());
        assertFalse(SPUtils.getSharedBooleanData(app(), "SettingFlag"));
    }
}
