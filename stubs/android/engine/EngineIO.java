// Stand-in for the ad engine's app-side interface: no ads, free apps on, unpaid, nothing sent or shown.
package android.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

public class EngineIO {

	private static final String NOT_AVAILABLE = "NA";

	public EngineIO(Context context) {
	}

	public boolean isAddEnable() {
		return false;
	}

	public boolean getFreeAppEnableStatus() {
		return true;
	}

	public Drawable getFreeAppButtonImage() {
		return null;
	}

	public String getAddPosions() {
		return null;
	}

	/** Answers unpaid: AppConstants.appPurchased is left as it is */
	public void handleBuyApp(Activity activity) {
	}

	public void showBackPressedDialog(Activity activity) {
	}

	public void showUpgradedAppList(Activity activity) {
	}

	public void close() {
	}

	public String getPrimaryLink() {
		return NOT_AVAILABLE;
	}

	public String authStatus() {
		return NOT_AVAILABLE;
	}

	public String BuyAppStatus() {
		return NOT_AVAILABLE;
	}

	public String FreeAppStatus() {
		return NOT_AVAILABLE;
	}

	public String getAuthStatus() {
		return NOT_AVAILABLE;
	}

	public String getBuyAppStatus() {
		return NOT_AVAILABLE;
	}

	public String getFreeAppStatus() {
		return NOT_AVAILABLE;
	}

	public String getUrlVersion() {
		return NOT_AVAILABLE;
	}

	public String getInstallationDate() {
		return NOT_AVAILABLE;
	}

	public String getAppUsageCount() {
		return NOT_AVAILABLE;
	}
}
