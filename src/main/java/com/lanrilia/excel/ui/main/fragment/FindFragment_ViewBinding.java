/*
 * Attaches the fragment's rv_find field to the RecyclerView with id rv_find in the inflated view,
 * and clears that field again on unbind.
 */
package com.lanrilia.excel.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks rv_find or the view is not a
    // RecyclerView.
    target.rv_find = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rv_find'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws here instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_find = null;
  }
}
