/*
 * A set listener takes priority over the parent's filtering and dispatch. The response only gets
 * its interaction path, and the listener is told that a response arrived.
 */
package app.touchpoint;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

import app.data.ErrorPolicy;
import app.data.SessionCache;
import app.interaction.EventDispatcher;
import app.interaction.InteractionTracker2;
import network.RequestDispatcher;
import network.ResponseListener;

/**
 * Notifies its request listener about an incoming response if one is set;
 * otherwise the response is handled like in {@link NotifyingRequest}.
 */
public final class ListenerNotifyingRequest extends NotifyingRequest {

    /**
     * May be null; in that case the response goes through the parent's handling.
     */
    public ResponseListener listener;

    public ListenerNotifyingRequest(String url, SessionCache sessionCache,
                                    RequestDispatcher dispatcher, ErrorPolicy errorHandler,
                                    EventDispatcher resultNotifier, InteractionTracker2 eventNotifier,
                                    String prefix, ResponseListener listener) {
        super(url, sessionCache, dispatcher, errorHandler, resultNotifier, eventNotifier, prefix);
        this.listener = listener;
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (listener != null) {
            response.setInteractionPath(url);
            // The response itself is not passed on, and the session cache, dispatcher and tracker
            // are skipped.
            listener.notifyListener();
            return;
        }
        super.onResponse(response);
    }
}
