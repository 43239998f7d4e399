/*
 * Shows a list of items as numbered labels, highlights the one whose index was given to the
 * constructor, and turns a tap on a label into opening VideoPlayActivity at that index. The
 * two-argument bind sets each label's colour and text. The payload bind attaches the tap handler
 * and then calls the base method, which in RecyclerView forwards to the two-argument bind, so both
 * run on each bind. Index 0 opens straight away. Any other index must first pass checkMember,
 * which reads stored flags and may open LoginActivity instead. The whole list travels to the
 * player inside a BaseBean.
 */
package com.lanrilia.excel.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.ui.main.activity.LoginActivity;
import com.lanrilia.excel.ui.main.activity.VideoPlayActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoDiversityRecyclerAdapter extends RecyclerView.Adapter<VideoDiversityRecyclerAdapter.myViewHodler> {

    private final Context context;
    private List<JsonAllBean> data;
    /**
     * Index of the item to highlight. It is set only in the constructor and this class has no
     * setter, so the highlight stays fixed for the adapter's lifetime.
     */
    private int position;

    public VideoDiversityRecyclerAdapter(Context context, List<JsonAllBean> data, int position) {
        this.context=context;
        this.data = data;
        this.position = position;
    }

    @NotNull
    @Override
    public myViewHodler onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_video_diversity, null);
        return new myViewHodler(view);
    }

    @Override
    public void onBindViewHolder(myViewHodler holder, int position) {

        // Compares the fixed highlight index with the position being bound. For example, built
        // with 2, only the item at position 2 gets the first colour and every other item gets the
        // second.
        if (this.position==position) {

            holder.video_diversity.setTextColor(Color.parseColor("#3694FF"));


        } else {

            holder.video_diversity.setTextColor(Color.parseColor("#666666"));

        }

        // The label is the item's sort number, not its list index, so the numbers shown follow the
        // data even where they skip or start above 1.
        holder.video_diversity.setText(String.valueOf(data.get(position).getSortNum()));


    }

    @Override
    public void onBindViewHolder(@NonNull myViewHodler holder, final int position, @NonNull List<Object> payloads) {

        // position is captured as final when the holder is bound, and the listener is replaced on
        // each bind, so a tap uses the index this holder was last bound to.
        holder.video_diversity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first item opens without the membership check.
                if (position==0){

                    BaseBean baseBean = new BaseBean();
                    baseBean.setData(data);

                    // The host screen is finished with no exit animation before the player starts,
                    // so the player takes its place instead of stacking on it. With a non-Activity
                    // context nothing is finished.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }

                    //跳转页面
                    Intent intent = new Intent(context, VideoPlayActivity.class).putExtra("video", baseBean).putExtra("position", position).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // NEW_TASK lets a non-Activity context start the player, and NO_ANIMATION
                    // matches the zero transition above. The extras are the list wrapper under
                    // "video" and the tapped index under "position".
                    context.startActivity(intent);

                }else {

                    // The same finish-and-open steps run only when checkMember returns true. On
                    // false, checkMember has already started LoginActivity.
                    if (checkMember()) {

                        BaseBean baseBean = new BaseBean();
                        baseBean.setData(data);

                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            activity.finish();
                            activity.overridePendingTransition(0, 0);
                        }

                        //跳转页面
                        Intent intent = new Intent(context, VideoPlayActivity.class).putExtra("video", baseBean).putExtra("position", position).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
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

        private final TextView video_diversity;

        public myViewHodler(View itemView) {
            super(itemView);

            video_diversity = itemView.findViewById(R.id.tv_video_diversity);

        }
    }

    /**
     * Returns true when payment is switched off, or when it is on and the member flag is set. It
     * returns false, after opening LoginActivity with next set to member, when SettingFlag is
     * false or when payment is on for a non-member. For example, SettingFlag true with paySwitch
     * false returns true without reading member.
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
