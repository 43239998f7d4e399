/*
 * Measures and empties the app's internal and external cache directories, and reports their
 * combined size as a string with at most one decimal and a Kb, Mb or Gb unit.
 */
package com.lanrilia.excel.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.math.BigDecimal;

/**
 * 缓存大小统计与清除（内部与外部缓存目录）。
 */
public class DataCleanManager {

    /** 缓存总大小，如 "0Kb"、"12.5Kb"、"1.2Mb"。 */
    public static String getTotalCacheSize(Context context) {
        // Dividing by 1024.0 keeps the fraction, so 1536 bytes give 1.5 kb.
        double kb = (FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir())) / 1024.0;
        if (kb < 1024) {
            return format(kb) + "Kb";
        }
        // Example: 3,000,000 bytes are 2929.6875 kb, which is not below 1024, so this returns
        // format(2.861...) + "Mb", that is "2.9Mb".
        return kb < 1024 * 1024 ? format(kb / 1024) + "Mb" : format(kb / 1024 / 1024) + "Gb";
    }

    /** 清空缓存目录的内容。 */
    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }

    private static String format(double value) {
        // Rounds half up to one decimal, and stripTrailingZeros turns 12.0 into 12. toPlainString
        // keeps a stripped 1000.0, held as 1E+3, printing as "1000".
        return BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
