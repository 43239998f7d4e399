// Stand-in for the GSYVideoPlayer library's GSYVideoManager (not served by any registry): acts on the player that started last.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    /** Set by StandardGSYVideoPlayer.startPlayLogic(). */
    public static StandardGSYVideoPlayer current;

    public static boolean backFromWindowFull(Context context) {
        return current != null && current.exitWindowFullscreen();
    }

    public static void onPause() {
        if (current != null) current.getVideoView().pause();
    }

    public static void onResume() {
        if (current != null) current.getVideoView().start();
    }

    public static void releaseAllVideos() {
        if (current != null) current.getVideoView().stopPlayback();
        current = null;
    }
}
