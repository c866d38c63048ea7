// Stand-in for the Auth0 SDK's Auth0 account (sign-in, not rebuilt): the client id and the domain
// of the tenant.
package com.auth0.android;

import com.auth0.android.util.Auth0UserAgent;

import okhttp3.HttpUrl;

public class Auth0 {
    private final String clientId;
    private final String domain;
    private final Auth0UserAgent userAgent = new Auth0UserAgent();

    public Auth0(String clientId, String domain) {
        this.clientId = clientId;
        this.domain = domain;
    }

    public String getClientId() {
        return clientId;
    }

    public Auth0UserAgent getUserAgent() {
        return userAgent;
    }

    /** The domain as an https URL ending in "/", e.g. "tenant.example.org" gives "https://tenant.example.org/". */
    public String domainUrl() {
        String url = domain.startsWith("http://") || domain.startsWith("https://") ? domain : "https://" + domain;
        return url.endsWith("/") ? url : url + "/";
    }

    public HttpUrl getDomainHttpUrl() {
        return HttpUrl.parse(domainUrl());
    }
}
