/*
 * Callbacks a DownloadTask sends on each status change and on each chunk it writes.
 */
package android.engine.download3;

public interface DownloadListener {
	void onStatusChanged(DownloadTask task, int status);
	void onProgressChanged(DownloadTask task, long bytes);
}
