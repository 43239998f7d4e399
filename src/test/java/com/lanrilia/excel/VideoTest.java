package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.excel.bean.HistoryBean;
import com.lanrilia.excel.bean.LikeBean;
import com.lanrilia.excel.database.greenDao.db.DaoSession;
import com.lanrilia.excel.global.MyApplication;
import com.lanrilia.excel.ui.main.activity.MoreVideoActivity;
import com.lanrilia.excel.ui.main.activity.VideoPlayActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 7 and 8: the video list and playing a video. */
public class VideoTest extends ScreenTest {

    @Test
    public void listShowsVideosFirstOpensFreeOthersAskLogin() throws Exception {
        View row = row(list(), 1);
        assertEquals("数据录入与填充技巧", text(row, R.id.textView));
        assertEquals("165063", text(row, R.id.video_viewcount));
        int like = Integer.parseInt(text(row, R.id.video_likecount));
        assertTrue(like > 165063 - 100000 && like <= 165063);
        row.findViewById(R.id.video_cover).performClick();
        assertLoginForMember(shadowOf(app()).getNextStartedActivity());

        Intent play = open(0);
        assertStarted(VideoPlayActivity.class, play);
        assertEquals(0, play.getIntExtra("position", -1));
    }

    @Test
    public void playShowsVideoWritesHistoryLikesOnceAndSwitchesEpisode() throws Exception {
        Intent first = open(0);
        Activity play = Robolectric.buildActivity(VideoPlayActivity.class, first).setup().get();
        assertEquals("认识Excel工作界面", text(play.getWindow().getDecorView(), R.id.video_title));
        assertEquals("186420", text(play.getWindow().getDecorView(), R.id.video_playcount));
        StandardGSYVideoPlayer player = play.findViewById(R.id.detial_player);
        assertEquals("http://api.app-backend.example/files/lesson.mp4", shadowOf(player.getVideoView()).getVideoURIString());
        DaoSession db = ((MyApplication) app()).getDaoSession();
        assertEquals("认识Excel工作界面", db.loadAll(HistoryBean.class).get(0).getMaterialName());

        play.findViewById(R.id.video_like).performClick();
        assertEquals("已添加至收藏", toast());
        List<LikeBean> likes = db.loadAll(LikeBean.class);
        assertEquals(1, likes.size());
        assertEquals("认识Excel工作界面", likes.get(0).getMaterialName());
        Activity again = Robolectric.buildActivity(VideoPlayActivity.class, first).setup().get();
        assertFalse(again.findViewById(R.id.video_like).isClickable());
        assertFalse(again.findViewById(R.id.video_like_icon).isClickable());

        RecyclerView strip = again.findViewById(R.id.rv_video_diversity);
        assertEquals(4, strip.getAdapter().getItemCount());
        assertEquals("2", text(row(strip, 1), R.id.tv_video_diversity));
        row(strip, 1).findViewById(R.id.tv_video_diversity).performClick();
        assertLoginForMember(shadowOf(app()).getNextStartedActivity());
        assertFalse(again.isFinishing());

        member("13800000008");
        row(strip, 1).findViewById(R.id.tv_video_diversity).performClick();
        assertTrue(again.isFinishing());
        Activity second = startNext();
        assertEquals("数据录入与填充技巧", text(second.getWindow().getDecorView(), R.id.video_title));
        player = second.findViewById(R.id.detial_player);
        assertEquals("http://api.app-backend.example/files/lesson.mp4", shadowOf(player.getVideoView()).getVideoURIString());
        assertEquals(2, db.loadAll(HistoryBean.class).size());
    }

    private RecyclerView list() throws Exception {
        RecyclerView rv = Robolectric.buildActivity(MoreVideoActivity.class).setup().get().findViewById(R.id.rv_video);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        return rv;
    }

    /** Taps the cover of a video in the list; returns the intent the app started. */
    private Intent open(int position) throws Exception {
        row(list(), position).findViewById(R.id.video_cover).performClick();
        return shadowOf(app()).getNextStartedActivity();
    }
}
