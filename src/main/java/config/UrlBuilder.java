/*
 * Wraps android.net.Uri.Builder so that a null starting URL is tolerated. With no URL, builder
 * stays null, every append is ignored, and build returns null.
 */
package config;

import android.net.Uri;

public final class UrlBuilder {
    public android.net.Uri.Builder builder;
    
    /**
     * Uri.parse followed by buildUpon keeps the parsed URL's parts as the starting point for
     * appends.
     */
    public UrlBuilder(String url) {
        if (url != null) {
            builder = Uri.parse(url).buildUpon();
        }
    }
    
    public final void appendEncodedPath(String path) {
        Uri.Builder uriBuilder = builder;
        if (uriBuilder != null) uriBuilder.appendEncodedPath(path);
    }
    
    public final void appendPath(String path) {
        Uri.Builder uriBuilder = builder;
        if (uriBuilder != null) uriBuilder.appendPath(path);
    }
    
    /**
     * Query parameters are appended in call order. Repeating a key adds a second pair instead of
     * replacing the first.
     */
    public final void appendQueryParameter(String key, String value) {
        Uri.Builder uriBuilder = builder;
        if (uriBuilder != null) uriBuilder.appendQueryParameter(key, value);
    }
    
    public final Uri build() {
        Uri.Builder uriBuilder = builder;
        if (uriBuilder == null) {
            return null;
        }
        return uriBuilder.build();
    }
}
