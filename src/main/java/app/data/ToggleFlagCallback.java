/*
 * Copies each value passed to the callback into the shared session cache's enabled flag.
 */
package app.data;

import functions.Consumer2;

public final class ToggleFlagCallback implements Consumer2 {

    public final SessionCache sessionCache;

    public ToggleFlagCallback(SessionCache sessionCache) {
        this.sessionCache = sessionCache;
    }

    @Override
    public final void apply(Object o) {
        // A non-Boolean argument throws ClassCastException here.
        sessionCache.enabled = (Boolean) o;
    }
}
