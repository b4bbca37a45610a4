// Stand-in for the ad engine's download view cache and settings: holds nothing, no network.
package android.engine.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CacheConfig {
	public static boolean cancelled;
	public static Map percentViews = new HashMap();
	public static Map titleViews = new HashMap();
	public static Map progressBars = new HashMap();

	public static boolean isNetworkAvailable(Context context) {
		return false;
	}
}
