// Stand-in for the Quatato feedback SDK's NetworkOperationError (the SDK is not served; the tree
// holds only parts of it): why a request to the Quatato service failed.
package com.quatato.connectivity;

public class NetworkOperationError {
    private final int httpStatusCode;
    private final String statusMessage;
    private final String message;

    public NetworkOperationError(int httpStatusCode, String statusMessage, String message) {
        this.httpStatusCode = httpStatusCode;
        this.statusMessage = statusMessage;
        this.message = message;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getMessage() {
        return message;
    }
}
