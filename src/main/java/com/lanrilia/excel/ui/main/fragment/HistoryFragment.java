/*
 * Shows either the locally stored browsing history or the saved likes in one RecyclerView. Two tab
 * labels switch between the lists, and a confirmation dialog clears the list being shown. All data
 * comes from the application's DaoSession, and each switch, clear or onStart builds a fresh
 * adapter from loadAll instead of updating the old one. The field curret records which list is
 * showing and decides what onStart reloads and what cleanHistory deletes. initView must run before
 * the click handlers or onStart, because it is what fetches daoSession.
 */
package com.lanrilia.excel.ui.main.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.HistoryBean;
import com.lanrilia.excel.bean.LikeBean;
import com.lanrilia.excel.database.greenDao.db.DaoSession;
import com.lanrilia.excel.global.MyApplication;
import com.lanrilia.excel.ui.main.adapter.HistoryRecyclerAdapter;
import com.lanrilia.excel.ui.main.adapter.LikeRecyclerAdapter;
import com.lanrilia.excel.ui.main.contract.OfficeContract;
import com.lanrilia.excel.ui.main.model.OfficeModel;
import com.lanrilia.excel.ui.main.presenter.OfficePresenter;
import com.kongzue.dialog.v3.MessageDialog;

public class HistoryFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = HistoryFragment.class.getSimpleName();

    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.rv_history_like)
    RecyclerView rv_history_like;

    @BindView(R.id.history_none)
    TextView history_none;

    HistoryRecyclerAdapter historyRecyclerAdapter;  //历史浏览适配器
    LikeRecyclerAdapter likeRecyclerAdapter;        //收藏列表
    DaoSession daoSession;
    /**
     * Holds "history" or "like". onStart and cleanHistory treat any value other than "history" as
     * "like". It starts as "history" to match the adapter initView installs.
     */
    String curret = "history";

    @Override
    public void initView() {
        daoSession = ((MyApplication) requireActivity().getApplication()).getDaoSession();
        // reverseLayout is true, so adapter position 0 sits at the bottom and later rows stack
        // above it. With three rows, the third is drawn at the top.
        rv_history_like.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        historyRecyclerAdapter = new HistoryRecyclerAdapter(getContext(), daoSession.loadAll(HistoryBean.class));
        rv_history_like.setAdapter(historyRecyclerAdapter);
        // The empty-state text is hidden first and shown again only when the history table has no
        // rows. Each list switch repeats the same two steps.
        history_none.setVisibility(View.GONE);
        if (daoSession.getHistoryBeanDao().count() == 0) {
            history_none.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_history})
    public void selectHistory() {
        history_none.setVisibility(View.GONE);
        if (daoSession.getHistoryBeanDao().count() == 0) {
            history_none.setVisibility(View.VISIBLE);
        }
        // Swaps the selected and unselected backgrounds and text colours between the two tab
        // labels; selectLike applies the mirror image.
        tv_history.setBackground(getResources().getDrawable(R.drawable.conor_selected));
        tv_history.setTextColor(Color.parseColor("#ffffffff"));
        tv_like.setBackground(getResources().getDrawable(R.drawable.conor_unselected));
        tv_like.setTextColor(Color.parseColor("#A6A5A5"));
        // A new adapter reloads every history row, so entries added since the last switch appear.
        historyRecyclerAdapter = new HistoryRecyclerAdapter(getContext(), daoSession.loadAll(HistoryBean.class));
        rv_history_like.setAdapter(historyRecyclerAdapter);
        // Set last, so that from now on onStart and cleanHistory act on the history list.
        curret = "history";
    }

    @OnClick({R.id.tv_like})
    public void selectLike() {
        history_none.setVisibility(View.GONE);
        // Counts the like table, not the history table, so the empty message matches the list
        // about to be shown.
        if (daoSession.getLikeBeanDao().count() == 0) {
            history_none.setVisibility(View.VISIBLE);
        }
        tv_history.setBackground(getResources().getDrawable(R.drawable.conor_unselected));
        tv_history.setTextColor(Color.parseColor("#A6A5A5"));
        tv_like.setBackground(getResources().getDrawable(R.drawable.conor_selected));
        tv_like.setTextColor(Color.parseColor("#ffffffff"));
        likeRecyclerAdapter = new LikeRecyclerAdapter(getContext(), daoSession.loadAll(LikeBean.class));
        rv_history_like.setAdapter(likeRecyclerAdapter);
        curret = "like";
    }

    @OnClick({R.id.tv_history_clear})
    public void cleanHistory() {
        // Nothing is deleted until the confirm button is pressed; cancelling leaves both tables
        // intact.
        MessageDialog.show((AppCompatActivity) getActivity(), "提示", "是否清除记录", "确定", "取消")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // Deletes only the table of the list currently shown, chosen by curret; the
                    // other table keeps its rows.
                    if (curret.equals("history")) {
                        daoSession.getHistoryBeanDao().deleteAll();
                        // Reloads from the table just emptied, so the RecyclerView shows no rows.
                        historyRecyclerAdapter = new HistoryRecyclerAdapter(getContext(), daoSession.loadAll(HistoryBean.class));
                        rv_history_like.setAdapter(historyRecyclerAdapter);
                        ToastUtils.showShort("历史记录已清除!");
                    } else {
                        daoSession.getLikeBeanDao().deleteAll();
                        likeRecyclerAdapter = new LikeRecyclerAdapter(getContext(), daoSession.loadAll(LikeBean.class));
                        rv_history_like.setAdapter(likeRecyclerAdapter);
                        ToastUtils.showShort("收藏记录已清除！");
                    }
                    // Shown without a count check, since the list just cleared is empty.
                    history_none.setVisibility(View.VISIBLE);
                    return false;
                });
    }

    //获取分类信息成功
    @Override
    public void returnOfficeList(BaseBean baseBean) {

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
    public void onStart() {
        super.onStart();

        // Reloads whichever list curret names each time the fragment starts, so records written
        // while it was stopped appear on return. It relies on initView having already set
        // daoSession.
        if (curret.equals("history")) {
            history_none.setVisibility(View.GONE);
            if (daoSession.getHistoryBeanDao().count() == 0) {
                history_none.setVisibility(View.VISIBLE);
            }
            historyRecyclerAdapter = new HistoryRecyclerAdapter(getContext(), daoSession.loadAll(HistoryBean.class));
            rv_history_like.setAdapter(historyRecyclerAdapter);
        } else {
            history_none.setVisibility(View.GONE);
            if (daoSession.getLikeBeanDao().count() == 0) {
                history_none.setVisibility(View.VISIBLE);
            }
            likeRecyclerAdapter = new LikeRecyclerAdapter(getContext(), daoSession.loadAll(LikeBean.class));
            rv_history_like.setAdapter(likeRecyclerAdapter);
        }

    }

    @Override
    protected int getLayoutResource() {
        // Layout holding the two tab labels, the clear label, the list and the empty-state text.
        return R.layout.activity_history;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
