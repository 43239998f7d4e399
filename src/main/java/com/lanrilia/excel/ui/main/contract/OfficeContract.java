/*
 * Declares the view, model and presenter roles for fetching several content lists and app-update
 * info. Each Presenter method takes a parameter map and matches by name a Model method returning
 * an rx Observable and a View callback receiving the emitted bean. The five list requests carry
 * BaseBean, and update info carries BaseDataBean.
 */
package com.lanrilia.excel.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface OfficeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseView {
        /**
         * This is the only callback here taking a BaseDataBean, matching getAppUpdateInfo's
         * Observable type. The other five take BaseBean.
         */
        void returnAppUpdateInfo(BaseDataBean bookInfoBean);
        void returnOfficeList(BaseBean bookInfoBean);
        void returnOfficeCenterList(BaseBean bookInfoBean);
        void returnOfficeBottomList(BaseBean bookInfoBean);
        void returnImageList(BaseBean bookInfoBean);
        void returnPhotoTextList(BaseBean bookInfoBean);

    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节，即是否使用缓存
    interface Model extends BaseModel {
        /**
         * Declaration order here differs from the Presenter's, where the update call comes first.
         * The two line up by name, not by position.
         */
        Observable<BaseBean> getOfficeList(Map<String, Object> params);
        Observable<BaseBean> getOfficeCenterList(Map<String, Object> params);
        Observable<BaseBean> getOfficeBottomList(Map<String, Object> params);
        Observable<BaseBean> getImageList(Map<String, Object> params);
        Observable<BaseBean> getPhotoTextList(Map<String, Object> params);
        Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> params);
    }

    //靠接口把Presenter中的业务逻辑注入到View中
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAppUpdateInfo(Map<String, Object> params);//更新
        /**
         * Each list request has a View callback named return plus the request name without its get
         * prefix.
         */
        public abstract void getOfficeList(Map<String, Object> params);
        public abstract void getOfficeCenterList(Map<String, Object> params);
        public abstract void getOfficeBottomList(Map<String, Object> params);
        public abstract void getImageList(Map<String, Object> params);
        public abstract void getPhotoTextList(Map<String, Object> params);
    }
}
