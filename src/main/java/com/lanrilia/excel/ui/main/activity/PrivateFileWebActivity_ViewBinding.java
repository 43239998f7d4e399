/*
 * Binds PrivateFileWebActivity's WebView field and routes clicks on the back icon to back_pri,
 * then undoes both on unbind.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public final class PrivateFileWebActivity_ViewBinding implements Unbinder {
   private PrivateFileWebActivity target;

   private View ivActivityLoginBackView;

   @UiThread
   public PrivateFileWebActivity_ViewBinding(PrivateFileWebActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public PrivateFileWebActivity_ViewBinding(final PrivateFileWebActivity target, View source) {
      this.target = target;

      // The lookup is optional, so wbPrivate is left null instead of throwing when the layout has
      // no view with this id. Activity code using it must allow for null.
      target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_private, "field 'wbPrivate'", WebView.class);

      // The back icon is required, and a layout without it throws here. Clicks pass through a
      // debouncing listener.
      ivActivityLoginBackView = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back_pri'");
      ivActivityLoginBackView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.back_pri();
         }
      });
   }

   @Override
   public void unbind() {
      PrivateFileWebActivity target = this.target;
      // A second unbind throws because target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.wbPrivate = null;

      // Removing the listener drops its captured reference to the activity.
      ivActivityLoginBackView.setOnClickListener(null);
      ivActivityLoginBackView = null;
   }
}
