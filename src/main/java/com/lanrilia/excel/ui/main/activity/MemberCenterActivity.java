/*
 * Loads the member plans on start, shows each one as a radio button, and starts a WeChat or Alipay
 * payment for the checked plan. Control runs initView, getAppMemberPlan, returnGetAppMemberPlan,
 * then pay, wxPay or aliPay, payResult, getMemberInfo and returnGetMemberInfo. A confirmed
 * memberFlag of 1 stores the member preference, opens PayedMemberCenterActivity and closes this
 * screen. Each request other than the plan list reads the session token that LoginActivity saved.
 */
package com.lanrilia.excel.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.bean.ListBaseBean;
import com.lanrilia.excel.global.AppConstant;
import com.lanrilia.excel.ui.main.contract.UserContract;
import com.lanrilia.excel.ui.main.model.UserModel;
import com.lanrilia.excel.ui.main.presenter.UserPresenter;
import com.lanrilia.excel.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * Member plans and payment for users who are not members yet. Each plan's RadioButton carries
 * its planId as tag.
 */
public class MemberCenterActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.rg_member_plan)
    RadioGroup plans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Only the app code is sent; the plan request carries no session token.
        HashMap<String, Object> data = new HashMap<>();
        data.put("appCode", AppConstant.APP_CODE);
        mPresenter.getAppMemberPlan(data);
    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean baseBean) {
        // On a code other than "200" the group stays empty, so pay later finds nothing checked and
        // returns.
        if (!"200".equals(baseBean.getCode())) {
            ToastUitl.showShort(baseBean.getMsg());
            return;
        }
        // The list is iterated directly, so a "200" reply must carry a non-null data list.
        for (JsonAllBean plan : baseBean.getData()) {
            RadioButton rb = new RadioButton(this);
            // A generated id lets the RadioGroup track the check state of buttons created in code.
            rb.setId(View.generateViewId());
            // pay sends this tag as planId; the visible text is only for display.
            rb.setTag(plan.getPlanId());
            rb.setPadding(0, 20, 0, 20);
            // Example: title Year, description All, actual price 99 and proposed price 199 give
            // "Year  All" and, on a new line, "￥99  原价￥199".
            rb.setText(plan.getTitle() + "  " + plan.getPlanDescription() + "\n￥" + plan.getActualPrice() + "  原价￥" + plan.getProposedPrice());
            plans.addView(rb);
            // Only the first plan added gets checked, because on later passes a checked id already
            // exists.
            if (plans.getCheckedRadioButtonId() == View.NO_ID) plans.check(rb.getId());
        }
    }

    @OnClick({R.id.btn_member_wx_pay, R.id.btn_member_ali_pay})
    public void pay(View v) {
        // With nothing checked the id is View.NO_ID and the lookup yields null, so the early
        // return covers an empty or failed plan list.
        View rb = plans.findViewById(plans.getCheckedRadioButtonId());
        if (rb == null) return;
        HashMap<String, Object> data = new HashMap<>();
        data.put("app_sso_token", SPUtils.getSharedStringData(this, AppConstant.app_sso_token));
        data.put("planId", rb.getTag());
        data.put("appCode", AppConstant.APP_CODE);
        // The clicked view's id picks the channel: the wx button goes to wxPay and any other view
        // bound to pay goes to aliPay.
        if (v.getId() == R.id.btn_member_wx_pay) mPresenter.wxPay(data);
        else mPresenter.aliPay(data);
    }

    @Override
    public void returnWxPay(BaseDataBean baseBean) {
        payResult(baseBean);
    }

    @Override
    public void returnAliPay(BaseDataBean baseBean) {
        payResult(baseBean);
    }

    /**
     * Both payment replies share this path; a "200" reply does not set membership by itself but
     * starts a member-info query to confirm it.
     */
    private void payResult(BaseDataBean baseBean) {
        if ("200".equals(baseBean.getCode())) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("app_sso_token", SPUtils.getSharedStringData(this, AppConstant.app_sso_token));
            mPresenter.getMemberInfo(data);
        } else {
            ToastUitl.showShort(baseBean.getMsg());
        }
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean baseBean) {
        // Needs both a "200" code and memberFlag equal to 1; any other result leaves the screen
        // open with no message.
        if ("200".equals(baseBean.getCode()) && baseBean.getData().getMemberFlag() == 1) {
            SPUtils.setSharedBooleanData(this, AppConstant.member, true);
            startActivity(new Intent(this, PayedMemberCenterActivity.class));
            finish();
        }
    }

    @OnClick(R.id.iv_member_back)
    public void back() {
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
     * Callbacks for requests this screen never makes do nothing.
     */
    @Override
    public void returnSendSMS(BaseDataBean baseBean) {
    }

    @Override
    public void returnUserLogin(BaseDataBean baseBean) {
    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean baseBean) {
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
}
