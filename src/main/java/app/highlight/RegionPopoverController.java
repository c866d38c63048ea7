/*
 * Drives the region popover for a selected view node. showHighlight builds a PopupController the
 * first time and marks created. show rebuilds the popup content when needsSetup is set. update
 * refreshes the node's tracking flags and highlights while the popup is showing, and calls show
 * otherwise. A DismissCallback resets created, popover, region and name, shows the overlay chip
 * again, and forwards the dismissal once to the stored dismissListener. Callers must set
 * toolbarOffset before showHighlight, and region and popover before show or update.
 */
package app.highlight;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.quatato.ActionQueue;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.popover.EditRegionNameDialog;

import de.zalnolor.zuhauseplus.R;

import app.data.NodeSearch;
import app.data.ViewNode;

import app.dradanex.DradaNexOverlay;

import ui.region.PopupController;
import ui.region.PopupController.SwitchMap;
import ui.region.RegionCheckedListener;

import selection.SelectionMode;

public final class RegionPopoverController {
  
  
    /**
     * True from the first build in showHighlight until dismissal; while it is true, showHighlight
     * does nothing.
     */
    public boolean created;
  
    public PopupController.DismissListener dismissListener;

         /**
          * Tag of the node the popover was built for; dismissal resets it to empty.
          */
         public String name = "";
    public PopupController popover;
    
    public ViewNode region;
    
    /**
     * Only index 0 is read, as the popup's top offset.
     */
    public int[] toolbarOffset;
    
    public HighlightOverlay owner;
    
    /**
     * When set, show rebuilds the content and update re-creates the tour highlights; each of them
     * clears it.
     */
    public boolean needsSetup;

    /**
     * The delegate is called at most once and then cleared, so a second dismissal does not call it
     * again.
     */
    public final class DismissCallback implements PopupController.DismissListener {
        public PopupController.DismissListener delegate;
        @Override
        public final void onDismiss() {
            // The chip is shown again only when ActionQueue has an overlay set.
            DradaNexOverlay overlay = (DradaNexOverlay) ActionQueue.getInstance().overlay;
            if (overlay != null) {
                overlay.showChip(true);
            }
            RegionPopoverController.this.name = "";
            RegionPopoverController regionPopoverController = RegionPopoverController.this;
            regionPopoverController.created = false;
            regionPopoverController.popover = null;
            regionPopoverController.region = null;
            PopupController.DismissListener dismissListener_Delegate = this.delegate;
            if (dismissListener_Delegate != null) {
                dismissListener_Delegate.onDismiss();
                this.delegate = null;
            }
        }
    }

         public RegionPopoverController() {
    }


