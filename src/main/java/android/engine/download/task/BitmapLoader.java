package android.engine.download.task;

import android.os.Handler;

public class BitmapLoader {
	public void loadBitmap(String url,int category,Handler handler) {
		if(url != null) {
			BitmapTask task = new BitmapTask(this,url,category,handler);
			Thread loadingThread = new Thread(task);
			loadingThread.start();

		}
	}
}
