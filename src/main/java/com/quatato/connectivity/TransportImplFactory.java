// Stand-in for the Quatato feedback SDK's transport factory (the SDK is not served; its server is an
// outside service): hands out the web APIs for a host, here the plain UnreachableServiceApi.
package com.quatato.connectivity;

public final class TransportImplFactory {
    public static OneRuntimeServiceApi getRuntimeServiceApi(String host, String apiKey, String clientId) {
        return new UnreachableServiceApi(host);
    }

    public static OneDesignTimeApi getDesignTimeServiceApi(String host, String apiKey, String clientId) {
        return new UnreachableServiceApi(host);
    }
}
