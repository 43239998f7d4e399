/*
 * Supplies the office screen's list and image feeds plus an update check, each as an Observable.
 * Each method gets a service from Api.getDefault by host type and calls one endpoint with
 * Api.getCacheControl() and the caller's map. It then leaves the emissions unchanged through an
 * identity map and composes RxSchedulers.io_main. No state is held, so the calls can be made in
 * any order.
 */
package com.lanrilia.excel.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.excel.api.Api;
import com.lanrilia.excel.api.HostType;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.ui.main.contract.OfficeContract;

import java.util.Map;

import rx.Observable;

/**
 * Office screen model. All list calls use HostType.NETEASE_NEWS_VIDEO, and only the update check
 * uses HostType.NEWS_APPLICATION_INIT.
 */
public class OfficeModel implements OfficeContract.Model {


    @Override
    public Observable<BaseBean> getOfficeList(Map<String, Object> map) {
        // getOfficeList, getOfficeCenterList and getOfficeBottomList all call the same
        // getOfficeHomeList endpoint on the same host with the same cache argument. The map is
        // therefore the only thing that can make their results differ, and a change to one of them
        // likely affects the behaviour expected of the other two.
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getOfficeHomeList(Api.getCacheControl(), map)
                .map(officeBean -> officeBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> getOfficeCenterList(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getOfficeHomeList(Api.getCacheControl(), map)
                .map(officeBean -> officeBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> getOfficeBottomList(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getOfficeHomeList(Api.getCacheControl(), map)
                .map(officeBean -> officeBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> getImageList(Map<String, Object> map) {
        // getImageList and getPhotoTextList call their own endpoints but still emit BaseBean, the
        // same type as the three office list calls.
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getImageList(Api.getCacheControl(), map)
                .map(baseBean -> baseBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> getPhotoTextList(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getPhotoTextList(Api.getCacheControl(), map)
                .map(baseBean -> baseBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map) {
        // Identical to HomeModel.getAppUpdateInfo, including the HostType.NEWS_APPLICATION_INIT selector.
        return Api.getDefault(HostType.NEWS_APPLICATION_INIT).getAppUpdateInfo(Api.getCacheControl(), map)
                .map(updateBean -> updateBean)
                .compose(RxSchedulers.io_main());
    }
}
