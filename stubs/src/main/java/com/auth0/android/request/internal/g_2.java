// Stand-in for the Auth0 SDK's GsonProvider (shrunk name g_2; sign-in, not rebuilt): a is the
// SDK's Gson.
package com.auth0.android.request.internal;

import com.google.gson.Gson;

public final class g_2 {
    public static final Gson a = new Gson();

    private g_2() {
    }
}
