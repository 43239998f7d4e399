/*
 * Fixed values shared across the app: APP_CODE tags feedback requests and the saved QR file name,
 * and each other constant is a string equal to its own name.
 */
package com.lanrilia.excel.global;

public class AppConstant {
    public final static Object APP_CODE="excel_course";//excel_course

    public final static String SettingFlag="SettingFlag";

    public final static String uniqueID="uniqueID";
    public final static String phonenumber="phonenumber";
    public final static String app_sso_token="app_sso_token";
    public final static String member="member";

    public final static String advertisingSwitch="advertisingSwitch";
    public final static String paySwitch="paySwitch";
}
