/*
 * Builds the home screen: a banner of three bundled images plus tap targets that open the video
 * list, the shortcut screen and the file browser. Opening files first asks for the
 * external-storage read permission through AndPermission, and FilesActivity starts only when that
 * permission is granted. checkMember reads three saved boolean flags to decide whether a
 * member-only action may go ahead, and sends the user to LoginActivity when it may not.
 */
package com.lanrilia.excel.ui.main.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.ui.main.activity.FilesActivity;
import com.lanrilia.excel.ui.main.activity.LoginActivity;
import com.lanrilia.excel.ui.main.activity.MoreVideoActivity;
import com.lanrilia.excel.ui.main.activity.ShortKeyActivity;
import com.lanrilia.excel.ui.main.contract.OfficeContract;
import com.lanrilia.excel.ui.main.model.OfficeModel;
import com.lanrilia.excel.ui.main.presenter.OfficePresenter;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.MZScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.home_banner)
    Banner banner;

    private SharedPreferences isFirstUse;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        // The banner pages are these three local drawables, in this order; adding a page only
        // means adding it to this list.
        List<Drawable> data = new ArrayList<>();
        data.add(getResources().getDrawable(R.mipmap.excel_4531));
        data.add(getResources().getDrawable(R.mipmap.excel_4532));
        data.add(getResources().getDrawable(R.mipmap.excel_4533));
        // Sets the adapter, a scale-in page transformer, a lifecycle observer and a circle
        // indicator in one chain. The observer ties the banner's start and stop to this fragment,
        // and onBindView shows each page's drawable as the whole page.
        banner.setAdapter(new BannerImageAdapter<Drawable>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, Drawable data, int position, int size) {
                holder.imageView.setImageDrawable(data);
            }
        }).setPageTransformer(new MZScaleInTransformer())
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()));
    }

    /**
     * All five entries, the more-videos label and the four video tiles, open the same
     * MoreVideoActivity. Which one was tapped is not passed on.
     */
    @OnClick({R.id.tv_more_video, R.id.rl_video1, R.id.rl_video2, R.id.rl_video3, R.id.rl_video4})
    public void enterVideo() {
        startActivity(new Intent(getContext(), MoreVideoActivity.class));
    }

    @OnClick({R.id.rl_home_shortkey})
    public void shortkey() {
        startActivity(new Intent(getContext(), ShortKeyActivity.class));
    }

    @OnClick({R.id.rl_home_files})
    public void files() {
        // Asks for READ_EXTERNAL_STORAGE at runtime. FilesActivity opens only in onGranted, and a
        // refusal shows a short toast instead.
        AndPermission.with(getContext())
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(permissions -> startActivity(new Intent(getContext(), FilesActivity.class)))
                .onDenied(permissions -> ToastUtils.showShort("该功能需要您的存储权限"))
                .start();
    }

    //检查会员权限
    private boolean checkMember() {
        // Not logged in: opens LoginActivity and returns false. Logged in with paySwitch off:
        // returns true. Logged in with paySwitch on: returns true only for members, and otherwise
        // opens LoginActivity and returns false. Example: SettingFlag true, paySwitch false and
        // member false gives true.
        boolean isLogin = SPUtils.getSharedBooleanData(getContext(), "SettingFlag");   //是否登入
        if(isLogin){
            boolean switchIsopen = SPUtils.getSharedBooleanData(getContext(), "paySwitch");   //开关是否打开
            if(switchIsopen){
                boolean isMember = SPUtils.getSharedBooleanData(getContext(), "member");    //是否会员
                if (isMember) {
                    return true;
                } else {
                    // Both refusal paths open LoginActivity with the extra next set to "member".
                    startActivity(new Intent(getContext(), LoginActivity.class).putExtra("next","member"));
                    return false;
                }
            }else{
                return true;
            }
        }else{
            startActivity(new Intent(getContext(), LoginActivity.class).putExtra("next","member"));
            return false;
        }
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }


}
