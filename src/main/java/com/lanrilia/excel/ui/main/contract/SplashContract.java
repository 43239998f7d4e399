/*
 * Declares the view, model and presenter roles for start-up requests: advert data, common
 * settings, pay status, user information and customer-service info. Every Model call takes a
 * parameter map and returns an rx Observable of BaseDataBean, and every View callback receives
 * that same type.
 */
package com.lanrilia.excel.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.excel.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseView {
        /**
         * The callback names do not mirror the request names in every case: getSplashAdvertInfo
         * pairs with returnSplashAdvertData, and getSettingCommonInfo pairs with returnCommonData.
         */
        void returnSplashAdvertData(BaseDataBean advertBean);
        void returnCommonData(BaseDataBean advertBean);
        void returnPayStatusInfo(BaseDataBean advertBean);
        void returnUserInformationInfo(BaseDataBean advertBean);
        /**
         * This is the only callback named return plus the full request name, here
         * returnGetSysCustomerService for getSysCustomerService.
         */
        void returnGetSysCustomerService(BaseDataBean baseBean);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节，即是否使用缓存
    interface Model extends BaseModel {
        /**
         * All five Model calls emit BaseDataBean, so a View callback can be fed from any of them
         * without a type change.
         */
        Observable<BaseDataBean> getSplashAdvertInfo(Map<String, Object> params);
        Observable<BaseDataBean> getSettingCommonInfo(Map<String, Object> params);
        Observable<BaseDataBean> getPayStatusInfo(Map<String, Object> params);
        Observable<BaseDataBean> getUserInformationInfo(Map<String, Object> params);
        Observable<BaseDataBean> getSysCustomerService(Map<String, Object> params);
    }

    //靠接口把Presenter中的业务逻辑注入到View中
    abstract class Presenter extends BasePresenter<SplashContract.View, SplashContract.Model> {
        public abstract void getSplashAdvertInfo(Map<String, Object> params);
        public abstract void getSettingCommonInfo(Map<String, Object> params);
        public abstract void getPayStatusInfo(Map<String, Object> params);
        public abstract void getUserInformationInfo(Map<String, Object> params);
        public abstract void getSysCustomerService(Map<String, Object> params);
    }
}
