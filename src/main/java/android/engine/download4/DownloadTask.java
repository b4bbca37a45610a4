/*
 * Runs one HTTP download into a temporary file beside the target file and tracks it through
 * numeric states that DownloadManager saves. The public constructor prepares the request, and
 * start() registers the task with the manager, which stores it and queues the request. The request
 * calls back onStatusChanged; on 200 the body is streamed into the temporary file on that
 * callback's thread. When the stream ends, the temporary file is renamed to the target and the
 * state becomes 4. Errors go to handleError, which requeues a fresh request up to maxRetries times
 * before setting state 5. updateStatus saves each change and reports it to the ProgressListener.
 */
package android.engine.download4;

import android.content.Context;
import android.engine.http.BaseRequest;
import android.engine.http.HttpRequest;
import android.engine.http.RequestListener;
import android.engine.http.RequestParams;
import android.engine.strings.EncodedStrings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;

public class DownloadTask implements RequestListener {
    
    /**
     * DownloadTask status: 0 idle, 1 queued, 2 downloading, 4 completed,
     * 5 failed; 3 and 5 can be retried
     */
    private int status;
    
    /**
     * DownloadManager of DownloadTask
     */
    private DownloadManager manager;
    
    /**
     * This is the current request, and restart replaces it. Code that must act on one particular
     * request keeps its own reference to it.
     */
    private BaseRequest connection;
    
    private File file;
    
    private BufferedInputStream input;
    
    /**
     * Counts the bytes held so far, including any resumed prefix: startRequest sets it to the
     * partial file's length or to 0, and writeStream adds each chunk.
     */
    private long downloaded;
    
    private String url;
    
    
    /**
     * Stays -1 while the size is unknown; getTotalSize fills it from the response headers.
     */
    private long totalSize;
    
    private ProgressListener listener;
    
    private String etag;
    
    /**
     * Counts errors since the last reset; it goes back to 0 only when the retries run out.
     */
    private int retryCount;

    private int maxRetries = 3;
    
    private String name;
    
    /**
     * A value of 1 means resume from the temporary file. writeStream sets it to 0 when the
     * response does not confirm a partial body.
     */
    private int flags;
    
    private Object tag;

	private String extra;
    
    /**
     * Rebuilds a task from a stored row. During DownloadManager's constructor, peekInstance
     * already returns that manager. Unlike the public constructor, this one does not call
     * startRequest, so it sets no listener or range header on the new request.
     */
    DownloadTask(Context context, DownloadInfo info) {
        RequestParams params = new RequestParams(info.url);
        connection = new HttpRequest(context, params);
        manager = DownloadManager.peekInstance();
        url = info.url;
        file = new File(info.path);
        downloaded = info.downloaded;
        totalSize = info.totalSize;
        status = info.status;
        etag = info.etag;
        name = info.name;
        flags = info.flags;
        extra = info.extra;
    }
    
    /**
     * @param flags
     *            1 resumes from an existing partial file, 0 starts over
     */
    public DownloadTask(String url, File file, int flags) {
        this.file = file;
        this.url = url;
        // DownloadManager.getInstance must have run first: while the instance is null,
        // peekInstance().context throws NullPointerException.
        this.connection = new HttpRequest(DownloadManager.peekInstance().context, new RequestParams(url));
        this.totalSize = -1;
        status = 0;
        this.flags = flags;
        // Sets the listener and range header before start() hands the request to the manager for
        // queueing.
        startRequest();
    }

