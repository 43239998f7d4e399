/*
 * Wraps the account and membership endpoints: login, login check, logout, registration,
 * userDestory, password reset, SMS sending, member info, member plans, member jurisdiction and the
 * two payment calls. Every method passes the caller's map, with Api.getCacheControl(), to the Api
 * method of the same name. It keeps each emitted item unchanged through an identity map and
 * composes RxSchedulers.io_main. No call depends on another having run first.
 */
package com.lanrilia.excel.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.excel.api.Api;
import com.lanrilia.excel.api.HostType;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.ListBaseBean;
import com.lanrilia.excel.ui.main.contract.UserContract;

import java.util.Map;

import rx.Observable;

/**
 * Stateless implementation of UserContract.Model whose return types vary: BaseDataBean for most
 * methods, BaseBean for getMemberJurisdiction and ListBaseBean for getAppMemberPlan.
 */
public class UserModel implements UserContract.Model {

    @Override
    public Observable<BaseDataBean> userLogin(Map<String, Object> map) {
        // Nothing here reads, checks or changes the map before it is sent, so every field the
        // endpoint expects must already be in the map.
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userLogin(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> userLoginCheck(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userLoginCheck(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> userLogout(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userLogout(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> userRegistered(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userRegistered(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> userDestory(Map<String, Object> map) {
        // The method name is spelled exactly like the Api method it calls, so renaming either one
        // means renaming the other.
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).userDestory(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ListBaseBean> getAppMemberPlan(Map<String, Object> map) {
        // Member plans use HostType.NEWS_APPLICATION_INIT and emit ListBaseBean, unlike every
        // other call in this class.
        return Api.getDefault(HostType.NEWS_APPLICATION_INIT).getAppMemberPlan(Api.getCacheControl(), map)
                .map(listBaseBean -> listBaseBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getMemberInfo(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getMemberInfo(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> forgetPassword(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).forgetPassword(Api.getCacheControl(), map)
                .map(dataBean -> dataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> sendSMS(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).sendSMS(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> getMemberJurisdiction(Map<String, Object> map) {
        // getMemberJurisdiction is the only call here typed as BaseBean rather than BaseDataBean,
        // so its callers read a different wrapper than callers of getMemberInfo do.
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getMemberJurisdiction(Api.getCacheControl(), map)
                .map(officeBean -> officeBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> wxPay(Map<String, Object> map) {
        // wxPay and aliPay differ only in the endpoint they call; both use the same host and emit
        // BaseDataBean, so the caller picks the payment channel simply by choosing which method to
        // invoke.
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).wxPay(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> aliPay(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).aliPay(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }
}
