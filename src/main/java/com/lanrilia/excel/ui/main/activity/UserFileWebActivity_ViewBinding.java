/*
 * Binds the WebView field of UserFileWebActivity and routes clicks on the back icon to its
 * back_user method; unbind undoes both. The class is final, so no subclass can add bindings to it.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public final class UserFileWebActivity_ViewBinding implements Unbinder {
  private UserFileWebActivity target;

  /**
   * Kept so unbind can later detach the click listener set on it.
   */
  private View ivActivityLoginBackView;

  @UiThread
  public UserFileWebActivity_ViewBinding(UserFileWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFileWebActivity_ViewBinding(final UserFileWebActivity target, View source) {
    this.target = target;

    // Optional lookup: wbPrivate is left null when the layout has no such view, instead of binding
    // failing.
    target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_private, "field 'wbPrivate'", WebView.class);
    ivActivityLoginBackView = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back_user'");
    // The debouncing listener drops clicks that arrive in quick succession, so one fast double tap
    // does not call back_user twice.
    ivActivityLoginBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_user();
      }
    });
  }

  @Override
  public void unbind() {
    UserFileWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPrivate = null;

    // Removing the listener drops the reference to target that the anonymous listener captured.
    ivActivityLoginBackView.setOnClickListener(null);
    ivActivityLoginBackView = null;
  }
}
