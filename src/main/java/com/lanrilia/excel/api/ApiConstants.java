/*
 * Holds the backend base URL and two protocol page URLs, and maps a host type to the base URL
 * Retrofit uses.
 */
package com.lanrilia.excel.api;

import com.lanrilia.excel.global.AppConstant;

public class ApiConstants {
    public static final String NETEAST_HOST = "http://api.app-backend.example/";
    public static final String MINE_PRIVATE = "http://api.app-backend.example/app/protocol/privacy?appCode=" + AppConstant.APP_CODE + "&channelAbbreviation=umeng";
    public static final String MINE_USER_PRODUCT = "http://api.app-backend.example/app/protocol/user?appCode=" + AppConstant.APP_CODE + "&channelAbbreviation=umeng";

    /**
     * Types 1 and 3 both map to NETEAST_HOST; any other value, such as GANK_GIRL_PHOTO (2), falls
     * through and returns an empty string.
     */
    public static String getHost(int hostType) {
        String host = "";
        switch (hostType) {
            case HostType.NETEASE_NEWS_VIDEO:
                host = NETEAST_HOST;
                break;
            case HostType.NEWS_APPLICATION_INIT:
                host = NETEAST_HOST;
                break;
        }
        return host;
    }
}
