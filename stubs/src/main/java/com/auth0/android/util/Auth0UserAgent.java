// Stand-in for the Auth0 SDK's Auth0UserAgent (sign-in, not rebuilt): the SDK's name and version
// that requests carry, as base64 of a small JSON.
package com.auth0.android.util;

import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Auth0UserAgent {
    private final String value;

    public Auth0UserAgent() {
        String json = "{\"name\":\"Auth0.Android\",\"env\":{\"android\":\"" + Build.VERSION.SDK_INT + "\"},\"version\":\"2.5.0\"}";
        value = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public String getValue() {
        return value;
    }
}