         /**
          * Requires popover and region to be set. With needsSetup it re-attaches the controller to
          * activity, inflates the content in the dark theme, restores the radio buttons from
          * selectionMode, shows the popup and draws the highlights. It always re-links an open
          * EditRegionNameDialog to owner.
          */
         public final void show(Activity activity, int positionerOffset) {
        PopupController popupController = this.popover;
        ViewNode node = this.region;
        popupController.selectedNode = node;
        if (this.needsSetup) {
            View v = node.view;
            int depth = node.depth;
            popupController.pendingDismiss = false;
            popupController.attach(activity);
            // The wrapper themes the popup content no matter what theme the activity uses.
            popupController.inflater = LayoutInflater.from(new ContextThemeWrapper(popupController.activity, (int) R.style.QuatatoThemeDark));
            popupController.inflateContent();
            if (popupController.groupEnabled) {
                popupController.contentView.findViewById(R.id.button_group).setVisibility(0);
            }
            ((RadioGroup) popupController.contentView.findViewById(R.id.segmented_control)).setOnCheckedChangeListener(new RegionCheckedListener(popupController));

            boolean z = true;
            popupController.refreshSelection(z);

            AppCompatRadioButton radioButtonInteraction = (AppCompatRadioButton) popupController.contentView.findViewById(R.id.button_element);
            ((AppCompatRadioButton) radioButtonInteraction).setAllCaps(z);
            AppCompatRadioButton radioButtonGroup = (AppCompatRadioButton) popupController.contentView.findViewById(R.id.button_group);
            ((AppCompatRadioButton) radioButtonGroup).setAllCaps(true);
            AppCompatRadioButton radioButtonRegion = (AppCompatRadioButton) popupController.contentView.findViewById(R.id.button_region);
            ((AppCompatRadioButton) radioButtonRegion).setAllCaps(true);
            // SwitchMap turns the mode's ordinal into case 1, 2 or 3, for the element, group and
            // region buttons.
            switch (SwitchMap.values[SelectionMode.ordinal(popupController.selectionMode)]) {
                case 1:
                    ((AppCompatRadioButton) radioButtonInteraction).setChecked(z);
                    break;
                case 2:
                    ((AppCompatRadioButton) radioButtonGroup).setChecked(z);
                    break;
                case 3:
                    ((AppCompatRadioButton) radioButtonRegion).setChecked(true);
                    break;
                default:
                    break;
            }
            popupController.showForView(depth, v, true);

            node = popupController.selectedNode;
            // A node for which isMatch holds is drawn as a region; any other node is drawn as an
            // element in the current mode.
            if (node.isMatch()) {
                popupController.highlighter.showRegion(popupController.selectedNode);
            } else {
                popupController.highlighter.showElement(node, popupController.selectionMode);
            }
            // A checked region button forces mode 3, clears the highlights, and highlights the
            // selected node itself, or else its nearest ancestor for which isMatch holds.
            if (((AppCompatRadioButton) popupController.contentView.findViewById(R.id.button_region)).isChecked()) {
                popupController.selectionMode = 3;
                popupController.clearHighlights();
                node = popupController.selectedNode;
                if (node.isMatch()) {
                    popupController.highlightRegion(popupController.selectedNode);
                } else {
                    ViewNode entity = popupController.selectedNode;
                    while (!entity.isMatch()) {
                        entity = entity.parent;
                    }
                    popupController.highlightRegion(entity);
                }
            }
            // The bottom offset is applied and the position refreshed only on API 24 and above.
            if (Build.VERSION.SDK_INT >= 24) {
                popupController.offset = positionerOffset;
                popupController.updatePosition();
            }

            DismissCallback callback = new DismissCallback();
            callback.delegate = this.dismissListener;

            // The controller is the window's own dismiss listener, and the new callback is stored
            // on it as dismissListener.
            popupController.popupWindow.setOnDismissListener(popupController);
            popupController.dismissListener = callback;
            if (popupController.headerView != null) {
                popupController.headerView.findViewById(R.id.text_element_name_container).setOnClickListener(new RegionNameClickListener(this));
            }
            this.needsSetup = false;
        }

        // A dialog that is already open, e.g. after recreation, is pointed at the current owner
        // overlay.
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("EditRegionNameDialog");
        if (fragment != null) {
            if (fragment instanceof EditRegionNameDialog) {
                ((EditRegionNameDialog) fragment).regionOverlay = this.owner;
            }
        }

        if (ActionQueue.getInstance() != null) {
            ActionQueue.getInstance().setEditMode(true);
        }
    }


         /**
          * Does nothing once created is set. popupHidden, windowBottomOffset and node.hidden are
          * passed into the new PopupController. The top offset is the status bar height plus
          * toolbarOffset[0] below API 23, e.g. 24 + 56 = 80, and just toolbarOffset[0] from API 23
          * on.
          */
         public final void showHighlight(Activity activity, HighlightOverlay db, ViewNode node, boolean popupHidden, int windowBottomOffset) {
        this.owner = db;
        if (!this.created) {
            this.name = node.tag;
            PopupController popupController = new PopupController(db, activity, node, popupHidden, windowBottomOffset, node.hidden);
            this.popover = popupController;
            DismissCallback callback = new DismissCallback();
            callback.delegate = this.dismissListener;
            popupController.popupWindow.setOnDismissListener(popupController);
            popupController.dismissListener = callback;
            int toolbarOffsetTop = this.toolbarOffset[0];
            if (Build.VERSION.SDK_INT < 23) {
                popupController.topOffset = ViewUtils.getStatusBarHeight(popupController.activity) + toolbarOffsetTop;
            } else {
                popupController.topOffset = toolbarOffsetTop;
            }

            // The popup is shown for the node's own view and depth, with false as the last
            // argument, where show passes true.
            popupController.showForView(node.depth, node.view, false);

            if (popupController.headerView != null) {
                popupController.headerView.findViewById(R.id.text_element_name_container).setOnClickListener(new RegionNameClickListener(this));
            }
            // Set only after the popup is shown, so any exception above leaves the controller free
            // to try again.
            this.created = true;
            ActionQueue.getInstance().setEditMode(true);
        }
    }

