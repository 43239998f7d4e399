/*
 * Connects HistoryFragment to its inflated layout. It fills the fragment's four view fields and
 * routes clicks on the history label, the like label and the clear label to selectHistory,
 * selectLike and cleanHistory. It keeps each clicked view so unbind can detach its listener. The
 * constructor needs the fragment's root view, and unbind may run only once.
 */
package com.lanrilia.excel.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View tvHistoryView;
  private View tvLikeView;
  private View tvHistoryClearView;

  @UiThread
  public HistoryFragment_ViewBinding(
      final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description string appears in
    // the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'selectHistory'");
    target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", TextView.class);
    tvHistoryView = view;
    // A debouncing listener ignores a repeated click until the previous one has been handled, so a
    // quick double tap switches tabs only once.
    tvHistoryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'selectLike'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    tvLikeView = view;
    tvLikeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLike();
      }
    });
    target.rv_history_like = Utils.findRequiredViewAsType(source, R.id.rv_history_like, "field 'rv_history_like'", RecyclerView.class);
    target.history_none = Utils.findRequiredViewAsType(source, R.id.history_none, "field 'history_none'", TextView.class);
    // The clear label only has a click handler, so no fragment field is set for it.
    tvHistoryClearView = Utils.findRequiredView(source, R.id.tv_history_clear, "method 'cleanHistory'");
    tvHistoryClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_history = null;
    target.tv_like = null;
    target.rv_history_like = null;
    target.history_none = null;

    // Listeners are removed so the views no longer hold the fragment after unbind.
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvHistoryClearView.setOnClickListener(null);
    tvHistoryClearView = null;
  }
}
