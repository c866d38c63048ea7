// Stand-in for Urban Airship's AirshipWebView (Airship is not served): a web view for message
// bodies behind basic authentication. Shrunk members as the app calls them: h(url, user,
// password) keeps the credentials for the URL's host, e(user, password) builds the Authorization
// header.
package com.urbanairship.webkit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Base64;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;

public class AirshipWebView extends WebView {
    public AirshipWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void h(String url, String user, String password) {
        String host = Uri.parse(url).getHost();
        if (host != null) {
            setHttpAuthUsernamePassword(host, "", user, password);
        }
    }

    public static String e(String user, String password) {
        String credentials = user + ":" + password;
        return "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
