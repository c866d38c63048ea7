// Stand-in for the Quatato feedback SDK's server entity Property (the SDK is not served; its server is an outside
// service): one key and value of a request's properties.
package com.quatato.android.infrastructure.server.entitys;

import java.io.Serializable;

public final class Property implements Serializable {
    private final String name;
    private final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
