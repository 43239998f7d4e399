/*
 * Finds MainActivity's sixteen views by id, stores them in its fields, and routes the five tab
 * rows' clicks to change_One through change_Five. The constructor does all binding at once and
 * fails through the required-view lookups if an id is absent or has another type. Each row view is
 * kept so unbind can detach its listener. unbind then clears every field and listener and may run
 * only once.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Row views kept only so unbind can remove their click listeners.
   */
  private View rlOneClick;
  private View rlTwoClick;
  private View rlThreeClick;
  private View rlFourClick;
  private View rlFiveClick;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the activity's decor view, so the layout must already be set or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_one, "field 'ivOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_one, "field 'tvOne'", TextView.class);
    // The row is looked up once and used both for the field and for the listener; the description
    // names both so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.rl_main_menu_one, "field 'rlOne' and method 'change_One'");
    target.rlOne = Utils.castView(view, R.id.rl_main_menu_one, "field 'rlOne'", RelativeLayout.class);
    rlOneClick = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap on a tab runs
    // its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_One();
      }
    });
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_two, "field 'ivTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_two, "field 'tvTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_menu_two, "field 'rlTwo' and method 'change_Sec'");
    target.rlTwo = Utils.castView(view, R.id.rl_main_menu_two, "field 'rlTwo'", RelativeLayout.class);
    rlTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_Sec();
      }
    });
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_three, "field 'ivThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_three, "field 'tvThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_menu_three, "field 'rlThree' and method 'change_Three'");
    target.rlThree = Utils.castView(view, R.id.rl_main_menu_three, "field 'rlThree'", RelativeLayout.class);
    rlThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_Three();
      }
    });
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_four, "field 'ivFour'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_four, "field 'tvFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_menu_four, "field 'rlFour' and method 'change_Four'");
    target.rlFour = Utils.castView(view, R.id.rl_main_menu_four, "field 'rlFour'", RelativeLayout.class);
    rlFourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_Four();
      }
    });
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_five, "field 'ivFive'", ImageView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_five, "field 'tvFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_menu_five, "field 'rlFive' and method 'change_Five'");
    target.rlFive = Utils.castView(view, R.id.rl_main_menu_five, "field 'rlFive'", RelativeLayout.class);
    rlFiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_Five();
      }
    });
    // The container is bound but gets no listener; MainActivity adds fragments to it by its id.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the activity keeps no references to views after unbinding.
    target.ivOne = null;
    target.tvOne = null;
    target.rlOne = null;
    target.ivTwo = null;
    target.tvTwo = null;
    target.rlTwo = null;
    target.ivThree = null;
    target.tvThree = null;
    target.rlThree = null;
    target.ivFour = null;
    target.tvFour = null;
    target.rlFour = null;
    target.ivFive = null;
    target.tvFive = null;
    target.rlFive = null;
    target.flRoot = null;

    // Listeners are removed because each anonymous listener captures the activity, which the row
    // views would otherwise keep reachable.
    rlOneClick.setOnClickListener(null);
    rlOneClick = null;
    rlTwoClick.setOnClickListener(null);
    rlTwoClick = null;
    rlThreeClick.setOnClickListener(null);
    rlThreeClick = null;
    rlFourClick.setOnClickListener(null);
    rlFourClick = null;
    rlFiveClick.setOnClickListener(null);
    rlFiveClick = null;
  }
}
