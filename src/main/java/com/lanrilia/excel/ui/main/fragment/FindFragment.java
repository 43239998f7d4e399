/*
 * Shows a vertical list of entries fetched for one scene. initView asks the shared OfficePresenter
 * for the list, passing the app code and a scene abbreviation. The presenter answers through the
 * OfficeContract.View callbacks, and only returnOfficeList acts on the reply. initPresenter must
 * wire the presenter with setVM before reflashData runs, because reflashData calls mPresenter
 * directly.
 */
package com.lanrilia.excel.ui.main.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.global.AppConstant;
import com.lanrilia.excel.ui.main.adapter.FindRecyclerAdapter;
import com.lanrilia.excel.ui.main.contract.OfficeContract;
import com.lanrilia.excel.ui.main.model.OfficeModel;
import com.lanrilia.excel.ui.main.presenter.OfficePresenter;

import java.util.HashMap;
import java.util.Map;

public class FindFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = FindFragment.class.getSimpleName();

    @BindView(R.id.rv_find)
    RecyclerView rv_find;

    @Override
    public void initView() {
        // Loads the list once for the fixed scene abbreviation "jxtw". Calling reflashData again
        // with another abbreviation asks the presenter for that scene's list instead.
        reflashData("jxtw");
    }

    public void reflashData(String scenesAbbreviation) {
        // Builds a new map on each call with the two named parameters the office-list request
        // takes, so an earlier request's parameters are never reused.
        Map<String, Object> param = new HashMap<>();
        param.put("appCode", AppConstant.APP_CODE);
        param.put("scenesAbbreviation", scenesAbbreviation);
        mPresenter.getOfficeList(param);
    }

    //获取分类信息成功
    @Override
    public void returnOfficeList(BaseBean baseBean) {
        // Any code other than "200" leaves the RecyclerView untouched, so a failed refresh keeps
        // whatever adapter was already showing.
        if (baseBean.getCode().equals("200")) {
            rv_find.setAdapter(new FindRecyclerAdapter(getContext(), baseBean.getData()));
            // Every successful reply builds a fresh adapter and layout manager, replacing the
            // previous ones rather than updating them.
            rv_find.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
    }

    //获得封面图片信息成功
    @Override
    public void returnImageList(BaseBean baseBean) {

    }

    @Override
    public void returnPhotoTextList(BaseBean baseBean) {

    }

    //获取底部广告成功
    @Override
    public void returnOfficeBottomList(BaseBean baseBean) {

    }

    //获取中间广告列表
    @Override
    public void returnOfficeCenterList(BaseBean baseBean) {

    }


    @Override
    public void returnAppUpdateInfo(BaseDataBean baseDataBean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
