package android.engine.download.task;

import android.engine.cache.StringConstants;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SegmentDownloader extends Thread {

	private int mode;
	private FileDownloader owner;
	private URL url;
	private File file;
	private int downloaded;
	private int segmentSize;
	private boolean finished = false;
	private int index = -1;
	private HttpURLConnection connection = null;
	public static Map totalSizes = new HashMap();
	public SegmentDownloader(FileDownloader owner, URL url, File file,
			int segmentSize, int downloaded, int index,HttpURLConnection connection,int mode) {
		this.url = url;
		this.file = file;
		this.segmentSize = segmentSize;
		this.owner = owner;
		this.index = index;
		this.downloaded = downloaded;
		this.connection = connection;
		this.mode = mode;
	}
	
	public boolean isFinished() {
		return this.finished;
	}
	
	public long getDownloaded() {
		return this.downloaded;
	}
	@Override
	public void run() {
		int start = 0;
		if(downloaded < segmentSize) {
			try {
				HttpURLConnection conn = null;
				InputStream stream = null;
				if(mode == 1) {
					conn = (HttpURLConnection) this.url.openConnection();
					conn.setConnectTimeout(5 * 1000);
					conn.setRequestMethod(StringConstants.stringConstant109);
					conn.setRequestProperty(StringConstants.stringConstant64, StringConstants.stringConstant65);
					conn.setRequestProperty(StringConstants.stringConstant66, StringConstants.stringConstant67);
					conn.setRequestProperty(StringConstants.stringConstant129, url.toString());
					conn.setRequestProperty(StringConstants.stringConstant68, StringConstants.stringConstant60);
					// request only this segment's bytes, resuming after what was already written
		            start = segmentSize * (index - 1) + downloaded;
					int end = segmentSize * index - 1;
					conn.setRequestProperty(StringConstants.stringConstant63, StringConstants.stringConstant62 + "=" + start + "-" + end);
					conn.setRequestProperty(StringConstants.stringConstant69, StringConstants.stringConstant70);
					conn.setRequestProperty(StringConstants.stringConstant71, StringConstants.stringConstant72);
					stream =conn.getInputStream();
				}else {
					stream = this.connection.getInputStream();
				}
		        byte[] buffer = new byte[1024*15];
		        int count = 0;
		        RandomAccessFile targetfile = new RandomAccessFile(this.file, StringConstants.stringConstant120);
                targetfile.seek(start);
		        long lastReportTime = 0;
		        while(this.owner.isCancelled() != true && ((count = stream.read(buffer, 0, 1024*15)) != -1)) {
		        	targetfile.write(buffer, 0, count);
		        	downloaded += count;
		        	long now = System.currentTimeMillis();
		        	
		        	if(now - lastReportTime > 800) 
		        	{
		        		lastReportTime = now;
		        		owner.updateThreadProgress(this.index, downloaded);
		        	}
			        this.owner.setDownloadedBytes(downloaded);
		        }
		        targetfile.close();
		        stream.close();
		        this.finished = true;
				
			} catch(Exception e) {
				this.downloaded = -1;
			}
			
		}
  		
		
		
	}

}
