/*
 * Holds the server URL; setUrl stores a copy while holding this object's lock, and on
 * URISyntaxException logs it and keeps the previous URL.
 */
package net.torranor;

import app.data.Logger;

import uri.UriWrapper;

import java.net.URISyntaxException;

public final class ServerConfig {
    public volatile UriWrapper url;

    public final synchronized void setUrl(UriWrapper uriWrapper) {
        try {
            this.url = new UriWrapper(uriWrapper);
        } catch (URISyntaxException e) {
            Logger.log(e);
        }
    }

    public static volatile ServerConfig instance;
}
