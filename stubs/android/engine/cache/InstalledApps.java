// Stand-in for the ad engine's list of installed apps and downloaded files: empty, finds nothing.
package android.engine.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class InstalledApps {
	public static List launcherApps;
	public static List packageNames = new ArrayList();

	public static void loadLauncherApps(Context context) {
	}
	public static String getFileName(String url) {
		return "";
	}
	public static boolean isFileAbsent(String fileName, int osType) {
		return false;
	}
	public static boolean hasFile(String fileName, int osType) {
		return false;
	}
}
