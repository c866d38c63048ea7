// Stand-in for the Auth0 SDK's OAuthManager (web-auth login; sign-in, not rebuilt). When the
// sign-in stand-in comes back from the authorize page, the login's credentials are obtained at the
// token URL in the background (AuthenticationAPIClient) and handed to the callback on the main
// thread. The login and password are what a person would type on Auth0's page: the settings
// "auth0.username" and "auth0.password" (system properties); the username falls back to the page's
// "email" hint. Without them the sign-in ends as cancelled, as when a person closes the browser.
package webauth;

import android.net.Uri;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.request.internal.a_2;
import com.auth0.android.request.internal.c_2;
import com.auth0.android.result.Credentials;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthorizeManager extends ResumableManager {
    public final Auth0 account;
    public final AuthenticationAPIClient apiClient;
    public final Callback<Credentials, AuthenticationException> callback;
    public final Map<String, String> parameters;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final BrowserOptions browserOptions;
    public boolean launchAsTwa;
    public Pkce pkce;
    public Integer idTokenLeeway;
    public String idTokenIssuer;

    public AuthorizeManager(Auth0 account, Callback<Credentials, AuthenticationException> callback,
                            Map<String, String> parameters, BrowserOptions browserOptions) {
        this.account = account;
        this.apiClient = new AuthenticationAPIClient(account);
        this.callback = callback;
        this.parameters = new LinkedHashMap<>(parameters);
        this.browserOptions = browserOptions;
    }

    @Override
    public void resume(Uri authorizePage) {
        String username = System.getProperty("auth0.username", authorizePage.getQueryParameter("email"));
        String password = System.getProperty("auth0.password");
        c_2 threads = c_2.b.a();
        if (username == null || password == null) {
            threads.a(() -> callback.onFailure(new AuthenticationException("a0.authentication_canceled",
                    "The user closed the browser app and the authentication was canceled.")));
            return;
        }
        threads.b(new a_2() {
            @Override
            public void run() {
                try {
                    Credentials credentials = apiClient.login(username, password,
                            authorizePage.getQueryParameter("scope"), authorizePage.getQueryParameter("audience"));
                    threads.a(() -> callback.onSuccess(credentials));
                } catch (AuthenticationException e) {
                    threads.a(() -> callback.onFailure(e));
                }
            }
        });
    }
}
