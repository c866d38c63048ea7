// Stand-in for the Quatato feedback SDK's answer InteractionRegionResponse (the SDK is not served; its server is an outside
// service): an interaction region as the design-time API gives it; no data means the region does not exist yet.
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.InteractionRegionData;

public final class InteractionRegionResponse extends ServerResponse<InteractionRegionData> {
    public InteractionRegionResponse(int status, String message, InteractionRegionData data) {
        super(status, message, data);
    }
}
