/*
 * Checks a returning user with the ad switch on. When no ad is filled, the splash screen hands
 * over to the main screen, with only the home fragment present, a report reaching the backend, and
 * no further activity, dialog or finish.
 */
package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.ui.main.activity.MainActivity;
import com.lanrilia.excel.ui.main.activity.SplashActivity;
import com.lanrilia.excel.ui.main.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: ads on for a non-member; the ad stand-in fills nothing. */
public class AdsTest extends AppTest {

    @Test
    public void unfilledAdsLeadToTheMainScreen() throws Exception {
        // Marks first use as done, so the splash skips the agreement dialog and goes straight to
        // the ad path.
        app().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().putBoolean("isFirstUse", true).commit();
        SPUtils.setSharedBooleanData(app(), "advertisingSwitch", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // no clock advance: only the ad stand-in's no-fill answer moves on, not the 500 ms no-ad path
        assertTrue(splash.isFinishing());
        MainActivity main = (MainActivity) startNext();
        // Waits for the backend to record a report before checking the main screen's state.
        waitFor(() -> !backend.reports.isEmpty());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).isVisible());
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }
}
