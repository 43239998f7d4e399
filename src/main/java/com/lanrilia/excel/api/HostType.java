/*
 * Integer keys that choose a base URL and a cached Api instance.
 */
package com.lanrilia.excel.api;

public class HostType {
    public static final int NETEASE_NEWS_VIDEO = 1;
    public static final int GANK_GIRL_PHOTO = 2;
    public static final int NEWS_APPLICATION_INIT = 3;
    public static final int TYPE_COUNT = 3;
}
