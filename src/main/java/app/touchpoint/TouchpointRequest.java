/*
 * Cached request with an empty url and a fixed cache key, so every instance shares one cache
 * entry.
 */
package app.touchpoint;

import app.data.ErrorPolicy;
import app.data.SessionCache;
import app.interaction.StorageManager;
import network.RequestDispatcher;

public final class TouchpointRequest extends CachedRequest {

    public TouchpointRequest(SessionCache sessionCache, RequestDispatcher dispatcher,
                             ErrorPolicy errorHandler, StorageManager cache, boolean cacheEnabled) {
        super("", sessionCache, dispatcher, errorHandler, cache, cacheEnabled);
    }

    @Override
    public String getCacheKey() {
        return "BaseTouchpointProperties";
    }
}
