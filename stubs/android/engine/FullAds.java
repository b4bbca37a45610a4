// Stand-in for the ad engine's full-screen ad counters: plain limits the menu counts against.
package android.engine;

public class FullAds {

	public static int TEMP_FULL_ADS_TIMES = 0;
	public static int FULL_ADS_TIMES = 2;
	public static int TEMP_FULL_ADS_COUNT = 0;
	public static int FULL_ADS_COUNT = 3;
}
