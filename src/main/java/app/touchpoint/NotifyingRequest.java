/*
 * Publishes an accepted response in three places, each keyed by url: the current session cache
 * entry, the event dispatcher and the interaction tracker.
 */
package app.touchpoint;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

import app.data.ErrorPolicy;
import app.data.SessionCache;
import app.interaction.EventDispatcher;
import app.interaction.InteractionTracker2;
import network.RequestDispatcher;

/**
 * Filters incoming response and dispatches it through its cache together with
 * a corresponding event to its tracker.
 */
public class NotifyingRequest extends SplitPropertiesRequest {

    public final EventDispatcher resultNotifier;
    public final InteractionTracker2 eventNotifier;
    /**
     * A full url with a path is accepted only if it starts with this string.
     */
    public final String prefix;

    public NotifyingRequest(String url, SessionCache sessionCache, RequestDispatcher dispatcher,
                            ErrorPolicy errorHandler, EventDispatcher resultNotifier,
                            InteractionTracker2 eventNotifier, String prefix) {
        super(url, sessionCache, dispatcher, errorHandler);
        this.resultNotifier = resultNotifier;
        this.eventNotifier = eventNotifier;
        this.prefix = prefix;
    }

    @Override
    public void onResponse(BaseResponse response) {
        if ((url.matches(".+://\\S+/\\S+")) && (!url.startsWith(prefix))) {
            return;
        }

        // sessionCache.current must be set before a response arrives.
        sessionCache.current.response = response;
        resultNotifier.dispatch(url, response, true);
        eventNotifier.putResponse(url, response);
    }
}
