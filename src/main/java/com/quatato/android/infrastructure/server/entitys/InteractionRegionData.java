// Stand-in for the Quatato feedback SDK's server entity InteractionRegionData (the SDK is not served; its server is an outside
// service): an interaction region with its tracking and capture points.
package com.quatato.android.infrastructure.server.entitys;

public final class InteractionRegionData {
    private String id;
    private TrackingPointData[] trackingPoints;
    private Captures[] capturePoints;
    private Optimization[] optimizationPoints;

    public InteractionRegionData(String id, TrackingPointData[] trackingPoints, Captures[] capturePoints) {
        this.id = id;
        this.trackingPoints = trackingPoints;
        this.capturePoints = capturePoints;
    }

    public String getId() {
        return id;
    }

    public TrackingPointData[] getTrackingPoints() {
        return trackingPoints == null ? new TrackingPointData[0] : trackingPoints;
    }

    public Optimization[] getOptimizationPoints() {
        return optimizationPoints == null ? new Optimization[0] : optimizationPoints;
    }

    public Captures[] getCapturePoints() {
        return capturePoints == null ? new Captures[0] : capturePoints;
    }
}
