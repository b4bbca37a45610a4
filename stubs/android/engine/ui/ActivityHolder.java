// Stand-in for the ad engine's holder of its activity, view and UI handler: holds them, does nothing else.
package android.engine.ui;

import android.app.Activity;
import android.os.Handler;

public class ActivityHolder {
	public static Handler handler;
	private static Activity activity;

	public static Activity getActivity() {
		return activity;
	}
	public static void setActivity(Activity a) {
		activity = a;
	}
	public static void setMainView(MainView view) {
	}
}
