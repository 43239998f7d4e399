/*
 * Lists the Excel files in a folder named after the app at the root of external storage. initView
 * builds the path and calls getFiles. When the result is null or empty it shows the tv_nofile
 * message; otherwise it fills rv_file with a vertical list backed by FilesRecyclerAdapter.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.excel.R;
import com.lanrilia.excel.ui.main.adapter.FilesRecyclerAdapter;
import com.lanrilia.excel.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;

public class FilesActivity extends BaseActivity {

    @BindView(R.id.rv_file)
    RecyclerView rv_file;
    @BindView(R.id.tv_nofile)
    TextView tv_nofile;
    String dir;
    ArrayList<File> files;
    FilesRecyclerAdapter filesRecyclerAdapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.backgroud);
        // For an app name "Excel" this gives /storage/emulated/0/Excel/.
        dir = "/storage/emulated/0/" + getString(R.string.app_name) + "/";


        files = getFiles(dir);
        if (files==null||files.size()==0){
            tv_nofile.setVisibility(View.VISIBLE);
        }else {
            filesRecyclerAdapter = new FilesRecyclerAdapter(this, files);
            rv_file.setAdapter(filesRecyclerAdapter);
            rv_file.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
    }

    /**
     * 获取目录下所有Excel文件(.xls / .xlsx)，目录不存在时返回null
     */
    public static ArrayList<File> getFiles(String path) {
        ArrayList<File> files = new ArrayList<File>();
        File realFile = new File(path);
        if (!realFile.exists()) {
            return null;
        }
        // listFiles returns null when the path is not a directory or cannot be read, so this
        // second null check covers an existing plain file.
        File[] listed = realFile.listFiles();
        if (listed == null) {
            return null;
        }
        for (File file : listed) {
            if (!file.isDirectory()) {
                String name = file.getName();
                // Only direct children are checked; for example " Data.XLSX " matches the second
                // branch after trimming and lowercasing, while a.xlsm matches neither.
                if (name.trim().toLowerCase().endsWith(".xls")) {
                    files.add(file);
                } else if (name.trim().toLowerCase().endsWith(".xlsx")) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_files;
    }
    public void back_files(View view) {
        onBackPressed();
    }

}
