/*
 * Opens AdminContainerActivity in track mode with an on-click type when clicked, unless the
 * controller has clicks disabled. It needs no view node: the tracking point id is sent as
 * INTERACTION_PATH alongside the interaction id from the response, and no TRACKING_POINT_ID extra
 * is sent.
 */
package ui.region;

import android.content.Intent;
import android.view.View;

import com.quatato.adminscreens.AdminContainerActivity;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public final class TrackPointClickListener implements View.OnClickListener
{
    public final PopupController controller;
    public final InteractionRegionResponse response;
    public final String trackingPointId;
    
    public TrackPointClickListener(final PopupController controller, final String trackingPointId, final InteractionRegionResponse response) {
        this.controller = controller;
        this.trackingPointId = trackingPointId;
        this.response = response;
    }
    
    public final void onClick(final View view) {
        if (this.controller.clicksDisabled) {
            return;
        }
        final Intent intent = new Intent(this.controller.activity.getApplicationContext(), AdminContainerActivity.class);
        intent.putExtra("INTERACTION_PATH", this.trackingPointId);
        // The id is read from the response at click time, not when the listener is built.
        intent.putExtra("INTERACTION_ID", this.response.getData().getId());
        intent.putExtra("TRACKING_POINT_TYPE", "ON_CLICK");
        intent.putExtra("CONTAINER_TYPE", "TRACK_TYPE");
        intent.setFlags(268435456);
        this.controller.activity.startActivity(intent);
    }
}
