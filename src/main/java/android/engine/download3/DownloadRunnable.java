package android.engine.download3;

import android.engine.storage.AppUtils;
import android.os.Handler;

import java.io.IOException;

/**
 * 描述
 * 下载线程托管类
 */

class DownloadRunnable implements Runnable {
    final String url;
    final String path;
    final Handler handler;
    final DownloadStarter starter;
    DownloadRunnable(DownloadStarter starter, String url, String path, Handler handler) {
        this.starter = starter;
        this.url = url;
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Only an IOException is caught here, and in that case the handler receives message 1.
        try {
            AppUtils.downloadFile(url, path);
            // Message 0 is sent from the worker thread only after downloadFile returns normally.
            // The handler delivers it on its own looper.
            handler.sendEmptyMessage(0);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        }
    }
}
