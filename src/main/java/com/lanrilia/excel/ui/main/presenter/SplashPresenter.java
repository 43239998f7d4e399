/*
 * Forwards five requests to the model and adds each subscription to mRxManage. Results go to view
 * callbacks whose names do not always follow the request, for example getSettingCommonInfo feeds
 * returnCommonData and getSplashAdvertInfo feeds returnSplashAdvertData. Every failure is shown
 * through showErrorTip.
 */
package com.lanrilia.excel.ui.main.presenter;

import com.lanrilia.excel.ui.main.contract.SplashContract;

import java.util.Map;

/**
 * 启动页：广告、通用设置、支付开关、用户信息、客服。
 */
public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void getSplashAdvertInfo(Map<String, Object> params) {
        mRxManage.add(mModel.getSplashAdvertInfo(params).subscribe(mView::returnSplashAdvertData, this::error));
    }

    @Override
    public void getSettingCommonInfo(Map<String, Object> params) {
        mRxManage.add(mModel.getSettingCommonInfo(params).subscribe(mView::returnCommonData, this::error));
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> params) {
        mRxManage.add(mModel.getPayStatusInfo(params).subscribe(mView::returnPayStatusInfo, this::error));
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> params) {
        mRxManage.add(mModel.getUserInformationInfo(params).subscribe(mView::returnUserInformationInfo, this::error));
    }

    @Override
    public void getSysCustomerService(Map<String, Object> params) {
        // The reply goes to returnGetSysCustomerService, which carries a Get prefix the other
        // callbacks lack.
        mRxManage.add(mModel.getSysCustomerService(params).subscribe(mView::returnGetSysCustomerService, this::error));
    }

    /**
     * Receives whatever error the model's observable emits and shows only its message.
     */
    private void error(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}
