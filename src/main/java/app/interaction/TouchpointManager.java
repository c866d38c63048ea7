/*
 * Two static network steps. fetchWorkspaceId asks the session API for workspaces by base URL and
 * stores the first id in the config's pushToken. createTouchpoint, once pushToken is set, sends a
 * MOBILE touchpoint built from the configured userAgent URL and its host, and logs the outcome. So
 * a touchpoint is only requested after some non-empty workspace id has been stored. The key and
 * value fields are set by the constructor and are not read by either static method.
 */
package app.interaction;

import com.quatato.android.infrastructure.features.touchpoints.retrofit2.Retrofit2TouchpointsService;
import com.quatato.android.infrastructure.server.requests.CreateTouchpointRequest;
import com.quatato.android.infrastructure.server.responses.WorkspaceResponse;
import com.quatato.connectivity.GenericNetworkResponse;
import com.quatato.connectivity.OneDesignTimeApi;

import app.callbacks.ResultHandler;
import app.data.Logger;
import app.errors.ErrorCode;
import app.errors.NetworkStatus;
import app.model.Touchpoint;
import app.network.ResponseCallback;
import result.Failure;
import app.result.Success;

import java.net.MalformedURLException;
import java.net.URL;

public final class TouchpointManager {
    public String key;
    public String value;

    public TouchpointManager(String key, String defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public static void createTouchpoint() {
        Retrofit2TouchpointsService service = com.quatato.l_2.a.d(false).create(Retrofit2TouchpointsService.class);
        AppComponent.SdkConfig storage = AppComponent.getInstance().config;
        // pushToken holds the workspace id written by fetchWorkspaceId; null or empty skips the
        // request with a warning.
        if (storage.pushToken != null && !storage.pushToken.equals("")) {
            String url = storage.userAgent;
            String host;
            try {
                host = new URL(url).getHost();
            } catch (MalformedURLException invalidHost) {
                Logger.error(invalidHost);
                if (url.contains("://")) {
                    host = url.substring(url.indexOf("://") + 3);
                } else {
                    host = url.replaceAll("[/:]", "");
                }
            }
            // Failures log their error at info level. Success logs the new id only when the status
            // is NETWORK_200.
            ResultHandler onFailure = new ResultHandler() {
                @Override
                public final void apply(Object m) {
                    Logger.info(((Failure) m).error);
                }
            };
            ResultHandler onSuccess = new ResultHandler() {
                @Override
                public final void apply(Object r) {
                    Success result = (Success) r;
                    if (result.status == NetworkStatus.NETWORK_200) {
                        Logger.log(Logger.TAG, "Created touchpoint with id:" + ((Touchpoint) result.data).id);
                    }
                }
            };
            // An exception while building or enqueuing is turned into a RETROFIT2_ERROR Failure
            // for the same failure handler, so both failure routes log alike.
            try {
                Retrofit2TouchpointsService api = service;
                CreateTouchpointRequest body = new CreateTouchpointRequest("MOBILE", host, url);
                api.create(body).enqueue(new ResponseCallback(onFailure, onSuccess));
            } catch (Exception e) {
                Logger.error(new Exception(e));
                onFailure.apply(new Failure<>(ErrorCode.RETROFIT2_ERROR));
            }

        } else {
            Logger.warn("No workspace ID set. Skipping create touchpoint.");
        }
    }

    public static void fetchWorkspaceId() {
        OneDesignTimeApi timeApi = AppComponent.getInstance().getSession().api;
        // Each early return below leaves pushToken unchanged: no API, no response, an unsuccessful
        // one, a missing body, or a null or empty data array.
        if (timeApi == null) return;
        AppComponent.SdkConfig storage = AppComponent.getInstance().config;
        GenericNetworkResponse<WorkspaceResponse> response = timeApi.getWorkspaceId(storage.baseUrl);
        if (response == null) return;
        if (!response.isSuccessful() || response.getDataBody() == null) return;
        if (response.getDataBody().getData() == null) {
            return;
        }
        if (response.getDataBody().getData().length == 0) {
            return;
        }
        AppComponent sdk = AppComponent.getInstance();
        // Only the first workspace's id is kept; any further entries are ignored.
        String workspaceId = response.getDataBody().getData()[0].getId();
        sdk.config.pushToken = workspaceId;

    }

}
