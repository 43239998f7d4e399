/*
 * Connects the four view fields of TemplatePreviewActivity to their layout views and clears them
 * again. The one-argument constructor searches the activity window's decor view, so the content
 * view must already be set. unbind nulls the fields and may run only once per instance.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public class TemplatePreviewActivity_ViewBinding implements Unbinder {
  private TemplatePreviewActivity target;

  @UiThread
  public TemplatePreviewActivity_ViewBinding(TemplatePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplatePreviewActivity_ViewBinding(TemplatePreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.formwork_save = Utils.findRequiredViewAsType(source, R.id.formwork_save, "field 'formwork_save'", ImageView.class);
    target.interview_title = Utils.findRequiredViewAsType(source, R.id.interview_title, "field 'interview_title'", TextView.class);
    target.formwork_preview = Utils.findRequiredViewAsType(source, R.id.formwork_preview, "field 'formwork_preview'", ImageView.class);
    target.wv_find = Utils.findRequiredViewAsType(source, R.id.wv_find, "field 'wv_find'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplatePreviewActivity target = this.target;
    // A second unbind gets here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formwork_save = null;
    target.interview_title = null;
    target.formwork_preview = null;
    target.wv_find = null;
  }
}
