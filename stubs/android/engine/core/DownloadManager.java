// Stand-in for the ad engine's download reporter: reports nothing, no network.
package android.engine.core;

import android.content.Context;

public class DownloadManager {
	private static DownloadManager instance;

	public static synchronized DownloadManager getInstance() {
		if(instance == null) instance = new DownloadManager();
		return instance;
	}
	public void notifyStatus(Context context, int category, int index) {
	}
}
