// Stand-in for the Auth0 SDK's NetworkErrorException (sign-in, not rebuilt): a request did not
// reach the server.
package com.auth0.android;

public class NetworkErrorException extends Auth0Exception {
    public NetworkErrorException(Throwable cause) {
        super("Failed to execute the network request", cause);
    }
}
