// Stand-in for the Quatato feedback SDK's request BaseRequest (the SDK is not served; its server is an outside
// service): an interaction's URI with the properties sent along.
package com.quatato.android.infrastructure.server.requests;

import com.quatato.android.infrastructure.server.entitys.Property;

public class BaseRequest {
    private final String uri;
    private Property[] properties;

    public BaseRequest(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public Property[] getProperties() {
        return properties;
    }

    public void setProperties(Property[] properties) {
        this.properties = properties;
    }
}
