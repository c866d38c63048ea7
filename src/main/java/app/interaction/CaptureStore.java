// Stand-in for the Quatato feedback SDK's runtime service (the SDK is not served; AppComponent
// builds it in createRuntime and sets its fields). It sends the app's interactions, properties and
// response codes through the session cache, and requests the answer of each interaction region
// that appears on screen.
package app.interaction;

import com.quatato.android.infrastructure.server.entitys.Property;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.connectivity.OneRuntimeServiceApi;

import java.util.ArrayList;
import java.util.List;

import actions.ActionProcessor;
import app.data.CustomProperties;
import app.data.ErrorHandlerBase;
import app.data.Logger;
import app.data.SessionCache;
import app.touchpoint.CachedRequest;
import app.touchpoint.InteractionCallbackRequest;
import app.touchpoint.NotifyingRequest;
import config.AppConfig;
import dispatch.Dispatcher;
import functions.Consumer2;
import network.ResponseCallback;

public final class CaptureStore implements InteractionCallback {
    public AppComponent.SdkConfig config;
    public ErrorHandlerBase listener;
    public SdkSettings settings;
    public InteractionTracker2 environment;
    public int mode;
    public StorageManager storageManager;
    public OneRuntimeServiceApi runtimeApi;
    public Dispatcher dispatcher;
    public AppConfig appConfig;
    public SessionCache sessionCache;
    public EventDispatcher eventDispatcher;
    public ActionProcessor actionProcessor;
    /** Listeners of the optimization count, also those registered before the runtime started. */
    public final List<Consumer2<Integer>> pendingConsumers = new ArrayList<>();
    public boolean started = false;

    /** The runtime's request queue. */
    public SessionCache session() {
        return sessionCache;
    }

    public void start() {
        started = true;
        sessionCache.start();
    }

    /** The URI of an interaction path: absolute paths stay, others go under the touchpoint URI. */
    public String interactionUri(String interactionPath) {
        if (interactionPath.matches(".+://\\S+/\\S+")) {
            return interactionPath;
        }
        return config.userAgent + interactionPath;
    }

    /** Sends an interaction of the app; the callback gets the answer or the error. */
    public void trackInteraction(String interactionPath, BaseRequest request, ResponseCallback<BaseResponse> callback) {
        InteractionCallbackRequest networkRequest = new InteractionCallbackRequest(null, interactionPath, sessionCache, runtimeApi, listener);
        networkRequest.callback = callback;
        sessionCache.enqueue(new SessionCache.CacheEntry(null, request, networkRequest, SessionCache.TYPE_INTERACTION));
    }

    /** Sends the response code a user gave to an optimization of an interaction path. */
    public void sendResponseCode(String responseCode, String interactionPath) {
        BaseRequest request = new BaseRequest(interactionUri(interactionPath));
        request.setProperties(new Property[]{new Property("responseCode", responseCode)});
        sessionCache.enqueue(new SessionCache.CacheEntry(null, request, null, SessionCache.TYPE_RESPONSE_CODE));
    }

    /** An interaction region appeared: its session starts and its answer is requested. */
    @Override
    public void onInteraction(String interactionName) {
        if (eventDispatcher != null) {
            eventDispatcher.sessionInfo.start(interactionName);
        }
        NotifyingRequest request = new NotifyingRequest(interactionName, sessionCache, runtimeApi, listener,
                eventDispatcher, environment, config.userAgent);
        sessionCache.enqueue(new SessionCache.CacheEntry(null, new BaseRequest(interactionUri(interactionName)), request,
                SessionCache.TYPE_INTERACTION));
    }

    /** A tracked view of a region was used: the region's interaction is sent with the view's path. */
    public void trackEvent(app.data.ViewNode node) {
        BaseRequest request = new BaseRequest(interactionUri(node.name));
        request.setProperties(new Property[]{new Property("trackerPath", node.tag)});
        sessionCache.enqueue(new SessionCache.CacheEntry(null, request, null, SessionCache.TYPE_INTERACTION));
    }

    /** Sends the push token; until the server took it, it stays marked as to be sent. */
    public void updatePushToken(final String pushToken) {
        storageManager.savePushToken(pushToken, true);
        runtimeApi.sendPushToken(pushToken, new NetworkOperationCallback() {
            @Override
            public void onSuccess(Object response) {
                storageManager.savePushToken(pushToken, false);
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                Logger.warn("Push token not sent: " + error.getMessage());
            }
        });
    }

    /**
     * Sends properties, for the touchpoint when their tag is empty, else for the tagged interaction.
     * They are stored first, so properties that could not be sent are sent again on the next
     * connection.
     */
    public void sendProperties(CustomProperties properties, CachedRequest request) {
        storageManager.executor.submit(new FileSaveTask(storageManager, properties, request.getCacheKey()));
        BaseRequest baseRequest = new BaseRequest(properties.tag.isEmpty() ? config.userAgent : interactionUri(properties.tag));
        baseRequest.setProperties(properties.withProperties(null));
        sessionCache.enqueue(new SessionCache.CacheEntry(null, baseRequest, request, SessionCache.TYPE_PROPERTIES));
    }
}
