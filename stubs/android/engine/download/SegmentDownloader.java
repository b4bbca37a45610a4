// Stand-in for the ad engine's download progress table: an empty map nobody reports to.
package android.engine.download;

import java.util.Hashtable;
import java.util.Map;

public class SegmentDownloader {

	public static Map progressByUrl = new Hashtable();
}
