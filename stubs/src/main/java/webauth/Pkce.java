// Stand-in for the Auth0 SDK's PKCE (web-auth proof key; sign-in, not rebuilt): a random code
// verifier and its S256 challenge, tied to one redirect URI.
package webauth;

import android.util.Base64;

import com.auth0.android.authentication.AuthenticationAPIClient;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

public class Pkce {
    public final String redirectUri;
    public final String codeVerifier;
    public final String codeChallenge;

    public Pkce(AuthenticationAPIClient apiClient, String redirectUri, Map<String, String> headers) {
        this.redirectUri = redirectUri;
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        codeVerifier = encode(bytes);
        try {
            codeChallenge = encode(MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
