// Stand-in for the ad engine's network task: opens no connection, never answers.
package android.engine.net;

import android.content.Context;

public class HttpRequestTask extends NetTask {
    public HttpRequestTask(Context context, NetRequest request) {
        this.request = request;
    }
}
