/*
 * Shows template cards with a cover loaded by Glide, the item's trimmed name and one title shared
 * by all cards. A tap runs checkMember, then asks at runtime for write access to external storage
 * through AndPermission. Only when access is granted does it open TemplatePreviewActivity with the
 * whole bean as the preview extra, and a refusal shows a toast. checkMember reads three boolean
 * shared preferences and opens LoginActivity or MemberCenterActivity when access is refused.
 */
package com.lanrilia.excel.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.R;
import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.ui.main.activity.LoginActivity;
import com.lanrilia.excel.ui.main.activity.MemberCenterActivity;
import com.lanrilia.excel.ui.main.activity.TemplatePreviewActivity;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TemplateRecyclerAdapter extends RecyclerView.Adapter<TemplateRecyclerAdapter.myViewHodler> {

    private List<JsonAllBean> data;
    private final Context context;
    /**
     * The same text is used for every card and is set once at construction.
     */
    private String title;


    public TemplateRecyclerAdapter(Context context, List<JsonAllBean> data, String title) {
        this.context = context;
        this.data = data;
        this.title = title;
    }

    @NotNull
    @Override
    public myViewHodler onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_template, null);
        return new myViewHodler(view);
    }

    @Override
    public void onBindViewHolder(myViewHodler hodler, int position) {
        // The cover URL and the name are trimmed before use.
        Glide.with(context)
                .load(data.get(position).getMaterialCover().trim())
                .into(hodler.iv_template_cover);
        hodler.rv_template_name.setText(data.get(position).getMaterialName().trim());
        hodler.rv_template_title.setText(title);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHodler hodler, int position, @NonNull List<Object> payloads) {
        hodler.template_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 检查会员权限
                if (checkMember()) {
                    // The permission request starts only after checkMember returns true. When the
                    // check fails, another screen has already been opened instead.
                    AndPermission.with(context)
                            .runtime()
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .onGranted(permissions -> {
                                        // Unlike the find list, the "preview" extra here carries
                                        // the whole bean, as a Serializable.
                                        context.startActivity(new Intent(context, TemplatePreviewActivity.class).putExtra("preview", data.get(position)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    }
                            ).onDenied(permissions -> {
                                // A denial leaves the user on the list with only this toast.
                                ToastUtils.showShort("该功能需要您的存储权限");
                            })
                            .start();
                }
            }
        });
        // super leads to the two-argument bind, which sets the cover, name and title.
        super.onBindViewHolder(hodler, position, payloads);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the cover, the two texts and the clickable card root.
     */
    static class myViewHodler extends RecyclerView.ViewHolder {
        private final ImageView iv_template_cover;
        private final TextView rv_template_name, rv_template_title;
        private final ConstraintLayout template_item;

        public myViewHodler(View itemView) {
            super(itemView);
            iv_template_cover = itemView.findViewById(R.id.iv_template_cover);
            rv_template_name = itemView.findViewById(R.id.rv_template_name);
            rv_template_title = itemView.findViewById(R.id.rv_template_title);
            template_item = itemView.findViewById(R.id.template_item);
        }
    }

    /**
     * 检查是否是素材开通会员,默认false
     */
    private boolean checkMember() {
        // Outcomes: not logged in opens the login screen with next=member and returns false.
        // Logged in with payment off returns true. Payment on and member returns true. Payment on
        // and not a member opens the member center and returns false.
        boolean res = false;
        if (SPUtils.getSharedBooleanData(context, "SettingFlag")) {         //是否已登录
            if (SPUtils.getSharedBooleanData(context, "paySwitch")) {     //是否开启支付
                if (SPUtils.getSharedBooleanData(context, "member")) {    //是否是会员
                    res = true;
                } else {
                    context.startActivity(new Intent(context, MemberCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else {
                res = true;
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class).putExtra("next", "member").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return res;
    }
}
