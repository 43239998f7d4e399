/*
 * Checks the video screens against the backend's four-lesson list and the two greenDAO tables
 * behind history and favourites. A video is opened either by clicking a row's cover in
 * MoreVideoActivity, which starts VideoPlayActivity with a position, or by handing the player a
 * BaseBean directly. The shared play helper then checks the title, the play count and the URL
 * given to the video view. History and like rows are read and written through the app's own
 * DaoSession, so each test sees what the screens stored and can seed rows before a screen is
 * built. The main screen's fourth tab lists both tables and clears them.
 */
package com.lanrilia.excel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.excel.bean.*;
import com.lanrilia.excel.database.greenDao.db.DaoSession;
import com.lanrilia.excel.global.MyApplication;
import com.lanrilia.excel.ui.main.activity.*;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 7, 8 and 12: the video list, playing a video, history and favourites (and their tables). */
public class VideoTest extends ScreenTest {
    /**
     * The URL that play() expects the player to receive; the backend lessons opened here and all
     * the seeded rows use it.
     */
    private static final String LESSON = "http://api.app-backend.example/files/lesson.mp4";
    /**
     * Reads and writes the same tables that the screens use.
     */
    private final DaoSession db = ((MyApplication) app()).getDaoSession();

    @Test
    public void listShowsVideosWithCountsAndOpensTheFirst() throws Exception {
        // list() waits until all four backend rows are bound before this row is read.
        RecyclerView videos = list();
        View row = row(videos, 1);
        assertEquals("数据录入与填充技巧", text(row, R.id.textView));
        assertEquals("165063", text(row, R.id.video_viewcount));
        // The like count is not a fixed value; the test only bounds it. With 165063 plays it must
        // lie in 65064..165063.
        int like = Integer.parseInt(text(row, R.id.video_likecount));
        assertTrue(like > 165063 - 100000 && like <= 165063);
        // Rebinding every row must not change the number shown for this one.
        videos.getAdapter().notifyDataSetChanged();
        assertEquals(like, Integer.parseInt(text(row(videos, 1), R.id.video_likecount)));
        // The cover click passes the row's adapter position in the "position" extra.
        assertEquals(0, open(0).getIntExtra("position", -1));
    }

    @Test
    public void playShowsVideoWritesHistoryLikesOnceAndSwitchesEpisode() throws Exception {
        Intent first = open(0);
        // Opening a video adds a history row for it.
        Activity play = play(first, "认识Excel工作界面", "186420");
        assertEquals("认识Excel工作界面", db.loadAll(HistoryBean.class).get(0).getMaterialName());
        // Liking writes one LikeBean and shows a toast.
        play.findViewById(R.id.video_like).performClick();
        assertEquals("已添加至收藏", toast());
        assertEquals("认识Excel工作界面", db.loadAll(LikeBean.class).get(0).getMaterialName());
        // When the same video is opened again with its like stored, both the button and its icon
        // are unclickable, so the like table keeps a single row.
        Activity again = play(first, "认识Excel工作界面", "186420");
        assertFalse(again.findViewById(R.id.video_like).isClickable() || again.findViewById(R.id.video_like_icon).isClickable());
        assertEquals(1, db.loadAll(LikeBean.class).size());

        RecyclerView strip = again.findViewById(R.id.rv_video_diversity);
        // The episode strip lists all four lessons; the cell at position 1 is labelled 2.
        assertEquals(4, strip.getAdapter().getItemCount());
        View episode = row(strip, 1).findViewById(R.id.tv_video_diversity);
        assertEquals("2", text(episode, R.id.tv_video_diversity));
        // The switch to another episode is done as a logged-in member, set up just before the tap.
        member("13800000008");
        episode.performClick();
        // Switching finishes this player and starts a new one for the second lesson, which adds a
        // second history row.
        assertTrue(again.isFinishing());
        play(next(VideoPlayActivity.class), "数据录入与填充技巧", "165063");
        assertEquals(2, db.loadAll(HistoryBean.class).size());
    }

    @Test
    public void listModeKeepsTheTappedEntryOfAListNotInOrder() {
        BaseBean videos = new BaseBean();
        // The entries come with sortNum 2 before sortNum 1, and only the second has a URL ending
        // in ?first. Because play() expects LESSON, the check shows that position 0 plays the
        // entry at index 0.
        videos.setData(new ArrayList<>(List.of(video(2, "第二课", "200", LESSON), video(1, "第一课", "100", LESSON + "?first"))));
        Activity play = play(new Intent(app(), VideoPlayActivity.class).putExtra("video", videos).putExtra("position", 0), "第二课", "200");
        assertEquals("第二课", db.loadAll(HistoryBean.class).get(0).getMaterialName());
        // The playing entry is expected as the strip's second cell, labelled 2 and drawn in the
        // highlight colour #3694FF.
        TextView second = row(play.findViewById(R.id.rv_video_diversity), 1).findViewById(R.id.tv_video_diversity);
        assertEquals("2", second.getText().toString());
        assertEquals(Color.parseColor("#3694FF"), second.getCurrentTextColor());
    }

    /**
     * Builds a list entry with the fields the player and the strip read; sortNum goes to the
     * constructor.
     */
    private static JsonAllBean video(int sortNum, String name, String count, String content) {
        JsonAllBean video = new JsonAllBean(sortNum);
        video.setMaterialName(name);
        video.setMaterialClickVolume(count);
        video.setMaterialContent(content);
        video.setMaterialCover("c");
        return video;
    }

