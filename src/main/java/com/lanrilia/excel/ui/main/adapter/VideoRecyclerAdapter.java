/*
 * Binds a list of video entries into cards with a cover image, a title, a view count and a derived
 * like count, and opens VideoPlayActivity when a cover is tapped. The two-argument bind fills the
 * card. The payload bind attaches the tap handler and then calls the base method, which in
 * RecyclerView forwards to the two-argument bind, so both run on each bind. The first entry opens
 * directly, while any other entry must pass checkMember, which reads three stored flags and may
 * open LoginActivity instead. The current screen stays open underneath the player.
 */
package com.lanrilia.excel.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.ui.main.activity.LoginActivity;
import com.lanrilia.excel.ui.main.activity.VideoPlayActivity;

import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class VideoRecyclerAdapter extends RecyclerView.Adapter<VideoRecyclerAdapter.myViewHodler> {

    private final Context context;
    private List<JsonAllBean> data;

    public VideoRecyclerAdapter(Context context, List<JsonAllBean> data) {
        this.context=context;
        this.data = data;
    }

    @NotNull
    @Override
    public myViewHodler onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_video, null);
        return new myViewHodler(view);
    }

    @Override
    public void onBindViewHolder(myViewHodler holder, int position) {
        
        // The cover URL and the title are trimmed before use, so stray whitespace in the data does
        // not reach Glide or the label. A null cover or name throws at trim.
        Glide.with(context)
                .load(data.get(position).getMaterialCover().trim())
                .into(holder.video_cover);
        
        holder.video_title.setText(data.get(position).getMaterialName().trim());

        // The click volume is shown exactly as received but is also parsed as an int below. A
        // value that is not a plain integer, or is outside int range, throws NumberFormatException
        // during bind.
        String click = data.get(position).getMaterialClickVolume();

        // The like count is the view count minus 0..99999 (at most the view count), drawn from a
        // generator seeded with the view count, so it is the same on every bind and never negative.
        int views = Integer.parseInt(click);
        // Worked examples: 50 views gives a bound of 51, so the like count falls in 0..50. 500000
        // views gives a bound of 100000, so it falls in 400001..500000. A negative view count
        // makes the bound zero or less, and nextInt then throws IllegalArgumentException.
        int like = views - new Random(views).nextInt(Math.min(views, 99999) + 1);

        holder.video_viewcount.setText(click);
        holder.video_likecount.setText(String.valueOf(like));
        
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHodler holder, final int position, @NonNull List<Object> payloads) {


        // Only the cover image reacts to taps. The index is captured at bind time, and the
        // listener is replaced on each bind.
        holder.video_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (position==0){

                    BaseBean baseBean = new BaseBean();
                    baseBean.setData(data);

                    //跳转页面
                    Intent intent = new Intent(context, VideoPlayActivity.class).putExtra("video", baseBean).putExtra("position", position).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The list screen is not finished, so going back returns to it. NEW_TASK lets
                    // a non-Activity context start the player, and the full list and tapped index
                    // travel as the "video" and "position" extras.
                    context.startActivity(intent);

                }else {

                    // Entries after the first open only when checkMember returns true. On false,
                    // LoginActivity has already been started.
                    if (checkMember()) {

                        BaseBean baseBean = new BaseBean();
                        baseBean.setData(data);

                        //跳转页面
                        Intent intent = new Intent(context, VideoPlayActivity.class).putExtra("video", baseBean).putExtra("position", position).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    }

                }


            }
        });


        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class myViewHodler extends RecyclerView.ViewHolder {

        private final ImageView video_cover;
        private final TextView video_title;
        private final TextView video_viewcount;
        private final TextView video_likecount;

        public myViewHodler(View itemView) {
            super(itemView);

            video_cover = itemView.findViewById(R.id.video_cover);
            video_title = itemView.findViewById(R.id.textView);
            video_viewcount = itemView.findViewById(R.id.video_viewcount);
            video_likecount = itemView.findViewById(R.id.video_likecount);
        }
    }

    /**
     * Reads three stored booleans in order. SettingFlag false, or paySwitch true with member
     * false, opens LoginActivity with next set to member and returns false. paySwitch false, or
     * member true, returns true. For example, SettingFlag true, paySwitch true and member true
     * returns true without opening any screen.
     */
    private boolean checkMember() {

        if (SPUtils.getSharedBooleanData(context, "SettingFlag")) {

            boolean isOpen = SPUtils.getSharedBooleanData(context, "paySwitch");

            if (isOpen) {

                boolean isMember = SPUtils.getSharedBooleanData(context, "member");

                if (isMember) {

                    return true;

                } else {

                    context.startActivity(new Intent(context, LoginActivity.class).putExtra("next", "member").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return false;

                }


            } else {

                return true;

            }


        } else {

            context.startActivity(new Intent(context, LoginActivity.class).putExtra("next", "member").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            return false;

        }

    }

}
