/*
 * Shows a remote document in a WebView. It colors the status bar, enables JavaScript and then
 * loads a fixed preview address whose query parameter carries a file link.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.excel.R;
import com.lanrilia.excel.utils.StatusBarUtil;

public class ShortKeyActivity extends BaseActivity {

    @BindView(R.id.wv_short_key)
    WebView wv_short_key;
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.short_key);
        // Set before loadUrl so the loaded page's scripts can run.
        wv_short_key.getSettings().setJavaScriptEnabled(true);
        wv_short_key.loadUrl("https://api.vendor.example/app/page/preview?file=http://video.vendor.example/app/20210525/快捷键大全.pdf");
        wv_short_key.setBackgroundColor(getResources().getColor(R.color.backgroud));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shortkey;
    }

    /**
     * Takes a View so it can act as a click handler, and simply performs back navigation.
     */
    public void short_back(View view) {
        onBackPressed();
    }
}
