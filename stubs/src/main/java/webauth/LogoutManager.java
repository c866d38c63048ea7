// Stand-in for the Auth0 SDK's LogoutManager (web-auth logout; sign-in, not rebuilt): the sign-in
// stand-in keeps no browser session, so coming back from the logout page ends it at once.
package webauth;

import android.net.Uri;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.request.internal.c_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogoutManager extends ResumableManager {
    public final Auth0 account;
    public final Callback<Void, AuthenticationException> callback;
    public final Map<String, String> parameters = new LinkedHashMap<>();
    public final BrowserOptions browserOptions;
    public boolean launchAsTwa;

    public LogoutManager(Auth0 account, Callback<Void, AuthenticationException> callback, String returnToUrl,
                         BrowserOptions browserOptions) {
        this.account = account;
        this.callback = callback;
        this.browserOptions = browserOptions;
        parameters.put("returnTo", returnToUrl);
    }

    @Override
    public void resume(Uri logoutPage) {
        c_2.b.a().a(() -> callback.onSuccess(null));
    }
}
