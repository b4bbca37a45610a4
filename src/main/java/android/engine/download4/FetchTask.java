/*
 * Copies the source path to the destination with AppUtils.copyFile on whichever thread runs it,
 * then sends the stored message to the stored handler.
 */
package android.engine.download4;

import android.engine.storage.AppUtils;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

class FetchTask implements Runnable {
    final String source;
    final String destination;
    final Handler handler;
    final Message message;

	final AsyncFileLoader owner;
	
    FetchTask(AsyncFileLoader theOwner, String from, String to, Handler handler, Message message) {
    	owner = theOwner;
        source = from;
        destination = to;
        this.handler = handler;
        this.message = message;
    }
   
    @Override
    public void run() {
        try {
            AppUtils.copyFile(source, destination);
            // The message goes out only when the copy returns normally; after an IOException only
            // the stack trace is printed and the handler hears nothing.
            handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
