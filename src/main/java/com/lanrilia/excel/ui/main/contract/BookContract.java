/*
 * Declares the view, model and presenter roles for chapter and reading-record requests. Each
 * Presenter method takes a parameter map and matches by name a Model method that returns an rx
 * Observable and a View callback that takes the same bean type. Results for the chapter list and
 * the chapter tree use BaseDataListBean, and the other four use BaseDataBean. The Presenter is
 * tied to this contract's View and Model through BasePresenter's type parameters.
 */
package com.lanrilia.excel.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.BaseDataListBean;

import java.util.Map;

import rx.Observable;

public interface BookContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseView {
        /**
         * This callback and returngetChapterTree are the only two taking the list-shaped bean,
         * matching the two Model calls that emit it.
         */
        void returngetChapterList(BaseDataListBean baseBean);
        void returngetChapterContent(BaseDataBean baseBean);
        void returnaddReadingRecord(BaseDataBean baseBean);
        void returngetReadingRecord(BaseDataBean baseBean);
        void returngetChapterTree(BaseDataListBean baseBean);
        void returngetAdjacentChapterContent(BaseDataBean baseBean);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节，即是否使用缓存
    interface Model extends BaseModel {
        /**
         * Each Model call takes its request parameters as a String-to-Object map and returns an
         * RxJava 1 Observable (the rx package) instead of a plain value.
         */
        Observable<BaseDataListBean> getChapterList(Map<String, Object> params);
        Observable<BaseDataListBean> getChapterTree(Map<String, Object> params);
        Observable<BaseDataBean> getChapterContent(Map<String, Object> params);
        Observable<BaseDataBean> addReadingRecord(Map<String, Object> params);
        Observable<BaseDataBean> getReadingRecord(Map<String, Object> params);
        Observable<BaseDataBean> getAdjacentChapterContent(Map<String, Object> params);
    }

    //靠接口把Presenter中的业务逻辑注入到View中
    abstract class Presenter extends BasePresenter<BookContract.View, BookContract.Model> {
        /**
         * Presenter methods return void, so results reach the screen only through the View
         * callbacks above.
         */
        public abstract void getChapterList(Map<String, Object> params);
        public abstract void getChapterTree(Map<String, Object> params);
        public abstract void getChapterContent(Map<String, Object> params);
        public abstract void addReadingRecord(Map<String, Object> params);
        public abstract void getReadingRecord(Map<String, Object> params);
        public abstract void getAdjacentChapterContent(Map<String, Object> params);
    }
}
