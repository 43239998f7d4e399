/*
 * Delegates MD5 hex hashing of a string to utilcode's EncryptUtils of the same name.
 */
package com.lanrilia.excel.utils;

/**
 * 加密工具。
 */
public class EncryptUtils {

    /** 十六进制 MD5（大写）。 */
    public static String encryptMD5ToString(String data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }
}
