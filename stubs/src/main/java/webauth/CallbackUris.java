// Stand-in for the Auth0 SDK's CallbackHelper (web-auth redirect URIs; sign-in, not rebuilt):
// "<scheme>://<domain>/android/<package>/callback".
package webauth;

import android.net.Uri;

public final class CallbackUris {
    private CallbackUris() {
    }

    public static String create(String scheme, String packageName, String domainUrl) {
        return scheme + "://" + Uri.parse(domainUrl).getAuthority() + "/android/" + packageName + "/callback";
    }
}
