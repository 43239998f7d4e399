/*
 * Plays a video with the GSY player. It shows either a single clip described by plain intent
 * extras, or one entry of a serialized list that also feeds a horizontal episode strip. In list
 * mode, initView sorts the list and records the shown entry in the history table through the
 * application's DaoSession. It also disables the like controls when a LikeBean with the same name
 * already exists; add_like later writes that entry into the like table. The lifecycle overrides
 * forward pause, resume and destroy to the static GSYVideoManager.
 */
package com.lanrilia.excel.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.HistoryBean;
import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.bean.LikeBean;
import com.lanrilia.excel.database.greenDao.db.DaoSession;
import com.lanrilia.excel.global.MyApplication;
import com.lanrilia.excel.ui.main.adapter.VideoDiversityRecyclerAdapter;
import com.lanrilia.excel.utils.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.detial_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.video_title)
    TextView video_title;
    @BindView(R.id.video_playcount)
    TextView video_playcount;
    @BindView(R.id.rv_video_diversity)
    RecyclerView video_diversity;
    @BindView(R.id.video_like_icon)
    ImageView video_like_icon;
    @BindView(R.id.video_like)
    TextView video_like;
    @BindView(R.id.tv_video_diversity)
    TextView tv_video_diversity;
    /**
     * Set only in list mode, like position and daoSession; in single-clip mode all three keep
     * their default values.
     */
    BaseBean videodata;
    /**
     * Index of the on-screen entry in videodata.getData(); it is valid only after initView has
     * remapped it past the sort.
     */
    int position;
    DaoSession daoSession;
    /**
     * Copies five fields of the current entry into a LikeBean; insertOrReplace overwrites a row
     * with the same key instead of failing.
     */
    public void add_like(View view) {
        LikeBean likeBean = new LikeBean();
        likeBean.setPosition(position);
        likeBean.setMaterialClickVolume(videodata.getData().get(position).getMaterialClickVolume());
        likeBean.setMaterialContent(videodata.getData().get(position).getMaterialContent());
        likeBean.setMaterialCover(videodata.getData().get(position).getMaterialCover());
        likeBean.setMaterialName(videodata.getData().get(position).getMaterialName());
        daoSession.insertOrReplace(likeBean);
        video_like_icon.setImageDrawable(getDrawable(R.mipmap.excel_1433));
        ToastUtils.showShort("已添加至收藏");
        // Disabling both controls blocks a second like for the same entry while this screen stays
        // open.
        video_like.setClickable(false);
        video_like_icon.setClickable(false);
    }
    /**
     * Fills a HistoryBean with the same five fields that add_like uses, so a repeat view with the
     * same key overwrites the earlier row.
     */
    private void insertHistory() {
        HistoryBean historyBean = new HistoryBean();
        historyBean.setPosition(position);
        historyBean.setMaterialClickVolume(videodata.getData().get(position).getMaterialClickVolume());
        historyBean.setMaterialContent(videodata.getData().get(position).getMaterialContent());
        historyBean.setMaterialCover(videodata.getData().get(position).getMaterialCover());
        historyBean.setMaterialName(videodata.getData().get(position).getMaterialName());
        daoSession.insertOrReplace(historyBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * API 24 is the level from which Android provides Comparator.comparing, which the list branch
     * uses.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        // A "materialName" extra selects single-clip mode: title, play count and content come
        // straight from string extras, and the episode strip and like controls are hidden.
        if (getIntent().hasExtra("materialName")){
            StatusBarUtil.setStatusBarMode(this,false,R.color.black);
            video_title.setText(getIntent().getStringExtra("materialName"));
            video_playcount.setText(getIntent().getStringExtra("clickVolume"));
            tv_video_diversity.setVisibility(View.GONE);
            video_like_icon.setVisibility(View.GONE);
            video_like.setVisibility(View.GONE);
            // Lets the player choose portrait or landscape fullscreen from the video's own size.
            detailPlayer.setAutoFullWithSize(true);
            detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailPlayer.startWindowFullscreen(VideoPlayActivity.this, false, true);
                }
            });
            detailPlayer.setUp(getIntent().getStringExtra("content"), false, null);
            detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Playback starts only after setUp has given the player its URL.
            detailPlayer.startPlayLogic();
        }else {
            // Defaults to 0 when the extra is missing, meaning the first entry before sorting.
            position = getIntent().getIntExtra("position", 0);
            daoSession =  ((MyApplication) getApplication()).getDaoSession();
            StatusBarUtil.setStatusBarMode(this,false,R.color.black);
            videodata = (BaseBean) getIntent().getSerializableExtra("video");
            // Sorts the list in place, ascending by sort number, and keeps position on the tapped entry.
            JsonAllBean tapped = videodata.getData().get(position);
            Collections.sort(videodata.getData(), Comparator.comparing(JsonAllBean::getSortNum));
            position = videodata.getData().indexOf(tapped);
            // Runs after position is remapped, so history records the tapped entry and not
            // whatever the sort moved to the old index.
            insertHistory();
            // Scans every saved like; a match by material name marks this entry as already liked.
            List<LikeBean> likeBeans = daoSession.loadAll(LikeBean.class);
            for (LikeBean bean : likeBeans) {
                if (bean.getMaterialName().equals(videodata.getData().get(position).getMaterialName())){
                    video_like.setClickable(false);
                    video_like_icon.setClickable(false);
                    video_like_icon.setImageDrawable(getDrawable(R.mipmap.excel_1433));
                }
            }
            video_diversity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The adapter gets the sorted list and the remapped position, and the strip then
            // scrolls so that entry is in view.
            VideoDiversityRecyclerAdapter videoDiversityRecyclerAdapter = new VideoDiversityRecyclerAdapter(this,videodata.getData(),position);
            video_diversity.setAdapter(videoDiversityRecyclerAdapter);
            video_diversity.scrollToPosition(position);
            video_title.setText(videodata.getData().get(position).getMaterialName());
            video_playcount.setText(videodata.getData().get(position).getMaterialClickVolume());
            detailPlayer.setAutoFullWithSize(true);
            detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailPlayer.startWindowFullscreen(VideoPlayActivity.this, false, true);
                }
            });
            detailPlayer.setUp(videodata.getData().get(position).getMaterialContent(), false, null);
            detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            detailPlayer.startPlayLogic();
        }

    }
    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left window fullscreen; the back press
        // ends there and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player held by the shared GSYVideoManager once this screen is gone.
        GSYVideoManager.releaseAllVideos();
    }
}
