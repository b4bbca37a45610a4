// Stand-in for the ad engine's HTTP request: opens no connection, never answers.
package android.engine.http;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BaseRequest {
    protected RequestParams params;

    public RequestParams getParams() {
        return params;
    }

    public void setListener(RequestListener listener) {
    }

    public int getStatus() {
        return 0;
    }

    public Map getResponseHeaders() {
        return new HashMap();
    }

    public InputStream getResponseStream() {
        return null;
    }

    public Exception getError() {
        return null;
    }

    public void cancel() {
    }

    public void reset() {
    }
}
