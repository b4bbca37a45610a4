// Stand-in for the ad engine's HTTP request parameters: keeps nothing, sends nothing.
package android.engine.http;

public class RequestParams {
    public RequestParams(String url) {
    }

    public void putHeader(String name, String value) {
    }
}
