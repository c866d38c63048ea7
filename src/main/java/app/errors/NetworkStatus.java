// Stand-in for the Quatato feedback SDK's network status of a successful answer (the SDK is not
// served): the HTTP code as a constant.
package app.errors;

public enum NetworkStatus {
    NETWORK_200,
    NETWORK_OTHER;

    public static NetworkStatus of(int httpCode) {
        return httpCode == 200 ? NETWORK_200 : NETWORK_OTHER;
    }
}
