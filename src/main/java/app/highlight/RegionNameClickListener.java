// Stand-in for the Quatato feedback SDK's region name click (the SDK is not served): a tap on the
// popover's region name opens the dialog that renames the region.
package app.highlight;

import android.view.View;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.popover.EditRegionNameDialog;

public final class RegionNameClickListener implements View.OnClickListener {
    public final RegionPopoverController controller;

    public RegionNameClickListener(RegionPopoverController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (controller.popover == null || controller.popover.activity == null) {
            return;
        }
        String regionName = controller.popover.selectedNode != null ? controller.popover.selectedNode.name : controller.name;
        InteractionRegionResponse region = controller.popover.regionStore.find(regionName);
        String regionId = region != null && region.getData() != null ? region.getData().getId() : null;
        EditRegionNameDialog.create(controller.owner, regionId, regionName)
                .show(controller.popover.activity.getFragmentManager(), "EditRegionNameDialog");
    }
}
