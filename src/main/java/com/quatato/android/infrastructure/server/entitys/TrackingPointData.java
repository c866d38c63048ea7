// Stand-in for the Quatato feedback SDK's server entity TrackingPointData (the SDK is not served; its server is an outside
// service): a tracking point of an interaction region, with its path and type (ON_CLICK, ON_LOAD).
package com.quatato.android.infrastructure.server.entitys;

public final class TrackingPointData {
    private String id;
    private String path;
    private String trackingPointType;

    public TrackingPointData(String id, String path, String trackingPointType) {
        this.id = id;
        this.path = path;
        this.trackingPointType = trackingPointType;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getTrackingPointType() {
        return trackingPointType;
    }
}
