// Stand-in for the Quatato feedback SDK's server entity Captures (the SDK is not served; its server is an outside
// service): a path of an interaction's views to capture, repeating when it stands for each item of a list.
package com.quatato.android.infrastructure.server.entitys;

public final class Captures {
    private String path;
    private boolean repeating;

    public Captures(String path, boolean repeating) {
        this.path = path;
        this.repeating = repeating;
    }

    public String getPath() {
        return path;
    }

    public boolean isRepeating() {
        return repeating;
    }
}
