/*
 * Tracks one url-to-file download and listens for its NetTask's state. A 200 response moves it to
 * status 2, and saveStream copies the body into a temporary file beside the target, renaming it
 * and setting status 4 at the end of the stream; failures restart with a fresh request up to
 * maxRetries times, then set status 5. Every status change goes through updateStatus, which saves
 * it through the manager or pauses, then tells the listener. When priority is 1 the task resumes,
 * sending a Range header from the temporary file's size and checking the server's Content-Range.
 */
package android.engine.download3;

import android.content.Context;
import android.engine.net.HttpRequestTask;
import android.engine.net.NetRequest;
import android.engine.net.NetTask;
import android.engine.net.StateListener;
import android.engine.strings.EncodedStrings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;

public class DownloadTask implements StateListener {

    private DownloadListener listener;
    private String url;
    private int status;
    private long downloadedBytes;
    /**
     * Stays -1 until getTotalLength reads the total from a Content-Range header.
     */
    private long totalLength;
    private BufferedInputStream inputStream;
    private File file;
    private String etag;
    /**
     * Works as a resume flag: 1 sends a Range from the temporary file's size, any other value asks
     * from the start; saveStream sets it to 0 when the server reports no range support.
     */
    private int priority;
    private long createdTime;
    /**
     * Counts restarts since the last exhausted run; see retryOnError.
     */
    private int retryCount;
    private int maxRetries = 3;
    private String extra;
    private Object tag;
    private String headerValue;

    private NetTask request;
    private DownloadManager manager;

    /**
     * Needs DownloadManager.getInstance(Context) to have run first. The request gets its listener
     * and Range header here but is not submitted; verifyFile does that through addTask.
     */
    public DownloadTask(String url, File file, int priority) {
        this.file = file;
        this.url = url;
        this.request = new HttpRequestTask(DownloadManager.getInstance().context, new NetRequest(url));
        this.totalLength = -1;
        this.status = 0;
        this.priority = priority;
        this.createdTime = System.currentTimeMillis();

        startRequest();
    }

    /**
     * Restores a saved task without calling startRequest, so this request has no listener or Range
     * header; retry() builds a new one through restart.
     */
    DownloadTask(Context context, TaskRecord rec) {
        NetRequest req = new NetRequest(rec.url);
        request = new HttpRequestTask(context, req);
        manager = DownloadManager.getInstance();

        url = rec.url;
        file = new File(rec.filePath);
        downloadedBytes = rec.downloadedBytes;
        totalLength = rec.totalBytes;
        status = rec.status;
        etag = rec.etag;
        headerValue = rec.headerValue;
        priority = rec.priority;
        extra = rec.extra;
        createdTime = rec.createdTime;
    }

