package android.engine.download.task;

public interface ProgressListener {
	public void onProgress(int percent);
}
