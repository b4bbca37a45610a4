/*
 * Keeps one process-wide list of download tasks, mirrors it in SQLite through TaskDao and hands
 * each task's network request to a RequestQueue. The constructor rebuilds the list from stored
 * rows, dropping finished, blank-url, expired and duplicate records and marking interrupted ones
 * as status 5. Every list change locks on the list, then updates the stored rows and the request
 * together. DownloadTask reaches this class through getInstance(), so getInstance(Context) must
 * have run before any task is built.
 */
package android.engine.download3;

import android.content.Context;
import android.engine.net.RequestQueue;

import java.util.LinkedList;
import java.util.List;

public class DownloadManager {

    private static DownloadManager instance;
/**
 * Package-visible because DownloadTask builds each new HttpRequestTask from it; after
 * getInstance(Context) it holds the application context.
 */
Context context;
    private LinkedList tasks;
    /**
     * Read by DownloadTask.updateStatus: a task entering status 4 while waitingForWifi is set, or
     * status 5 while this flag is set, is paused and removed instead of saved.
     */
    private boolean waitingForNetwork;
    private boolean waitingForWifi;
    private RequestQueue scheduler;
    private TaskDao taskStore;

    private DownloadManager(Context context) {
        // Set before the restore loop because each DownloadTask built below calls getInstance(),
        // and its updateStatus uses that manager; without this they would see null.
        instance = this;

        this.context = context;
        scheduler = new RequestQueue();
        tasks = new LinkedList();
        taskStore = new TaskDao(context);

        // 将数据库中的记录恢复成内存结构
        for(TaskRecord tr : (List<TaskRecord>)taskStore.loadTasks()) {
            DownloadTask dt = new DownloadTask(context, tr);
            int state = dt.getStatus();

            // A null url does not count as invalid here; only a non-null url that is empty after
            // trimming does.
            boolean urlIsInvalid = (dt.getUrl() != null) && (dt.getUrl().trim().equals(""));

            // Status 4 is what saveStream sets after renaming the finished temporary file, so
            // completed downloads are not restored; discardTask also deletes their rows.
            if((state == 4) || urlIsInvalid) {
                discardTask(dt);
                continue;
            }

            // 超过30天的记录直接丢弃
            if((System.currentTimeMillis() - dt.getCreatedTime()) > 30L * 24 * 60 * 60 * 1000) {
                // The limit is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, larger than
                // Integer.MAX_VALUE, which is why the product starts from the long 30L.
                discardTask(dt);
                continue;
            }

            // A restored task's request has not been submitted, so tasks stored as 1, 2 or 3
            // become 5 and wait for retry(). updateTask saves this only when an equal task is
            // already listed, so otherwise the row keeps its old status.
            switch(state) {
                case 1:
                case 2:
                case 3:
                    dt.updateStatus(5);
                    break;
            }

            // A second record equal to one already loaded (same url and file) is discarded.
            // discardTask deletes every row with that url and path and takes the equal, kept task
            // out of the list, so the kept task is put back in its place and saved again.
            if(!isQueued(dt)==true) {
                tasks.add(dt);
            } else {
                int at = tasks.indexOf(dt);
                DownloadTask kept = (DownloadTask)tasks.get(at);
                discardTask(dt);
                tasks.add(at, kept);
                taskStore.insertTask(toRecord(kept));
            }
        }

        for(DownloadTask dt : (LinkedList<DownloadTask>)tasks) {
        }
    }

    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * Synchronized so two first calls cannot build two managers; the application context is stored
     * rather than the caller's context.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if(instance == null) {
            context = context.getApplicationContext();
            instance = new DownloadManager(context);
        }

        return instance;
    }

    /**
     * A null file is stored as an empty path; since rows are matched by url and path, such a task
     * matches any other empty-path row with the same url.
     */
    private TaskRecord toRecord(DownloadTask dt) {
        TaskRecord tr = new TaskRecord();
        tr.url = dt.getUrl();
        tr.filePath = (dt.getFile() == null)?"":(dt.getFile().toString());
        tr.status = dt.getStatus();
        tr.totalBytes = dt.getTotalLength();
        tr.downloadedBytes = dt.getDownloadedBytes();
        tr.etag = dt.getEtag();
        tr.headerValue = dt.getHeaderValue();
        tr.priority = dt.getPriority();
        tr.extra = dt.getExtra();
        tr.createdTime = dt.getCreatedTime();
        return tr;
    }

    /**
     * Uses DownloadTask.equals, so any task with the same url and file counts; the list is read
     * without locking.
     */
    public boolean isQueued(DownloadTask dt) {
        return tasks.contains(dt);
    }

    /**
     * Returns the listed instance, which may be a different object from dt, or null when no equal
     * task is listed.
     */
    public DownloadTask findTask(DownloadTask dt) {
        synchronized(tasks) {
            for(int i=0; i<tasks.size(); i++) {
                DownloadTask queued = (DownloadTask)tasks.get(i);
                if(queued.equals(dt)) {
                    return queued;
                }
            }
        }

        return null;
    }

    public boolean isWaitingForWifi() {
        return waitingForWifi;
    }

    /**
     * Does not check for an equal listed task; verifyFile does that before calling. Each call
     * inserts a new row.
     */
    void addTask(DownloadTask task) {
        synchronized(tasks) {
            tasks.add(task);
            taskStore.insertTask(this.toRecord(task));
            scheduler.submit(task.getRequest());
        }
    }

    public boolean isWaitingForNetwork() {
        return waitingForNetwork;
    }

    /**
     * Returns the live list, not a copy; callers iterating it should lock on it as this class
     * does.
     */
    public List getTasks() {
        return tasks;
    }

    /**
     * Deletes the row and cancels the request only when the task was actually listed.
     */
    public void removeTask(DownloadTask task) {
        synchronized(tasks){
            if(tasks.remove(task)) {
                taskStore.deleteTask(this.toRecord(task));
                task.getRequest().cancel();
            }
        }
    }

    /**
     * Unlike removeTask, deletes matching rows and cancels even when the task is not listed, which
     * the constructor relies on for records it never adds.
     */
    public void discardTask(DownloadTask task) {
        synchronized(tasks) {
            tasks.remove(task);
            taskStore.deleteTask(toRecord(task));
            task.getRequest().cancel();
        }
    }

    /**
     * Resets the existing request and resubmits it, but only for a listed task.
     */
    void resumeTask(DownloadTask task) {
        synchronized(tasks) {
            if(tasks.contains(task)) {
                task.getRequest().reset();
                scheduler.submit(task.getRequest());
            }
        }
    }

    /**
     * Writes to the database only for a listed task; an unlisted one is left untouched.
     */
    public void updateTask(DownloadTask task) {
        synchronized(tasks) {
            if(tasks.contains(task)) {
                taskStore.updateTask(toRecord(task));
            }
        }
    }
}
