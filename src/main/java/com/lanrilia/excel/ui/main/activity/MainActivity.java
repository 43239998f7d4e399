/*
 * Hosts a five-tab bottom bar that swaps fragments inside the fl_root container and keeps exactly
 * one tab highlighted. On creation the activity asks the presenter for update info, and initView
 * sets dialog and status bar defaults, reports app, channel and device details, optionally loads a
 * full-screen ad, then opens the home tab. Each tab click calls changeFunctionFragment, which adds
 * a fragment once per tag and afterwards only hides and shows it, then calls a select method that
 * moves the highlight. The shared state is iv_old/tv_old, the highlighted tab's icon and label,
 * and mCurrentFragment, the fragment last made visible. Of the presenter callbacks, only
 * returnAppUpdateInfo acts on its reply.
 */
package com.lanrilia.excel.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.DataBean;
import com.lanrilia.excel.global.AppConstant;
import com.lanrilia.excel.global.TTAdManagerHolder;
import com.lanrilia.excel.ui.main.contract.HomeContract;
import com.lanrilia.excel.ui.main.fragment.FindFragment;
import com.lanrilia.excel.ui.main.fragment.HistoryFragment;
import com.lanrilia.excel.ui.main.fragment.HomeFragment;
import com.lanrilia.excel.ui.main.fragment.MineFragment;
import com.lanrilia.excel.ui.main.fragment.TemplateFragment;
import com.lanrilia.excel.ui.main.model.HomeModel;
import com.lanrilia.excel.ui.main.presenter.HomePresenter;
import com.lanrilia.excel.utils.DeviceIdUtil;
import com.lanrilia.excel.utils.PreferenceUtils;
import com.lanrilia.excel.utils.StatusBarUtil;
import com.lanrilia.excel.utils.VersionUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Objects;

/**
 * describe：主页面
 * 底部按钮栏
 */

