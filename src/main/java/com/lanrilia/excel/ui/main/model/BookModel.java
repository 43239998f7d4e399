/*
 * Wraps six reading endpoints so that callers of BookContract.Model receive Observables instead of
 * using the Api facade directly. Every method does the same three steps: get the service for a
 * host type from Api.getDefault, call the endpoint with the same name with Api.getCacheControl()
 * as the first argument and the caller's map as the second, then pass the stream through an
 * identity map and the RxSchedulers.io_main transformer. The class keeps no fields, so the calls
 * can be made in any order.
 */
package com.lanrilia.excel.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.excel.api.Api;
import com.lanrilia.excel.api.HostType;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.BaseDataListBean;
import com.lanrilia.excel.ui.main.contract.BookContract;

import java.util.Map;

import rx.Observable;

/**
 * Reading-side model for the book contract. Each method passes its map unchanged to the matching
 * Api call through HostType.NETEASE_NEWS_VIDEO.
 */
public class BookModel implements BookContract.Model {

    @Override
    public Observable<BaseDataBean> addReadingRecord(Map<String, Object> record) {
        // The identity map returns each item as it is, so the Observable still emits the
        // BaseDataBean that the Api method produced. addReadingRecord, getAdjacentChapterContent,
        // getChapterContent and getReadingRecord all share this element type.
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).addReadingRecord(Api.getCacheControl(), record)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getAdjacentChapterContent(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getAdjacentChapterContent(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getChapterContent(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getChapterContent(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataListBean> getChapterList(Map<String, Object> map) {
        // getChapterList and getChapterTree are the only two methods here whose streams carry
        // BaseDataListBean, so switching a caller between a single-item call and a list call also
        // changes the element type it must handle.
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getChapterList(Api.getCacheControl(), map)
                .map(baseDataListBean -> baseDataListBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataListBean> getChapterTree(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getChapterTree(Api.getCacheControl(), map)
                .map(baseDataListBean -> baseDataListBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getReadingRecord(Map<String, Object> map) {
        return Api.getDefault(HostType.NETEASE_NEWS_VIDEO).getReadingRecord(Api.getCacheControl(), map)
                .map(baseDataBean -> baseDataBean)
                .compose(RxSchedulers.io_main());
    }
}
