// Stand-in for the ad engine's file downloader: opens no connection, downloads nothing.
package android.engine.download.task;

import android.content.Context;

import java.io.File;

public class FileDownloader {
	public FileDownloader(Context context, String url, File file, int threadNum, int mode, String category, int osType, String sourceTag) {
	}
	public void download(ProgressListener listener) {
	}
	public void cancel() {
	}
	public boolean isCancelled() {
		return false;
	}
	public void updateThreadProgress(int index, int downloaded) {
	}
	public void setDownloadedBytes(int downloaded) {
	}
}
