/*
 * Cached request whose cache key is derived from its url.
 */
package app.touchpoint;

import androidx.fragment.app.n_2;

import app.data.ErrorPolicy;
import app.data.SessionCache;
import network.LifecycleObserver;
import network.RequestDispatcher;

public final class InteractionRequest extends CachedRequest {

    public InteractionRequest(String url, SessionCache sessionCache, RequestDispatcher dispatcher,
                              ErrorPolicy errorHandler, LifecycleObserver cache, boolean cacheEnabled) {
        super(url, sessionCache, dispatcher, errorHandler, cache, cacheEnabled);
    }

    @Override
    public String getCacheKey() {
        return n_2
                .d("InteractionProperties_")
                .append(url
                        .replace("/", "")
                        .replace(":", "_"))
                .toString();
    }
}
