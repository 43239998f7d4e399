/*
 * Shows a web page in an optional WebView with JavaScript turned on. The address comes from url(),
 * so a subclass can change the page and keep the rest of the screen.
 */
package com.lanrilia.excel.ui.main.activity;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.excel.R;
import com.lanrilia.excel.api.ApiConstants;
import com.lanrilia.excel.utils.StatusBarUtil;

/**
 * Shows the privacy policy page.
 */
public class PrivateFileWebActivity extends BaseActivity {

    /**
     * Nullable, so a layout without this id leaves the field null and initView skips loading
     * instead of failing.
     */
    @Nullable
    @BindView(R.id.webview_activity_mine_private)
    WebView wbPrivate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_web;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        if (wbPrivate != null) {
            wbPrivate.getSettings().setJavaScriptEnabled(true);
            wbPrivate.loadUrl(url());
        }
    }

    /** The page this screen shows. */
    protected String url() {
        // UserFileWebActivity overrides this; initView calls it only when the WebView exists.
        return ApiConstants.MINE_PRIVATE;
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back_pri() {
        finish();
    }
}
