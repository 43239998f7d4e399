/*
 * Downloads a URL into a file under /storage/emulated/0. The HTTP transfer runs on a new thread
 * while the caller blocks on join, and the method returns the file on success or null.
 */
package com.lanrilia.excel.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载到 /storage/emulated/0/&lt;dirName&gt;/。
 */
public class DownloadUtils {

    /**
     * 下载 url 到 dirName/fileName + type，返回文件，失败（或 type 为 null）返回 null。
     * 传输在子线程进行并等待其结束，故可在主线程调用。
     */
    public static File downloadFile(Context context, String url, String dirName, String fileName, String type) {
        if (type == null) {
            return null;
        }
        File dir = new File("/storage/emulated/0/" + dirName);
        dir.mkdirs();
        File file = new File(dir, fileName + type);
        // The lambda can't assign a captured local, so a one-element array carries the result out.
        // Joining the thread makes its write visible to the caller.
        boolean[] ok = new boolean[1];
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try {
                    ok[0] = FileIOUtils.writeFileFromIS(file, conn.getInputStream());
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                // 失败：ok[0] 仍为 false
            }
            // Deletes any partial file a failed transfer left behind, so a failure leaves no file
            // on disk as well as giving a null return.
            if (!ok[0]) {
                file.delete();
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. Since join returned early, the worker may not have
            // finished and ok[0] may still be false, which gives null.
            Thread.currentThread().interrupt();
        }
        return ok[0] ? file : null;
    }
}
