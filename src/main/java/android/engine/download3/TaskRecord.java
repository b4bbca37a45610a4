/*
 * Plain holder for one stored download row, copied to and from DownloadTask; totalBytes starts at
 * -1, meaning the length is unknown.
 */
package android.engine.download3;

class TaskRecord {
	public String url;
	public String filePath;
	public int status;
	public long totalBytes;
	public long downloadedBytes;
	public String etag;
	public String headerValue;
	public int priority;
	public String extra;
	public long createdTime;
	
	public TaskRecord() {
		totalBytes = -1;
	}
	
	@Override
	public String toString() {
		return "["+url+" "+filePath+" "+status+" "+downloadedBytes+" "+totalBytes
				+"  "+etag+"  "+headerValue+" "+extra+" "+createdTime+"]";
	}
}