         /**
          * While the popup is showing, this re-creates the tour highlights if needsSetup is set,
          * then sets the node's tracking flags from the region data, redraws the highlights for
          * the current mode and repositions the popup. Otherwise it falls back to show with
          * bottomOffset.
          */
         public final void update(Activity activity, FirstSessionHandler highlightTour, int bottomOffset) {
        PopupWindow popover = this.popover.popupWindow;

        // A null window counts as not showing and goes to show.
        if (popover != null ? popover.isShowing() : false) {
            if (this.needsSetup) {
                highlightTour.removeHighlights(activity);
                highlightTour.showHighlights(activity, this.region);
                this.needsSetup = false;
            }
            PopupController popupController = this.popover;
            ViewNode parentSearchNode = popupController.selectedNode;
            // Climbs to the nearest node for which isMatch holds, or stays on the node itself; its
            // name is the key for the region store.
            while (!parentSearchNode.isMatch()) {
                parentSearchNode = parentSearchNode.parent;
            }
            popupController.pendingDismiss = false;
            // Mark the selected node and its parent as tracked or captured where a point matches.
            InteractionRegionResponse interactionRegionResponse = popupController.regionStore.find(parentSearchNode.name);
            if (interactionRegionResponse != null && interactionRegionResponse.getData() != null) {
                TrackingPointData[] trackingPointDataArr = interactionRegionResponse.getData().getTrackingPoints();
                Captures[] captures = interactionRegionResponse.getData().getCapturePoints();
                int index = 0;
                while (index < trackingPointDataArr.length) {
                    // An exact tag match sets attached. For hidden nodes, a path containing "*" is
                    // filled in by NodeSearch.applyIndex with the index taken from the node's tag,
                    // and a match on that sets touched instead.
                    if (popupController.selectedNode.tag.equals(trackingPointDataArr[index].getPath())) {
                        popupController.selectedNode.attached = true;
                    } else if (!(!popupController.selectedNode.hidden || trackingPointDataArr[index].getPath() == null || !trackingPointDataArr[index].getPath().contains("*"))) {
                        int start = NodeSearch.extractIndex(popupController.selectedNode.tag);
                        if (popupController.selectedNode.tag.equals(NodeSearch.applyIndex(start, trackingPointDataArr[index].getPath()))) {
                            popupController.selectedNode.touched = true;
                        }
                    }
                    ViewNode entityTouchpoint = popupController.selectedNode;
                    // The parent is checked against tracking points only when the selected node is
                    // focused.
                    if (entityTouchpoint.focused) {
                        if (entityTouchpoint.parent.tag.equals(trackingPointDataArr[index].getPath())) {
                            popupController.selectedNode.parent.attached = true;
                        } else if (!(!popupController.selectedNode.parent.hidden || trackingPointDataArr[index].getPath() == null || !trackingPointDataArr[index].getPath().contains("*"))) {
                            int start2 = NodeSearch.extractIndex(popupController.selectedNode.parent.tag);
                            if (popupController.selectedNode.parent.tag.equals(NodeSearch.applyIndex(start2, trackingPointDataArr[index].getPath()))) {
                                popupController.selectedNode.parent.touched = true;
                            }
                        }
                    }
                    index++;
                }
                // Capture points use the same matching, but here the parent is checked whenever
                // the selected node itself is not a match. The flags are only ever set true here,
                // never cleared.
                for (int index2 = 0; index2 < captures.length; index2++) {
                    if (popupController.selectedNode.tag.equals(captures[index2].getPath())) {
                        popupController.selectedNode.attached = true;
                    }
                    else if ((popupController.selectedNode.hidden) && (captures[index2].getPath() != null) && captures[index2].getPath().contains("*")) {
                        int e_tag_safe_search = NodeSearch.extractIndex(popupController.selectedNode.tag);
                        if (popupController.selectedNode.tag.equals(NodeSearch.applyIndex(e_tag_safe_search, captures[index2].getPath()))) {
                            popupController.selectedNode.touched = true;
                        }
                    }
                    if (!popupController.selectedNode.isMatch()) {
                        if (popupController.selectedNode.parent.tag.equals(captures[index2].getPath())) {
                            popupController.selectedNode.parent.attached = true;
                        }
                        else if ((popupController.selectedNode.parent.hidden) && (captures[index2].getPath() != null) && captures[index2].getPath().contains("*")) {
                            int e_tag_safe_search2 = NodeSearch.extractIndex(popupController.selectedNode.parent.tag);
                            if (popupController.selectedNode.parent.tag.equals(NodeSearch.applyIndex(e_tag_safe_search2, captures[index2].getPath()))) {
                                popupController.selectedNode.parent.touched = true;
                            }
                        }
                    }
                }
            }

            // Modes 1 and 2 differ only in the flag passed to highlightNode. Mode 3 clears the
            // highlights, then highlights the enclosing region and the selected node.
            switch (SwitchMap.values[SelectionMode.ordinal(popupController.selectionMode)]) {
                case 1:
                    popupController.highlightNode(popupController.selectedNode, false);
                    break;
                case 2:
                    popupController.highlightNode(popupController.selectedNode, true);
                    break;
                case 3:
                    popupController.clearHighlights();
                    ViewNode entity = popupController.selectedNode;
                    while (!entity.isMatch()) {
                        entity = entity.parent;
                    }
                    popupController.highlightRegion(entity);
                    popupController.highlightRegion(popupController.selectedNode);
                    break;
                default:
                    break;
            }
            boolean hide = true;
            popupController.refreshSelection(hide);
            popupController.updatePosition();
            return;
        }

        show(activity, bottomOffset);
    }
}
