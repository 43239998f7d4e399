/*
 * Links TemplateFragment's tab layout and recycler view fields to the matching views in its layout
 * and fails if either is missing or of the wrong type. No click handlers are bound. unbind nulls
 * both fields and throws on a second call, because the target reference is cleared first.
 */
package com.lanrilia.excel.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class TemplateFragment_ViewBinding implements Unbinder {
    private TemplateFragment target;

    @UiThread
    public TemplateFragment_ViewBinding(TemplateFragment target, View source) {
        this.target = target;

        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tableLayout'", VerticalTabLayout.class);
        target.rv_template = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rv_template'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableLayout = null;
        target.rv_template = null;
    }
}
