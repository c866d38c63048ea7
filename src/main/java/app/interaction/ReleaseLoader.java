// Stand-in for the Quatato feedback SDK's design-time session (the SDK is not served; AppComponent
// builds it in createSession and sets its fields): loads the interaction regions of the screen for
// the admin overlay and keeps them in regionCache.
package app.interaction;

import com.quatato.connectivity.OneDesignTimeApi;

import java.util.ArrayList;
import java.util.Set;

import app.data.ErrorHandlerBase;
import app.data.ErrorReporter;

public final class ReleaseLoader {
    public com.quatato.j_2 appState;
    public InteractionTracker2 interactionTracker;
    public AppComponent.SdkConfig config;
    public ErrorHandlerBase listener;
    public ErrorReporter errorReporter;
    public OneDesignTimeApi api;
    public final InteractionRegionCache regionCache = new InteractionRegionCache(60);

    /**
     * Loads the region of every interaction on screen; the callback hears once, after the last
     * answer, or at the first failure. With no interaction on screen it succeeds at once.
     */
    public void fetch(ResultCallback callback) {
        Set<String> names = interactionTracker.getInteractionIds();
        if (names.isEmpty() || api == null) {
            callback.onSuccess();
            return;
        }
        int[] requestsInProgress = new int[]{names.size()};
        boolean[] hasCompleted = new boolean[]{false};
        for (String name : new ArrayList<>(names)) {
            api.getInteractionRegion(config.userAgent + name,
                    new InteractionRegionCallback(this, requestsInProgress, hasCompleted, callback, name));
        }
    }

    /** A data attribute was created: the callback gets it. */
    public void onAttributeCreated(com.quatato.adminscreens.a_2 attribute, ResultCallback callback) {
        callback.onSuccess(attribute);
    }
}
