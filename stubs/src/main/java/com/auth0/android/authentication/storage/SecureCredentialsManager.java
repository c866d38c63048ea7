// Stand-in for the Auth0 SDK's SecureCredentialsManager (sign-in, not rebuilt): keeps the
// credentials as one JSON value with their expiry times in the storage and hands them out,
// renewed through the refresh token when the access token expires within the asked minimum time.
// The real one encrypts the value with a key of the Android KeyStore, which a JVM host lacks; here
// the value is stored as it is.
package com.auth0.android.authentication.storage;

import android.content.Context;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.request.internal.a_2;
import com.auth0.android.request.internal.c_2;
import com.auth0.android.request.internal.g_2;
import com.auth0.android.result.Credentials;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

public class SecureCredentialsManager {
    private static final String KEY_CREDENTIALS = "com.auth0.credentials";
    private static final String KEY_ACCESS_TOKEN_EXPIRES_AT = "com.auth0.credentials_access_token_expires_at";
    private static final String KEY_EXPIRES_AT = "com.auth0.credentials_expires_at";
    private static final String KEY_CAN_REFRESH = "com.auth0.credentials_can_refresh";

    private final AuthenticationAPIClient apiClient;
    private final Storage storage;

    public SecureCredentialsManager(Context context, AuthenticationAPIClient apiClient, Storage storage) {
        this.apiClient = apiClient;
        this.storage = storage;
    }

    public void saveCredentials(Credentials credentials) {
        if (credentials.getAccessToken() == null && credentials.getIdToken() == null || credentials.getExpiresAt() == null) {
            throw new CredentialsManagerException("Credentials must have a valid expiresAt date and an access_token or id_token value.");
        }
        JsonObject json = new JsonObject();
        json.addProperty("id_token", credentials.getIdToken());
        json.addProperty("access_token", credentials.getAccessToken());
        json.addProperty("token_type", credentials.getType());
        json.addProperty("refresh_token", credentials.getRefreshToken());
        json.addProperty("expires_at", credentials.getExpiresAt().getTime());
        json.addProperty("scope", credentials.getScope());
        storage.store(KEY_CREDENTIALS, json.toString());
        storage.store(KEY_ACCESS_TOKEN_EXPIRES_AT, credentials.getExpiresAt().getTime());
        storage.store(KEY_EXPIRES_AT, credentials.getExpiresAt().getTime());
        storage.store(KEY_CAN_REFRESH, credentials.getRefreshToken() != null ? 1L : 0L);
    }

    public void clearCredentials() {
        storage.remove(KEY_CREDENTIALS);
        storage.remove(KEY_ACCESS_TOKEN_EXPIRES_AT);
        storage.remove(KEY_EXPIRES_AT);
        storage.remove(KEY_CAN_REFRESH);
    }

    /** Whether credentials are stored that can be renewed or whose access token lasts minTtl seconds more. */
    public boolean hasValidCredentials(long minTtl) {
        Long expiresAt = storage.retrieveLong(KEY_ACCESS_TOKEN_EXPIRES_AT);
        Long canRefresh = storage.retrieveLong(KEY_CAN_REFRESH);
        if (storage.retrieveString(KEY_CREDENTIALS) == null || expiresAt == null) {
            return false;
        }
        return canRefresh != null && canRefresh == 1L || expiresAt > System.currentTimeMillis() + minTtl * 1000;
    }

    /**
     * Hands the stored credentials to the callback in the background; renews them first when the
     * access token expires within minTtl seconds or the scope asked for differs from theirs.
     */
    public void getCredentials(String scope, int minTtl, Callback<Credentials, CredentialsManagerException> callback) {
        c_2.b.a().b(new a_2() {
            @Override
            public void run() {
                String stored = storage.retrieveString(KEY_CREDENTIALS);
                if (stored == null) {
                    callback.onFailure(new CredentialsManagerException("No Credentials were previously set."));
                    return;
                }
                Credentials credentials = fromJson(g_2.a.fromJson(stored, JsonObject.class));
                boolean expiring = credentials.getExpiresAt().getTime() <= System.currentTimeMillis() + minTtl * 1000L;
                boolean scopeChanged = scope != null && (credentials.getScope() == null
                        || !new HashSet<>(Arrays.asList(scope.trim().split("\\s+")))
                        .equals(new HashSet<>(Arrays.asList(credentials.getScope().trim().split("\\s+")))));
                if (!expiring && !scopeChanged) {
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

    private static Credentials fromJson(JsonObject json) {
        return new Credentials(text(json, "id_token"), text(json, "access_token"), text(json, "token_type"),
                text(json, "refresh_token"), new Date(json.get("expires_at").getAsLong()), text(json, "scope"));
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
