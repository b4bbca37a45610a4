// Stand-in for the ad engine's promotion scheduler: shows no ad, sends nothing.
package android.engine.cache;

import android.content.Context;

public class PromoManager {
	public static void onLaunch(Context context) {
	}
	public static void checkPeriod(Context context) {
	}
}
