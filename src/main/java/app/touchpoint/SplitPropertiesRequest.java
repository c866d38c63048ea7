package app.touchpoint;

import com.quatato.android.infrastructure.server.entitys.Property;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;

import app.data.ErrorPolicy;
import app.data.SessionCache;
import network.RequestDispatcher;

/**
 * Splits the properties of a request into separate requests, one per property,
 * when the server answers with HTTP 400.
 */
public class SplitPropertiesRequest extends NetworkRequest {

    public SplitPropertiesRequest(String url, SessionCache sessionCache,
                                  RequestDispatcher dispatcher, ErrorPolicy errorHandler) {
        super(url, sessionCache, dispatcher, errorHandler);
    }

    @Override
    public void onResponse(BaseResponse response) {}

    @Override
    public void onEmpty() {}

    /**
     * On an HTTP 400 error the properties of the original request are split and
     * each one is re-issued in its own request.
     */
    @Override
    public void onError(NetworkOperationError result) {
        // Only HTTP 400 is handled. Other errors and a null result are ignored here.
        if ( (result != null) &&
                (result.getHttpStatusCode() == 400) ) {
            // Check if entry could be found
            if (entry != null) {
                // Get properties of original request
                Property properties[] = entry.request.getProperties();
                // Without properties there is nothing to re-issue.
                if (properties == null)
                    return;

                // Re-add call for each property
                for (int i = 0; i < properties.length; i++) {
                    BaseRequest request = new BaseRequest(entry.request.getUri());
                    // The follow-up request has no cache and caching is disabled, so its cache
                    // handling never casts the null cache.
                    TouchpointRequest current = new TouchpointRequest(
                            sessionCache,
                            dispatcher,
                            errorHandler,
                            null,
                            false
                    );
                    // Each new request carries exactly one property of the original.
                    request.setProperties(new Property[]{properties[i]});
                    // The local entry shadows the field. this.entry supplies the original
                    // response.
                    SessionCache.CacheEntry entry = new SessionCache.CacheEntry(this.entry.response, request,
                            current, 12);
                    sessionCache.enqueue(entry);
                }
            }
        }
    }
}
