// Stand-in for the AppUpdate library's DownloadManager (not served by any registry): downloads the APK and opens the installer.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.zhy.base.fileprovider.FileProvider7;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager instance;
    private Context context;
    private String apkName, apkUrl;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** No notification is shown, so the icon is not needed. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** Downloads apkUrl on a background thread into the (external) cache dir; callbacks come on the main thread. */
    public void download() {
        Context c = context;
        String url = apkUrl;
        OnDownloadListener l = configuration.getOnDownloadListener();
        Handler main = new Handler(Looper.getMainLooper());
        File dir = c.getExternalCacheDir() != null ? c.getExternalCacheDir() : c.getCacheDir();
        File apk = new File(dir, apkName.substring(apkName.lastIndexOf('/') + 1));
        // A bare thread does the download here, with no notification. The library instead runs the
        // download in its own download service.
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                int max = conn.getContentLength(), progress = 0, n;
                byte[] buf = new byte[8192];
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        int p = progress += n;
                        main.post(() -> l.downloading(max, p));
                    }
                } finally {
                    conn.disconnect();
                }
                main.post(() -> {
                    l.done(apk);
                    c.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(FileProvider7.getUriForFile(c, apk), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
                });
            } catch (Exception e) {
                main.post(() -> l.error(e));
            }
        }).start();
    }
}
