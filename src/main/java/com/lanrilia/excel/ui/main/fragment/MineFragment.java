/*
 * Drives the "mine" tab, which shows the local cache size and opens the help, settings, contact
 * and two web screens. It also gates the member center on login and membership state. Each onStart
 * re-reads the "paySwitch" preference. When it is true and a token is stored, the fragment calls
 * userLoginCheck; only a "200" answer leads to getMemberInfo, and that answer sets memberFlag and
 * the "member" preference and shows the member center row. The memberFlag field and the
 * "SettingFlag" preference together decide where checkMember sends the user.
 */
package com.lanrilia.excel.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.ListBaseBean;
import com.lanrilia.excel.ui.main.activity.ContactActivity;
import com.lanrilia.excel.ui.main.activity.HelpActivity;
import com.lanrilia.excel.ui.main.activity.LoginActivity;
import com.lanrilia.excel.ui.main.activity.MemberCenterActivity;
import com.lanrilia.excel.ui.main.activity.PayedMemberCenterActivity;
import com.lanrilia.excel.ui.main.activity.PrivateFileWebActivity;
import com.lanrilia.excel.ui.main.activity.SettingActivity;
import com.lanrilia.excel.ui.main.activity.UserFileWebActivity;
import com.lanrilia.excel.ui.main.contract.UserContract;
import com.lanrilia.excel.ui.main.model.UserModel;
import com.lanrilia.excel.ui.main.presenter.UserPresenter;
import com.lanrilia.excel.utils.DataCleanManager;

import java.util.HashMap;

public class MineFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {

    public static final String TAG = "MineFragment";
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.user)
    LinearLayout llweb;
    @BindView(R.id.pri)
    LinearLayout llpri;
    @BindView(R.id.contact)
    LinearLayout contact;
    /**
     * True only after returnGetMemberInfo sees a member flag of 1. It is reset when the login
     * check fails or no token is stored, and checkMember uses it to pick between the two member
     * center screens.
     */
    private boolean memberFlag;
    @BindView(R.id.user_member_center)
    LinearLayout user_member_center;

    @Override
    public void initPresenter() {
        // Ties the presenter to this view and the model, so that userLoginCheck and getMemberInfo
        // answers arrive in the return callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initView() {
        // If computing the size throws, the stack trace is printed and the label keeps the text it
        // has in the layout.
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        llweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserFileWebActivity.class));
            }
        });
        llpri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PrivateFileWebActivity.class));
            }
        });
    }

    /**
     * 清除缓存
     */
    @OnClick(R.id.cache)
    public void clear_cache() {
        // The label is set straight to "0Kb" instead of being recomputed after clearAllCache.
        tvCache.setText("0Kb");
        DataCleanManager.clearAllCache(getActivity());
        Toast.makeText(getActivity(), "本地缓存已清除", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.contact)
    public void contact() {
        startActivity(new Intent(getContext(), ContactActivity.class));
    }

    /**
     * 帮助与反馈
     */
    @OnClick(R.id.help)
    public void help() {
        startActivity(new Intent(getContext(), HelpActivity.class));
    }

    /**
     * 设置
     */
    @OnClick(R.id.setting)
    public void setting() {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    /**
     * 登录
     */
    @OnClick({R.id.tv_mine, R.id.iv_mine})
    public void mine() {
        // "SettingFlag" is read as the logged-in marker. This class only ever sets it to false, in
        // returnUserLoginCheck.
        if (SPUtils.getSharedBooleanData(getContext(), "SettingFlag")) {
            ToastUtils.showShort("您已登录");
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            // checkMember passes "member" under the same key, so the login screen gets a different
            // value depending on which row opened it.
            intent.putExtra("next", "main");
            startActivity(intent);
        }
    }

    @OnClick(R.id.user_member_center)
    public void checkMember() {
        // Not logged in opens login with next=member; logged in with memberFlag false opens
        // MemberCenterActivity; logged in with memberFlag true opens PayedMemberCenterActivity.
        // The flag reflects the last member info answer received.
        if (SPUtils.getSharedBooleanData(getContext(), "SettingFlag")) {
            if (!memberFlag) {
                startActivity(new Intent(getContext(), MemberCenterActivity.class));

            } else {
                startActivity(new Intent(getContext(), PayedMemberCenterActivity.class));
            }
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class).putExtra("next", "member"));
        }

    }


    @Override
    public void returnWxPay(BaseDataBean baseBean) {

    }

    @Override
    public void returnAliPay(BaseDataBean baseBean) {

    }

    @Override
    public void returnUserLogin(BaseDataBean baseBean) {

    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean baseBean) {

    }

    @Override
    public void returnUserRegistered(BaseDataBean baseBean) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean baseBean) {
        // A code of "200" means the stored token is still accepted, so member info is fetched with
        // that same token. Any other code clears both the login marker and memberFlag.
        if (baseBean.getCode().equals("200")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(getContext(), "app_sso_token"));
            mPresenter.getMemberInfo(map);
        } else {
            SPUtils.setSharedBooleanData(getContext(), "SettingFlag", false);
            memberFlag = false;
        }

    }

    @Override
    public void returnUserDestory(BaseDataBean baseBean) {

    }

    @Override
    public void returnUserLogout(BaseDataBean baseBean) {

    }

    @Override
    public void returnSendSMS(BaseDataBean baseBean) {

    }

    @Override
    public void returnForgetPassword(BaseDataBean baseBean) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean baseBean) {
        // A non-"200" answer changes nothing, so the views keep the state they had before.
        if (baseBean.getCode().equals("200")) {

            user_member_center.setVisibility(View.VISIBLE);

            // A flag other than 0 or 1 still shows the member center row, but leaves memberFlag,
            // the preference and the contact row as they were.
            if (baseBean.getData().getMemberFlag() == 1) {

                SPUtils.setSharedBooleanData(getContext(), "member", true);
                memberFlag = true;
                contact.setVisibility(View.VISIBLE);
            } else if (baseBean.getData().getMemberFlag() == 0) {

                SPUtils.setSharedBooleanData(getContext(), "member", false);
                memberFlag = false;
                contact.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean baseBean) {

    }

    @Override
    public void onStart() {

        super.onStart();
        // With "paySwitch" off, no request is made: the contact row is shown and the member center
        // is hidden. With it on, only returnGetMemberInfo makes the member center visible.
        if (!SPUtils.getSharedBooleanData(getContext(), "paySwitch")) {
            contact.setVisibility(View.VISIBLE);
            user_member_center.setVisibility(View.GONE);
        } else {
            // With no stored token the user is treated as a non-member and no login check is sent.
            if (SPUtils.getSharedStringData(getContext(), "app_sso_token").isEmpty()) {
                memberFlag = false;
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("app_sso_token", SPUtils.getSharedStringData(getContext(), "app_sso_token"));
                // onStart runs every time the fragment becomes visible, so the login check and the
                // member info fetch repeat on each return to this screen.
                mPresenter.userLoginCheck(map);
            }
        }

    }


    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


}
