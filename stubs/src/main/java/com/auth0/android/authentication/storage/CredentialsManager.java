// Stand-in for the Auth0 SDK's CredentialsManager (sign-in, not rebuilt): keeps each part of the
// credentials under its own "com.auth0.*" name in the storage.
package com.auth0.android.authentication.storage;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.request.internal.a_2;
import com.auth0.android.request.internal.c_2;
import com.auth0.android.result.Credentials;

import java.util.Date;

public class CredentialsManager {
    private final AuthenticationAPIClient apiClient;
    private final Storage storage;

    public CredentialsManager(AuthenticationAPIClient apiClient, Storage storage) {
        this.apiClient = apiClient;
        this.storage = storage;
    }

    public Storage getStorage() {
        return storage;
    }

    public void saveCredentials(Credentials credentials) {
        if (credentials.getAccessToken() == null && credentials.getIdToken() == null || credentials.getExpiresAt() == null) {
            throw new CredentialsManagerException("Credentials must have a valid expiresAt date and an access_token or id_token value.");
        }
        long expiresAt = credentials.getExpiresAt().getTime();
        storage.store("com.auth0.access_token", credentials.getAccessToken());
        storage.store("com.auth0.refresh_token", credentials.getRefreshToken());
        storage.store("com.auth0.id_token", credentials.getIdToken());
        storage.store("com.auth0.token_type", credentials.getType());
        storage.store("com.auth0.expires_at", expiresAt);
        storage.store("com.auth0.scope", credentials.getScope());
        // Both expiry entries get the access token's time here, whereas in the SDK the cache
        // expiry is the earlier of that time and the ID token's own expiry.
        storage.store("com.auth0.cache_expires_at", expiresAt);
    }

    /**
     * Hands the stored credentials to the callback in the background; renews them first through the
     * refresh token when the access token expires within minTtl seconds.
     */
    public void getCredentials(String scope, int minTtl, Callback<Credentials, CredentialsManagerException> callback) {
        c_2.b.a().b(new a_2() {
            @Override
            public void run() {
                String accessToken = storage.retrieveString("com.auth0.access_token");
                String idToken = storage.retrieveString("com.auth0.id_token");
                Long expiresAt = storage.retrieveLong("com.auth0.expires_at");
                if (accessToken == null && idToken == null || expiresAt == null) {
                    callback.onFailure(new CredentialsManagerException("No Credentials were previously set."));
                    return;
                }
                Credentials credentials = new Credentials(idToken, accessToken, storage.retrieveString("com.auth0.token_type"),
                        storage.retrieveString("com.auth0.refresh_token"), new Date(expiresAt), storage.retrieveString("com.auth0.scope"));
                // Only the access token's expiry decides here, because the scope argument is never
                // compared. The SDK's manager also renews when the asked scope differs from the
                // stored one.
                if (expiresAt > System.currentTimeMillis() + minTtl * 1000L) {
                    callback.onSuccess(credentials);
                    return;
                }
                if (credentials.getRefreshToken() == null) {
                    callback.onFailure(new CredentialsManagerException("Credentials need to be renewed but no Refresh Token is available to renew them."));
                    return;
                }
                Credentials renewed;
                try {
                    renewed = apiClient.renewAuth(credentials);
                } catch (AuthenticationException e) {
                    callback.onFailure(new CredentialsManagerException("An error occurred while trying to use the Refresh Token to renew the Credentials.", e));
                    return;
                }
                saveCredentials(renewed);
                callback.onSuccess(renewed);
            }
        });
    }
}