    /**
     * Writes the response body into the target path plus DOWNLOAD_TMP_FILE_SUFFIX. On success it
     * renames that file to the target; any exception goes to handleError.
     */
    private void writeStream(InputStream inputstream) {

        RandomAccessFile outputRandomAccessFile = null;
        BaseRequest handled = connection;
		try {
			File tempFile = new File(file.getAbsolutePath()
					+ EncodedStrings.DOWNLOAD_TMP_FILE_SUFFIX);
			outputRandomAccessFile = new RandomAccessFile(tempFile,
					EncodedStrings.DOWNLOAD_FILE_ACCESS_MODE_WRITE);
			if (flags == 1) {
				// A resume is accepted only when the DOWNLOAD_HTTP_HEADER_CODE response header
				// equals DOWNLOAD_RANGE_UNIT, ignoring case.
				if (EncodedStrings.DOWNLOAD_RANGE_UNIT.equalsIgnoreCase((String) connection.getResponseHeaders()
						.get(EncodedStrings.DOWNLOAD_HTTP_HEADER_CODE))) {
					String range = (String) connection.getResponseHeaders()
							.get(EncodedStrings.DOWNLOAD_HTTP_HEADER_RANGE);
					if (range != null) {
						String thisRange[] = splitRange(range);
						long first = Long.valueOf(thisRange[0])
								.longValue();
						// The first number of the range must equal the temporary file's length.
						// For example, a 2048-byte file and a range starting at 2048 pass, and the
						// write position moves to 2048 so new bytes are appended; any other start
						// goes to the catch block and its retry.
						if (first != getLength(outputRandomAccessFile)) {
							// deliberately fails into the catch block below
							(new int[1])[3] = 8888;
						}

						first = Long.valueOf(thisRange[0]).longValue();
						if (first == getLength(outputRandomAccessFile)) {
							outputRandomAccessFile
									.seek(getLength(outputRandomAccessFile));
						}
					}
				} else {
					// flags is cleared before the exception, so the retry that handleError starts
					// asks for the whole body from 0.
					flags = 0;
					// deliberately fails into the catch block below, which retries
					(new int[1])[3] = 8888;
				}
			}
			int count = 0;
			byte nextBytes[] = new byte[4096];
			// The loop also stops when status leaves 2, for example when the task is cancelled,
			// leaving count other than -1.
			while (status == 2
					&& (count = inputstream.read(nextBytes)) != -1) {
				outputRandomAccessFile.write(nextBytes, 0, count);
				// downloaded is raised before the callback, so onProgress gets the size of this
				// chunk while getDownloaded already returns the running total.
				downloaded += count;
				if (listener != null) {
					listener.onProgress(this, count);
				}
			}
			// A download that stopped early keeps its temporary file; only a stream that ended
			// normally is moved to the target path and sets status 4.
			if (count != -1) {
				return;
			}
			tempFile.renameTo(file);
			updateStatus(4);

		} catch (Exception e) {
			e.printStackTrace();
			handleError(e);

		} finally {
			if (inputstream != null) {
				try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (outputRandomAccessFile != null) {
				try {
					outputRandomAccessFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The connection whose stream was handled is released on every path, success or
			// failure; a retry connection that restart made meanwhile is left to run.
			handled.cancel();
		}
    }
    
    /**
     * handle file download error
     */
    private void handleError(Exception e) {
    	// With maxRetries 3, the first, second and third errors each restart, and the counter
    	// reaches 3. The fourth error sets the counter back to 0 and sets state 5.
    	if (retryCount++ < maxRetries) {
    		restart();
    	} else {
    		retryCount = 0;
    		updateStatus(5);
    	}
    }
    
    /**
     * get the status that will deliver to down listener
     *
     * @param status
     * @return new status index
     */
    private int statusForListener(int status) {
    	// Listeners get the task's own state codes, unchanged.
    	return status;
    }
    
    /**
     * prepare the http request: listener and range header
     */
    private void startRequest() {
        // Makes the request report back to this task's onStatusChanged.
        connection.setListener(this);
        long size = 0;
        // For example, a 2048-byte temporary file gives the range value DOWNLOAD_RANGE_UNIT +
        // "=2048-" and sets downloaded to 2048. flags 0 always asks from 0 and sets downloaded to
        // 0.
        if (flags == 1){
        	size = getPartialLength();
        	this.downloaded = size;
            String range = EncodedStrings.DOWNLOAD_RANGE_UNIT + "=" + size + "-";
            connection.getParams().putHeader(EncodedStrings.DOWNLOAD_HTTP_HEADER_PARTIAL,range);
        } else {
        	this.downloaded = 0;
        	connection.getParams().putHeader(EncodedStrings.DOWNLOAD_HTTP_HEADER_PARTIAL,EncodedStrings.DOWNLOAD_RANGE_UNIT + "=0-");
        }
        manager = DownloadManager.peekInstance();
    }
    
    /**
     * Restart download task if failed previous requests
     */
    private void restart() {
        // A fresh request replaces connection, and the old one is left with the caller. Headers
        // and listener are set first; then state 1 is saved, and refreshTask resets and queues the
        // request, but only while the manager still lists this task.
        connection = new HttpRequest(DownloadManager.peekInstance().context, new RequestParams(url));
        applyHeaders();
        startRequest();
        updateStatus(1);
        manager.refreshTask(this);
    }
    
    /**
     * apply http extended headers to http request
     */
    private void applyHeaders() {
        // Sets three preset headers, then the range header the same way startRequest does, then
        // two more presets. restart calls startRequest right after, and it writes the same range
        // value again.
        if (connection != null) { 
			connection.getParams().putHeader(EncodedStrings.DOWNLOAD_PRESET_HEADER_FIRST,
					EncodedStrings.DOWNLOAD_PRESET_VALUE_FIRST);
			connection.getParams().putHeader(EncodedStrings.DOWNLOAD_PRESET_HEADER_SECOND,
					EncodedStrings.DOWNLOAD_PRESET_VALUE_SECOND);
			connection.getParams().putHeader(EncodedStrings.DOWNLOAD_PRESET_HEADER_THIRD,
					EncodedStrings.DOWNLOAD_PRESET_VALUE_THIRD);

			long size = 0;
			if (flags == 1) {
				size = getPartialLength();
				this.downloaded = size;
				String range = EncodedStrings.DOWNLOAD_RANGE_UNIT + "=" + size + "-";
				connection.getParams().putHeader(EncodedStrings.DOWNLOAD_HTTP_HEADER_PARTIAL, range);
			} else {
				connection.getParams().putHeader(EncodedStrings.DOWNLOAD_HTTP_HEADER_PARTIAL,
						EncodedStrings.DOWNLOAD_RANGE_UNIT + "=0-");
				this.downloaded = 0;
			}
			connection.getParams().putHeader(EncodedStrings.DOWNLOAD_PRESET_HEADER_FOURTH,
					EncodedStrings.DOWNLOAD_PRESET_VALUE_FOURTH);
			connection.getParams().putHeader(EncodedStrings.DOWNLOAD_PRESET_HEADER_FIFTH,
					EncodedStrings.DOWNLOAD_PRESET_VALUE_FIFTH);

		}
        
    }
    
    /**
     * get the downloaded file length
     * 
     * @param out
     *            output file writer
     * @return the available length of the downloaded file
     * @throws IOException
     */
    public long getLength(RandomAccessFile out) throws IOException {
        return out.length();
    }
    
    /**
     * get extra infomation of download task
     * 
     * @return the extra data
     */

	public String getExtra() {
		return extra;
	}

	/**
	 * split a range header value
	 * 
	 * @param range
	 *            the header string
	 * @return an array of String number
	 */
	public String[] splitRange(String range) {
		// Drops the first six characters and splits the rest on '-' or '/'. For example, "units
		// 100-199/1000" gives "100", "199" and "1000"; writeStream uses only the first.
		return range.substring(6).split("[-/]");

	}

	/**
	 * Only one listener is kept, and a new call replaces it. With null, progress and state
	 * callbacks stop, because both call sites check for it.
	 */
	public void setListener(ProgressListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStatusChanged(BaseRequest request, int state) {
		// Callbacks count only while this task is in state 1 or 2; in any other state, such as 0
		// after cancel, they are ignored.
		switch (status) {
		case 1:
		case 2: {
			switch (state) {
			case 200: {
				// State 2 must be set first, because writeStream's loop keeps reading only while
				// status is 2.
				updateStatus(2);

				InputStream stream = request.getResponseStream();
				input = new BufferedInputStream(stream, 4096);

				// totalSize is cleared so that getTotalSize reads it again from this response
				// rather than returning a stored value.
				totalSize = -1;
				totalSize = getTotalSize();
				// The whole transfer runs on the thread that delivered this callback.
				writeStream(input);
				break;
			}
			// request errors are retried
			case -4:
			case -3:
				handleError(request.getError());
				break;
			case -2:
				break;
			default: {
				// Any other state code cancels the request without changing this task's state.
				request.cancel();
				break;
			}
			}
		}
		}
	}
    
    /**
     * @param tag the tag to set
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }
    
    /**
     * @return the connection
     */
    public BaseRequest getConnection() {
        return connection;
    }
    
    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Setting the current state again does nothing. Reaching 4 while the manager is paused, or 5
     * while it is stopped, cancels the task; the nested updateStatus(0) saves 0 and tells the
     * listener 0 before this call reports 4 or 5. Otherwise saveTask stores the change, but only
     * while the manager lists this task.
     */
    void updateStatus(int status) {
        if (status != this.status) {
            this.status = status;
            if (status == 4 && manager.isPaused()
                    || status == 5 && manager.isStopped()) {
                cancel();
            } else {
                manager.saveTask(this);
            }
            if (listener != null) {
                listener.onStatusChanged(this, statusForListener(status));
            }
        }
    }
    
    public File getFile() {
        return file;
    }
    
    /**
     * If the target file already exists, the task goes straight to state 4 with no request. In
     * state 0 it is added when the manager holds no equal task, or when the equal one is in state
     * 4 or 5. State 1 is set before addTask, so the row that addTask inserts already has it, since
     * saveTask ignores unlisted tasks. In any other state nothing happens.
     */
    public void start() {
        if (fileExists()) {
            updateStatus(4);
        } else
            switch (status) {
                case 0: {
                    DownloadTask exists = manager.findTask(this);
                    if (exists == null) {
                        downloaded = 0;
                        updateStatus(1);
                        manager.addTask(this);
                    } else if ((exists.status == 4 || exists.status == 5) && file != null) {
                        updateStatus(1);
                        manager.addTask(this);
                    }
                    break;
                }
            }
    }
    
    /**
     * Only states 3 and 5 restart. After state 5 the retry counter is 0 again, so a retried
     * download gets three more attempts.
     */
    public void retry() {
        switch (status) {
            case 3:
            case 5:{
                restart();
                break;
            }
            
        }
    }
    
    /**
     * Two tasks are equal when both url and file are non-null and equal. findTask and the manager
     * list's contains and remove match tasks this way.
     */
    public boolean equals(Object o) {
        if (o instanceof DownloadTask) {
            DownloadTask t = (DownloadTask) o;
            String url = getUrl();
            if (url != null && file != null && url.equals(t.getUrl()) && file.equals(t.getFile())) {
                return true;
            } else
                return false;
        } else
            return false;
    }
    
    /**
     * State 0 is saved while the task is still listed; removeTask then deletes its row and cancels
     * the current request.
     */
    public void cancel() {
        updateStatus(0);
        manager.removeTask(this);
    }
    
    public int getStatus() {
        return status;
    }
    
    /**
     * Returns the cached size unless it is -1 and the current request has status 200. In that case
     * it parses the text after the last '/' of the DOWNLOAD_HTTP_HEADER_RANGE header, so "units
     * 0-99/1000" gives 1000. Without that header the size stays -1.
     */
    public long getTotalSize() {
        if (connection == null) {
            return totalSize;
        }
        if (totalSize == -1 && connection.getStatus() == 200) {
            Map headers = connection.getResponseHeaders();
            if (headers != null) {
                String contentRange = (String) headers.get(EncodedStrings.DOWNLOAD_HTTP_HEADER_RANGE);
                if (contentRange != null) {
                    String range = contentRange.substring(contentRange.lastIndexOf("/") + 1);
                    totalSize = Long.valueOf(range.trim());
                }
            }
        }
        return totalSize;
    }
    
    public long getDownloaded() {
        return downloaded;
    }
    
    public String getEtag() {
        // Once found, the value is kept. The DOWNLOAD_HTTP_HEADER_NAME header is read only while
        // etag is null and the request has status 200.
        if (etag == null && connection.getStatus() == 200) {
            Map headers = connection.getResponseHeaders();
            if (headers != null) etag = (String) headers.get(EncodedStrings.DOWNLOAD_HTTP_HEADER_NAME);
        }
        return etag;
    }
    
    /**
     * @return the file name
     */
    public String getName() {
        return name;
    }
    
    /**
     * @return the flags
     */
    public int getFlags() {
        return flags;
    }
    
    public String getUrl() {
        return url;
    }
    
    /**
     * @return the tag
     */
    public Object getTag() {
        return tag;
    }
    
    /**
     * Returns the length of the temporary file that writeStream fills, or 0 when it is missing or
     * not a plain file; the resume offsets come from this value.
     */
    public long getPartialLength() {
        File tmp = new File(file.getAbsoluteFile() + EncodedStrings.DOWNLOAD_TMP_FILE_SUFFIX);
        if (tmp.exists() && tmp.isFile()) return tmp.length();
        return 0;
    }
    
    /**
     * Checks the final target, not the temporary file; start treats an existing target as a
     * finished download.
     */
    public boolean fileExists() {
        if (file != null)
            return file.exists();
        else
            return false;
    }
    
    /**
     * Prints url, file, status, downloaded and totalSize; etag, name, flags and extra are left
     * out.
     */
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("[");
        buf.append(getUrl());
        buf.append(" ");
        buf.append(file);
        buf.append(" ");
        buf.append(status);
        buf.append(" ");
        buf.append(downloaded);
        buf.append(" ");
        buf.append(totalSize);
        buf.append("]");
        return buf.toString();
    }
}
