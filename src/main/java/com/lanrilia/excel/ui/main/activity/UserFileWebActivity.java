package com.lanrilia.excel.ui.main.activity;

import com.lanrilia.excel.api.ApiConstants;

/**
 * Shows the user agreement page: the privacy policy screen with the other page (and its view binding).
 */
public class UserFileWebActivity extends PrivateFileWebActivity {

    @Override
    protected String url() {
        return ApiConstants.MINE_USER_PRODUCT;
    }
}
