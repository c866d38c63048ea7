/*
 * Reacts to the selection-mode radio group by setting the controller's selectionMode: 3 for
 * region, 1 for element and 2 for the remaining button. It shows or hides the matching panels in
 * the anchor view and reselects the current node. It then reports the node and mode to
 * selectionCallback and refreshes the controller.
 */
package ui.region;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import de.zalnolor.zuhauseplus.R;

import app.data.ViewNode;

public final class RegionCheckedListener implements RadioGroup.OnCheckedChangeListener
{
    public final PopupController controller;
    
    public RegionCheckedListener(final PopupController controller) {
        this.controller = controller;
    }
    
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        // Only a button that is now checked changes the mode and panels; the callback and refresh
        // at the end run in either case.
        if (((RadioButton)radioGroup.findViewById(n)).isChecked()) {
            if (n == R.id.button_region) {
                this.controller.selectionMode = 3;
                this.controller.applyRegionMode();
                // Region mode shows the name container and the points toggle (0 is visible). The
                // other modes hide these and the optimization container (8 is gone) and show the
                // track container.
                this.controller.anchorView.findViewById(R.id.text_element_name_container).setVisibility(0);
                this.controller.anchorView.findViewById(R.id.region_points_toggle).setVisibility(0);
                // Walk up to the nearest matching ancestor
                ViewNode viewNode = this.controller.selectedNode;
                // The loop relies on the selected node or one of its ancestors matching, since it
                // follows parent without a null check.
                while (!viewNode.isMatch()) {
                    viewNode = viewNode.parent;
                }
                this.controller.selectRegion(viewNode);
            }
            else {
                this.controller.anchorView.findViewById(R.id.text_element_name_container).setVisibility(8);
                this.controller.anchorView.findViewById(R.id.region_points_toggle).setVisibility(8);
                this.controller.anchorView.findViewById(R.id.optimizationContainer).setVisibility(8);
                this.controller.anchorView.findViewById(R.id.trackContainer).setVisibility(0);
                if (n == R.id.button_element) {
                    this.controller.selectionMode = 1;
                    // Element mode passes false to selectElement and the third mode passes true;
                    // both act on the currently selected node.
                    this.controller.selectElement(this.controller.selectedNode, false);
                }
                else {
                    this.controller.selectionMode = 2;
                    this.controller.selectElement(this.controller.selectedNode, true);
                }
            }
        }
        this.controller.selectionCallback.handleAction(this.controller.selectedNode, this.controller.selectionMode);
        this.controller.refresh();
    }
}
