/*
 * Copies a file on a new thread for each call, through FetchTask, and then sends the given message
 * to the handler.
 */
package android.engine.download4;

import android.os.Handler;
import android.os.Message;

public class AsyncFileLoader {
    
    public void runAsync(String from, String to, Handler handler, Message message) {
        new Thread(new FetchTask(this, from, to, handler, message)).start();
    }
}
