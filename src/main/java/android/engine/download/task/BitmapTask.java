package android.engine.download.task;

import android.engine.cache.StorageUtils;
import android.engine.ui.AppAdapter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapTask implements Runnable {
	final BitmapLoader loader;
	final String url;
	final int index;
	final Handler handler;
	Bitmap bitmap;
	BitmapTask(BitmapLoader loader,String url,int index,Handler handler) {
		this.loader = loader;
		this.url = url;
		this.index = index;
		this.handler = handler;
		bitmap = null;
	}

	@Override
	public void run() {
		try {
			bitmap = StorageUtils.downloadBitmap(this.url);
			if(bitmap == null) {
				bitmap = StorageUtils.downloadBitmap(this.url);
				if(bitmap != null) StorageUtils.cacheBitmap(this.index, this.bitmap);
			}else {
				StorageUtils.cacheBitmap(this.index, this.bitmap);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		AppAdapter.requestedPackages.remove(url);

		if(this.handler != null) {
			if(bitmap == null) {
				Message msg=new Message();
				msg.obj=url;
				handler.sendMessage(msg);

			} else {
				handler.sendEmptyMessage(1);
			}
		}
		
	}	

}
