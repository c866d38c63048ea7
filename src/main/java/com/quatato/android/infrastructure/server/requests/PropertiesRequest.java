// Stand-in for the Quatato feedback SDK's request PropertiesRequest (the SDK is not served; its server is an outside
// service): the properties sent for an interaction path (none until custom ones are added).
package com.quatato.android.infrastructure.server.requests;

import com.quatato.android.infrastructure.server.entitys.Property;

public final class PropertiesRequest {
    public final String interactionPath;
    public final Property[] properties;

    public PropertiesRequest(String interactionPath) {
        this.interactionPath = interactionPath;
        this.properties = new Property[0];
    }
}
