// Stand-in for the ad engine's full-screen ad data parser: no data is loaded.
package android.engine;

public class FullAdsParser {

	public static boolean isDataLoaded = false;
	public static boolean isFullAdsShownOnce = false;
}
