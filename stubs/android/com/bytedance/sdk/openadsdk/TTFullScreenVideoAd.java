// Stand-in for the ad SDK's TTFullScreenVideoAd (not served by any registry): a full-screen ad; never delivered since no ad is filled.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String scenes);
}
