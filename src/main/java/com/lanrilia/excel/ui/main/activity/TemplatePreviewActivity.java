/*
 * Shows a spreadsheet template either as a web page or as a preview image, depending on whether
 * the starting intent carries a "title" extra. initView sets up one of those two modes. In image
 * mode it keeps the JsonAllBean from the intent in preview, which preview_save later reads to
 * download the file and hand it to the system share sheet.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.utils.DownloadUtils;
import com.lanrilia.excel.utils.StatusBarUtil;
import com.zhy.base.fileprovider.FileProvider7;

import gdut.bsx.share2.Share2;

import java.io.File;

public class TemplatePreviewActivity extends BaseActivity {

    @BindView(R.id.formwork_save)
    ImageView formwork_save;
    @BindView(R.id.interview_title)
    TextView interview_title;
    @BindView(R.id.formwork_preview)
    ImageView formwork_preview;
    @BindView(R.id.wv_find)
    WebView wv_find;
    /**
     * Set only in image mode; it stays null when the activity was opened with a "title" extra.
     */
    JsonAllBean preview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_preview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.backgroud);
        // With a "title" extra, the "preview" key holds a URL string; without it, the same key
        // holds a serialized JsonAllBean.
        if (getIntent().hasExtra("title")){
            // INVISIBLE rather than GONE hides the save button but keeps its space in the title
            // bar.
            formwork_save.setVisibility(View.INVISIBLE);
            interview_title.setText(getIntent().getStringExtra("title"));
            formwork_preview.setVisibility(View.GONE);
            wv_find.setVisibility(View.VISIBLE);
            wv_find.getSettings().setJavaScriptEnabled(true);
            wv_find.loadUrl(getIntent().getStringExtra("preview"));
        }else {
            preview = (JsonAllBean) getIntent().getSerializableExtra("preview");
            Glide.with(this).load(preview.getMaterialPreview()).into(formwork_preview);
        }
    }

    public void back_preview(View view) {
        onBackPressed();
    }
    /**
     * The extension comes from the end of the content URL, e.g. "report.xlsx" gives ".xlsx"; a
     * name ending in "xlsx" does not end in "xls", so checking "xls" first still tells the two
     * apart.
     */
    public void preview_save(View view) {
        String type = null;
        if (preview.getMaterialContent().endsWith("xls")){
            type=".xls";
        }else if (preview.getMaterialContent().endsWith("xlsx")){
            type=".xlsx";
        }else {
            ToastUtils.showShort("不支持的文件格式");
        }
        // A null result is taken as a failed save and only shows a toast below.
        File file = DownloadUtils.downloadFile(getApplicationContext(), preview.getMaterialContent(), getString(R.string.app_name), preview.getMaterialName(), type);
        if (file!=null){
            //调用系统分享 选择应用打开
            Share2.Builder builder = new Share2.Builder(this);
            // FileProvider7 turns the local file into a URI that the app chosen in the share sheet
            // can open.
            builder.setShareFileUri(FileProvider7.getUriForFile(this, file));
            builder.build().shareBySystem();
        }else {
            ToastUtils.showShort("文件保存失败");
        }

    }
}
