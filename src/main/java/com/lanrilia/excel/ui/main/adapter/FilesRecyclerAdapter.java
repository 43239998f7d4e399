/*
 * Lists files as rows showing name, last-modified time and size, each row with a slide menu for
 * rename and delete, and opens the system share sheet for a file when its row is tapped. The
 * payload form of onBindViewHolder attaches the listeners and then, through super, reaches the
 * plain form, which fills the texts and stores the context as activity for the dialogs. After a
 * rename, or a delete that succeeds, the list is reread from the app's folder on external storage
 * and every row is rebound. The context given to the constructor must be an AppCompatActivity,
 * because it is cast to one.
 */
package com.lanrilia.excel.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.d.lib.slidelayout.SlideLayout;
import com.lanrilia.excel.R;
import com.lanrilia.excel.ui.main.activity.FilesActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.zhy.base.fileprovider.FileProvider7;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class FilesRecyclerAdapter extends RecyclerView.Adapter<FilesRecyclerAdapter.myViewHodler> {
    /**
     * Not final, because rename and delete replace it with a freshly read list. getItemCount and
     * every listener read whatever list the field holds at the moment they run.
     */
    private ArrayList<File> files;
    private final Context context;
    /**
     * Formats modification times as date, time and milliseconds, using Chinese locale conventions.
     */
    SimpleDateFormat df;
    /**
     * Set from context on each bind, and used as the host of the rename and delete dialogs.
     */
    AppCompatActivity activity;

    public FilesRecyclerAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
    }

    @NotNull
    @Override
    public myViewHodler onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout attributes are not turned into
        // layout params here.
        return new myViewHodler(View.inflate(context, R.layout.item_files, null));
    }

    @Override
    public void onBindViewHolder(myViewHodler hodler, int position) {
        hodler.file_name.setText(files.get(position).getName());
        hodler.file_date.setText(df.format(new Date(files.get(position).lastModified())));
        // Integer division gives whole kilobytes rounded down, so 1536 bytes shows as 1KB and
        // anything under 1024 bytes shows as 0KB.
        String size = files.get(position).length() / 1024 + "KB";
        hodler.file_size.setText(size);
        // Throws ClassCastException if the adapter was built with a context that is not an
        // AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHodler holder, int position, @NonNull List<Object> payloads) {
        holder.ll_file_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a content URI for the file with FileProvider7 and hands it to Share2,
                // which opens the system chooser. The context must be an Activity here.
                new Share2.Builder((Activity) context)
                        .setShareFileUri(FileProvider7.getUriForFile(context, files.get(position)))
                        .build()
                        .shareBySystem();
            }
        });
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputDialog.show(activity, "编辑文件名", "请输入要修改的内容", "确定", "取消")
                        .setOnCancelButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // Cancelling only closes the slide menu and leaves the file as it
                                // is.
                                holder.sl_menu.close();
                                return false;
                            }
                        })
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // renameFile reports its outcome by toast. The refresh below runs
                                // whatever that outcome is.
                                renameFile(files.get(position), inputStr);
                                // clear() empties the list object held until now before the field
                                // is pointed at the new list. On the first refresh, that object is
                                // the one given to the constructor.
                                files.clear();
                                // Rereads the folder named after the app under
                                // /storage/emulated/0/, the same path the delete branch uses.
                                files = FilesActivity.getFiles("/storage/emulated/0/" + context.getString(R.string.app_name) + "/");
                                // A whole-list notify, so every row rebinds and picks up its new
                                // position and listeners.
                                notifyDataSetChanged();
                                holder.sl_menu.close();
                                return false;
                            }
                        });
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.show(activity, "提示", "是否删除该文件", "确定", "取消")
                        .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                holder.sl_menu.close();
                                return false;
                            }
                        })
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The refresh and menu close happen only when the file still
                                // exists and delete returns true. Otherwise nothing is shown and
                                // the row stays as it is.
                                if (files.get(position).exists()) {
                                    if (files.get(position).delete()) {
                                        ToastUtils.showShort("删除成功");
                                        files.clear();
                                        files = FilesActivity.getFiles("/storage/emulated/0/" + context.getString(R.string.app_name) + "/");
                                        notifyDataSetChanged();
                                        holder.sl_menu.close();
                                    }
                                }
                                return false;
                            }
                        });
            }
        });

        // super leads to the two-argument onBindViewHolder, which fills the texts and sets
        // activity before any dialog can be opened.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Holds the row's three text views, the tappable root and the slide menu with its two buttons,
     * each looked up once per inflated view.
     */
    static class myViewHodler extends RecyclerView.ViewHolder {
        private final TextView file_name, file_date, file_size;
        private final LinearLayout ll_file_root;
        private final SlideLayout sl_menu;
        private final TextView tv_edit, tv_delete;

        public myViewHodler(View itemView) {
            super(itemView);
            file_name = itemView.findViewById(R.id.file_name);
            file_date = itemView.findViewById(R.id.file_date);
            file_size = itemView.findViewById(R.id.file_size);
            ll_file_root = itemView.findViewById(R.id.ll_file_root);
            sl_menu = itemView.findViewById(R.id.sl_menu);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }

    public static void renameFile(File file, String newFileName) {
        // The extension keeps its dot, so for report.xlsx it is .xlsx. The current name must
        // contain a dot.
        String ext = file.getName().substring(file.getName().lastIndexOf("."));
        // Compares the current name with the input, alone and with the kept extension.
        if (!file.getName().equals(newFileName) && !file.getName().equals(newFileName + ext)) {
            // The new file stays in the same folder and always gets the old extension. For
            // report.xlsx, input summary gives summary.xlsx and input a.xlsx gives a.xlsx.xlsx.
            File newFile = new File(file.getParent() + "/" + newFileName + ext);
            // An existing target is never overwritten, and renameTo is not tried in that case.
            if (newFile.exists()) {
                ToastUtils.showShort(newFileName + "已经存在！");
            } else if (file.renameTo(newFile)) {
                ToastUtils.showShort("文件名修改成功");

            } else {
                ToastUtils.showShort("文件名修改失败");
            }
        } else {
            // Reached for a file named report.xlsx when the input is report or report.xlsx.
            ToastUtils.showShort("文件名称一致");
        }

    }
}
