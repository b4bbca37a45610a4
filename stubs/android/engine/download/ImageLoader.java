// Stand-in for the ad engine's icon downloader: opens no connection, saves nothing.
package android.engine.download;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ImageLoader {

	public static List handlers = new ArrayList();

	public void saveFile(String url, String type, Handler handler) {
	}
}
