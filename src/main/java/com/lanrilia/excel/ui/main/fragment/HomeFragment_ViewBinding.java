/*
 * Connects HomeFragment to its inflated layout. It fills the banner field and attaches debouncing
 * click listeners that call enterVideo, shortkey or files on the fragment. Each clicked view is
 * kept in its own field so unbind can remove its listener. Unbind clears everything and throws if
 * called a second time.
 */
package com.lanrilia.excel.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View moreVideoView;
  private View video1View;
  private View video2View;
  private View video3View;
  private View video4View;
  private View homeShortkeyView;
  private View homeFilesView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Throws an exception naming the banner field if home_banner is missing from the layout or is
    // not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    // The more-videos label and the four video tiles each get their own listener, yet all five
    // call enterVideo. A sixth entry would need binding here and its id listed in the fragment's
    // click annotation.
    moreVideoView = Utils.findRequiredView(source, R.id.tv_more_video, "method 'enterVideo'");
    moreVideoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterVideo();
      }
    });
    video1View = Utils.findRequiredView(source, R.id.rl_video1, "method 'enterVideo'");
    video1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterVideo();
      }
    });
    video2View = Utils.findRequiredView(source, R.id.rl_video2, "method 'enterVideo'");
    video2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterVideo();
      }
    });
    video3View = Utils.findRequiredView(source, R.id.rl_video3, "method 'enterVideo'");
    video3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterVideo();
      }
    });
    video4View = Utils.findRequiredView(source, R.id.rl_video4, "method 'enterVideo'");
    video4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterVideo();
      }
    });
    homeShortkeyView = Utils.findRequiredView(source, R.id.rl_home_shortkey, "method 'shortkey'");
    homeShortkeyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shortkey();
      }
    });
    // Only a click handler is bound for the files tile; the fragment's permission request runs
    // inside files.
    homeFilesView = Utils.findRequiredView(source, R.id.rl_home_files, "method 'files'");
    homeFilesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.files();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared before the views, so a second unbind fails here instead of reaching
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    // Removing each listener stops the views from keeping the fragment reachable after unbind.
    moreVideoView.setOnClickListener(null);
    moreVideoView = null;
    video1View.setOnClickListener(null);
    video1View = null;
    video2View.setOnClickListener(null);
    video2View = null;
    video3View.setOnClickListener(null);
    video3View = null;
    video4View.setOnClickListener(null);
    video4View = null;
    homeShortkeyView.setOnClickListener(null);
    homeShortkeyView = null;
    homeFilesView.setOnClickListener(null);
    homeFilesView = null;
  }
}
