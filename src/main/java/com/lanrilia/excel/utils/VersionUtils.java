/*
 * Compares dotted version strings segment by segment as integers.
 */
package com.lanrilia.excel.utils;

/**
 * 版本号比较。
 */
public class VersionUtils {

    /** 按点分的数字逐段比较：v1 新返回 1，相同 0，旧 -1。 */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // Loops up to the longer array, so comparing "1.2" with "1.2.1" compares 0 with 1 at index
        // 2 and returns -1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int c = Integer.compare(part(a, i), part(b, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    // 缺少的段或非数字按 0
    private static int part(String[] parts, int i) {
        // Non-digits are stripped before parsing, so "2b" reads as 2 and "beta" reads as 0.
        String s = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }
}
