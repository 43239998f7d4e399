// Stand-in for the AppUpdate library's OnDownloadListener (not served by any registry): download progress and result, on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void downloading(int max, int progress);

    void done(File apk);

    void error(Exception e);
}
