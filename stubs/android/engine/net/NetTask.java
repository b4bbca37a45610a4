// Stand-in for the ad engine's network task: opens no connection, never answers.
package android.engine.net;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class NetTask {
    protected NetRequest request;

    public NetRequest getRequest() {
        return request;
    }

    public void setListener(StateListener listener) {
    }

    public int getState() {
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
