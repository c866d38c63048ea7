/*
 * On long press, asks the controller to show the options for a tracking point. It passes the
 * interaction id, the node, the tracking point id, the pressed view and the edit permission, with
 * true as the third argument where CaptureLongClickListener passes false.
 */
package ui.region;

import android.view.View;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import app.data.ViewNode;

public final class TrackLongClickListener implements View.OnLongClickListener
{
    public final PopupController controller;
    public final InteractionRegionResponse response;
    public final ViewNode interactionNode;
    public final String trackingPointId;
    public final boolean allowEdit;
    
    public TrackLongClickListener(final PopupController controller, final InteractionRegionResponse response, final ViewNode interactionNode, final String trackingPointId, final boolean allowEdit) {
        this.controller = controller;
        this.response = response;
        this.interactionNode = interactionNode;
        this.trackingPointId = trackingPointId;
        this.allowEdit = allowEdit;
    }
    
    public final boolean onLongClick(final View view) {
        this.controller.showPointOptions(this.response.getData().getId(), this.interactionNode, true, this.trackingPointId, view, this.allowEdit);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
