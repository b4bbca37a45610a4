// Stand-in for the ad engine's full-screen ad controller: shows no ad.
package android.engine;

import android.app.Activity;

public class FulladsController {

	public FulladsController(Activity activity) {
	}

	public void showFullAds() {
	}

	public void startFullAds(String event) {
	}

	public void showFullAdsAtEntry(String event) {
	}
}
