package android.engine.download4;

import android.content.Context;
import android.engine.http.RequestQueue;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Download Manager, manage all download tasks
 */
public class DownloadManager {
    // for singleton pattern
    private static DownloadManager instance = null;
    
    /**
     * Application context(from ApplicationContext)
     */
    Context context;
    
    /**
     * Request scheduler for http requests
     */
    private RequestQueue scheduler;
    
    /**
     * Download tasks
     */
    private LinkedList tasks;
    
    /**
     * Persistent storage(database) of all download tasks
     */
    private DownloadStore store;
    
    /**
     * paused state of the Download Manage
     */
    private boolean paused;
    
    /**
     * stopped state of the Download Manage
     */
    private boolean stopped;
    
    /**
     * constructor
     * 
     * @param context
     *            application context
     */
    private DownloadManager(Context context) {
        // The instance is set before the tasks are built, because DownloadTask reads it through
        // peekInstance during construction.
        instance = this;
        this.context = context;
        scheduler = new RequestQueue();
        tasks = new LinkedList();
        
        store = new DownloadStore(context);
        // Reloads saved tasks on start. Completed ones (status 4) are not added back to the list.
        List downloads = store.queryAll();
        for (Iterator i = downloads.iterator(); i.hasNext();) {
            DownloadInfo info = (DownloadInfo) i.next();
            DownloadTask task = new DownloadTask(context, info);
            int status = task.getStatus();
            // unfinished downloads of a previous run are marked failed
            switch (status) {
               // Statuses 1, 2 and 3 cannot still be active after a restart, so they are saved as
               // failed (5). The original status is still used for the check below.
               case 1:
               case 2:
               case 3:
                   task.updateStatus(5);
                  break;
            }
            if (status != 4) {
                tasks.add(task);
            }
        }
        for (Iterator i = tasks.iterator(); i.hasNext();) {
            i.next();
        }
    }
    
    /**
     * get the DownloadManager instance
     * 
     * @return the DownloadManager instance
     */
    public static DownloadManager peekInstance() {
        return instance;
    }
    
    /**
     * get the DownloadManager instance
     * 
     * @param context
     *            application context
     * @return the DownloadManager instance
     */
    public synchronized static DownloadManager getInstance(Context context) {
        // Synchronised so only one manager is built. The application context is kept so no
        // Activity is held alive.
        if (instance == null) {
            context = context.getApplicationContext();
            instance = new DownloadManager(context);
        }
        return instance;
    }
    
    /**
     * convert a DownloadTask to DownloadInfo
     * 
     * @param task
     *            input DownloadTask object
     * @return a DownloadInfo object
     * @see DownloadInfo
     */
    private DownloadInfo toDownloadInfo(DownloadTask task) {
        DownloadInfo info = new DownloadInfo();
        info.url = task.getUrl();
        // An empty path is stored when there is no file, because the path is part of the key the
        // store uses.
        info.path = (task.getFile() == null ? "" : task.getFile().toString());
        info.status = task.getStatus();
        info.totalSize = task.getTotalSize();
        info.downloaded = task.getDownloaded();
        info.etag = task.getEtag();
        info.name = task.getName();
        info.flags = task.getFlags();
        info.extra = task.getExtra();
        return info;
    }
    
    /**
     * Search a DownloadTask in download tasks
     * 
     * @param task
     *            Input DownloadTask
     * @return the matched DownloadTask, <code>null</code> if no match found
     */
    public DownloadTask findTask(DownloadTask task) {
        // Uses DownloadTask.equals, so a match means the same url and file, not the same object.
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                DownloadTask t = (DownloadTask) tasks.get(i);
                if (t.equals(task)) return t;
            }
            return null;
        }
    }
    
    /**
     * add a new DownloadTask to DownloadManager
     * 
     * @param task
     *            DownloadTask to add
     */
    void addTask(DownloadTask task) {
        // Adds the task in memory, saves it, then queues its request, all under the tasks lock.
        synchronized (tasks) {
            tasks.add(task);
            store.insert(toDownloadInfo(task));
            scheduler.enqueue(task.getConnection());
        }
    }
    
    /**
     * check if the DownloadManager is in paused state
     * 
     * @return <code>true</code> if the DownloadManager is in paused state
     */
    public boolean isPaused() {
        return this.paused;
    }
    
    /**
     * remove a DownloadTask from DownloadManager
     * 
     * @param task
     *            the DownloadTask to remove
     */
    public void removeTask(DownloadTask task) {
        synchronized (tasks) {
            // The store record and the connection are touched only when the task was really in the
            // list, so a second call does nothing.
            if (tasks.remove(task)) {
                store.delete(toDownloadInfo(task));
                task.getConnection().cancel();
            }
        }
    }
    
    /**
     * check if the DownloadManager is in stopped state
     * 
     * @return <code>true</code> if the DownloadManager is in stopped state
     */
    public boolean isStopped() {
        return this.stopped;
    }
    
    /**
     * get all DownloadTasks in DownloadManager
     * 
     * @return List of DownloadTask objects
     */
    public List getTasks() {
        // Returns the live list; anyone walking it should hold a lock on it as this class does.
        return this.tasks;
    }
    
    /**
     * reset the request of a DownloadTask and queue it again
     * 
     * @param task
     *            the DownloadTask object to refresh
     */
    void refreshTask(DownloadTask task) {
        // Only tasks the manager still holds are queued again. A removed task stays stopped.
        synchronized (tasks) {
            if (tasks.contains(task)) {
                task.getConnection().reset();
                scheduler.enqueue(task.getConnection());
            }
        }
    }
    
    /**
     * refresh a DownloadTask in DownloadStore
     * 
     * @param task
     *            the DownloadTask object to refresh
     */
    public void saveTask(DownloadTask task) {
        // Tasks not in the list are never written, so a removed task cannot be saved back into the
        // store.
        synchronized (tasks) {
            if (tasks.contains(task)) {
                store.update(toDownloadInfo(task));
            }
        }
    }
}
