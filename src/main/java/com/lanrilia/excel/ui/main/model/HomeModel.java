/*
 * Collects three app-level calls: posting application info, checking for an update and fetching
 * question info. Each one wraps the matching Api method with Api.getCacheControl() as its first
 * argument, passes emissions through an identity map and applies RxSchedulers.io_main. There are
 * no fields, so the calls are independent of each other.
 */
package com.lanrilia.excel.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.excel.api.Api;
import com.lanrilia.excel.api.HostType;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;

/**
 * Every call here goes through HostType.NEWS_APPLICATION_INIT, not the HostType.NETEASE_NEWS_VIDEO host type that most
 * other models use.
 */
public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<BaseBean> putApplicationInfo(Map<String, Object> params) {
        // putApplicationInfo is the only call here typed as BaseBean; the other two emit
        // BaseDataBean.
        return Api.getDefault(HostType.NEWS_APPLICATION_INIT).putApplicationInfo(Api.getCacheControl(), params)
                .map(basebean -> basebean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map) {
        return Api.getDefault(HostType.NEWS_APPLICATION_INIT).getAppUpdateInfo(Api.getCacheControl(), map)
                .map(updateBean -> updateBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getQuestionInfo(Map<String, Object> map) {
        return Api.getDefault(HostType.NEWS_APPLICATION_INIT).getQuestionInfo(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

}
