// Stand-in for the ad engine's storage and network helpers: stores nothing, downloads nothing.
package android.engine.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.NetworkInfo;

import java.io.File;

public class StorageUtils {
	public static void prepareDirs(Activity activity) {
	}
	public static void syncData(Context context) {
	}
	public static void handlePackageAdded(Context context, Intent intent) {
	}
	public static void resetState(Context context) {
	}
	public static String getPendingIds(Context context) {
		return "";
	}
	public static void clearPendingIds(Context context) {
	}
	public static long getLastChangeTime(Context context) {
		return 0;
	}
	public static void saveLastChangeTime(Context context, long time) {
	}
	public static NetworkInfo getNetworkInfo(Context context) {
		return null;
	}
	public static String getSavedIds(Context context) {
		return "";
	}
	public static void saveErrorLog(Context context, String params) {
	}
	public static Bitmap downloadBitmap(String url) {
		return null;
	}
	public static void cacheBitmap(int index, Bitmap bitmap) {
	}
	public static boolean fileExists(Context context, String path) {
		return false;
	}
	public static String getDirectory(int osType) {
		return "";
	}
	public static File getFileDir(int osType) {
		return null;
	}
	public static void showMessage(Context context, String message) {
	}
	public static void showNoNetwork(Context context) {
	}
}
