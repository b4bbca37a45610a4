/*
 * Runs each download on its own new thread through DownloadRunnable, which reports success or an
 * IOException to the handler.
 */
package android.engine.download3;

import android.os.Handler;

/**
 * 描述
 * 启动下载的工具类
 */
public class DownloadStarter {
    public void startDownload(String downUrl, String filePath, Handler handler){
        new Thread(new DownloadRunnable(this,downUrl,filePath,handler)).start();
    }
}
