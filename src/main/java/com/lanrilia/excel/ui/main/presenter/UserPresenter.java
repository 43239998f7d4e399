/*
 * Forwards each of twelve user requests to the model request of the same name, keeps the
 * subscription in mRxManage, and delivers the reply to the matching return callback on the view.
 * Errors from any request go to showErrorTip. A view must implement every callback, which is why
 * LoginActivity and MemberCenterActivity carry empty ones for the requests they never make.
 * LoginActivity uses sendSMS and userLogin, and MemberCenterActivity uses getAppMemberPlan, wxPay,
 * aliPay and getMemberInfo.
 */
package com.lanrilia.excel.ui.main.presenter;

import com.lanrilia.excel.ui.main.contract.UserContract;

import java.util.Map;

/**
 * 登录、会员与支付。
 */
public class UserPresenter extends UserContract.Presenter {

    @Override
    public void sendSMS(Map<String, Object> params) {
        // Called by LoginActivity's getCode; its returnSendSMS shows the outcome.
        mRxManage.add(mModel.sendSMS(params).subscribe(mView::returnSendSMS, this::error));
    }

    @Override
    public void getAppMemberPlan(Map<String, Object> params) {
        mRxManage.add(mModel.getAppMemberPlan(params).subscribe(mView::returnGetAppMemberPlan, this::error));
    }

    @Override
    public void getMemberJurisdiction(Map<String, Object> params) {
        mRxManage.add(mModel.getMemberJurisdiction(params).subscribe(mView::returnGetMemberJurisdiction, this::error));
    }

    @Override
    public void getMemberInfo(Map<String, Object> params) {
        // MemberCenterActivity calls this after a "200" payment reply to confirm membership.
        mRxManage.add(mModel.getMemberInfo(params).subscribe(mView::returnGetMemberInfo, this::error));
    }

    @Override
    public void userRegistered(Map<String, Object> params) {
        mRxManage.add(mModel.userRegistered(params).subscribe(mView::returnUserRegistered, this::error));
    }

    @Override
    public void userLogin(Map<String, Object> params) {
        // The reply reaches returnUserLogin, where a "200" code saves the token used by later
        // member requests.
        mRxManage.add(mModel.userLogin(params).subscribe(mView::returnUserLogin, this::error));
    }

    @Override
    public void userLoginCheck(Map<String, Object> params) {
        mRxManage.add(mModel.userLoginCheck(params).subscribe(mView::returnUserLoginCheck, this::error));
    }

    @Override
    public void forgetPassword(Map<String, Object> params) {
        mRxManage.add(mModel.forgetPassword(params).subscribe(mView::returnForgetPassword, this::error));
    }

    @Override
    public void userLogout(Map<String, Object> params) {
        mRxManage.add(mModel.userLogout(params).subscribe(mView::returnUserLogout, this::error));
    }

    @Override
    public void userDestory(Map<String, Object> params) {
        mRxManage.add(mModel.userDestory(params).subscribe(mView::returnUserDestory, this::error));
    }

    @Override
    public void wxPay(Map<String, Object> params) {
        // The reply goes to returnWxPay, which MemberCenterActivity passes into the same payResult
        // path as returnAliPay.
        mRxManage.add(mModel.wxPay(params).subscribe(mView::returnWxPay, this::error));
    }

    @Override
    public void aliPay(Map<String, Object> params) {
        mRxManage.add(mModel.aliPay(params).subscribe(mView::returnAliPay, this::error));
    }

    /**
     * Every failure ends in showErrorTip with the throwable's message; no request is retried.
     */
    private void error(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}