    /** A like count lies between 0 and the row's play count. */
    private static void likeWithin(View row, int views) {
        // On failure the message shows both numbers, for example "900 of 800".
        int like = Integer.parseInt(text(row, R.id.video_likecount));
        assertTrue(like + " of " + views, like >= 0 && like <= views);
    }

    /** A row's play and like counts each stand on one line. */
    private static void countsWhole(View row) {
        // A line count of 1 means the number was not wrapped in its view.
        for (int id : new int[] {R.id.video_viewcount, R.id.video_likecount})
            assertEquals(1, ((TextView) row.findViewById(id)).getLineCount());
    }

    @Test
    public void historyTabShowsSwitchesClearsAndReplays() throws Exception {
        // Rows are seeded at history positions 0 and 2 and at like position 3; the history tab
        // should list only the two history rows.
        db.insertOrReplace(new HistoryBean(0, "认识Excel工作界面", LESSON, "c", "500"));
        db.insertOrReplace(new HistoryBean(2, "常用函数SUM与IF", LESSON, "c", "143706"));
        db.insertOrReplace(new LikeBean(3, "数据透视表入门", LESSON, "c", "800"));
        MainActivity main = tab(R.id.rl_main_menu_four);
        RecyclerView list = main.findViewById(R.id.rv_history_like);
        View hint = main.findViewById(R.id.history_none);
        assertEquals(2, list.getAdapter().getItemCount());
        // The row for position 2 comes second.
        assertEquals("常用函数SUM与IF", text(row(list, 1), R.id.tv_history_title));
        assertEquals("143706", text(row(list, 1), R.id.video_viewcount));
        countsWhole(row(list, 0));
        countsWhole(row(list, 1));
        likeWithin(row(list, 0), 500);
        assertFalse(hint.isShown());

        tap(main.findViewById(R.id.tv_like));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("数据透视表入门", text(row(list, 0), R.id.tv_history_title));
        countsWhole(row(list, 0));
        likeWithin(row(list, 0), 800);
        // NEGATIVE first: cancelling the clear dialog must keep the like, which the count at the
        // top of the next pass checks. POSITIVE then clears it.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertEquals(1, db.getLikeBeanDao().count());
            tap(main.findViewById(R.id.tv_history_clear));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        }
        assertEquals("收藏记录已清除！", toast());
        assertEquals(0, db.getLikeBeanDao().count());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(hint.isShown());
        // Clearing the likes leaves the history table untouched.
        assertEquals(2, db.getHistoryBeanDao().count());

        tap(main.findViewById(R.id.tv_history));
        assertFalse(hint.isShown());
        // A replay from history opens the player without the episode strip or the like button.
        row(list, 1).performClick();
        Activity play = play(next(VideoPlayActivity.class), "常用函数SUM与IF", "143706");
        assertFalse(play.findViewById(R.id.tv_video_diversity).isShown() || play.findViewById(R.id.video_like).isShown());
    }

    @Test
    public void tablesKeepOneRowPerPositionAndClearApart() {
        for (String name : new String[] {"a", "b"}) {
            // Position is the key: the second insert at position 3 replaces the first, leaving b
            // in each table.
            db.insertOrReplace(new HistoryBean(3, name, "u", "c", "1"));
            db.insertOrReplace(new LikeBean(3, name, "u", "c", "1"));
        }
        db.insertOrReplace(new HistoryBean(1, "x", "u", "c", "5"));
        // DaoSession.clear empties the identity scope, so loadAll reads the rows from the database
        // rather than returning cached objects.
        db.clear();
        List<HistoryBean> history = db.loadAll(HistoryBean.class);
        // x (position 1) is expected before b (position 3), although x was inserted last.
        assertEquals("2 x5 b1", history.size() + " " + history.get(0).getMaterialName() + history.get(0).getMaterialClickVolume()
                + " " + history.get(1).getMaterialName() + history.get(1).getMaterialClickVolume());
        List<LikeBean> likes = db.loadAll(LikeBean.class);
        assertEquals("1 3b", likes.size() + " " + likes.get(0).getPosition() + likes.get(0).getMaterialName());
        // Each DAO's deleteAll empties only its own table.
        db.getHistoryBeanDao().deleteAll();
        assertEquals("0 1", db.loadAll(HistoryBean.class).size() + " " + db.loadAll(LikeBean.class).size());
        db.getLikeBeanDao().deleteAll();
        assertTrue(db.loadAll(LikeBean.class).isEmpty());
    }

    /** Opens the player; checks title, count and the URL handed to the player's video view. */
    private static Activity play(Intent intent, String title, String count) {
        // setup runs create, start and resume, so the intent's video is bound by the time the
        // views are read.
        Activity play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals(title + count, text(play.getWindow().getDecorView(), R.id.video_title) + text(play.getWindow().getDecorView(), R.id.video_playcount));
        StandardGSYVideoPlayer player = play.findViewById(R.id.detial_player);
        // The URL is read from Robolectric's shadow of the player's inner video view.
        assertEquals(LESSON, shadowOf(player.getVideoView()).getVideoURIString());
        return play;
    }

    private static RecyclerView list() throws Exception {
        RecyclerView rv = Robolectric.buildActivity(MoreVideoActivity.class).setup().get().findViewById(R.id.rv_video);
        // The rows arrive from the backend asynchronously; waitFor idles the main looper until all
        // four are bound.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        return rv;
    }

    private static Intent open(int position) throws Exception {
        // Clicks the row's cover and returns the intent for the player the app starts.
        row(list(), position).findViewById(R.id.video_cover).performClick();
        return next(VideoPlayActivity.class);
    }
}
