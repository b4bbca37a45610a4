// Stand-in for the ad engine's download registry: no download is running.
package android.engine.download;

public class DownloadStore {

	public static boolean containsTask(String name) {
		return false;
	}
}
