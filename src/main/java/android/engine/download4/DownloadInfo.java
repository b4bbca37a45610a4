/*
 * Holds one row of the download table as plain public fields, with the column-name constants
 * DatabaseHelper uses to build the table. DownloadStore copies fields to and from database rows,
 * and DownloadManager fills one from a DownloadTask before each insert, update or delete.
 */
package android.engine.download4;

import android.engine.strings.EncodedStrings;

/**
 * 下载任务记录
 */
class DownloadInfo {
    /**
     * 标识字段
     */
	public static final String COLUMN_ID = EncodedStrings.DOWNLOAD_COLUMN_ID;
    
    /**
     * Url字段
     */
	public static final String COLUMN_URL = EncodedStrings.DOWNLOAD_COLUMN_URL;
    
    /**
     * 本地文件路径字段
     */
	public static final String COLUMN_PATH = EncodedStrings.DOWNLOAD_COLUMN_PATH;
    
    /**
     * 已下载字段
     */
	public static final String COLUMN_DOWNLOADED = EncodedStrings.DOWNLOAD_COLUMN_DOWNLOADED;
    
    /**
     * 文件总体长度字段
     */
	public static final String COLUMN_TOTAL = EncodedStrings.DOWNLOAD_COLUMN_TOTAL;
    
    /**
     * 当前状态字段
     */
	public static final String COLUMN_STATUS = EncodedStrings.DOWNLOAD_COLUMN_STATUS;
    
    /**
     * 名称字段
     */
	public static final String COLUMN_NAME = EncodedStrings.DOWNLOAD_COLUMN_NAME;
    
    /**
     * Etag字段
     */
	public static final String COLUMN_ETAG = EncodedStrings.DOWNLOAD_COLUMN_ETAG;
    
    /**
     * Flags字段
     */
	public static final String COLUMN_FLAGS = EncodedStrings.DOWNLOAD_COLUMN_FLAGS;
    
    /**
     * Extra信息字段
     */
	public static final String COLUMN_EXTRA = EncodedStrings.DOWNLOAD_COLUMN_EXTRA;

	/**
	 * A new record has totalSize -1 (size unknown) and zero or null in every other field; callers
	 * set the fields directly.
	 */
	public DownloadInfo() {
    }

	/**
     * Url字段
     */
	public String url;

    /**
     * 本地路径字段
     */
	public String path;

    /**
     * 当前已下载完字段
     */
	public long downloaded;

    /**
     * 文件总体大小字段
     */
	public long totalSize = -1;

    /**
     * 当前的下载状态
     */
	public int status;

    /**
     * ETag字段
     */
	public String etag;

    /**
     * Name字段
     */
	public String name;

    /**
     * 其它标识位字段
     */
	public int flags;
	
    /**
     * 扩展信息字段
     */
    public String extra;
    
    /**
     * Prints the fields inside brackets with spaces between them, two spaces before etag and name,
     * and leaves out flags. Null strings print as "null", so a record with only url "u" set gives
     * "[u null 0 0 -1  null  null null]".
     */
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("[");
        buf.append(url);
        buf.append(" ");
        buf.append(path);
        buf.append(" ");
        buf.append(status);
        buf.append(" ");
        buf.append(downloaded);
        buf.append(" ");
        buf.append(totalSize);
        buf.append("  ");
        buf.append(etag);
        buf.append("  ");
        buf.append(name);
        buf.append(" ");
        buf.append(extra);
        buf.append("]");
        return buf.toString();
    }
}
