/*
 * Connects MoreVideoActivity's rv_video field to the RecyclerView with id rv_video and clears that
 * field again on unbind.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public class MoreVideoActivity_ViewBinding implements Unbinder {
    private MoreVideoActivity target;

    @UiThread
    public MoreVideoActivity_ViewBinding(MoreVideoActivity target) {
        // With no source given, the view is looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreVideoActivity_ViewBinding(MoreVideoActivity target, View source) {
        this.target = target;

        target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreVideoActivity target = this.target;
        // Unbind works once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_video = null;
    }
}
