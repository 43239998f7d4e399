// Stand-in for the GSYVideoPlayer library's StandardGSYVideoPlayer (not served by any registry): the platform VideoView with back and full-screen buttons.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final ImageView back, fullscreen;
    private String url;
    // Where the player sat before full screen; null when not in full screen.
    private ViewGroup home;
    private int homeIndex;
    private ViewGroup.LayoutParams homeParams;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        back = button(android.R.drawable.ic_media_previous, Gravity.TOP | Gravity.START);
        fullscreen = button(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END);
    }

    private ImageView button(int icon, int gravity) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(icon);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    /** The size-based orientation choice is left to the platform. */
    public void setAutoFullWithSize(boolean autoFull) {
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
    }

    public void startPlayLogic() {
        GSYVideoManager.current = this;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /** Moves the player over the whole content of the activity. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (home != null) return;
        home = (ViewGroup) getParent();
        homeIndex = home.indexOfChild(this);
        homeParams = getLayoutParams();
        home.removeView(this);
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Puts the player back where it was; false when it was not in full screen. */
    public boolean exitWindowFullscreen() {
        if (home == null) return false;
        ((ViewGroup) getParent()).removeView(this);
        home.addView(this, homeIndex, homeParams);
        home = null;
        return true;
    }
}
