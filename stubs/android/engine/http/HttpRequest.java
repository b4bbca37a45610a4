// Stand-in for the ad engine's HTTP request: opens no connection, never answers.
package android.engine.http;

import android.content.Context;

public class HttpRequest extends BaseRequest {
    public HttpRequest(Context context, RequestParams params) {
        this.params = params;
    }
}
