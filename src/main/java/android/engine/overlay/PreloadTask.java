package android.engine.overlay;

import android.content.Context;
import android.engine.storage.LauncherAppList;

/**
 * Run on a new thread by OverlayManager when it is constructed, so the launcher app list is built
 * off the UI thread. getInstance is called only when launcherActivities is still null, and its
 * result is discarded.
 */
class PreloadTask implements Runnable {
	final OverlayManager manager;
	final Context context;
	PreloadTask(OverlayManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}
	@Override
	public void run() {
		if (LauncherAppList.launcherActivities == null) {
			LauncherAppList.getInstance(context);
		}
	}
}
