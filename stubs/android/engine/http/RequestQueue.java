// Stand-in for the ad engine's HTTP request queue: runs nothing.
package android.engine.http;

public class RequestQueue {
    public void enqueue(BaseRequest request) {
    }
}
