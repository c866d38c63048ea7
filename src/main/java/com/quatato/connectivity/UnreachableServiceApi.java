// Stand-in for the Quatato feedback SDK's transport (the SDK is not served and its server is an
// outside service that can't be had): every call fails at once with HTTP 503, the way an
// unreachable service answers, so the SDK's error paths run. It answers nothing else.
package com.quatato.connectivity;

import com.quatato.android.infrastructure.server.requests.AddNewDataAttributeRequest;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.WorkspaceResponse;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Implements both the runtime and the design-time interfaces, so one object can serve as either
 * transport. Every call records itself in calls, and every callback call fails synchronously on
 * the caller's thread, unlike HttpRuntimeServiceApi, which answers later on the main thread.
 */
public class UnreachableServiceApi implements OneRuntimeServiceApi, OneDesignTimeApi {
    public static final int STATUS = 503;
    public static final String STATUS_MESSAGE = "Service Unavailable";

    /** The host the SDK was configured with; only named in the error. */
    public final String host;
    /** The last requests made (at most 1000), newest last, as "kind uri". */
    public final java.util.ArrayList<String> calls = new java.util.ArrayList<>();

    /**
     * host is used only in the error's text; no connection is ever made to it.
     */
    public UnreachableServiceApi(String host) {
        this.host = host;
    }

    /**
     * Builds a fresh error on each call, so no two failures share one instance.
     */
    public NetworkOperationError error() {
        return new NetworkOperationError(STATUS, STATUS_MESSAGE, "The Quatato service at " + host + " is not reachable");
    }

    /**
     * fail is the common path of every callback method: record the call, log it, then report the
     * failure.
     */
    public void fail(String call, NetworkOperationCallback callback) {
        // calls is locked because requests can come from several threads and ArrayList is not
        // synchronized; any reader of the public list has to lock on it as well.
        synchronized (calls) {
            calls.add(call);
            // Keeps the record bounded: the 1001st add drops the oldest entry, so the size stays
            // at 1000.
            if (calls.size() > 1000) {
                calls.remove(0);
            }
        }
        app.data.Logger.log(app.data.Logger.networkChannel, call + ": " + STATUS + " " + STATUS_MESSAGE);
        // The callback runs before fail returns. A null callback is skipped, but the call is still
        // recorded and logged.
        if (callback != null) {
            callback.onFailure(error());
        }
    }

    @Override
    public void sendInteraction(BaseRequest request, NetworkOperationCallback callback) {
        fail("interaction " + request.getUri(), callback);
    }

    @Override
    public void sendProperties(BaseRequest request, NetworkOperationCallback callback) {
        fail("properties " + request.getUri(), callback);
    }

    @Override
    public void sendResponseCode(BaseRequest request, NetworkOperationCallback callback) {
        fail("responseCode " + request.getUri(), callback);
    }

    @Override
    public void sendPing(BaseRequest request, NetworkOperationCallback callback) {
        fail("ping " + request.getUri(), callback);
    }

    @Override
    public void sendPushToken(String pushToken, NetworkOperationCallback callback) {
        // Only the kind is recorded; the token itself is not kept.
        fail("pushToken", callback);
    }

    /**
     * Nothing is pooled here, so flushing does nothing.
     */
    @Override
    public void flushNetworkConnectionPools() {
    }

    @Override
    public void getInteractionRegion(String interactionUrl, NetworkOperationCallback callback) {
        fail("interactionRegion " + interactionUrl, callback);
    }

    @Override
    public void createInteractionRegion(Map params, NetworkOperationCallback callback) {
        // params is a raw Map; its "url" entry is recorded, and a missing entry prints as "null".
        // A null map throws.
        fail("createInteractionRegion " + params.get("url"), callback);
    }

    @Override
    public void editInteractionRegionName(String interactionId, String name, NetworkOperationCallback callback) {
        fail("editInteractionRegionName " + interactionId, callback);
    }

    @Override
    public void addTrackingPoint(String interactionId, String path, String trackingPointType, NetworkOperationCallback callback) {
        fail("addTrackingPoint " + interactionId + " " + path, callback);
    }

    @Override
    public void loadAvailableReleases(NetworkOperationCallback callback) {
        fail("releases", callback);
    }

    @Override
    public void loadDataAttributes(String workspaceId, NetworkOperationCallback callback) {
        fail("dataAttributes " + workspaceId, callback);
    }

    @Override
    public void createNewDataAttribute(AddNewDataAttributeRequest request, String workspaceId, NetworkOperationCallback callback) {
        // Only the attribute name is recorded, not workspaceId.
        fail("createDataAttribute " + request.getName(), callback);
    }

    @Override
    public void loadActivityTypes(NetworkOperationCallback callback) {
        fail("activityTypes", callback);
    }

    @Override
    public void login(String username, String password, NetworkOperationCallback callback) {
        // Only the username is recorded; the password is not kept or logged.
        fail("login " + username, callback);
    }

    /**
     * The one synchronous call: it records the request like fail does, but does not log it and
     * returns a failed response instead of using a callback.
     */
    @Override
    public GenericNetworkResponse<WorkspaceResponse> getWorkspaceId(String siteUrl) {
        synchronized (calls) {
            calls.add("workspace " + siteUrl);
            if (calls.size() > 1000) {
                calls.remove(0);
            }
        }
        // The error is built once, so repeated getError calls return the same object.
        final NetworkOperationError error = error();
        return new GenericNetworkResponse<WorkspaceResponse>() {
            @Override
            public WorkspaceResponse getDataBody() {
                // There is never a body: getDataBody and getBodyAsStream give null, so callers
                // have to check isSuccessful or getStatus first.
                return null;
            }

            @Override
            public InputStream getBodyAsStream() {
                return null;
            }

            @Override
            public int getStatus() {
                return STATUS;
            }

            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public Map<String, List<String>> getHeaders() {
                // Headers come back as null, not as an empty map.
                return null;
            }

            @Override
            public String getMessage() {
                return STATUS_MESSAGE;
            }

            // close has nothing to release because no stream is ever opened.
            @Override
            public void close() {
            }

            @Override
            public NetworkOperationError getError() {
                return error;
            }
        };
    }
}
