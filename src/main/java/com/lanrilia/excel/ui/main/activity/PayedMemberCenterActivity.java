/*
 * Shows the member center for a user who already has a paid membership. initView sends two
 * presenter requests: member info using the stored app_sso_token, and the membership privilege
 * list for the app code. The replies arrive in returnGetMemberInfo, which fills in the expiry date
 * and phone number, and in returnGetMemberJurisdiction, which writes each privilege into content1
 * to content8 in order and keeps the list in planData. showMore and hideMore toggle the extra
 * privilege panel based on planData's size. renew opens MemberCenterActivity and closes this
 * screen.
 */
package com.lanrilia.excel.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已开通会员时的页面展示
 */
public class PayedMemberCenterActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.member_id)
    TextView name;
    @BindView(R.id.expire)
    TextView expire;
    @BindView(R.id.content1)
    TextView content1;
    @BindView(R.id.content2)
    TextView content2;
    @BindView(R.id.content3)
    TextView content3;
    @BindView(R.id.content4)
    TextView content4;
    @BindView(R.id.content5)
    TextView content5;
    @BindView(R.id.content6)
    TextView content6;
    @BindView(R.id.content7)
    TextView content7;
    @BindView(R.id.content8)
    TextView content8;
    @BindView(R.id.more1)
    LinearLayout more1;
    @BindView(R.id.more2)
    LinearLayout more2;
    @BindView(R.id.more3)
    LinearLayout more3;
    @BindView(R.id.more4)
    LinearLayout more4;
    @BindView(R.id.ll_more_plan)
    LinearLayout ll_more_plan;
    @BindView(R.id.btn_show_more)
    ImageView btn_show_more;
    @BindView(R.id.btn_hide)
    ImageView btn_hide;

    /**
     * Set only by returnGetMemberJurisdiction. showMore reads its size, and btn_show_more is made
     * visible only after this list has been set.
     */
    List<JsonAllBean> planData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_payed_member_center;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(PayedMemberCenterActivity.this);
        HashMap<String, Object> data = new HashMap<>();
        data.put("app_sso_token", SPUtils.getSharedStringData(PayedMemberCenterActivity.this, "app_sso_token"));
        mPresenter.getMemberInfo(data);
        HashMap<String, Object> data2 = new HashMap<>();
        data2.put("appCode", AppConstant.APP_CODE);
        mPresenter.getMemberJurisdiction(data2);
        // The show button, the extra panel and the hide button all start hidden. They appear only
        // once the privilege list has more than four entries and the user taps show.
        btn_show_more.setVisibility(View.GONE);
        ll_more_plan.setVisibility(View.GONE);
        btn_hide.setVisibility(View.GONE);
        btn_show_more.setVisibility(View.GONE);
    }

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
    public void returnUserLogout(BaseDataBean baseBean) {

    }

    @Override
    public void returnUserDestory(BaseDataBean baseBean) {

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
    public void returnUserLoginCheck(BaseDataBean baseBean) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean baseBean) {
        // On code "200" the reply data fills the expiry line, which is prefixed with the literal
        // label. Any other code only toasts the reply's message.
        if (baseBean.getCode().equals("200")) {
            expire.setText("会员有效期至：" + baseBean.getData().getVipExpirationTime());
            // The field named name is bound to member_id and receives the phone number.
            name.setText(baseBean.getData().getPhonenumber());
        } else {
            ToastUtils.showShort(baseBean.getMsg());
        }

    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean baseBean) {
        // The order here sets the mapping: entry i goes into content(i+1), so entry 0 fills
        // content1 and entry 5 fills content6.
        List<TextView> listtxt = new ArrayList<>();
        listtxt.add(content1);
        listtxt.add(content2);
        listtxt.add(content3);
        listtxt.add(content4);
        listtxt.add(content5);
        listtxt.add(content6);
        listtxt.add(content7);
        listtxt.add(content8);
        planData = baseBean.getData();
        // Entries beyond the first four sit in the hidden panel, so the show button appears only
        // when there are five or more. For example, six entries make it visible and four do not.
        if (planData.size() > 4) {
            btn_show_more.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < planData.size(); i++) {
            //根据后台返回的条目，依次更改控件显示的文字
            listtxt.get(i).setText(planData.get(i).getContent());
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
        // Request errors are shown to the user as a short toast.
        ToastUtils.showShort(msg);

    }

    @OnClick(R.id.btn_show_more)
    public void showMore() {
        btn_show_more.setVisibility(View.GONE);
        btn_hide.setVisibility(View.VISIBLE);
        ll_more_plan.setVisibility(View.VISIBLE);
        // List sizes 5 to 8 reveal 1 to 4 extra rows. For example, size 6 shows more1 and more2
        // and sets more3 and more4 INVISIBLE, so the unused rows still keep their space in the
        // layout. Any other size matches no case and leaves the rows as they were.
        switch (planData.size()) {
            case 5:
                more1.setVisibility(View.VISIBLE);
                more2.setVisibility(View.INVISIBLE);
                more3.setVisibility(View.INVISIBLE);
                more4.setVisibility(View.INVISIBLE);
                break;
            case 6:
                more1.setVisibility(View.VISIBLE);
                more2.setVisibility(View.VISIBLE);
                more3.setVisibility(View.INVISIBLE);
                more4.setVisibility(View.INVISIBLE);
                break;
            case 7:
                more1.setVisibility(View.VISIBLE);
                more2.setVisibility(View.VISIBLE);
                more3.setVisibility(View.VISIBLE);
                more4.setVisibility(View.INVISIBLE);
                break;
            case 8:
                more1.setVisibility(View.VISIBLE);
                more2.setVisibility(View.VISIBLE);
                more3.setVisibility(View.VISIBLE);
                more4.setVisibility(View.VISIBLE);
                break;
        }

    }

    @OnClick(R.id.btn_hide)
    public void hideMore() {
        btn_show_more.setVisibility(View.VISIBLE);
        btn_hide.setVisibility(View.GONE);
        ll_more_plan.setVisibility(View.GONE);
    }

    @OnClick(R.id.payed_back)
    public void payed_back(View view) {
        this.onBackPressed();
    }

    @OnClick(R.id.renew)
    public void renew(View view) {
        // Finishing after the start means that pressing back on the renewal screen does not return
        // to this page.
        startActivity(new Intent(PayedMemberCenterActivity.this, MemberCenterActivity.class));
        finish();
    }


}
