// Stand-in for the Auth0 SDK's CredentialsManagerException (sign-in, not rebuilt): stored
// credentials could not be had.
package com.auth0.android.authentication.storage;

import com.auth0.android.Auth0Exception;

public class CredentialsManagerException extends Auth0Exception {
    public CredentialsManagerException(String message) {
        super(message);
    }

    public CredentialsManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
