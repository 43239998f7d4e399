package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.global.MyApplication;
import com.lanrilia.excel.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 1: the start. */
public class StartTest extends AppTest {

    @Test
    public void startOpensDatabaseShowsNameAndStoresSwitches() throws Exception {
        // "0" must be stored as false.
        backend.settings.put("advertisingSwitch", "0");
        login("13800000001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(((MyApplication) app()).getDaoSession());
        assertTrue(app().getDatabasePath("jqz_excel.db").exists());
        assertEquals("Excel", ((TextView) splash.findViewById(R.id.tv_activity_splash_app_center_name)).getText().toString());
        assertEquals("Copyright © 2021 Excel", ((TextView) splash.findViewById(R.id.tv_activity_splash_app_name)).getText().toString());
        // The switches arrive asynchronously, so the test waits for paySwitch before checking
        // advertisingSwitch.
        waitFor(() -> SPUtils.getSharedBooleanData(app(), "paySwitch"));
        assertFalse(SPUtils.getSharedBooleanData(app(), "advertisingSwitch"));
    }
}
