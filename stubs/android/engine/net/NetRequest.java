// Stand-in for the ad engine's network request description: keeps nothing, sends nothing.
package android.engine.net;

public class NetRequest {
    public NetRequest(String url) {
    }

    public void addHeader(String name, String value) {
    }
}
