// Stand-in for the Auth0 SDK's credentials Storage (sign-in, not rebuilt): named values kept
// across app starts.
package com.auth0.android.authentication.storage;

public interface Storage {
    void store(String name, String value);

    void store(String name, Long value);

    String retrieveString(String name);

    Long retrieveLong(String name);

    void remove(String name);
}
