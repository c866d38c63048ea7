// Stand-in for the Auth0 SDK's OidcUtils (sign-in, not rebuilt): a scope for web auth always holds
// "openid"; normalizeScope adds it when missing.
package oidc;

import java.util.Arrays;

public final class ScopeUtils {
    private ScopeUtils() {
    }

    public static String normalizeScope(String scope) {
        String trimmed = scope.trim();
        if (Arrays.asList(trimmed.split("\\s+")).contains("openid")) {
            return trimmed;
        }
        return trimmed.isEmpty() ? "openid" : "openid " + trimmed;
    }
}
