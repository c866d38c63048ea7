// Stand-in for the Auth0 SDK's CredentialsManager (sign-in, not rebuilt): keeps each part of the
// credentials under its own "com.auth0.*" name in the storage.
package com.auth0.android.authentication.storage;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.result.Credentials;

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
        storage.store("com.auth0.cache_expires_at", expiresAt);
    }
}
