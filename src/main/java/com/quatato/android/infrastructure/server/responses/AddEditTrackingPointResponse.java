// Stand-in for the Quatato feedback SDK's answer AddEditTrackingPointResponse (the SDK is not served; its server is an outside
// service): the tracking point that was added or edited.
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.TrackingPointData;

public final class AddEditTrackingPointResponse extends ServerResponse<TrackingPointData> {
    public AddEditTrackingPointResponse(int status, String message, TrackingPointData data) {
        super(status, message, data);
    }
}
