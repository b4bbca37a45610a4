// Stand-in for the ad engine's download service: downloads nothing.
package android.engine.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
