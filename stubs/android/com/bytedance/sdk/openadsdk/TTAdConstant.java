// Stand-in for the ad SDK's TTAdConstant (not served by any registry): constants of ad requests.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {GAME_GIFT_BONUS}
}
