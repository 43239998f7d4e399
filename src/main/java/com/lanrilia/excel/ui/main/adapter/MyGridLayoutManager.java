/*
 * A grid layout manager whose vertical scrolling can be switched off and on at runtime through
 * setScrollEnabled. The flag can only narrow what GridLayoutManager allows and never adds
 * scrolling.
 */
package com.lanrilia.excel.ui.main.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Starts enabled, so a new manager scrolls like a plain GridLayoutManager.
     */
    private boolean isScrollEnabled = true;

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold. With a horizontal orientation, super returns false and the
        // flag changes nothing.
        return isScrollEnabled && super.canScrollVertically();
    }
}
