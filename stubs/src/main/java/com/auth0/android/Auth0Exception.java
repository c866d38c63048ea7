// Stand-in for the Auth0 SDK's Auth0Exception (sign-in, not rebuilt; the served SDK lacks the
// shrunk members the app calls): the base of the SDK's errors.
package com.auth0.android;

public class Auth0Exception extends RuntimeException {
    public Auth0Exception(String message) {
        super(message);
    }

    public Auth0Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
