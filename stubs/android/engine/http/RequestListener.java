// Stand-in for the ad engine's HTTP request listener.
package android.engine.http;

public interface RequestListener {
    void onStatusChanged(BaseRequest request, int state);
}
