/*
 * Shows a two-column grid of video entries loaded from the server. initView attaches the adapter
 * to the shared data list, installs a scrollable grid layout manager, then asks the presenter for
 * the office list with appCode and scene "spjx". The presenter answers through returnOfficeList,
 * which replaces the list contents and tells the adapter to redraw. This screen sends only that
 * one request, so the other contract callbacks are left empty.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.global.AppConstant;
import com.lanrilia.excel.ui.main.adapter.MyGridLayoutManager;
import com.lanrilia.excel.ui.main.adapter.VideoRecyclerAdapter;
import com.lanrilia.excel.ui.main.contract.OfficeContract;
import com.lanrilia.excel.ui.main.model.OfficeModel;
import com.lanrilia.excel.ui.main.presenter.OfficePresenter;
import com.lanrilia.excel.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreVideoActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    @BindView(R.id.rv_video)
    RecyclerView rv_video;

    /**
     * Given to the adapter in initView and refilled in place by returnOfficeList, which then calls
     * notifyDataSetChanged so the grid shows the new entries.
     */
    List<JsonAllBean> data = new ArrayList<>();
    VideoRecyclerAdapter videoRecycleAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_more;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(MoreVideoActivity.this, true, R.color.backgroud);
        // The adapter is created before the request goes out, so returnOfficeList always has an
        // adapter to notify.
        videoRecycleAdapter = new VideoRecyclerAdapter(getApplicationContext(), data);
        rv_video.setAdapter(videoRecycleAdapter);
        MyGridLayoutManager mylayoutManager = new MyGridLayoutManager(getApplicationContext(), 2);
        mylayoutManager.setScrollEnabled(true);
        rv_video.setLayoutManager(mylayoutManager);
        //自适应布局
        HashMap<String, Object> map = new HashMap<>();
        // The scene value "spjx" is sent to the presenter as it stands and selects which office
        // list comes back.
        map.put("appCode", AppConstant.APP_CODE);
        map.put("scenesAbbreviation", "spjx");
        mPresenter.getOfficeList(map);
    }

    /**
     * Closes the screen the same way the system back key does.
     */
    public void back_video(View view) {
        this.onBackPressed();
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void returnImageList(BaseBean baseBean) {
    }

    @Override
    public void returnPhotoTextList(BaseBean baseBean) {
    }

    @Override
    public void returnOfficeCenterList(BaseBean baseBean) {
    }

    @Override
    public void returnOfficeBottomList(BaseBean baseBean) {

    }

    @Override
    public void returnOfficeList(BaseBean baseBean) {
        // Only a reply coded "200" changes the grid. Any other code leaves the current entries in
        // place and shows nothing.
        if (baseBean.getCode().equals("200")) {
            // The list is cleared before addAll, so a repeated reply replaces the entries instead
            // of appending to them.
            data.clear();
            data.addAll(baseBean.getData());
            videoRecycleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean baseBean) {

    }
}
