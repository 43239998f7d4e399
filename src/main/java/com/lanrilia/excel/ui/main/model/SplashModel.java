/*
 * Wraps five endpoints: common settings, a splash advert, pay status, user information and
 * customer service details. Each method forwards its map, together with Api.getCacheControl(), to
 * one Api endpoint. It passes the emitted BaseDataBean through unchanged with an identity map and
 * applies RxSchedulers.io_main. The class holds no fields, so the five calls are independent and
 * may run in any order.
 */
package com.lanrilia.excel.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.excel.api.Api;
import com.lanrilia.excel.api.HostType;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Observable;

/**
 * Startup calls. Only getPayStatusInfo uses HostType.NEWS_APPLICATION_INIT, and the rest use
 * HostType.NETEASE_NEWS_VIDEO.
 */
public class SplashModel implements SplashContract.Model {


    @Override
    public Observable<BaseDataBean> getSettingCommonInfo(Map<String, Object> map) {
        // getSettingCommonInfo calls the Api method getCommonUpdateInfo, so a search of Api for
        // this method's own name will not find its endpoint.
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getCommonUpdateInfo(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getSplashAdvertInfo(Map<String, Object> map) {
        // getSplashAdvertInfo also calls an Api method with a different name, getSplashAdvert.
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getSplashAdvert(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getPayStatusInfo(Map<String, Object> map) {
        // This call uses HostType.NEWS_APPLICATION_INIT, unlike its neighbours, so moving it into
        // a shared helper must keep that selector.
        return Api.getDefault(HostType.NEWS_APPLICATION_INIT).getPayStatusInfo(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getUserInformationInfo(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getUserInformationInfo(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getSysCustomerService(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getSysCustomerService(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }
}
