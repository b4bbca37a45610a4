// Stand-in for the ad engine's update dialog: offers no update.
package android.engine;

import android.app.Activity;

public class UpdateDialog {

	public static boolean exitApp = false;
	public static boolean installUpdate = false;

	public static void installUpdatedFile(Activity activity) {
	}
}
