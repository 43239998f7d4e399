/*
 * Settings screen that shows the app version, a switch stored under the preference key
 * personal_switch, and account rows for logging out and deleting the account. initView sends a
 * login check with the stored app_sso_token, and returnUserLoginCheck shows or hides the account
 * rows and restores the switch. Logout and deletion each ask for confirmation in a MessageDialog
 * before calling the presenter. A successful deletion chains into a logout, and a successful
 * logout sets SettingFlag to false and closes the screen. onStart also uses SettingFlag to show or
 * hide the two account rows.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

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
import com.lanrilia.excel.utils.MyUtils;
import com.lanrilia.excel.utils.StatusBarUtil;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.HashMap;

public class SettingActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.personal_switch)
    SwitchCompat personal_switch;
    @BindView(R.id.logout)
    LinearLayout logout;
    /**
     * The field destory is bound to the user_destory row.
     */
    @BindView(R.id.user_destory)
    LinearLayout destory;
    @BindView(R.id.personal)
    LinearLayout personal;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick(R.id.logout)
    public void setLogout() {
        MessageDialog.show(SettingActivity.this, "退出登录", "是否要退出登录？", "确认", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        HashMap<String, Object> data = new HashMap<>();
                        // The token is read from preferences at the moment of confirmation, so it
                        // reflects whatever is stored then.
                        data.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
                        mPresenter.userLogout(data);
                        return false;
                    }
                });
    }

    @Override
    public void returnUserLogout(BaseDataBean baseBean) {
        if (baseBean.getCode().equals("200")) {
            ToastUitl.showShort("您已退出登录");
            // With SettingFlag false, onStart hides the logout and delete rows the next time this
            // or another Setting screen starts.
            SPUtils.setSharedBooleanData(this, "SettingFlag", false);
            this.finish();
        } else {
            ToastUitl.showShort(baseBean.getMsg());
        }

    }

    @OnClick(R.id.user_destory)
    public void setDestory() {
        // The confirmation text warns that deletion is not logout and that it removes all user
        // data.
        MessageDialog.show(SettingActivity.this, "注意", "注销账号并非退出登录，将会删除全部用户数据，确认注销吗？", "确认", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
                        // The deletion request carries the token, the stored phone number and the
                        // app code.
                        data.put("phonenumber", SPUtils.getSharedStringData(SettingActivity.this, "phonenumber"));
                        data.put("appCode", AppConstant.APP_CODE);
                        mPresenter.userDestory(data);
                        return false;
                    }
                });
    }

    @Override
    public void returnUserDestory(BaseDataBean baseBean) {
        if (baseBean.getCode().equals("200")) {
            ToastUitl.showShort("账户已注销！");
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
            // After a successful deletion a logout request follows with the same stored token. Its
            // reply reaches returnUserLogout, which clears SettingFlag and closes the screen, so
            // deletion ends the same way as logout.
            mPresenter.userLogout(dataMap);
        } else {
            ToastUitl.showShort(baseBean.getMsg());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The rows follow the stored flag each time the screen starts. returnUserLoginCheck sets
        // them again when its reply arrives.
        if (SPUtils.getSharedBooleanData(SettingActivity.this, "SettingFlag")) {
            destory.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
        } else {
            //未登录时隐藏注销账号和退出登录
            destory.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
        // The reply to this check decides which account rows stay visible.
        mPresenter.userLoginCheck(data);
        StatusBarUtil.setStatusBarMode(SettingActivity.this, true, R.color.white);
        // The version label comes from MyUtils.getPackageCodeName.
        version.setText(MyUtils.getPackageCodeName(SettingActivity.this));
        personal_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every change is saved at once, so the preference always matches the switch's
                // last state.
                SPUtils.setSharedBooleanData(getApplicationContext(), "personal_switch", isChecked);
            }
        });
    }

    /**
     * Closes the screen the same way the system back key does.
     */
    public void settingback(View view) {
        this.onBackPressed();
    }

    @Override
    public void returnUserLoginCheck(BaseDataBean baseBean) {
        // Any code other than "200" counts as logged out. The switch is restored from the
        // preference in both cases, and setChecked fires the listener above, which stores the same
        // value again.
        if (!baseBean.getCode().equals("200")) {
            logout.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            // The personal row is hidden only in this branch. The success branch leaves it as it
            // already was.
            personal.setVisibility(View.GONE);
        } else {
            logout.setVisibility(View.VISIBLE);
            destory.setVisibility(View.VISIBLE);
        }
        personal_switch.setChecked(SPUtils.getSharedBooleanData(this, "personal_switch"));

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Request errors are not displayed on this screen. Only the coded replies handled above show
     * toasts.
     */
    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * This screen sends only login check, logout and delete requests, so the remaining contract
     * callbacks are left empty.
     */
    @Override
    public void returnSendSMS(BaseDataBean baseBean) {

    }

    @Override
    public void returnUserLogin(BaseDataBean baseBean) {

    }

    @Override
    public void returnUserRegistered(BaseDataBean baseBean) {

    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean baseBean) {

    }

    @Override
    public void returnWxPay(BaseDataBean baseBean) {

    }

    @Override
    public void returnAliPay(BaseDataBean baseBean) {

    }

    @Override
    public void returnForgetPassword(BaseDataBean baseBean) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean baseBean) {

    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean baseBean) {

    }
}
