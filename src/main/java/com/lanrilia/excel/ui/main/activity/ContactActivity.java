/*
 * Shows a customer-service WeChat QR image and lets the user save it. initView styles the copy
 * button and asks the presenter for service info with an empty map. The result arrives in
 * returnGetSysCustomerService, which loads the image URL into wx only when the code is "200".
 * saveQRcode writes whatever wx currently displays to external storage, requesting write
 * permission first if it is missing. The other view callbacks are left empty.
 */
package com.lanrilia.excel.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.global.AppConstant;
import com.lanrilia.excel.ui.main.contract.SplashContract;
import com.lanrilia.excel.ui.main.model.SplashModel;
import com.lanrilia.excel.ui.main.presenter.SplashPresenter;
import com.lanrilia.excel.utils.MyUtils;
import com.lanrilia.excel.utils.StatusBarUtil;

import java.io.File;
import java.util.HashMap;

public class ContactActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @BindView(R.id.wx)
    ImageView wx;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels, giving a red rounded rectangle as the button background.
        gd.setCornerRadius(10);
        gd.setColor(Color.parseColor("#EA3A3B"));
        Button button = findViewById(R.id.copy);
        button.setBackground(gd);
        HashMap<String, Object> appCodeMap = new HashMap<>();

        mPresenter.getSysCustomerService(appCodeMap);
    }
    public void contact_back(View view) {
        onBackPressed();
    }

    public void saveQRcode(View view) {
        int res = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (res!= PackageManager.PERMISSION_GRANTED){
            // Request code 1; no save happens on this tap, so the user must tap again after
            // granting.
            ActivityCompat.requestPermissions((Activity) mContext,new  String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }else {
            // With APP_CODE "excel_course" the path is /storage/emulated/0/excel_coursewx.jpg,
            // with no separator before wx.
            File file = MyUtils.drawableToFile(wx.getDrawable(), "/storage/emulated/0/"+AppConstant.APP_CODE+"wx.jpg", Bitmap.CompressFormat.JPEG);
            if (file==null){
                // A null file means drawing or writing the image failed, so nothing is handed to
                // savePicture.
                ToastUtils.showShort("图片保存失败");
            }else {
                MyUtils.savePicture(this, file);
            }
        }

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnSplashAdvertData(BaseDataBean baseDataBean) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnCommonData(BaseDataBean accountBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataBean accountBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataBean baseBean) {

    }

    @Override
    public void returnGetSysCustomerService(BaseDataBean baseBean) {
        // Any other code leaves wx showing whatever it showed before, and that is what saveQRcode
        // would save.
        if (baseBean.getCode().equals("200")){
            Glide.with(this).load(baseBean.getData().getWxQr()).into(wx);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }
}
