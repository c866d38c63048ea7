// Stand-in for the Auth0 SDK's AuthenticationAPIClient (sign-in, not rebuilt): signs in with a
// login's password and renews tokens with a refresh token at the token URL. The token URL is the
// setting "auth0.token_url" (a system property; the backend stand-in serves it at <base URL>token),
// else Auth0's <domain>/oauth/token. Requests block: callers run them off the main thread.
package com.auth0.android.authentication;

import android.util.Base64;

import com.auth0.android.Auth0;
import com.auth0.android.Auth0Exception;
import com.auth0.android.NetworkErrorException;
import com.auth0.android.request.internal.g_2;
import com.auth0.android.result.Credentials;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthenticationAPIClient {
    private final Auth0 account;

    public AuthenticationAPIClient(Auth0 account) {
        this.account = account;
    }

    public Auth0 getAccount() {
        return account;
    }

    public String tokenUrl() {
        String setting = System.getProperty("auth0.token_url");
        return setting != null && !setting.isEmpty() ? setting : account.domainUrl() + "oauth/token";
    }

    /**
     * Signs in with a login's password. The backend stand-in answers with an id token that says
     * whether the login's e-mail address is confirmed; a token service that answers without one is
     * taken to confirm it: an unsigned id token is written that names the login (sub, email) as confirmed.
     */
    public Credentials login(String username, String password, String scope, String audience) throws AuthenticationException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("grant_type", "password");
        form.put("username", username);
        form.put("password", password);
        form.put("scope", scope);
        form.put("audience", audience);
        JsonObject answer = requestToken(form);
        String idToken = answer.has("id_token") ? answer.get("id_token").getAsString() : unsignedIdToken(username);
        return credentials(answer, idToken, null);
    }

    /** Renews the tokens; the answer's id token and refresh token replace the old ones where it has them. */
    public Credentials renewAuth(Credentials old) throws AuthenticationException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("grant_type", "refresh_token");
        form.put("refresh_token", old.getRefreshToken());
        JsonObject answer = requestToken(form);
        String idToken = answer.has("id_token") ? answer.get("id_token").getAsString() : old.getIdToken();
        return credentials(answer, idToken, old.getRefreshToken());
    }

    private static Credentials credentials(JsonObject answer, String idToken, String oldRefreshToken) {
        long expiresIn = answer.has("expires_in") ? answer.get("expires_in").getAsLong() : 0L;
        String refreshToken = answer.has("refresh_token") ? answer.get("refresh_token").getAsString() : oldRefreshToken;
        return new Credentials(idToken, answer.get("access_token").getAsString(),
                answer.has("token_type") ? answer.get("token_type").getAsString() : "Bearer", refreshToken,
                new Date(System.currentTimeMillis() + expiresIn * 1000), answer.has("scope") ? answer.get("scope").getAsString() : null);
    }

    private static String unsignedIdToken(String username) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", username);
        claims.addProperty("email", username);
        claims.addProperty("email_verified", true);
        return encode(header.toString()) + "." + encode(claims.toString()) + ".";
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Posts the form with the client id; a 2xx answer is the token JSON, anything else an AuthenticationException. */
    private JsonObject requestToken(Map<String, String> form) throws AuthenticationException {
        form.put("client_id", account.getClientId());
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : form.entrySet()) {
                if (field.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(tokenUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Auth0-Client", account.getUserAgent().getValue());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream stream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            JsonObject answer = stream == null ? new JsonObject()
                    : g_2.a.fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), JsonObject.class);
            if (answer == null) {
                answer = new JsonObject();
            }
            if (status >= 200 && status < 300 && answer.has("access_token")) {
                return answer;
            }
            throw error(answer);
        } catch (IOException e) {
            throw new AuthenticationException("Failed to execute the network request", new NetworkErrorException(e));
        } catch (JsonParseException e) {
            throw new AuthenticationException("Something went wrong", new Auth0Exception("Something went wrong", e));
        }
    }

    private static AuthenticationException error(JsonObject answer) {
        String code = firstText(answer, "error", "code");
        String description = firstText(answer, "error_description", "description");
        AuthenticationException exception = new AuthenticationException(code, description);
        exception.c = g_2.a.fromJson(answer, Map.class);
        return exception;
    }

    private static String firstText(JsonObject answer, String... names) {
        for (String name : names) {
            if (answer.has(name) && answer.get(name).isJsonPrimitive()) {
                return answer.get(name).getAsString();
            }
        }
        return null;
    }
}