public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {

    /**
     * Each tab has an icon, a label and a clickable row; the rows' clicks go to change_One through
     * change_Five.
     */
    @BindView(R.id.iv_main_menu_one)
    ImageView ivOne;
    @BindView(R.id.tv_main_menu_one)
    TextView tvOne;
    @BindView(R.id.rl_main_menu_one)
    RelativeLayout rlOne;

    @BindView(R.id.iv_main_menu_two)
    ImageView ivTwo;
    @BindView(R.id.tv_main_menu_two)
    TextView tvTwo;
    @BindView(R.id.rl_main_menu_two)
    RelativeLayout rlTwo;

    @BindView(R.id.iv_main_menu_three)
    ImageView ivThree;
    @BindView(R.id.tv_main_menu_three)
    TextView tvThree;
    @BindView(R.id.rl_main_menu_three)
    RelativeLayout rlThree;

    @BindView(R.id.iv_main_menu_four)
    ImageView ivFour;
    @BindView(R.id.tv_main_menu_four)
    TextView tvFour;
    @BindView(R.id.rl_main_menu_four)
    RelativeLayout rlFour;

    @BindView(R.id.iv_main_menu_five)
    ImageView ivFive;
    @BindView(R.id.tv_main_menu_five)
    TextView tvFive;
    @BindView(R.id.rl_main_menu_five)
    RelativeLayout rlFive;

    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    private Dialog dialogPrivate; //用户协议隐私权限提示框
    private Dialog dialogNoPrivate; //不同意用户协议隐私权限提示框
    /**
     * Icon and label of the currently lit tab; setIcon resets them before another tab lights up,
     * so they must be non-null once initView has seeded them.
     */
    private ImageView iv_old;
    private TextView tv_old;
    /**
     * Fragment last shown by changeFunctionFragment; null before the first switch, in which case
     * nothing is hidden.
     */
    private Fragment mCurrentFragment;

    private static final double DOUBLE_TIME = 500;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * 版本更新检测
     */
    private void checkUpdate(){
        // Sends the app code and channel; the channel comes from getChannelName and can be null or
        // the text "null".
        HashMap<String,Object> param = new HashMap<>();
        param.put("appCode", AppConstant.APP_CODE);
        param.put("channelAbbreviation",getChannelName());
        mPresenter.getAppUpdateInfo(param);
    }

    /**
     * 获取渠道号
     */
    public String getChannelName() {
        // Stays null when there is no package manager, application info or meta-data bundle; any
        // lookup exception is printed and null is returned.
        String channelName = null;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // String.valueOf turns a missing key into the four-letter text "null"
                        // rather than a null reference, and a numeric value into its digits.
                        channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * Left empty, so nothing on this screen reacts to this reply.
     */
    @Override
    public void returnApplicationInfo(BaseBean bean) {

    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean bean) throws PackageManager.NameNotFoundException {
        // Only a "200" code is acted on; any other reply is ignored. A compare result of 0 or -1
        // (server version not newer) or an empty or missing download URL means no update: nothing changes (a late
        // reply must not swap the fragment under another tab's highlight). Otherwise SplashActivity gets the DataBean
        // under "update".
        if (bean.getCode().equals("200")){
            DataBean dataBean = bean.getData();
            // A NameNotFoundException from this lookup is not caught here and goes to the caller,
            // as the signature declares.
            String nowVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String downloadUrl = dataBean.getAppDownloadUrl();
            int compareVersionResult = VersionUtils.compareVersion(dataBean.getAppVersionName(), nowVersionName);
            if (compareVersionResult==0||compareVersionResult==-1||TextUtils.isEmpty(downloadUrl)){
            }else{
                ToastUitl.showShort("已有新版本，请更新");
                Intent splashIntent = new Intent(MainActivity.this,SplashActivity.class);
                splashIntent.putExtra("update",dataBean);
                startActivity(splashIntent);
            }
        }
    }

    @Override
    public void returnQuestionInfo(BaseDataBean bean) {

    }

    /**
     * Errors and loading states are not shown on this screen; these three callbacks do nothing.
     */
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
    public void initView() {
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
        // These are static fields, so the values hold for the whole process once set; init() is
        // called only after all of them are assigned.
        DialogSettings.isUseBlur = true;
        DialogSettings.modalDialog = false;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogSettings.backgroundColor = getResources().getColor(R.color.backgroud);
        DialogSettings.cancelable = false;
        DialogSettings.cancelableTipDialog = false;
        DialogSettings.DEBUGMODE = false;
        DialogSettings.blurAlpha = 128;
        DialogSettings.autoShowInputKeyboard = true;
        DialogSettings.checkRenderscriptSupport(getApplicationContext());
        DialogSettings.init();
        //设置沉浸式任务栏
        StatusBarUtil.setStatusBarMode(this,true,R.color.backgroud);
        // The report is best effort: a missing meta-data bundle or any other exception in this
        // block skips it, and the empty catch lets the rest of initView run.
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                return;
            }
            // Unlike getChannelName, getString gives a real null for a missing or non-string key,
            // and then nothing is reported.
            String channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
            if (channel!=null){
                HashMap<String,Object> param = new HashMap<>();
                param.put("appCode",AppConstant.APP_CODE);//应用编码
                param.put("channelAbbreviation",channel);//渠道编码
                param.put("advertisingAbbreviation","chuanshanjia");//广告编码
                param.put("appVersionCode", AppUtils.getAppVersionCode());//版本编码
                param.put("versionName",AppUtils.getAppVersionName());//版本号
                param.put("deviceUniqueCode",DeviceIdUtil.getDeviceId(MainActivity.this));//设备唯一码
                // The phone number is added only when a non-empty username is stored; the empty
                // default makes the check fail when none exists.
                if (!PreferenceUtils.getString(getApplicationContext(), "username", "").equals("")) {
                    param.put("phonenumber", PreferenceUtils.getString(getApplicationContext(), "username", ""));//手机号
                }
                mPresenter.putApplicationInfo(param);
            }
        }catch (Exception e){

        }

        StatusBarUtil.setStatusBarMode(this,true,R.color.backgroud);
        // Seeds the highlight pointers with tab one so the first setIcon call has views to reset.
        iv_old = ivOne;
        tv_old = tvOne;

        // 广告开关开启且非会员时加载广告
        if (SPUtils.getSharedBooleanData(MainActivity.this, "advertisingSwitch") && !SPUtils.getSharedBooleanData(MainActivity.this, "member")) {
            loadAD();
        }

        // On a fresh activity mCurrentFragment is null, so the home fragment is added without
        // hiding anything.
        selectOneIcon();
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
    }

    /**
     * Written only by the load callbacks in loadAD.
     */
    TTFullScreenVideoAd ad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate on every creation of the activity, including recreation after
        // a configuration change.
        checkUpdate();

    }

    @Override
    protected void onDestroy() {
        // Both dialogs are cancelled and released before super.onDestroy so they do not outlive
        // the activity's window.
        if (dialogPrivate != null) {
            dialogPrivate.cancel();
            dialogPrivate = null;
        }
        if (dialogNoPrivate != null) {
            dialogNoPrivate.cancel();
            dialogNoPrivate = null;
        }
        super.onDestroy();
    }

    /**
     * Each handler switches the fragment first and then moves the highlight; tapping the visible
     * tab makes the switch return early, while the select call resets and re-lights the same tab.
     */
    @OnClick(R.id.rl_main_menu_one)
    public void change_One() {
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        selectOneIcon();
    }

    @OnClick(R.id.rl_main_menu_two)
    public void change_Sec() {
        changeFunctionFragment(TemplateFragment.TAG, R.id.fl_root);
        selectTwoIcon();
    }

    @OnClick(R.id.rl_main_menu_three)
    public void change_Three() {
        changeFunctionFragment(FindFragment.TAG, R.id.fl_root);
        selectThreeIcon();
    }

    @OnClick(R.id.rl_main_menu_four)
    public void change_Four() {
        changeFunctionFragment(HistoryFragment.TAG, R.id.fl_root);
        selectFourIcon();
    }

    @OnClick(R.id.rl_main_menu_five)
    public void change_Five() {
        changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        selectFiveIcon();
    }

    /**
     * 点亮图标
     */
    private void selectOneIcon() {
        // The old tab is reset before this one is lit; iv_old may be this same view, and lighting
        // first would then be undone by setIcon.
        setIcon(iv_old);
        ivOne.setImageResource(R.mipmap.excel_2938);
        tvOne.setTextColor(Color.parseColor("#47CC5B"));
        iv_old = ivOne;
        tv_old = tvOne;
    }

    /**
     * The other selectors follow the same order, each with its own lit drawable, which setIcon
     * must list to be able to reset it.
     */
    private void selectTwoIcon() {
        setIcon(iv_old);
        ivTwo.setImageResource(R.mipmap.excel_2952);
        tvTwo.setTextColor(Color.parseColor("#47CC5B"));
        iv_old = ivTwo;
        tv_old = tvTwo;
    }

    private void selectThreeIcon() {
        setIcon(iv_old);
        ivThree.setImageResource(R.mipmap.excel_2941);
        tvThree.setTextColor(Color.parseColor("#47CC5B"));
        iv_old = ivThree;
        tv_old = tvThree;
    }

    private void selectFourIcon() {
        setIcon(iv_old);
        ivFour.setImageResource(R.mipmap.excel_2948);
        tvFour.setTextColor(Color.parseColor("#47CC5B"));
        iv_old = ivFour;
        tv_old = tvFour;
    }

    private void selectFiveIcon() {
        setIcon(iv_old);
        ivFive.setImageResource(R.mipmap.excel_2945);
        tvFive.setTextColor(Color.parseColor("#47CC5B"));
        iv_old = ivFive;
        tv_old = tvFive;
    }

    /**
     * Finds which lit drawable the old icon shows by comparing constant states, since separately
     * loaded drawables are distinct objects sharing one state, and swaps in its paired plain
     * drawable; e.g. tab three showing excel_2941 matches the second check and becomes excel_2926.
     * Later checks then see a plain drawable that matches none of them, and an icon showing none
     * of the five is left as it is.
     */
    private void setIcon(ImageView iv_old) {
        Resources res = getResources();
        if (Objects.equals(iv_old.getDrawable().getConstantState(), res.getDrawable(R.mipmap.excel_2938).getConstantState()))
            iv_old.setImageResource(R.mipmap.excel_2923);
        if (Objects.equals(iv_old.getDrawable().getConstantState(), res.getDrawable(R.mipmap.excel_2941).getConstantState()))
            iv_old.setImageResource(R.mipmap.excel_2926);
        if (Objects.equals(iv_old.getDrawable().getConstantState(), res.getDrawable(R.mipmap.excel_2945).getConstantState()))
            iv_old.setImageResource(R.mipmap.excel_2929);
        if (Objects.equals(iv_old.getDrawable().getConstantState(), res.getDrawable(R.mipmap.excel_2948).getConstantState()))
            iv_old.setImageResource(R.mipmap.excel_2935);
        if (Objects.equals(iv_old.getDrawable().getConstantState(), res.getDrawable(R.mipmap.excel_2952).getConstantState()))
            iv_old.setImageResource(R.mipmap.excel_2932);
        // Uses the tv_old field, not a parameter, so callers must call setIcon before moving
        // tv_old to the new tab.
        tv_old.setTextColor(Color.parseColor("#CCCCCC"));
    }

    /**
     * Returns at once while the activity is finishing; otherwise looks the fragment up by tag so
     * one instance per tag is reused. Commits allow state loss, so a switch after the state has
     * been saved is not rejected, but it may be missing after a restore.
     */
    public void changeFunctionFragment(String tag, int container) {
        if (isFinishing()) {
            return;
        }
        FragmentTransaction ft;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // Not in the manager yet: the new fragment is added and the previous one hidden in one
        // transaction.
        if (fragment == null) {
            fragment = getFragmentByTag(tag);
            if (fragment == null) {
                throw new NullPointerException("you should create a new Fragment by Tag " + tag);
            }
            ft = getSupportFragmentManager().beginTransaction();
            ft.add(container, fragment, tag);
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            ft.commitAllowingStateLoss();
            // Updated at once, although the commit itself is applied later on the main thread.
            mCurrentFragment = fragment;
        } else if (mCurrentFragment == fragment) {
            return;
        } else if (!fragment.isAdded()) {
            ft = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            ft.add(container, fragment, tag);
            ft.commitAllowingStateLoss();
            mCurrentFragment = fragment;
        } else {
            ft = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            ft.hide(fragment);
            ft.show(fragment).commitAllowingStateLoss();
            mCurrentFragment = fragment;
        }
    }

    /**
     * Each known tag gets a new instance; an unknown tag falls back to a new HomeFragment, which
     * the caller then adds under that unknown tag.
     */
    private Fragment getFragmentByTag(String tag) {
        Fragment fragment;
        if (HomeFragment.TAG.equals(tag)) {
            fragment = new HomeFragment();
        } else if (TemplateFragment.TAG.equals(tag)) {
            fragment = new TemplateFragment();
        } else if (MineFragment.TAG.equals(tag)) {
            fragment = new MineFragment();
        } else if (FindFragment.TAG.equals(tag)) {
            fragment = new FindFragment();
        } else if (HistoryFragment.TAG.equals(tag)) {
            fragment = new HistoryFragment();
        } else {
            fragment = new HomeFragment();
        }
        return fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing this activity, so its
        // fragments and selected tab are kept.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 跳转到发现页面
     *
     * @param view
     */
    public void to_find(View view) {
        // Same effect as tapping the third tab: switch to the find fragment, then light its icon.
        change_Three();
    }

    /**
     * The full-screen ad is kept when it loads and shown once, from the cached callback; the field
     * is cleared right after showing.
     */
    private void loadAD() {
        TTAdManagerHolder.get();
        // Requests a vertically oriented full-screen video for the given slot with a 500 by 500
        // accepted express size.
        TTAdSdk.getAdManager().createAdNative(this).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId("AD_SLOT_ID") //全屏广告位 id
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL) //设置期望视频播放的方向，为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            // A load error is ignored, so no ad appears and nothing retries.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Only keeps the loaded ad; showing waits for the cache callback below.
                ad = ttFullScreenVideoAd;
            }

            // The no-argument cache callback is left empty, so only the overload that receives the
            // ad shows it.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Shows the instance passed to this callback, replacing whatever
                // onFullScreenVideoAdLoad stored; the null check covers a null argument.
                ad = ttFullScreenVideoAd;
                if (ad != null) {
                    ad.showFullScreenVideoAd(MainActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    ad = null;
                }
            }
        });
    }

}
