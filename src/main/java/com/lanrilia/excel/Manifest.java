/*
 * Custom permission names the app declares, kept as string constants for runtime permission
 * checks.
 */
package com.lanrilia.excel;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.lanrilia.excel.openadsdk.permission.TT_PANGOLIN";
        public static final String bridge = "com.lanrilia.excel.andpermission.bridge";
    }
}
