/*
 * Shows template categories as eight vertical tabs beside a two-column grid of that category's
 * templates. initView requests the first category, then builds the tabs. Selecting a tab stores
 * its title and calls reflashData with that tab's category code, which sends getOfficeList through
 * the presenter. The answer arrives in returnOfficeList, which builds a fresh adapter from the
 * returned list and the title stored at that moment. The other contract callbacks are left empty.
 */
package com.lanrilia.excel.ui.main.fragment;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.global.AppConstant;
import com.lanrilia.excel.ui.main.adapter.MyGridLayoutManager;
import com.lanrilia.excel.ui.main.adapter.TemplateRecyclerAdapter;
import com.lanrilia.excel.ui.main.contract.OfficeContract;
import com.lanrilia.excel.ui.main.model.OfficeModel;
import com.lanrilia.excel.ui.main.presenter.OfficePresenter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.QTabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class TemplateFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = "TemplateFragment";

    @BindView(R.id.tablayout)
    VerticalTabLayout tableLayout;

    @BindView(R.id.rv_template)
    RecyclerView rv_template;

    TemplateRecyclerAdapter templateRecyclerAdapter;
    /**
     * Replaced by the list from every successful response; it stays null until the first one
     * arrives.
     */
    private List<JsonAllBean> data = null;
    /**
     * The title of the selected tab. It is handed to the adapter when a response arrives, not when
     * the request is sent.
     */
    String title;


    @Override
    public void returnOfficeCenterList(BaseBean baseBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseBean baseBean) {

    }

    @Override
    public void returnOfficeList(BaseBean baseBean) {
        // On a non-"200" answer the grid keeps showing whatever list it had before.
        if (baseBean.getCode().equals("200")) {
            data = baseBean.getData();
            // A new adapter and layout manager are created for every response instead of updating
            // the existing adapter's list.
            templateRecyclerAdapter = new TemplateRecyclerAdapter(getContext(), data, title);
            rv_template.setAdapter(templateRecyclerAdapter);
            // Two columns per row.
            rv_template.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
            templateRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnPhotoTextList(BaseBean baseBean) {

    }

    @Override
    public void returnImageList(BaseBean baseBean) {

    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean baseBean) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_template;
    }


    public void initView() {
        // The first category is requested before the tabs exist. The title is set just below, and
        // returnOfficeList reads it when the answer comes.
        reflashData("cwbb");

        // The order here must match the switch cases 0 to 7 below. A title added without its own
        // case would change the title but fall into default, sending no request.
        List<String> titles = Arrays.asList("财务报表模板", "采购管理模板", "可视化模板",
                "人事报表模板", "日常工作模板", "项目计划模板",
                "销售报表模板", "行政管理模板");
        title = titles.get(0);

        tableLayout.addTab(new QTabView(getContext()));

        tableLayout.setTabAdapter(new TabAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                // The first color is used for the selected tab and the second for unselected ones,
                // with text size 11.
                return new ITabView.TabTitle.Builder()
                        .setContent(titles.get(position))
                        .setTextColor(Color.parseColor("#47CC5B"), Color.parseColor("#666666"))
                        .setTextSize(11)
                        .build();
            }

            @Override
            public int getBackground(int position) {
                // Returning 0 gives the tab no background resource, and returning null from
                // getIcon and getBadge gives it no icon or badge.
                return 0;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }
        });
        tableLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tabView, int position) {
                title = titles.get(position);

                switch (position) {
                    case 0:
                        reflashData("cwbb");
                        break;

                    case 1:
                        reflashData("cggl");
                        break;

                    case 2:
                        reflashData("ksh");
                        break;

                    case 3:
                        reflashData("rsbb");
                        break;

                    case 4:
                        reflashData("rcgz");
                        break;

                    case 5:
                        reflashData("xmjh");
                        break;

                    case 6:
                        reflashData("xsbb");
                        break;

                    case 7:
                        reflashData("xzgl");
                        break;
                    default:
                        break;


                }

            }

            // Tapping the current tab again does not reload its list.
            @Override
            public void onTabReselected(TabView tabView, int position) {

            }
        });


    }

    /**
     * Every request carries the fixed app code plus the category code passed in; the answer is
     * delivered to returnOfficeList.
     */
    public void reflashData(String type) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("scenesAbbreviation", type);

        mPresenter.getOfficeList(map);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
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


}
