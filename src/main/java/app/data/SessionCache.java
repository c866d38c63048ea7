// Stand-in for the Quatato feedback SDK's request queue (the SDK is not served): the runtime's
// requests wait here until the runtime is started, then go out one after the other through the
// runtime web API. While the user is opted out nothing is queued: the request gets the error
// "Optout enabled.". An answer's TID replaces the stored one.
package app.data;

import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.connectivity.OneRuntimeServiceApi;

import java.util.HashSet;
import java.util.LinkedList;

import app.interaction.CaptureStore;
import app.interaction.InteractionTracker2;
import app.touchpoint.NetworkRequest;
import config.AppConfig;
import consent.OptOutController;
import dispatch.Dispatcher;

public final class SessionCache {
    public static final int TYPE_INTERACTION = 1;
    public static final int TYPE_RESPONSE_CODE = 2;
    public static final int TYPE_END_OF_SEGMENT = 3;
    public static final int TYPE_PROPERTIES = 12;

    public final CaptureStore runtime;
    public final OneRuntimeServiceApi api;
    public final String host;
    public final AppConfig appConfig;
    public final InteractionTracker2 environment;
    public final Dispatcher tidStore;
    public final OptOutController optOut;

    /** Requests waiting to go out. */
    public final LinkedList<CacheEntry> cache = new LinkedList<>();
    /** Interaction paths requested in this session. */
    public final HashSet<String> keys = new HashSet<>();
    /** False until the runtime starts; requests only queue meanwhile. */
    public boolean enabled = false;
    /** The request that went out last. */
    public CacheEntry current;
    public final EventHandler handler = new EventHandler();

    public SessionCache(CaptureStore runtime, OneRuntimeServiceApi api, String host, AppConfig appConfig,
                        InteractionTracker2 environment, Dispatcher tidStore, OptOutController optOut) {
        this.runtime = runtime;
        this.api = api;
        this.host = host;
        this.appConfig = appConfig;
        this.environment = environment;
        this.tidStore = tidStore;
        this.optOut = optOut;
        if (optOut instanceof app.events.OptOutManager) {
            // Opting out drops what is still waiting.
            ((app.events.OptOutManager) optOut).addListener(new ClearCacheCallback(this), false);
        }
    }

    public void enqueue(CacheEntry entry) {
        if (entry.callback != null) {
            entry.callback.entry = entry;
        }
        if (optOut.isOptedOut()) {
            if (entry.callback != null) {
                entry.callback.onError(new NetworkOperationError(-1, "", "Optout enabled."));
            }
            return;
        }
        if (entry.type == TYPE_INTERACTION && entry.request.getUri() != null) {
            keys.add(entry.request.getUri());
        }
        synchronized (cache) {
            cache.add(entry);
        }
        if (enabled) {
            flush();
        }
    }

    public void start() {
        enabled = true;
        flush();
    }

    /** Sends every waiting request, oldest first. */
    public void flush() {
        while (true) {
            CacheEntry entry;
            synchronized (cache) {
                entry = cache.poll();
            }
            if (entry == null) {
                return;
            }
            current = entry;
            EntryCallback callback = new EntryCallback(entry);
            switch (entry.type) {
                case TYPE_PROPERTIES:
                    api.sendProperties(entry.request, callback);
                    break;
                case TYPE_RESPONSE_CODE:
                    api.sendResponseCode(entry.request, callback);
                    break;
                case TYPE_END_OF_SEGMENT:
                    api.sendPing(entry.request, callback);
                    break;
                default:
                    api.sendInteraction(entry.request, callback);
            }
        }
    }

    /** A queued request: what is sent, who gets the answer, its kind and the answer once there. */
    public static final class CacheEntry {
        public BaseResponse response;
        public final BaseRequest request;
        public final NetworkRequest callback;
        public final int type;

        public CacheEntry(BaseResponse response, BaseRequest request, NetworkRequest callback, int type) {
            this.response = response;
            this.request = request;
            this.callback = callback;
            this.type = type;
        }
    }

    /** The end of the user's segment: sent as a ping for the path ("" is the touchpoint itself). */
    public static final class EndOfSegment {
        public final String interactionPath;
        public final BaseRequest request;
        public final NetworkRequest callback;

        public EndOfSegment(String interactionPath, BaseRequest request, NetworkRequest callback) {
            this.interactionPath = interactionPath;
            this.request = request;
            this.callback = callback;
        }
    }

    /** Events of the session, such as the end of a segment. */
    public final class EventHandler {
        public void handle(Object event) {
            if (event instanceof EndOfSegment) {
                EndOfSegment end = (EndOfSegment) event;
                BaseRequest request = end.request != null ? end.request : new BaseRequest(runtime.interactionUri(end.interactionPath));
                enqueue(new CacheEntry(null, request, end.callback, TYPE_END_OF_SEGMENT));
            }
        }
    }

    public final class EntryCallback implements NetworkOperationCallback {
        public final CacheEntry entry;

        public EntryCallback(CacheEntry entry) {
            this.entry = entry;
        }

        @Override
        public void onSuccess(Object response) {
            BaseResponse answer = (BaseResponse) response;
            if (answer != null && answer.getTid() != null && !answer.getTid().isEmpty() && tidStore instanceof TidStore) {
                ((TidStore) tidStore).setTid(answer.getTid());
            }
            if (entry.callback == null) {
                return;
            }
            if (answer == null) {
                entry.callback.onEmpty();
            } else {
                entry.response = answer;
                entry.callback.onResponse(answer);
            }
        }

        @Override
        public void onFailure(NetworkOperationError error) {
            if (entry.callback != null) {
                entry.callback.onError(error);
            }
        }
    }
}
