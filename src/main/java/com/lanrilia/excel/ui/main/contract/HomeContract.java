/*
 * Declares the view, model and presenter roles for app-update info, question info and submitting
 * application info. Each Presenter method takes a parameter map, and its Model counterpart returns
 * an rx Observable of the bean type that the matching View callback accepts.
 */
package com.lanrilia.excel.ui.main.contract;

import android.content.pm.PackageManager;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseView {
        /**
         * Declares the checked PackageManager.NameNotFoundException, so any code that calls this
         * callback must catch or rethrow it.
         */
        void returnAppUpdateInfo(BaseDataBean baseBean) throws PackageManager.NameNotFoundException;
        void returnQuestionInfo(BaseDataBean baseBean);
        void returnApplicationInfo(BaseBean baseBean);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节，即是否使用缓存
    interface Model extends BaseModel {
        Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> params);
        Observable<BaseDataBean> getQuestionInfo(Map<String, Object> params);
        /**
         * This is the only call here that yields a BaseBean rather than a BaseDataBean, matching
         * returnApplicationInfo's parameter.
         */
        Observable<BaseBean> putApplicationInfo(Map<String, Object> params);
    }

    //靠接口把Presenter中的业务逻辑注入到View中
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAppUpdateInfo(Map<String, Object> params);
        public abstract void getQuestionInfo(Map<String, Object> params);
        public abstract void putApplicationInfo(Map<String, Object> params);
    }
}
