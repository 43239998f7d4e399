// Stand-in for the Kongzue dialog library's DialogSettings (not served by any registry): global settings; only cancelable is used.
package com.kongzue.dialog.util;

import android.content.Context;

public class DialogSettings {
    public enum STYLE {STYLE_IOS}

    public enum THEME {LIGHT}

    public static boolean isUseBlur, modalDialog, cancelableTipDialog, DEBUGMODE, autoShowInputKeyboard;
    public static boolean cancelable = true;
    public static STYLE style = STYLE.STYLE_IOS;
    public static THEME theme = THEME.LIGHT;
    public static int backgroundColor, blurAlpha;

    /** No blur is drawn, so RenderScript is never needed. */
    public static boolean checkRenderscriptSupport(Context context) {
        return false;
    }

    public static void init() {
    }
}
