// Stand-in for the ad engine's utility class (named storage/strings/notify.AppUtils by its callers): no network, no files, neutral values.
package android.engine.storage;

import android.content.Context;

import java.io.IOException;

public class AppUtils {

	public static int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static void downloadFile(String url, String path) throws IOException {
	}

	public static void copyFile(String from, String to) throws IOException {
	}

	public static String getNetworkType(Context context) {
		return null;
	}

	public static void triggerKeepAlive(Context context, boolean on) {
	}

	public static void showToast(Context context) {
	}

	public static void saveSecondIntPref(Context context, int index, int value) {
	}

	public static int[] getDisplayPositions(Context context) {
		return new int[2];
	}

	public static int getDelay(Context context) {
		return 0;
	}

	public static int getSaveCount(Context context) {
		return 0;
	}

	public static Class findServiceClass(Context context, Class base) {
		return null;
	}

	public static Class findActivityClass(Class base, Context context) {
		return null;
	}
}
