/*
 * Each of the six methods forwards params to the model request of the same name, adds the
 * subscription to mRxManage, and sends the result to the matching view return method. Any error is
 * shown through showErrorTip with its message.
 */
package com.lanrilia.excel.ui.main.presenter;

import com.lanrilia.excel.ui.main.contract.OfficeContract;

import java.util.Map;

/**
 * 内容列表与更新检查。
 */
public class OfficePresenter extends OfficeContract.Presenter {

    @Override
    public void getAppUpdateInfo(Map<String, Object> params) {
        // Holding each subscription in mRxManage ties it to the presenter's managed set rather
        // than leaving it unreferenced.
        mRxManage.add(mModel.getAppUpdateInfo(params).subscribe(mView::returnAppUpdateInfo, this::error));
    }

    @Override
    public void getOfficeList(Map<String, Object> params) {
        mRxManage.add(mModel.getOfficeList(params).subscribe(mView::returnOfficeList, this::error));
    }

    @Override
    public void getOfficeCenterList(Map<String, Object> params) {
        mRxManage.add(mModel.getOfficeCenterList(params).subscribe(mView::returnOfficeCenterList, this::error));
    }

    @Override
    public void getOfficeBottomList(Map<String, Object> params) {
        mRxManage.add(mModel.getOfficeBottomList(params).subscribe(mView::returnOfficeBottomList, this::error));
    }

    @Override
    public void getImageList(Map<String, Object> params) {
        mRxManage.add(mModel.getImageList(params).subscribe(mView::returnImageList, this::error));
    }

    @Override
    public void getPhotoTextList(Map<String, Object> params) {
        mRxManage.add(mModel.getPhotoTextList(params).subscribe(mView::returnPhotoTextList, this::error));
    }

    /**
     * Receives whatever error the model's observable emits and shows only its message.
     */
    private void error(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}
