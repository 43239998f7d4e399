/*
 * Binds FilesActivity's list and empty-message views by id from a root view, the window's decor
 * view by default, and clears them again in unbind.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public class FilesActivity_ViewBinding implements Unbinder {
  private FilesActivity target;

  @UiThread
  public FilesActivity_ViewBinding(FilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilesActivity_ViewBinding(FilesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given type.
    target.rv_file = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rv_file'", RecyclerView.class);
    target.tv_nofile = Utils.findRequiredViewAsType(source, R.id.tv_nofile, "field 'tv_nofile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilesActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_file = null;
    target.tv_nofile = null;
  }
}
