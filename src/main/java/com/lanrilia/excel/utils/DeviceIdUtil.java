/*
 * Supplies a device identifier. It uses the system ANDROID_ID when that is non-empty, and
 * otherwise a random value kept through PreferenceUtils under "deviceId", so repeat calls return
 * the same value.
 */
package com.lanrilia.excel.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一码：ANDROID_ID，取不到时用一次生成并保存的 UUID。
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = PreferenceUtils.getString(context, "deviceId", "");
        if (id.isEmpty()) {
            // A UUID string without its four dashes is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtils.putString(context, "deviceId", id);
        }
        return id;
    }
}
