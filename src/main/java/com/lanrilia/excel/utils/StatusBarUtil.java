/*
 * Adjusts an Activity window's status bar. One method sets its colour and whether its icons and
 * text are dark, and acts only on API 23 and up. The other makes the bar translucent.
 */
package com.lanrilia.excel.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与字体深浅。
 */
public class StatusBarUtil {

    /** 设置状态栏颜色，darkText 为 true 时用深色字体（API 23+）。 */
    public static void setStatusBarMode(Activity activity, boolean darkText, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // The translucent flag has to be cleared and the draw-system-bar-backgrounds flag set,
            // or setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getColor(colorRes));
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Toggles only the light-status-bar bit and keeps every other visibility flag already
            // set on the decor view.
            decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** 透明状态栏。 */
    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
