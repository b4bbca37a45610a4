// Stand-in for the ad engine's banner manager: shows no ad; its first use starts the engine's URLs once.
package android.engine;

import android.app.Activity;

public class AddManager {

	public static String activityState;
	public static String addPosions;

	/** The engine start runs once per process */
	private static boolean urlsInitialized = false;

	public AddManager(Activity activity) {
		if (!urlsInitialized) {
			urlsInitialized = true;
			AppConstants.context = activity.getApplicationContext();
			new AppConstants().initURLs(AppConstants.context);
		}
	}

	public void displayAdds() {
	}

	public void init(int screen) {
	}

	public void pauseAdds() {
	}
}
