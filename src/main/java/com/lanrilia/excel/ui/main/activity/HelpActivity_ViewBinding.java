/*
 * Binds HelpActivity's two text boxes and the confirm button from a root view, the decor view by
 * default, and routes button clicks to clickConfirm; unbind clears the fields and the listener.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View helpConfirmView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.help = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'help'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'contact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.help_confirm, "method 'clickConfirm'");
    helpConfirmView = view;
    // Debouncing ignores rapid repeat taps, so one quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.help = null;
    target.contact = null;

    helpConfirmView.setOnClickListener(null);
    helpConfirmView = null;
  }
}
