// Stand-in for the ad engine's list of launcher apps: lists nothing.
package android.engine.storage;

import android.content.Context;

import java.util.List;

public class LauncherAppList {

	public static List launcherActivities = null;

	public static LauncherAppList getInstance(Context context) {
		return null;
	}
}
