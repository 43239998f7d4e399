// Stand-in for the AppUpdate library's UpdateConfiguration (not served by any registry): the download listener.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

public class UpdateConfiguration {
    private OnDownloadListener listener = new OnDownloadListenerAdapter();

    /** No toast is ever shown for a background download here. */
    public UpdateConfiguration setShowBgdToast(boolean show) {
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public OnDownloadListener getOnDownloadListener() {
        return listener;
    }
}
