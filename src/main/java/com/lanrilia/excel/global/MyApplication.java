/*
 * Sets up app-wide services once per process: onCreate initialises the utility library, opens the
 * greenDao database session, reads the UMENG_CHANNEL manifest metadata, then either fully
 * initialises or only pre-initialises Umeng analytics depending on a stored flag. The DAO session
 * is kept on the instance and handed out by getDaoSession. Three static flags hold VIP and advert
 * state, which the static getters read, and only the value 1 counts as on.
 */
package com.lanrilia.excel.global;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.lanrilia.excel.database.greenDao.db.DaoMaster;
import com.lanrilia.excel.database.greenDao.db.DaoSession;
import com.lanrilia.excel.utils.EncryptUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends BaseApplication {

    private DaoSession daoSession;
    /**
     * Stays null if the package lookup below fails, and is then passed as null to preInit.
     */
    String umeng_channel;
public static int isVip;
public static int openVip;
public static boolean isOpenAd;
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        initGreenDao();
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(),PackageManager.GET_META_DATA);
            umeng_channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SharedPreferences sp = getSharedPreferences("isFirstUse", MODE_PRIVATE);
        // Defaults to false when the key was never written, so a fresh install takes the preInit
        // branch.
        boolean isFirstUse = sp.getBoolean("isFirstUse", false);
        if (isFirstUse){
            /**
             * 正式初始化
             */
            UMConfigure.setLogEnabled(true);//设置打印日志
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }else {
            /**
             * 预初始化
             */

            UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY",umeng_channel);
        }
    }

    /**
     * MD5
     */
    public static String getToken(String str) {
        // The hash is computed before the empty check, so an empty input is still hashed but two
        // spaces are returned instead.
        String md5 = EncryptUtils.encryptMD5ToString(str);
        if (str.equals("")){
            return "  ";
        }
        return md5.toLowerCase();
    }


    /**
     * 配置greenDao
     */
    private void initGreenDao() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "jqz_excel.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }


    public static boolean getAdOpen() {
        return isOpenAd;
    }
    public static boolean getVip() {
        if (isVip==1){
            return true;
        }else {
            return false;
        }

    }
    public static boolean getOpenVip() {
        if (openVip==1){
            return true;
        }else {
            return false;
        }

    }

}
