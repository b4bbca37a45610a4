// Stand-in for the ad engine's app and device details: what the platform tells, "NA" for what it cannot know.
package android.engine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Locale;

public class Config {

	private static final String NOT_AVAILABLE = "NA";

	public static boolean isAppRunning;

	public String PID = NOT_AVAILABLE;

	private Context context;

	public Config(Context context) {
		this.context = context;
	}

	private PackageInfo getPackageInfo() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			return null;
		}
	}

	public String getDUC() {
		return NOT_AVAILABLE;
	}

	public String getPID() {
		return PID;
	}

	public String getVersion() {
		PackageInfo info = getPackageInfo();
		return info != null && info.versionName != null ? info.versionName : NOT_AVAILABLE;
	}

	public String getBuildNumber() {
		PackageInfo info = getPackageInfo();
		return info != null ? String.valueOf(info.versionCode) : NOT_AVAILABLE;
	}

	public String getIMEI() {
		return NOT_AVAILABLE;
	}

	public String getIMSI() {
		return NOT_AVAILABLE;
	}

	public String getMODEL() {
		return Build.MODEL != null ? Build.MODEL : NOT_AVAILABLE;
	}

	public String getCountryCode() {
		return Locale.getDefault().getCountry();
	}

	public String getPhoneLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public String getONAME() {
		return NOT_AVAILABLE;
	}

	public String getFTYPE() {
		return NOT_AVAILABLE;
	}

	public String getEngineVersion() {
		return NOT_AVAILABLE;
	}

	public String getBANNER_VERSION() {
		return NOT_AVAILABLE;
	}

	public String getAdsID() {
		return NOT_AVAILABLE;
	}

	public String removeWhiteSpace(String text) {
		return text.replaceAll("\\s", "");
	}
}
