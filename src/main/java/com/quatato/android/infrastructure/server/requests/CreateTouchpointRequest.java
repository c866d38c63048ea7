// Stand-in for the Quatato feedback SDK's request CreateTouchpointRequest (the SDK is not served; its server is an outside
// service): a new touchpoint of a channel on a host.
package com.quatato.android.infrastructure.server.requests;

public final class CreateTouchpointRequest {
    public final String channel;
    public final String host;
    public final String url;

    public CreateTouchpointRequest(String channel, String host, String url) {
        this.channel = channel;
        this.host = host;
        this.url = url;
    }
}
