/*
 * Rewrites each outgoing request before handing it down the OkHttp chain. It sets or extends the
 * Content-Type header with a UTF-8 charset, swaps placeholder path segments for values a subclass
 * supplies through provideQueryURLPathParameters, and adds cookies from the shared
 * TouchpointRegistry instance. Subclasses only decide which segments map to which values. The
 * header, URL and cookie steps all apply to one Request.Builder, which is built once and passed to
 * chain.proceed.
 */
package com.quatato.connectivity.transport.retrofitv2;

import app.data.TouchpointRegistry;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import collections.ArrayMap;

/**
 * Prepares Design Time calls: appends the UTF-8 charset to the Content-Type header, replaces path segments
 * matching the keys of {@link #provideQueryURLPathParameters()} with their values and attaches the stored cookies.
 *
 * @see DesignTimeRequestInterceptor
 */
abstract class AbstractDesignTimeRequestInterceptor implements Interceptor {
    public AbstractDesignTimeRequestInterceptor() {
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();

        // A missing or empty Content-Type gets a JSON default; otherwise the existing value is
        // kept with the suffix appended, so text/plain becomes text/plain; charset=utf-8.
        if (original.headers().get("Content-Type") == null || original.headers().get("Content-Type").isEmpty()) {
            requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
        } else {
            final String responseContentType = original.headers().get("Content-Type");
            // Removing first matters because addHeader appends, which would leave both the old and
            // new values on the request.
            requestBuilder.removeHeader("Content-Type");
            requestBuilder.addHeader("Content-Type", responseContentType + "; charset=utf-8");
        }

        // Positions are looked up in the original URL's segments, so each index refers to the
        // unmodified path.
        List<String> pathSegments = original.url().pathSegments();

        ArrayMap<String, String> pathParams = provideQueryURLPathParameters();
        if (pathParams != null && pathParams.size > 0) {
            HttpUrl.Builder urlBuilder = original.url()
                    .newBuilder();

            // For each key, only the first equal segment is replaced, and a key matching nothing
            // is skipped. Example: for /api/{workspace-id}/items with key {workspace-id}, position
            // becomes 1 and that segment takes the mapped value.
            for (int index = 0; index < pathParams.size; index++) {
                int position = -1;
                for (int i = 0; i < pathSegments.size(); i++) {
                    if (pathParams.keyAt(index).equals(pathSegments.get(i))) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    urlBuilder.setPathSegment(position, pathParams.valueAt(index));
                }
            }
            requestBuilder.url(urlBuilder.build());
        }

        TouchpointRegistry registry;
        // The shared registry is created lazily under a class lock, so concurrent requests end up
        // with a single instance.
        synchronized (TouchpointRegistry.class) {
            if (TouchpointRegistry.instance == null) {
                TouchpointRegistry.instance = new TouchpointRegistry();
            }
            registry = TouchpointRegistry.instance;
        }
        // Each stored entry becomes its own Cookie header.
        for (String cookie : (HashSet<String>) registry.entries) {
            requestBuilder.addHeader("Cookie", cookie);
        }

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }

    /**
     * Maps literal path segments to their replacements; null or empty leaves the URL unchanged.
     */
    public abstract ArrayMap<String, String> provideQueryURLPathParameters();
}
