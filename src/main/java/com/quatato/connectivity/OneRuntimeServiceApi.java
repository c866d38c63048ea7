// Stand-in for the Quatato feedback SDK's runtime web API (the SDK is not served; its server is an
// outside service): sends interactions, properties, response codes, pings and the push token.
package com.quatato.connectivity;

import com.quatato.android.infrastructure.server.requests.BaseRequest;

import network.RequestDispatcher;

public interface OneRuntimeServiceApi extends RequestDispatcher {
    void sendInteraction(BaseRequest request, NetworkOperationCallback callback);

    void sendProperties(BaseRequest request, NetworkOperationCallback callback);

    void sendResponseCode(BaseRequest request, NetworkOperationCallback callback);

    void sendPing(BaseRequest request, NetworkOperationCallback callback);

    void sendPushToken(String pushToken, NetworkOperationCallback callback);

    void flushNetworkConnectionPools();
}
