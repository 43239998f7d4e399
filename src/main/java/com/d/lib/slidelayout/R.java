package com.d.lib.slidelayout;

public final class R {

    public static final class attr {
        public static final int sl_duration = 2130969782;
        public static final int sl_enable = 2130969785;
        public static final int sl_slideSlop = 2130969788;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] SlideLayout = {R.attr.sl_duration, R.attr.sl_enable, R.attr.sl_slideSlop};
        public static final int SlideLayout_sl_duration = 0;
        public static final int SlideLayout_sl_enable = 1;
        public static final int SlideLayout_sl_slideSlop = 2;

        private styleable() {
        }
    }

    private R() {
    }
}
