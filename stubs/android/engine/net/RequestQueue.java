// Stand-in for the ad engine's network task queue: runs nothing.
package android.engine.net;

public class RequestQueue {
    public void submit(NetTask task) {
    }
}
