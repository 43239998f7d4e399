/*
 * Small independent helpers: today's date as text, the app's version name, writing a Drawable to
 * an image file, and asking the media scanner to index a saved file while showing a toast.
 */
package com.lanrilia.excel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：日期、版本名、图片保存。
 */
public class MyUtils {

    /** 今天的日期，如 2024-01-31。 */
    public static String getDate() {
        // Locale.US keeps the digits Western whatever the device locale is. A new formatter on
        // each call means no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** 当前版本名。 */
    public static String getPackageCodeName(Context context) {
        return AppUtils.getAppVersionName(context.getPackageName());
    }

    /** 把图片写入 path，失败返回 null。 */
    public static File drawableToFile(Drawable drawable, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        // A null drawable short-circuits before any conversion and gives null. The File is
        // returned only when ImageUtils.save reports success.
        return drawable != null && ImageUtils.save(ImageUtils.drawable2Bitmap(drawable), file, format) ? file : null;
    }

    /** 通知媒体库扫描，使图片出现在相册。 */
    public static void savePicture(Context context, File file) {
        // Null mime types let the scanner infer the type from the file extension. With a null
        // callback nothing waits for the scan, so the toast appears at once.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        Toast.makeText(context, "图片已保存至相册", Toast.LENGTH_SHORT).show();
    }
}
