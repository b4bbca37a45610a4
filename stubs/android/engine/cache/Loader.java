// Stand-in for the ad engine's app-list loader: loads nothing, no network.
package android.engine.cache;

import android.app.Activity;

public class Loader {
	public static boolean loaded;
	private static Loader instance;

	public static synchronized Loader getInstance() {
		if(instance == null) instance = new Loader();
		return instance;
	}
	public void startWait(Activity activity) {
	}
	public void startLoad(Activity activity) {
	}
	public void startDelayed() {
	}
}
