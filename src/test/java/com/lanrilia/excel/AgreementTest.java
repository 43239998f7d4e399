/*
 * Drives the first-use agreement dialog on the splash screen. Its two links open the
 * user-agreement and privacy pages. Agreeing, directly or through cancel and confirm, records
 * first use and the personal switch and moves on to the main screen. A control reply without its
 * advertising field leaves the dialog up, and a returning user bypasses it after 500 ms.
 */
package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.api.ApiConstants;
import com.lanrilia.excel.ui.main.activity.MainActivity;
import com.lanrilia.excel.ui.main.activity.PrivateFileWebActivity;
import com.lanrilia.excel.ui.main.activity.SplashActivity;
import com.lanrilia.excel.ui.main.activity.UserFileWebActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the first-use agreement. */
public class AgreementTest extends AppTest {

    /**
     * Starts the splash with the ad switch off and waits until the control request has stored
     * paySwitch, after which the agreement dialog is checked as showing.
     */
    private SplashActivity firstStart() throws Exception {
        backend.settings.put("advertisingSwitch", "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> SPUtils.getSharedBooleanData(app(), "paySwitch"));
        return splash;
    }

    /**
     * Reads the flag that agreeing writes; it is false when it was never stored.
     */
    private static boolean firstUseStored() {
        return app().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).getBoolean("isFirstUse", false);
    }

    /**
     * The shared end state after agreeing: first use stored, personal_switch on, MainActivity
     * requested next and the splash finishing.
     */
    private static void assertMainNext(Activity splash) {
        assertTrue(firstUseStored());
        assertTrue(SPUtils.getSharedBooleanData(app(), "personal_switch"));
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void linksOpenThePagesAndAgreeGoesOn() throws Exception {
        SplashActivity splash = firstStart();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.first_enter_content);
        Spanned text = (Spanned) content.getText();
        String[][] links = {{"《用户协议》", UserFileWebActivity.class.getName(), ApiConstants.MINE_USER_PRODUCT},
                {"《隐私政策》", PrivateFileWebActivity.class.getName(), ApiConstants.MINE_PRIVATE}};
        for (String[] link : links) {
            // Locates each link by its bracketed title in the dialog text and requires exactly one
            // ClickableSpan over that range.
            int at = text.toString().indexOf(link[0]);
            ClickableSpan[] spans = text.getSpans(at, at + link[0].length(), ClickableSpan.class);
            assertEquals(1, spans.length);
            // Calling the span's onClick acts as a tap on that text, and startNext then builds the
            // page it requested.
            spans[0].onClick(content);
            Activity page = startNext();
            assertEquals(link[1], page.getClass().getName());
            // Each page must load its matching ApiConstants URL into the web view.
            assertEquals(link[2], shadowOf((WebView) page.findViewById(R.id.webview_activity_mine_private)).getLastLoadedUrl());
            // The back arrow closes the page. Idling the main looper runs anything the click
            // queued before isFinishing is checked.
            page.findViewById(R.id.iv_activity_login_back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(page.isFinishing());
        }
        // Opening the links alone does not record first use; only the agree button does.
        assertFalse(firstUseStored());
        dialog.findViewById(R.id.first_enter_agree).performClick();
        assertFalse(dialog.isShowing());
        assertMainNext(splash);
    }

    @Test
    public void cancelAsksAgainAndAgreeAndContinueGoesOn() throws Exception {
        SplashActivity splash = firstStart();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.first_enter_cancel).performClick();
        // Cancel shows a confirm AlertDialog, now the latest dialog, and starts no activity.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("如若不同意您将无法使用我们的产品和服务！", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("同意并继续", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work queued by the positive button runs before the first
        // dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertMainNext(splash);
    }

    @Test
    public void failedControlRequestLeavesTheAgreementShown() throws Exception {
        backend.settings.remove("advertisingSwitch"); // a reply without the field: reading it fails after paySwitch
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> SPUtils.getSharedBooleanData(app(), "paySwitch"));
        // The sleep and idle give a late reply time to arrive and any navigation it causes time to
        // run, so the absence checks below mean something.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void returningUserGoesToMainByItself() throws Exception {
        backend.settings.put("advertisingSwitch", "0");
        // A stored first-use flag marks a returning user, so no dialog should be created.
        app().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().putBoolean("isFirstUse", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // Moving the main looper clock forward 500 ms fires the delayed start of MainActivity
        // without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