    private void saveStream(InputStream in) {
        RandomAccessFile out = null;
        int size = 0;
        // Kept because retryOnError in the catch may replace request with a new one; only this
        // captured request is cancelled in finally.
        NetTask handled = request;

        try
        {
            // Data goes to a temporary file beside the target, which is renamed to the target
            // once the read loop reaches the end of the stream.
            File tmp = new File((file.getAbsolutePath())+EncodedStrings.TEMP_FILE_SUFFIX);
            File folder = tmp.getParentFile();
            if(!folder.exists()) {
                folder.mkdirs();
            }
            out = new RandomAccessFile(tmp, EncodedStrings.FILE_ACCESS_MODE);

            if(priority == 1) {
                // If the server does not report range support, the task falls back to a full
                // download. The throw that follows sends control to the catch block, which calls
                // retryOnError.
                if(!(EncodedStrings.RANGE_SUPPORT_VALUE.equalsIgnoreCase((String) this.request.getResponseHeaders().get(EncodedStrings.HEADER_RANGE_SUPPORT)))) {
                    // Set to 0 so the retry that follows asks for the whole file from the start.
                    this.priority = 0;
                    // 越界写入会抛出异常，转入下方 catch 处理
                    (new int[3])[3] = 88;
                }

                String contentRange = (String)this.request.getResponseHeaders().get(EncodedStrings.HEADER_CONTENT_RANGE);

                if(contentRange != null) {
                    String[] rangeStr = this.parseContentRange(contentRange);
                    if(Long.valueOf(rangeStr[0]).longValue() != this.getFileLength(out)) {
                        // 起始位置与已下载长度不符，同样抛出异常转入 catch
                        (new int[1])[3] = 8888;
                    }
                    // Example: with a 100-byte temporary file and a range starting at 100, writing
                    // continues at offset 100; without this seek it would begin at offset 0.
                    if(Long.valueOf(rangeStr[0]).longValue() == this.getFileLength(out)) {
                        out.seek(this.getFileLength(out));
                    }
                }
            }
            byte[] buf = new byte[4096];
            // Status is checked before each read, so pause() or any other status change stops
            // copying after the current chunk of at most 4096 bytes.
            while(status == 2) {

                size = in.read(buf);
                if(size == -1)
                    break;

                out.write(buf, 0, size);
                // When resuming, startRequest already set downloadedBytes to the temporary file's
                // size, so this stays a running total.
                downloadedBytes += size;


                // 分发进度
                if(listener != null) {
                    // The listener gets this chunk's byte count, not the running total.
                    listener.onProgressChanged(this, (long) size);
                }
            }//end of while
            // The rename and status 4 happen only when the stream reached its end, not when the
            // loop stopped because of a status change; a paused task keeps its temporary file.
            if(size == -1){
                tmp.renameTo(file);
                this.updateStatus(4);
            }
        }catch(Exception e) {
            e.printStackTrace();
            this.retryOnError(e);
        }finally {
            if(in != null) {
                try {
                    in.close();
                    if(out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The request whose stream was handled is always cancelled, whatever the outcome; a
            // retry request that restart made meanwhile is left to run.
            handled.cancel();
        }
    }

    /**
     * Post-increment: with maxRetries 3, failures at retryCount 0, 1 and 2 restart, giving three
     * retries; the fourth failure resets the count to 0 and sets status 5.
     */
    private void retryOnError(Exception e){
        if(retryCount++ < maxRetries){
            this.restart();
        }else{
            retryCount = 0;
            updateStatus(5);
        }
    }

    /**
     * Passes the code through unchanged, so listeners see the same numbers used internally.
     */
    private int mapStatus(int status) {
        return status;
    }

    /**
     * Registers this task for the request's state callbacks. Example: a 1,024-byte temporary file
     * gives RANGE_PREFIX + "1024-", asking for the rest from offset 1024.
     */
    private void startRequest() {
        request.setListener(this);
        if(priority == 1){
            long fileSize = this.getFileSize();
            // Resuming counts the temporary file size as already downloaded.
            downloadedBytes = fileSize;
            String fileSizeStr = EncodedStrings.RANGE_PREFIX+fileSize+"-";
            request.getRequest().addHeader(EncodedStrings.HEADER_RANGE,fileSizeStr);
        }else{
            downloadedBytes = 0;
            request.getRequest().addHeader(EncodedStrings.HEADER_RANGE,EncodedStrings.RANGE_FROM_START);
        }

        manager = DownloadManager.getInstance();
    }

    /**
     * Status 1 must be set before resumeTask submits the request, because onStateChanged ignores
     * responses unless status is 1 or 2. resumeTask submits only when the task is still listed, so
     * a removed task is not restarted here.
     */
    private void restart() {
        request = new HttpRequestTask(DownloadManager.getInstance().context, new NetRequest(url));
        applyHeaders();
        startRequest();
        updateStatus(1);
        manager.resumeTask(this);
    }
    /**
     * Adds five fixed headers plus the Range header; only restart applies them, not the
     * constructors.
     */
    private void applyHeaders() {
        if(request != null ){
            request.getRequest().addHeader(EncodedStrings.REQUEST_HEADER_FIRST,EncodedStrings.REQUEST_VALUE_FIRST);
            request.getRequest().addHeader(EncodedStrings.REQUEST_HEADER_SECOND, EncodedStrings.REQUEST_VALUE_SECOND);
            request.getRequest().addHeader(EncodedStrings.REQUEST_HEADER_THIRD, EncodedStrings.REQUEST_VALUE_THIRD);
            if(priority == 1){
                long fileSize = this.getFileSize();
                downloadedBytes = fileSize;
                String fileSizeStr = EncodedStrings.RANGE_PREFIX+fileSize+"-";
                request.getRequest().addHeader(EncodedStrings.HEADER_RANGE, fileSizeStr);
            }else{
                request.getRequest().addHeader(EncodedStrings.HEADER_RANGE, EncodedStrings.RANGE_FROM_START);
                downloadedBytes = 0;
            }
            request.getRequest().addHeader(EncodedStrings.REQUEST_HEADER_FOURTH, EncodedStrings.REQUEST_VALUE_FOURTH);
            request.getRequest().addHeader(EncodedStrings.REQUEST_HEADER_FIFTH, EncodedStrings.REQUEST_VALUE_FIFTH);
        }
    }
    /**
     * Reports the current length of the temporary file being written.
     */
    public long getFileLength(RandomAccessFile out) throws IOException{
        return out.length();
    }
    public String getExtra() {
        return extra;
    }


    /**
     * Does nothing when the status is unchanged, so listeners hear each change once. && binds
     * tighter than ||, so the pause branch is status 4 with the Wi-Fi flag or status 5 with the
     * network flag; pause calls this method with 0 and removes the task, so the listener hears 0
     * before the original status.
     */
    void updateStatus(int status) {
        if(status != this.status) {
            this.status = status;

            if((status == 4) && manager.isWaitingForWifi() ||
                    (status == 5) && manager.isWaitingForNetwork()) {
                pause();
            } else {
                manager.updateTask(this);
            }

            if(listener != null) {
                listener.onStatusChanged(this, mapStatus(status));
            }
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Responses are handled only while this task is queued (1) or downloading (2); in any other
     * status they are ignored.
     */
    @Override
    public void onStateChanged(NetTask task, int status) {
        InputStream in = null;
        switch(this.status) {
            // 当状态处于排队和下载中，可以撤销
            case 1:
            case 2:
                switch(status) {
                    // Status becomes 2 before saveStream, whose loop runs only while status is 2.
                    // The copy runs inside this callback, on whichever thread delivers it.
                    case 200:
                        this.updateStatus(2);
                        in = task.getResponseStream();
                        this.inputStream = new BufferedInputStream(in, 4096);
                        // Reset so getTotalLength re-reads the total from this response's
                        // Content-Range.
                        this.totalLength = -1;
                        this.getTotalLength();
                        this.saveStream(this.inputStream);
                        break;
                    // After retryOnError, control falls through into the -2 case's break; -2
                    // itself does nothing, and any other code cancels the request.
                    case -4:
                    case -3:
                        retryOnError(task.getError());
                    case -2:
                        break;
                    default:
                        task.cancel();
                }
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Drops the first six characters before splitting, so a value shorter than six characters
     * throws; in saveStream that lands in the catch and retries.
     */
    public String[] parseContentRange(String value) {
        return value.substring(6).split(EncodedStrings.RANGE_SEPARATOR);
    }
    public NetTask getRequest() {
        return request;
    }

    public void setHeaderValue(String headerValue) {
        this.headerValue = headerValue;
    }

    public File getFile() {
        return file;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * An existing target file marks the task finished without downloading. Otherwise only a status
     * 0 task is queued: with no equal task listed, its byte count is cleared and it is added; with
     * an equal one listed at status 4 or 5, this one is added beside it; an equal task at 1, 2 or
     * 3 leaves this one unchanged. Status 1 is set first so the response is accepted.
     */
    public void verifyFile() {
        if(fileExists() == true) {
            updateStatus(4);
        } else {
            switch(status) {
                case 0:
                    DownloadTask task = manager.findTask(this);

                    if(task == null) {
                        downloadedBytes = 0;
                        updateStatus(1);
                        manager.addTask(this);
                    } else if((task.status==4) || (task.status==5)) {
                        if(file != null) {
                            updateStatus(1);
                            manager.addTask(this);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Only statuses 3 and 5 restart; any other status is ignored.
     */
    public void retry() {
        switch(status) {
            case 3:
            case 5:
                restart();
                break;
        }
    }
    /**
     * Status 0 ends saveStream's loop and keeps the temporary file; removeTask then deletes the
     * row and cancels the request if the task was listed.
     */
    public void pause() {
        updateStatus(0);
        manager.removeTask(this);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Parsed once: while totalLength is -1 and the request state is 200, the number after the last
     * '/' of Content-Range is used, so "bytes 0-99/1000" gives 1000. Without that header it stays
     * -1.
     */
    public long getTotalLength() {
        if(request!=null){

            if((totalLength==-1)&&(request.getState()==200)) {
                Map hdr = request.getResponseHeaders();
                if(hdr != null) {
                    String contentRange = (String)hdr.get(EncodedStrings.HEADER_CONTENT_RANGE);
                    if(contentRange != null) {
                        totalLength = Long.valueOf(contentRange.substring(contentRange.lastIndexOf("/")+1).trim());
                    }
                }
            }
        }else{
            return totalLength;
        }
        return totalLength;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    /**
     * Read from the response headers and kept once found; stays null until a 200 response carries
     * one.
     */
    public String getEtag() {
        if(etag == null) {
            if(request.getState() == 200) {
                Map hdr = request.getResponseHeaders();
                if(hdr != null) {
                    etag = (String)hdr.get(EncodedStrings.HEADER_ETAG);
                }
            }
        }
        return etag;
    }


    public String getHeaderValue() {
        return headerValue;
    }

    public int getPriority() {
        return priority;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }
    public boolean fileExists() {
        return this.file!=null? this.file.exists():false;
    }
    /**
     * Size of the temporary file, or 0 when it is missing; file must not be null.
     */
    public long getFileSize() {
        long fileSize = 0;
        File tmp = new File(file.getAbsoluteFile() + EncodedStrings.TEMP_FILE_SUFFIX);
        if (tmp.exists() && tmp.isFile()) {
            fileSize = tmp.length();
        }
        return fileSize;
    }

    @Override
    public String toString() {
        return "["+getUrl()+" "+file+" "+status+" "+downloadedBytes+" "+totalLength+"]";
    }

    /**
     * Two tasks are equal only when url and file are both non-null and match, so a task with a
     * null url or file is not even equal to itself. The manager's list lookups, removals and
     * duplicate checks rely on this.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;

        if(obj instanceof DownloadTask) {
            DownloadTask other = (DownloadTask)obj;
            String url1 = getUrl();
            String url2 = other.getUrl();

            // 判断是否相等的标准：url和文件路径都相同
            if((url1!=null && file!=null)
                    && (url1.equals(url2))
                    && (file.equals(other.getFile()))) {
                result = true;
            }
        }

        return result;
    }
}
