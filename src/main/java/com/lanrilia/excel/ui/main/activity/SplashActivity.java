/*
 * Runs the launch screen. It starts a background fetch of the pay and ad switches into shared
 * preferences, then picks one of three routes on the main thread. Before the agreement has been
 * accepted, it shows the consent dialog. After acceptance, it either loads a splash ad or waits
 * briefly and opens MainActivity. When launched with an "update" extra, it shows a non-cancelable
 * download dialog instead. The isFirstUse preference, read by isFirstUse() and written by
 * saveFirstEnterApp, separates a first launch from later ones.
 */
package com.lanrilia.excel.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.DataBean;
import com.lanrilia.excel.global.AppConstant;
import com.lanrilia.excel.global.TTAdManagerHolder;
import com.lanrilia.excel.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SplashActivity extends AppCompatActivity {
    private Unbinder bind;

    TextView agree;

    DataBean updateData;

    /**
     * Milliseconds the ad SDK is given to load the splash ad; passed as the last argument of
     * mTTAdNative.loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3500;
    private static final String TAG = "SplashActivity";
    private String mCodeId = "YOUR_SPLASH_AD_CODE_ID";//广告id
    private boolean mForceGoMain;
    private boolean mIsExpress = false; //是否请求模版广告

    private boolean mIsHalfSize = false; //开屏广告尺寸

    private TTAdNative mTTAdNative;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;//开屏广告布局，模版广告布局
    private FrameLayout mSplashSplashContainer;//开屏广告布局
    private LinearLayout mSplashHalfSizeLayout; //开屏广告半屏显示布局

    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;//app名称

    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;//app名称

    /**
     * Opened by isFirstUse() and null until then, so saveFirstEnterApp relies on isFirstUse()
     * having been called earlier in onCreate.
     */
    private SharedPreferences isFirstUse;//首次进入app的值

    private ProgressBar proBar;

    boolean flag = true;

    private boolean mIsSplashClickEye = false;//点睛广告设置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //接口查询是否显示支付和广告权限
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String channelAbbreviation = getPackageManager().
                            getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).
                            metaData.getString("UMENG_CHANNEL");
                    if (channelAbbreviation != null) {
                        URL url = new URL("http://api.control-service.example/app/resources/getAppControlInfo?appCode=" +
                                AppConstant.APP_CODE.toString() + "&channelAbbreviation=" + channelAbbreviation + "&appVersionCode=" + AppUtils.getAppVersionCode());
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        // The query parameters travel in the URL even though the method is POST,
                        // and no request body is written.
                        urlConnection.setRequestMethod("POST");
                        // Only connecting is limited to 3 s; no read timeout is set, so reading
                        // the response may take longer.
                        urlConnection.setConnectTimeout(3000);
                        urlConnection.connect();
                        // 判断请求Url是否成功
                        if (urlConnection.getResponseCode() == 200) {
                            StringBuilder stringBuilder = new StringBuilder();

                            InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());

                            Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                            int c;
                            // Reads the body one char at a time through the UTF-8 reader, so
                            // multi-byte text is decoded before it is appended.
                            while ((c = reader.read()) != -1) {
                                stringBuilder.append((char) c);
                            }
                            inputStream.close();
                            urlConnection.disconnect();

                            // Only the "data" member is parsed. Each switch is true exactly when
                            // its value's string form is "1", so 1 or "1" turns it on and anything
                            // else turns it off. A missing key makes get return null, and the
                            // toString call then throws into the catch below.
                            String value = JsonUtils.getValue(stringBuilder.toString(), "data");

                            JSONObject object = JSON.parseObject(value);
                            SPUtils.setSharedBooleanData(getApplicationContext(), "paySwitch", object.get("paySwitch").toString().equals("1"));
                            SPUtils.setSharedBooleanData(getApplicationContext(), "advertisingSwitch", object.get("advertisingSwitch").toString().equals("1"));

                            System.out.println("控制开关获取成功");
                        }
                    }
                } catch (Exception e) {
                    // The switches keep their stored values; the screen goes on by itself (agreement,
                    // update dialog, splash ad or the timed jump to the main screen).
                    e.printStackTrace();
                }
            }
        }).start();

        
        // The window flags and background are applied before the layout is inflated, so the splash
        // is drawn full screen with no window background behind it.
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawable(null);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView because it finds the views in the decor view; the
        // Unbinder it returns is released in onDestroy.
        bind = ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        //显示应用名称
        tvName.setText("Copyright © 2021 " + getAppName(this));
        tvCenterName.setText(getAppName(this));
        //首次进入时显示协议弹窗
        if (!isFirstUse()) {
            startDialog();
        } else {
            // The ad SDK holder is initialised on every launch that already has consent, including
            // the update route, before anything calls TTAdManagerHolder.get().
            TTAdManagerHolder.init(getApplicationContext());
            Intent intent = getIntent();
            if (!intent.hasExtra("update")) {
                //判断广告开关
                if (SPUtils.getSharedBooleanData(this, "advertisingSwitch")) {
                    //step1:创建TTAdNative对象,用于调用SDK相关接口,注意：该方法需要在主线程中调用
                    loadSplashAd();
                } else {
                    // With ads off, the main screen opens after 500 ms. jumpPage only starts
                    // MainActivity, so finish is called here to take the splash off the back
                    // stack.
                    new Handler().postDelayed(() -> {
                        jumpPage();
                        finish();
                    }, 500);
                }
            } else {
                //申请内存权限
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                // The DataBean from the "update" extra supplies the version name, the description
                // and the download URL that update() uses.
                updateData = (DataBean) intent.getSerializableExtra("update");
                update();
            }
        }
    }

    /**
     * Shows a non-cancelable dialog for a new version and starts the APK download when its button
     * is tapped. The download listener feeds max and progress into proBar, which is looked up from
     * the dialog before any download can start.
     */
    private void update() {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setShowBgdToast(false)
                .setOnDownloadListener(new OnDownloadListenerAdapter() {
                    @Override
                    public void downloading(int max, int progress) {
                        proBar.setMax(max);
                        proBar.setProgress(progress);
                    }
                });
        //“1.”、“2.”、“3.”、“4.”、“5.”、“6.”、“7.”、“8.”、“9.”、“10.”前换行
        String description = updateData.getAppDescription().trim().replaceAll("1\\.", "\n1.").replaceAll("2\\.", "\n2.").
                replaceAll("3\\.", "\n3.").replaceAll("4\\.", "\n4.").replaceAll("5\\.", "\n5.").
                replaceAll("6\\.", "\n6.").replaceAll("7\\.", "\n7.").replaceAll("8\\.", "\n8.").
                replaceAll("9\\.", "\n9.").replaceAll("10\\.", "\n10.");

        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_update);
        // Neither the back key nor a tap outside closes this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView content = dialog.findViewById(R.id.update_content);
        agree = dialog.findViewById(R.id.update_agree);
        proBar = dialog.findViewById(R.id.proBar);

        TextView updateVersion = dialog.findViewById(R.id.update_version);
        String v = "Version " + updateData.getAppVersionName();
        updateVersion.setText(v);

        content.setText(description);

        DownloadManager manager = DownloadManager.getInstance(this);

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    // The label and the visible progress bar change before the download is queued.
                    agree.setText("下载中");
                    proBar.setVisibility(View.VISIBLE);
                    // The APK name is the download URL from its last "/" onward, so
                    // ".../files/app.apk" gives "/app.apk". The configuration built above attaches
                    // the progress listener.
                    manager.setApkName(updateData.getAppDownloadUrl().substring(updateData.getAppDownloadUrl().lastIndexOf("/")))
                            .setApkUrl(updateData.getAppDownloadUrl())
                            .setSmallIcon(R.mipmap.excel_3232)
                            .setConfiguration(configuration)
                            .download();
                }
            }
        });
    }

    /**
     * Resolves the application's label resource to a string. Any failure, such as a missing
     * package entry or a label with no resource id, is swallowed and null is returned.
     */
    public synchronized static String getAppName(Context context) {
        String appName = null;
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Exception e) {
        }
        return appName;
    }

    /**
     * Only starts MainActivity; the caller must finish the splash itself.
     */
    private void jumpPage() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unbinding sets the bound views to null, which is why goToMainActivity null-checks
        // mSplashContainer. A second unbind would throw.
        bind.unbind();
        super.onDestroy();
    }

    /**
     * Builds the consent dialog: two tappable agreement titles and a bolded heading. The agree
     * button, or "agree" in the confirmation opened by the cancel button, stores acceptance and
     * continues to the ad or the main screen.
     */
    private void startDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_first_enter);
        dialog.setCancelable(false);//不能取消
        dialog.setCanceledOnTouchOutside(false);//不能点击空白处消失
        dialog.show();

        TextView first_enter_content = dialog.findViewById(R.id.first_enter_content);

        TextView first_enter_cancel = dialog.findViewById(R.id.first_enter_cancel);
        TextView first_enter_agree = dialog.findViewById(R.id.first_enter_agree);


        String value = "亲，感谢您对" + getString(R.string.app_name) + "一直以来的信任\n\n您在使用我们产品或服务前，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n\n用户隐私政策主要包含以下内容：\n\n1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。\n2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。\n\n《用户协议》\n《隐私政策》";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(value);

        // The last 6 characters of value are the privacy-policy title in book-title marks, so this
        // span covers exactly that title and opens the privacy page.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, PrivateFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    // If any call here throws, the exception is swallowed, and the paint keeps
                    // whatever the super call already set.
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.first_enter));  //设置文件颜色
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                    ds.setUnderlineText(false);//设置无下划线
                } catch (Exception e) {
                }
            }
        }, value.length() - 6, value.length(), 0);

        // This span ends 7 characters from the end, skipping the 6-character privacy title and the
        // newline before it. The range length-13 to length-7 is therefore the 6-character
        // user-agreement title.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, UserFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.first_enter));  //设置文件颜色
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                    ds.setUnderlineText(false);//设置无下划线
                } catch (Exception e) {
                }
            }
        }, value.length() - 13, value.length() - 7, 0);

        // The click does nothing. The span only bolds and blackens the 14 characters before the
        // first full-width colon, which form the heading of the privacy summary.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                    ds.setColor(getResources().getColor(R.color.black));//颜色
                    ds.setUnderlineText(false);//去掉超链接默认的下划线
                } catch (Exception e) {
                }
            }
        }, value.indexOf("：") - 14, value.indexOf("："), 0);

        // LinkMovementMethod forwards taps to the ClickableSpans; without it the titles would not
        // react to clicks.
        first_enter_content.setMovementMethod(LinkMovementMethod.getInstance());
        first_enter_content.setText(builder, TextView.BufferType.SPANNABLE);

        // Cancel does not refuse outright; it asks again. The positive choice repeats the agree
        // button's steps, and the negative one ends the whole process.
        first_enter_cancel.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("如若不同意您将无法使用我们的产品和服务！")
                .setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dialog.cancel();
                        saveFirstEnterApp();
                        //判断广告开关
                        if (SPUtils.getSharedBooleanData(SplashActivity.this, "advertisingSwitch")) {
                            TTAdManagerHolder.init(getApplicationContext());
                            loadSplashAd();
                        } else {
                            goToMainActivity();
                        }
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // System.exit stops the process, not just this activity, so no acceptance
                        // is stored and the dialog returns on the next launch.
                        System.exit(0);
                    }
                }).create().show());

        first_enter_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal and saving acceptance come first, so analytics and the ad SDK start
                // only after consent.
                dialog.cancel();
                saveFirstEnterApp();
                //判断广告开关
                if (SPUtils.getSharedBooleanData(SplashActivity.this, "advertisingSwitch")) {
                    TTAdManagerHolder.init(getApplicationContext());
                    loadSplashAd();
                } else {
                    goToMainActivity();
                }
            }
        });
    }

    /**
     * Called only after consent. It starts analytics with automatic page collection, records
     * acceptance under isFirstUse so later launches skip the dialog, and sets personal_switch to
     * true. apply() makes the value visible at once but writes it to disk asynchronously.
     */
    final void saveFirstEnterApp() {

        // 初始化友盟统计
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        // 选择采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        SharedPreferences.Editor edit = isFirstUse.edit();
        edit.putBoolean("isFirstUse", true);
        edit.apply();
        SPUtils.setSharedBooleanData(getApplicationContext(), "personal_switch", true);
    }

    //判断是否是首次使用app
    private Boolean isFirstUse() {
        // The default false means no acceptance has been recorded yet.
        isFirstUse = getSharedPreferences("isFirstUse", MODE_PRIVATE);
        return isFirstUse.getBoolean("isFirstUse", false);
    }

    /**
     * Requests a splash ad and shows it in a container, falling back to goToMainActivity on error,
     * on timeout, or when the view cannot be shown. TTAdManagerHolder.init must have run before
     * this is called.
     */
    final void loadSplashAd() {
        //穿山甲需要的权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //step2:创建/设置 AdSlot
        AdSlot adSlot;
        // mIsExpress stays false as declared, so the image-size branch builds the slot; both
        // branches ask for 1080 by 1920.
        if (mIsExpress) {
            //模板广告需要设置期望个性化模板广告的大小,单位dp,请根据实际需求填写
            adSlot = new AdSlot.Builder().setCodeId(mCodeId)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId(mCodeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        //step5:请求广告，设置参数
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, String.valueOf(message));
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {

                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }

                View view = ad.getSplashView();
                // mIsHalfSize stays false as declared, so the full-screen branch below runs and
                // the ad view replaces anything already in mSplashContainer.
                if (mIsHalfSize) {
                    if (view != null && mSplashSplashContainer != null
                            && !SplashActivity.this.isFinishing()) {
                        mSplashHalfSizeLayout.setVisibility(View.VISIBLE);
                        mSplashSplashContainer.setVisibility(View.VISIBLE);
                        if (mSplashContainer != null) {
                            mSplashContainer.setVisibility(View.GONE);
                        }
                        mSplashSplashContainer.removeAllViews();
                        //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                        mSplashSplashContainer.addView(view);
                    } else {
                        goToMainActivity();
                    }
                } else {
                    // The finishing check keeps the ad out of an activity that is already closing.
                    // In that case, or with no view, the main screen opens at once.
                    if (view != null && mSplashContainer != null
                            && !SplashActivity.this.isFinishing()) {
                        mSplashContainer.setVisibility(View.VISIBLE);
                        if (mSplashHalfSizeLayout != null) {
                            mSplashHalfSizeLayout.setVisibility(View.GONE);
                        }
                        mSplashContainer.removeAllViews();
                        //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                        mSplashContainer.addView(view);
                    } else {
                        goToMainActivity();
                    }
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
            }

        }, AD_TIME_OUT);
    }

    /**
     * Shared exit for the ad callbacks and the consent path. It opens MainActivity, empties the ad
     * container so the ad view is detached, then finishes the splash. The null check matters
     * because unbind sets the container to null.
     */
    final void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }
}
