/*
 * Declares the view, model and presenter roles for twelve account operations: SMS sending, member
 * plans, member rights and info, registration, login and its check, password reset, logout,
 * account removal, and two payment calls. Each Presenter method takes a parameter map and has a
 * same-named Model method returning an rx Observable, plus a View callback named return plus the
 * capitalised name. Most results are BaseDataBean. The plan list uses ListBaseBean and the
 * member-rights result uses BaseBean.
 */
package com.lanrilia.excel.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.ListBaseBean;

import java.util.Map;

import rx.Observable;

public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseView {
        void returnSendSMS(BaseDataBean baseBean);
        /**
         * This is the only callback taking a ListBaseBean, matching getAppMemberPlan's Observable
         * type.
         */
        void returnGetAppMemberPlan(ListBaseBean baseBean);
        /**
         * Takes a BaseBean, matching getMemberJurisdiction. Every other callback here takes a
         * BaseDataBean.
         */
        void returnGetMemberJurisdiction(BaseBean baseBean);
        void returnGetMemberInfo(BaseDataBean baseBean);
        void returnUserRegistered(BaseDataBean baseBean);
        void returnUserLogin(BaseDataBean baseBean);
        void returnUserLoginCheck(BaseDataBean baseBean);
        void returnForgetPassword(BaseDataBean baseBean);
        void returnUserLogout(BaseDataBean baseBean);
        void returnUserDestory(BaseDataBean baseBean);
        void returnWxPay(BaseDataBean baseBean);
        void returnAliPay(BaseDataBean baseBean);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节，即是否使用缓存
    interface Model extends BaseModel {
        Observable<BaseDataBean> sendSMS(Map<String, Object> params);
        /**
         * The Model lists getMemberJurisdiction before getAppMemberPlan, the reverse of the View
         * and Presenter, so these members pair by name, not by position.
         */
        Observable<BaseBean> getMemberJurisdiction(Map<String, Object> params);
        Observable<BaseDataBean> getMemberInfo(Map<String, Object> params);
        Observable<ListBaseBean> getAppMemberPlan(Map<String, Object> params);
        Observable<BaseDataBean> userRegistered(Map<String, Object> params);
        Observable<BaseDataBean> userLogin(Map<String, Object> params);
        Observable<BaseDataBean> userLoginCheck(Map<String, Object> params);
        Observable<BaseDataBean> forgetPassword(Map<String, Object> params);
        Observable<BaseDataBean> userLogout(Map<String, Object> params);
        Observable<BaseDataBean> userDestory(Map<String, Object> params);
        /**
         * The two payment calls have the same shape: a parameter map in and an Observable of
         * BaseDataBean out.
         */
        Observable<BaseDataBean> wxPay(Map<String, Object> params);
        Observable<BaseDataBean> aliPay(Map<String, Object> params);
    }

    //靠接口把Presenter中的业务逻辑注入到View中
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Presenter methods return void, so each result reaches the screen only through the
         * matching View callback.
         */
        public abstract void sendSMS(Map<String, Object> params);
        public abstract void getAppMemberPlan(Map<String, Object> params);
        public abstract void getMemberJurisdiction(Map<String, Object> params);
        public abstract void getMemberInfo(Map<String, Object> params);
        public abstract void userRegistered(Map<String, Object> params);
        public abstract void userLogin(Map<String, Object> params);
        public abstract void userLoginCheck(Map<String, Object> params);
        public abstract void forgetPassword(Map<String, Object> params);
        public abstract void userLogout(Map<String, Object> params);
        public abstract void userDestory(Map<String, Object> params);
        public abstract void wxPay(Map<String, Object> params);
        public abstract void aliPay(Map<String, Object> params);
    }
}
