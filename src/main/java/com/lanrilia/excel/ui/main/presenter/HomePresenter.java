/*
 * Runs three model requests, adds each subscription to mRxManage, and passes each result to the
 * matching view callback, with every failure shown through showErrorTip.
 */
package com.lanrilia.excel.ui.main.presenter;

import android.content.pm.PackageManager;

import com.lanrilia.excel.ui.main.contract.HomeContract;

import java.util.Map;

/**
 * 首页：更新检查、问题信息、启动上报。
 */
public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getAppUpdateInfo(Map<String, Object> params) {
        // The lambda catches PackageManager.NameNotFoundException from returnAppUpdateInfo and
        // shows its message, so that failure never reaches the error handler.
        mRxManage.add(mModel.getAppUpdateInfo(params).subscribe(bean -> {
            try {
                mView.returnAppUpdateInfo(bean);
            } catch (PackageManager.NameNotFoundException e) {
                mView.showErrorTip(e.getMessage());
            }
        }, this::error));
    }

    @Override
    public void getQuestionInfo(Map<String, Object> params) {
        mRxManage.add(mModel.getQuestionInfo(params).subscribe(mView::returnQuestionInfo, this::error));
    }

    @Override
    public void putApplicationInfo(Map<String, Object> params) {
        mRxManage.add(mModel.putApplicationInfo(params).subscribe(mView::returnApplicationInfo, this::error));
    }

    /**
     * Shows only the throwable's message, which may be null.
     */
    private void error(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}
