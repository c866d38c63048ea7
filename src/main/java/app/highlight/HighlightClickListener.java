/*
 * Handles a tap on a highlight overlay view. If the node's config has flagged, enabled or
 * persistent set, it opens the region popover for that node through the overlay's controller and
 * passes the stored lower bound. Otherwise it looks up the node registered under the same name and
 * replays a click on the highlight view stored under that node's tag.
 */
package app.highlight;

import android.app.Activity;
import android.view.View;

import app.data.TouchpointConfig;
import app.data.ViewNode;

public final class HighlightClickListener implements View.OnClickListener {
    public final HighlightOverlay overlay;
    public final ViewNode node;
    public final Activity activity;
    /**
     * A vertical [top, bottom] pair; only index 1 is read here, as the window bottom offset.
     */
    public final int[] stopBounds;

         public HighlightClickListener(HighlightOverlay controller, ViewNode entityTouchpoint, Activity activity, int[] bounds) {
        this.overlay = controller;
        this.node = entityTouchpoint;
        this.activity = activity;
        this.stopBounds = bounds;
    }

    @Override
    public final void onClick(View view) {
        TouchpointConfig entityElementConfig = this.node.config;
        if (entityElementConfig.flagged || entityElementConfig.enabled ||
                entityElementConfig.persistent) {
            RegionPopoverController regionPopoverController = this.overlay.tourManager;
            // The listener must be copied before showHighlight, because showHighlight wraps
            // dismissListener into the popup's callback when it builds the popover.
            regionPopoverController.dismissListener = this.overlay.dismissListener;
            regionPopoverController.showHighlight(this.activity, this.overlay, this.node, false, this.stopBounds[1]);
            return;
        }

        // Forward the click to the highlight registered for the matching node.
        ViewNode entityTouchpoint = this.overlay.viewStateStore.nodesByName.getOrDefault(this.node.name, null);
        if (entityTouchpoint != null) {
            // If no node or no view is registered, the click is dropped without effect.
            View view_Clicked = (View) this.overlay.highlightManager.viewsByKey.getOrDefault(entityTouchpoint.tag, null);
            if (view_Clicked != null) {
                view_Clicked.performClick();
                return;
            }
            return;
        }
    }
}
