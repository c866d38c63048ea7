// Stand-in for the Auth0 SDK's WebAuthProvider (web-auth login and logout; sign-in, not rebuilt):
// the builders of both requests and the request that waits for the browser (currentManager).
package webauth;

import android.net.Uri;

import com.auth0.android.Auth0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthRequestHolder {
    public static ResumableManager currentManager;

    private AuthRequestHolder() {
    }

    /** Hands the page the browser ended on to the waiting request; false when none waits. */
    public static boolean resume(Uri browserPage) {
        ResumableManager manager = currentManager;
        if (manager == null) {
            return false;
        }
        currentManager = null;
        manager.resume(browserPage);
        return true;
    }

    public static final class LoginBuilder {
        public final Auth0 account;
        public final Map<String, String> parameters = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public BrowserOptions browserOptions = new BrowserOptions(false, 0, null);
        public String scheme = "https";
        public String issuer;
        public String redirectUri;

        public LoginBuilder(Auth0 account) {
            this.account = account;
        }
    }

    public static final class LogoutBuilder {
        public final Auth0 account;
        public BrowserOptions browserOptions = new BrowserOptions(false, 0, null);
        public String scheme = "https";
        public String returnToUrl;

        public LogoutBuilder(Auth0 account) {
            this.account = account;
        }
    }
}
