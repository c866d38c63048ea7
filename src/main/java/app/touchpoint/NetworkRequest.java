// Stand-in for the Quatato feedback SDK's queued request base (the SDK is not served): one request
// of the runtime with the session cache it is queued in, the sender, the error policy and, once
// queued, its cache entry. The session cache hands it the answer, an empty answer or the error.
package app.touchpoint;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;

import app.data.ErrorPolicy;
import app.data.SessionCache;
import network.RequestDispatcher;

public abstract class NetworkRequest {
    public final String url;
    public final SessionCache sessionCache;
    public final RequestDispatcher dispatcher;
    public final ErrorPolicy errorHandler;
    public SessionCache.CacheEntry entry;

    public NetworkRequest(String url, SessionCache sessionCache, RequestDispatcher dispatcher, ErrorPolicy errorHandler) {
        this.url = url;
        this.sessionCache = sessionCache;
        this.dispatcher = dispatcher;
        this.errorHandler = errorHandler;
    }

    public abstract void onResponse(BaseResponse response);

    public abstract void onEmpty();

    public abstract void onError(NetworkOperationError result);
}
