package com.lanrilia.excel.ui.main.activity;

import butterknife.OnClick;

import com.lanrilia.excel.R;
import com.lanrilia.excel.api.ApiConstants;

/**
 * Shows the user agreement page: the privacy policy screen with the other page.
 */
public class UserFileWebActivity extends PrivateFileWebActivity {

    @Override
    protected String url() {
        return ApiConstants.MINE_USER_PRODUCT;
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back_user() {
        finish();
    }
}
