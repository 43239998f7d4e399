/*
 * Starts the ad SDK at most once through the sInit flag and hands out its manager.
 */
package com.lanrilia.excel.global;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告 SDK 的初始化（只做一次）与获取。
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    /**
     * Does not run init itself; it returns whatever the SDK reports.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // Later calls return without touching the SDK, so only the config built on the first call
        // takes effect.
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId("YOUR_AD_APP_ID").appName("Excel").build());
            sInit = true;
        }
    }
}
