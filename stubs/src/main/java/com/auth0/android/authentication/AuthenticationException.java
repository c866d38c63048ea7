// Stand-in for the Auth0 SDK's AuthenticationException (sign-in, not rebuilt). Shrunk members as
// the app uses them: a the error code, b the description, c the server's error values, a() the
// description with its fallback.
package com.auth0.android.authentication;

import com.auth0.android.Auth0Exception;

import java.util.Map;

public class AuthenticationException extends Auth0Exception {
    public static final String ERROR_VALUE_UNKNOWN = "a0.sdk.internal_error.unknown";

    public String a;
    public String b;
    public Map<String, Object> c;

    public AuthenticationException() {
        super("An error occurred when trying to authenticate with the server.");
    }

    public AuthenticationException(String code, String description) {
        super(description);
        this.a = code;
        this.b = description;
    }

    public AuthenticationException(String message, Auth0Exception cause) {
        super(message, cause);
    }

    public String getCode() {
        return a != null ? a : ERROR_VALUE_UNKNOWN;
    }

    public String a() {
        return b != null ? b : "Failed with unknown error";
    }
}
