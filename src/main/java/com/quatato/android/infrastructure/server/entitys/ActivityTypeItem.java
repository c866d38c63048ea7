// Stand-in for the Quatato feedback SDK's server entity ActivityTypeItem (the SDK is not served; its server is an outside
// service): an activity type a tracking point can record.
package com.quatato.android.infrastructure.server.entitys;

public final class ActivityTypeItem {
    private String id;
    private String name;

    public ActivityTypeItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
