/*
 * Looks up the seven views VideoPlayActivity needs, stores them in its fields, and clears them on
 * unbind. Lookups start at the given source view, or at the activity window's decor view in the
 * one-argument constructor, so the activity's content must be set first. Every field is required,
 * so a missing or mistyped view stops binding with an exception instead of leaving a null field.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // The layout id is spelled "detial_player" and must match that spelling in the layout.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detial_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.video_playcount = Utils.findRequiredViewAsType(source, R.id.video_playcount, "field 'video_playcount'", TextView.class);
    target.video_diversity = Utils.findRequiredViewAsType(source, R.id.rv_video_diversity, "field 'video_diversity'", RecyclerView.class);
    target.video_like_icon = Utils.findRequiredViewAsType(source, R.id.video_like_icon, "field 'video_like_icon'", ImageView.class);
    target.video_like = Utils.findRequiredViewAsType(source, R.id.video_like, "field 'video_like'", TextView.class);
    target.tv_video_diversity = Utils.findRequiredViewAsType(source, R.id.tv_video_diversity, "field 'tv_video_diversity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // unbind may be called only once; the second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to the views once they are unbound.
    target.detailPlayer = null;
    target.video_title = null;
    target.video_playcount = null;
    target.video_diversity = null;
    target.video_like_icon = null;
    target.video_like = null;
    target.tv_video_diversity = null;
  }
}
