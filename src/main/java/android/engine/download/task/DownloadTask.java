package android.engine.download.task;

import android.content.Context;
import android.content.Intent;
import android.engine.core.DownloadService;
import android.engine.cache.StringConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadTask implements Runnable {
	int lastPercent = 0;
	private Context context;
	public FileDownloader currentWorker;
	String key;
	private File targetFile;
	int mode;
	private String category;
	private int osType;
	private String sourceTag;
	public static List tasks = Collections.synchronizedList(new ArrayList());
	public DownloadTask(String key,File targetFile,Context context,int mode,String category,int osType,String sourceTag) {
		this.osType = osType;
		this.sourceTag= sourceTag;
		this.category= category;
		this.context = context;
		this.key=key;
		this.targetFile = targetFile;
		this.mode = mode;
	}
	public void cancelCurrent() {
		if(currentWorker != null) currentWorker.cancel();
	}
	@Override
	public void run() {
		try {
		if(mode == 1) {
			currentWorker=new FileDownloader(context.getApplicationContext(), key, targetFile,1,mode,category, osType,sourceTag);
			tasks.add(currentWorker);
		} else if(mode == 2) {
			currentWorker=new FileDownloader(context.getApplicationContext(), key, targetFile, 2,mode,category, osType,sourceTag);
			tasks.add(currentWorker);
		}
		
		
		currentWorker.download(new ProgressReporter(this));
		
	}catch(Exception e){
			if(mode == 1) {
				cancelCurrent();
			
		 	Intent download = new Intent(context, DownloadService.class);
			download.putExtra(StringConstants.stringConstant106, 1);
			download.putExtra(StringConstants.stringConstant107, key);
			download.putExtra(StringConstants.stringConstant108, category);
			context.startService(download);
			}
	}
	}
	

}
