/*
 * Empties both the SessionCache's cache and its key collection whenever apply receives Boolean
 * true.
 */
package app.data;

import functions.Consumer2;

public final class ClearCacheCallback implements Consumer2 {

    public final SessionCache sessionCache;

    public ClearCacheCallback(SessionCache sessionCache) {
        this.sessionCache = sessionCache;
    }

    @Override
    public final void apply(Object o) {
        // The cast unboxes o, so a null argument throws NullPointerException.
        if ((Boolean) o) {
            sessionCache.cache.clear();
            sessionCache.keys.clear();
        }
    }
}
