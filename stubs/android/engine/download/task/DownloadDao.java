// Stand-in for the ad engine's pending-download store: keeps the context, dispatches nothing.
package android.engine.download.task;

import android.content.Context;

public class DownloadDao {
	private static Context context;

	public static Context getContext() {
		return context;
	}
	public static void setContext(Context c) {
		context = c;
	}
	public static void dispatchPending(int category) {
	}
}
