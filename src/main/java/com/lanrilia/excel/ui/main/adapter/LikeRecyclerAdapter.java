/*
 * Shows liked entries with a cover, a name, the stored view count and a like count derived from
 * it. Tapping a row opens VideoPlayActivity with its name, content and click volume. The like
 * count comes from a Random seeded with the view count, so each bind of an entry shows the same
 * number. Divider lines are shown by position, and the first-row test is checked before the
 * last-row test.
 */
package com.lanrilia.excel.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.LikeBean;
import com.lanrilia.excel.ui.main.activity.VideoPlayActivity;

import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class LikeRecyclerAdapter extends RecyclerView.Adapter<LikeRecyclerAdapter.myViewHodler> {

    private final Context context;
    /**
     * A final reference that the adapter only reads.
     */
    private final List<LikeBean> data;

    public LikeRecyclerAdapter(Context context, List<LikeBean> data) {
        this.context = context;
        this.data = data;
    }

    @NotNull
    @Override
    public myViewHodler onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_history_like, null);
        return new myViewHodler(view);
    }

    @Override
    public void onBindViewHolder(myViewHodler hodler, int position) {
        Glide.with(context)
                .load(data.get(position).getMaterialCover())
                .into(hodler.iv_history);
        hodler.tv_history_title.setText(data.get(position).getMaterialName());

        // Must be the decimal text of a non-negative int, or parseInt or nextInt throws below.
        String materialClickVolume = data.get(position).getMaterialClickVolume();
        // 随机数生成
        Random random = new Random(Integer.parseInt(materialClickVolume));
        // Value in 0..99999, at most the view count, seeded with it: the like count is the same on
        // every bind and never negative.
        int i = random.nextInt(Math.min(Integer.parseInt(materialClickVolume), 99999) + 1);
        // 点赞计算
        int likeCount = Integer.parseInt(materialClickVolume) - i;
        // Example: a count of 99999 gives a bound of 100000, so likes are 0..99999. A count of 0
        // always shows 0 likes.
        hodler.video_viewcount.setText(materialClickVolume);
        hodler.video_likecount.setText(String.valueOf(likeCount));
        // 设置上下划线样式
        if (position == 0) {
            // Position 0 wins even when it is also the last row, so a one-row list shows only the
            // upper line.
            hodler.history_up.setVisibility(View.VISIBLE);
            hodler.history_down.setVisibility(View.INVISIBLE);
        } else if (position == data.size() - 1) {
            // The last row of two or more shows only the lower line.
            hodler.history_up.setVisibility(View.INVISIBLE);
            hodler.history_down.setVisibility(View.VISIBLE);
        } else {
            // Middle rows show both lines.
            hodler.history_up.setVisibility(View.VISIBLE);
            hodler.history_down.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHodler hodler, int position, @NonNull List<Object> payloads) {
        hodler.ll_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw stored click volume is passed on, not the like count shown in the row.
                context.startActivity(new Intent(context, VideoPlayActivity.class)
                        .putExtra("materialName", data.get(position).getMaterialName())
                        .putExtra("content", data.get(position).getMaterialContent())
                        .putExtra("clickVolume", data.get(position).getMaterialClickVolume())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // super leads to the two-argument bind, which fills the row.
        super.onBindViewHolder(hodler, position, payloads);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class myViewHodler extends RecyclerView.ViewHolder {
        private final ImageView iv_history;
        private final TextView tv_history_title, video_viewcount, video_likecount;
        private final LinearLayout ll_history;
        private final View history_up;
        private final View history_down;


        public myViewHodler(View itemView) {
            super(itemView);
            iv_history = itemView.findViewById(R.id.iv_history);
            tv_history_title = itemView.findViewById(R.id.tv_history_title);
            ll_history = itemView.findViewById(R.id.ll_history);
            video_viewcount = itemView.findViewById(R.id.video_viewcount);
            video_likecount = itemView.findViewById(R.id.video_likecount);
            history_up = itemView.findViewById(R.id.history_up);
            history_down = itemView.findViewById(R.id.history_down);
        }
    }
}
