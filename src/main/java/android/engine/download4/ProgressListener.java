/*
 * Receives callbacks from DownloadTask for each state change and each written chunk.
 */
package android.engine.download4;

public interface ProgressListener {
	void onStatusChanged(DownloadTask task, int status);
	void onProgress(DownloadTask task, long processed);
}
