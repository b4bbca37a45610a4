package android.engine.download.task;

import android.engine.cache.CacheConfig;
import android.engine.cache.StringConstants;
import android.engine.ui.ActivityHolder;
import android.os.Message;
import android.widget.ProgressBar;

class ProgressReporter implements ProgressListener {
	final DownloadTask task;
	ProgressReporter(DownloadTask task){
		this.task=task;
	}
	@Override
	public void onProgress(int progress) {
		if(task.mode == 1) {
			if(CacheConfig.progressBars.get(task.key) != null) {
			((ProgressBar)CacheConfig.progressBars.get(task.key)).setMax(100);
			float percent=(float)progress/((Integer)SegmentDownloader.totalSizes.get(task.key)).intValue()*100;
			int gap=(int)percent-task.lastPercent;
			task.lastPercent=(int)percent;
			// step the bar one percent at a time towards the new value
			 for(int i=0;i<gap;i++){
			 try{
				 Thread.sleep(100);
					int stepPercent=(int)percent-gap+i;
					if(stepPercent==99) stepPercent=100;
					Message msg=new Message();
					msg.what=1;
					msg.obj=task.key;
					msg.getData().putInt(StringConstants.stringConstant105,stepPercent);
					ActivityHolder.handler.sendMessage(msg);
			 }catch(Exception e){
				 e.printStackTrace();
			 }
			 }
			 
			}
		}
		
	}

}
