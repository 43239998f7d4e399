/*
 * Shows material cards, each with a cover loaded by Glide and a trimmed name. Tapping a card opens
 * TemplatePreviewActivity, passing the item's name as title and its preview value. The first card
 * opens directly, while every other card must first pass checkMember. checkMember reads three
 * boolean shared preferences and sends the user to LoginActivity when access is refused.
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
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.ui.main.activity.LoginActivity;
import com.lanrilia.excel.ui.main.activity.TemplatePreviewActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FindRecyclerAdapter extends RecyclerView.Adapter<FindRecyclerAdapter.myViewHodler> {
    /**
     * Held by reference and never edited here, so whoever changes the list must notify the adapter
     * afterwards.
     */
    private List<JsonAllBean> data;
    private final Context context;


    public FindRecyclerAdapter(Context context, List<JsonAllBean> data) {
        this.context = context;
        this.data = data;
    }

    @NotNull
    @Override
    public myViewHodler onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_find, null);
        return new myViewHodler(view);
    }

    @Override
    public void onBindViewHolder(myViewHodler hodler, int position) {
        // The cover URL and the name are both trimmed before use, so stray spaces around the
        // stored values do not reach Glide or the title.
        Glide.with(context)
                .load(data.get(position).getMaterialCover().trim())
                .into(hodler.find_cover);
        hodler.tv_find_title.setText(data.get(position).getMaterialName().trim());
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHodler hodler, int position, @NonNull List<Object> payloads) {
        hodler.ll_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 needs no login or membership, while every later position goes through
                // checkMember first.
                if (position != 0) {
                    if (checkMember()) {
                        // FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an
                        // Activity. Both branches build the same intent.
                        context.startActivity(new Intent(context, TemplatePreviewActivity.class).putExtra("title", data.get(position).getMaterialName()).putExtra("preview", data.get(position).getMaterialPreview()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                } else {
                    context.startActivity(new Intent(context, TemplatePreviewActivity.class).putExtra("title", data.get(position).getMaterialName()).putExtra("preview", data.get(position).getMaterialPreview()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        // super leads to the two-argument bind, which sets the cover and title.
        super.onBindViewHolder(hodler, position, payloads);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 检查热门素材是否可以查看内容
     */
    private boolean checkMember() {
        // Outcomes: not logged in opens the login screen with next=member and returns false.
        // Logged in with payment off returns true. Payment on and member returns true. Payment on
        // and not a member opens the login screen with next=member and returns false.
        boolean res = false;
        if (SPUtils.getSharedBooleanData(context, "SettingFlag")) {         //是否已登录
            if (SPUtils.getSharedBooleanData(context, "paySwitch")) {     //是否开启支付
                if (SPUtils.getSharedBooleanData(context, "member")) {    //是否是会员
                    res = true;
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class).putExtra("next", "member").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else {
                res = true;
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class).putExtra("next", "member").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        return res;
    }

    /**
     * Caches the cover image, the title and the clickable container of one card.
     */
    static class myViewHodler extends RecyclerView.ViewHolder {
        private final ImageView find_cover;
        private final TextView tv_find_title;
        private final LinearLayout ll_find;

        public myViewHodler(View itemView) {
            super(itemView);
            find_cover = itemView.findViewById(R.id.iv_find);
            tv_find_title = itemView.findViewById(R.id.tv_find_title);
            ll_find = itemView.findViewById(R.id.ll_find);
        }
    }
}
