// Stand-in for the Auth0 SDK's AuthenticationActivity (sign-in, not rebuilt), which opens Auth0's
// login or logout page in a browser and takes the redirect back. There is no browser here: the page
// is handed straight back to the waiting web-auth request, which signs in (AuthorizeManager) or
// ends the session (LogoutManager) without one.
package com.auth0.android.provider;

import android.content.Context;
import android.net.Uri;

import webauth.AuthRequestHolder;
import webauth.BrowserOptions;

public final class AuthenticationActivity {
    private AuthenticationActivity() {
    }

    public static void authenticateUsingBrowser(Context context, Uri authorizeUri, boolean launchAsTwa, BrowserOptions options) {
        AuthRequestHolder.resume(authorizeUri);
    }
}
