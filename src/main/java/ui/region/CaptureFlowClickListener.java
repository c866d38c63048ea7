/*
 * Opens AdminContainerActivity in capture mode when clicked, unless the controller has clicks
 * disabled. Unlike CaptureClickListener, it sends the tracking point id as INTERACTION_PATH and
 * sends no TRACKING_POINT_ID extra. The node supplies only the element type.
 */
package ui.region;

import android.content.Intent;
import android.view.View;

import com.quatato.adminscreens.AdminContainerActivity;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import app.data.ViewNode;

public final class CaptureFlowClickListener implements View.OnClickListener
{
    public final PopupController controller;
    public final String trackingPointId;
    public final ViewNode interactionNode;
    public final InteractionRegionResponse response;
    
    public CaptureFlowClickListener(final InteractionRegionResponse response, final PopupController controller, final ViewNode interactionNode, final String trackingPointId) {
        this.controller = controller;
        this.trackingPointId = trackingPointId;
        this.interactionNode = interactionNode;
        this.response = response;
    }
    
    public final void onClick(final View view) {
        if (this.controller.clicksDisabled) {
            return;
        }
        final Intent intent = new Intent(this.controller.activity.getApplicationContext(), AdminContainerActivity.class);
        intent.putExtra("INTERACTION_PATH", this.trackingPointId);
        intent.putExtra("CAPTURE_POINT_ELEMENT_TYPE", this.interactionNode.config.elementType);
        // The response's data is read at click time without a null check, so getData() must be
        // non-null by then.
        intent.putExtra("INTERACTION_ID", this.response.getData().getId());
        intent.putExtra("CONTAINER_TYPE", "CAPTURE_TYPE");
        intent.setFlags(268435456);
        this.controller.activity.startActivity(intent);
    }
}
