/*
 * Stores the activity's WebView, found by id in a source view, in the wv_short_key field. unbind
 * clears that field along with its own target reference. Calling unbind again throws
 * IllegalStateException.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public class ShortKeyActivity_ViewBinding implements Unbinder {
  private ShortKeyActivity target;

  @UiThread
  public ShortKeyActivity_ViewBinding(ShortKeyActivity target) {
    // Uses the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortKeyActivity_ViewBinding(ShortKeyActivity target, View source) {
    this.target = target;

    target.wv_short_key = Utils.findRequiredViewAsType(source, R.id.wv_short_key, "field 'wv_short_key'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_short_key = null;
  }
}
