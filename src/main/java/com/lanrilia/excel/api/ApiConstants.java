package com.lanrilia.excel.api;

import com.lanrilia.excel.global.AppConstant;

public class ApiConstants {
    public static final String NETEAST_HOST = "http://api.app-backend.example/";
    public static final String MINE_PRIVATE = "http://api.app-backend.example/app/protocol/privacy?appCode=" + AppConstant.APP_CODE + "&channelAbbreviation=umeng";
    public static final String MINE_USER_PRODUCT = "http://api.app-backend.example/app/protocol/user?appCode=" + AppConstant.APP_CODE + "&channelAbbreviation=umeng";

    public static String getHost(int i) {
        String str = "";
        switch (i) {
            case 1:
                str = "http://api.app-backend.example/";
                break;
            case 3:
                str = "http://api.app-backend.example/";
                break;
        }
        return str;
    }
}
