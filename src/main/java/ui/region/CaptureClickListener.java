/*
 * Opens AdminContainerActivity in capture mode when the view is clicked, unless the controller has
 * clicks disabled. The intent carries the node's name as the path, the interaction id from the
 * response, the tracking point id and the node's element type.
 */
package ui.region;

import android.content.Intent;
import android.view.View;

import com.quatato.adminscreens.AdminContainerActivity;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import app.data.ViewNode;

public final class CaptureClickListener implements View.OnClickListener
{
    public final PopupController controller;
    public final ViewNode interactionNode;
    public final InteractionRegionResponse response;
    public final String trackingPointId;
    
    public CaptureClickListener(final InteractionRegionResponse response, final PopupController controller, final ViewNode interactionNode, final String trackingPointId) {
        this.controller = controller;
        this.interactionNode = interactionNode;
        this.response = response;
        this.trackingPointId = trackingPointId;
    }
    
    public final void onClick(final View view) {
        if (this.controller.clicksDisabled) {
            return;
        }
        // The intent is built from the application context but started from the controller's
        // activity; setFlags replaces any earlier flags with the single given value.
        final Intent intent = new Intent(this.controller.activity.getApplicationContext(), AdminContainerActivity.class);
        intent.putExtra("INTERACTION_PATH", this.interactionNode.name);
        intent.putExtra("INTERACTION_ID", this.response.getData().getId());
        intent.putExtra("TRACKING_POINT_ID", this.trackingPointId);
        intent.putExtra("CAPTURE_POINT_ELEMENT_TYPE", this.interactionNode.config.elementType);
        intent.putExtra("CONTAINER_TYPE", "CAPTURE_TYPE");
        intent.setFlags(268435456);
        this.controller.activity.startActivity(intent);
    }
}
