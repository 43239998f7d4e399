/*
 * Collects a phone number and an SMS code, sends them through UserPresenter and reacts to the
 * replies in returnSendSMS and returnUserLogin. getCode asks for a code, and login sends phone,
 * code, app code and device id. On a "200" login reply the session token, the phone number and a
 * settings flag are saved before the screen closes, with MemberCenterActivity opened first when
 * asked. The other UserContract callbacks do nothing here.
 */
package com.lanrilia.excel.ui.main.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.ListBaseBean;
import com.lanrilia.excel.global.AppConstant;
import com.lanrilia.excel.ui.main.contract.UserContract;
import com.lanrilia.excel.ui.main.model.UserModel;
import com.lanrilia.excel.ui.main.presenter.UserPresenter;
import com.lanrilia.excel.utils.DeviceIdUtil;
import com.lanrilia.excel.utils.PreferenceUtils;
import com.lanrilia.excel.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * Login by phone and SMS code. The extra "next" is "main" or "member"; with "member" the member
 * center opens after login.
 */
public class LoginActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.et_login_phone)
    EditText phone;
    @BindView(R.id.et_login_code)
    EditText code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so replies come back through the return
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @OnClick(R.id.tv_login_get_code)
    public void getCode() {
        String p = phone.getText().toString().trim();
        // Input is trimmed first, so a field of only spaces counts as empty and no request is
        // sent.
        if (p.isEmpty()) {
            ToastUitl.showShort("请输入手机号");
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("phonenumber", p);
        data.put("appCode", AppConstant.APP_CODE);
        mPresenter.sendSMS(data);
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // Both fields are trimmed as in getCode; if either one is empty, no request is made.
        String p = phone.getText().toString().trim(), c = code.getText().toString().trim();
        if (p.isEmpty() || c.isEmpty()) {
            ToastUitl.showShort("请输入手机号和验证码");
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("phonenumber", p);
        data.put("authCode", c);
        data.put("appCode", AppConstant.APP_CODE);
        data.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
        mPresenter.userLogin(data);
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }

    @Override
    public void returnSendSMS(BaseDataBean baseBean) {
        // Any code other than "200", a null code included, shows the server's msg instead of the
        // success text.
        ToastUitl.showShort("200".equals(baseBean.getCode()) ? "验证码已发送" : baseBean.getMsg());
    }

    @Override
    public void returnUserLogin(BaseDataBean baseBean) {
        // A failure returns early, so nothing is stored and the screen stays open for another try.
        if (!"200".equals(baseBean.getCode())) {
            ToastUitl.showShort(baseBean.getMsg());
            return;
        }
        // The phone is read again from the field, not from the reply, so an edit made while the
        // request was running is what gets saved.
        String p = phone.getText().toString().trim();
        // getData is read only after the code check above; MemberCenterActivity later sends this
        // token with its pay and member-info requests.
        SPUtils.setSharedStringData(this, AppConstant.app_sso_token, baseBean.getData().getApp_sso_token());
        SPUtils.setSharedStringData(this, AppConstant.phonenumber, p);
        SPUtils.setSharedBooleanData(this, AppConstant.SettingFlag, true);
        PreferenceUtils.putString(this, "username", p);
        // With next equal to "member" the member center opens before this screen closes; for
        // "main", a missing extra or any other value the screen just closes.
        if ("member".equals(getIntent().getStringExtra("next"))) {
            startActivity(new Intent(this, MemberCenterActivity.class));
        }
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    /**
     * Loading callbacks are empty, so no progress shows while requests run.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    /**
     * The remaining UserContract callbacks belong to requests this screen never makes and do
     * nothing.
     */
    @Override
    public void returnGetAppMemberPlan(ListBaseBean baseBean) {
    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean baseBean) {
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean baseBean) {
    }

    @Override
    public void returnUserRegistered(BaseDataBean baseBean) {
    }

    @Override
    public void returnUserLoginCheck(BaseDataBean baseBean) {
    }

    @Override
    public void returnForgetPassword(BaseDataBean baseBean) {
    }

    @Override
    public void returnUserLogout(BaseDataBean baseBean) {
    }

    @Override
    public void returnUserDestory(BaseDataBean baseBean) {
    }

    @Override
    public void returnWxPay(BaseDataBean baseBean) {
    }

    @Override
    public void returnAliPay(BaseDataBean baseBean) {
    }
}
