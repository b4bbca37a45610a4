// Stand-in for the ad engine's network task listener.
package android.engine.net;

public interface StateListener {
    void onStateChanged(NetTask task, int status);
}
