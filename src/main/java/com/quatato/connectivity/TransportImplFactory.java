// Stand-in for the Quatato feedback SDK's transport factory (the SDK is not served; its server is an
// outside service): hands out the web APIs for a host, here the plain UnreachableServiceApi; with the
// setting quatato.service_url the runtime API goes over HTTP to that URL (HttpRuntimeServiceApi).
package com.quatato.connectivity;

public final class TransportImplFactory {
    public static OneRuntimeServiceApi getRuntimeServiceApi(String host, String apiKey, String clientId) {
        String serviceUrl = System.getProperty("quatato.service_url");
        return serviceUrl == null || serviceUrl.isEmpty() ? new UnreachableServiceApi(host) : new HttpRuntimeServiceApi(host, serviceUrl);
    }

    public static OneDesignTimeApi getDesignTimeServiceApi(String host, String apiKey, String clientId) {
        return new UnreachableServiceApi(host);
    }
}
