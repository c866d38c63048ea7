// Stand-in for the Quatato feedback SDK's region popover (the SDK is not served; its files in the
// tree drive it through the members kept here): a popup next to the node the admin tapped, with a
// segmented control for element (1), group (2) or region (3), the region's name, and the tracking
// and capture points of the region; tapping a point opens its editor, a long tap its options.
package ui.region;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import app.data.ViewNode;
import app.highlight.HighlightOverlay;
import app.mapping.CostCircleLegendItemStyleable;
import de.zalnolor.zuhauseplus.R;

/**
 * Holds the popover's selection state and fills its content. The window and anchor come from
 * RegionPopover, and marking nodes goes through the overlay's callback, not through the popup.
 */
public final class PopupController extends RegionPopover implements PopupWindow.OnDismissListener {
    public final HighlightOverlay selectionCallback;
    public final Highlighter highlighter;
    /**
     * Made per popover, not passed in; refresh and showPointOptions look regions up in it by node
     * name.
     */
    public final CostCircleLegendItemStyleable regionStore = new CostCircleLegendItemStyleable();
    public ViewNode selectedNode;
    public ViewNode pendingNode;
    /**
     * Starts at 1, which is element mode in SelectionMode's numbering.
     */
    public int selectionMode = 1;
    public boolean groupEnabled;
    public boolean clicksDisabled;
    public boolean pendingDismiss;
    public boolean popupHidden;
    /**
     * offset is added to every computed y, and topOffset is the smallest y that the flipped
     * position in showForView may take.
     */
    public int offset;
    public int topOffset;
    /**
     * A positive value is the screen y past which showForView flips the popup; zero or less turns
     * the flip off.
     */
    public int windowBottomOffset;
    public LayoutInflater inflater;
    public View contentView;
    public View headerView;
    public DismissListener dismissListener;

    public PopupController(HighlightOverlay overlay, Activity activity, ViewNode node, boolean popupHidden, int windowBottomOffset, boolean hidden) {
        super(activity);
        this.selectionCallback = overlay;
        this.highlighter = new Highlighter();
        this.selectedNode = node;
        this.popupHidden = popupHidden;
        this.windowBottomOffset = windowBottomOffset;
        // Group mode is offered when hidden is set or the node has siblings. A parent with 3
        // children gives true, and a lone child or a root gives false.
        this.groupEnabled = hidden || (node.parent != null && node.parent.children.size() > 1);
        this.inflater = LayoutInflater.from(app.util.ThemeUtils.createThemedContext(activity));
        // Must come last, because refresh returns early until contentView exists and it reads the
        // selectedNode set above.
        inflateContent();
    }

    public void attach(Activity activity) {
        attachActivity(activity);
    }

    public void inflateContent() {
        contentView = inflater.inflate(R.layout.th_layout_region_popover, null);
        headerView = contentView.findViewById(R.id.th_region_popover_header);
        anchorView = contentView;
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        refresh();
    }

    /** Shows the popup below the view, or above it when it would pass windowBottomOffset. */
    public void showForView(int depth, View view, boolean focusable) {
        // Focusability is set even when the checks below keep the popup from showing.
        popupWindow.setFocusable(focusable);
        if (view == null || activity == null || activity.isFinishing()) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // For example, a view at y 900 that is 100 tall, with depth 0 and windowBottomOffset 950,
        // gives 1000, which flips to max(topOffset, 900).
        int y = location[1] + view.getHeight() - depth;
        if (windowBottomOffset > 0 && y > windowBottomOffset) {
            y = Math.max(topOffset, location[1] - depth);
        }
        try {
            // Placed against the decor view at the view's left edge; offset shifts both the normal
            // and the flipped position.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, location[0], y + offset);
        } catch (RuntimeException e) {
            // A runtime failure of showAtLocation is logged, not rethrown.
            app.data.Logger.error("Region popover not shown: " + e.getMessage());
        }
    }

    public void updatePosition() {
        // Does nothing unless the popup is showing and the node still has a view.
        if (popupWindow != null && popupWindow.isShowing() && selectedNode != null && selectedNode.view != null) {
            int[] location = new int[2];
            selectedNode.view.getLocationOnScreen(location);
            // Places the popup just below the view plus offset, without showForView's depth or
            // flip. Passing -1 keeps the current width and height.
            popupWindow.update(location[0], location[1] + selectedNode.view.getHeight() + offset, -1, -1);
        }
    }

    /** Shows the region name and the points of the selected node's region. */
    public void refresh() {
        if (contentView == null || selectedNode == null) {
            return;
        }
        ((TextView) contentView.findViewById(R.id.th_region_popover_name)).setText(selectedNode.name);
        ViewGroup track = contentView.findViewById(R.id.trackContainer);
        // The old rows go first, so repeated refreshes do not stack duplicates.
        track.removeAllViews();
        InteractionRegionResponse region = regionStore.find(selectedNode.name);
        // Without a stored region or its data, the popup keeps the name and an empty list.
        if (region == null || region.getData() == null) {
            return;
        }
        // Tracking points come first, keyed by id and labelled with path and type. Capture points
        // follow, keyed and labelled by path.
        for (TrackingPointData point : region.getData().getTrackingPoints()) {
            TextView row = newRow(point.getPath() + " (" + point.getTrackingPointType() + ")");
            row.setOnClickListener(new TrackClickListener(region, this, selectedNode, point.getId()));
            row.setOnLongClickListener(new TrackLongClickListener(this, region, selectedNode, point.getId(), true));
            track.addView(row);
        }
        for (Captures capture : region.getData().getCapturePoints()) {
            TextView row = newRow(capture.getPath());
            row.setOnClickListener(new CaptureClickListener(region, this, selectedNode, capture.getPath()));
            row.setOnLongClickListener(new CaptureLongClickListener(this, region, selectedNode, capture.getPath(), true));
            track.addView(row);
        }
    }

    public TextView newRow(String text) {
        // Needs contentView, so it works only after inflateContent.
        TextView row = new TextView(contentView.getContext());
        row.setText(text);
        // setPadding takes raw pixels, so the 8 is in pixels.
        row.setPadding(0, 8, 0, 8);
        return row;
    }

    public void refreshSelection(boolean hide) {
        // The hide flag is not read; this only rebuilds the content.
        refresh();
    }

    public void applyRegionMode() {
        clearHighlights();
    }

    public void clearHighlights() {
        selectionCallback.callback.hide(activity);
    }

    public void highlightRegion(ViewNode node) {
        selectionCallback.callback.show(activity, node);
    }

    public void highlightNode(ViewNode node, boolean group) {
        // Group mode marks the parent when there is one; a root node marks itself.
        selectionCallback.callback.show(activity, group && node.parent != null ? node.parent : node);
    }

    public void selectElement(ViewNode node, boolean group) {
        // Only the highlight follows at once; the popup's name and rows change on the next
        // refresh.
        selectedNode = node;
        highlightNode(node, group);
    }

    public void selectRegion(ViewNode node) {
        highlightRegion(node);
    }

    /** The options of a point: open it in the point editor. */
    public void showPointOptions(String interactionId, final ViewNode node, final boolean track, final String pointId, View anchor, boolean allowEdit) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        // A single item, greyed out when allowEdit is false.
        menu.getMenu().add(R.string.th_open_point).setEnabled(allowEdit);
        // The region is looked up when the menu opens, not when the item is tapped.
        final InteractionRegionResponse region = regionStore.find(node.name);
        menu.setOnMenuItemClickListener(item -> {
            // With no stored region, the tap does nothing but is still consumed by the true below.
            if (region != null) {
                // When track is set, the tracking point editor opens; otherwise pointId goes to
                // the capture flow.
                if (track) {
                    new TrackPointClickListener(this, pointId, region).onClick(anchor);
                } else {
                    new CaptureFlowClickListener(region, this, node, pointId).onClick(anchor);
                }
            }
            return true;
        });
        menu.show();
    }

    @Override
    public void onDismiss() {
        // Nothing happens when no listener has been set.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /** Marks what the admin selected, through the overlay's callback. */
    public final class Highlighter {
        public void showRegion(ViewNode node) {
            highlightRegion(node);
        }

        public void showElement(ViewNode node, int mode) {
            // Mode 2 is group, as in SelectionMode.GROUP; modes 1 and 3 mark the node itself.
            highlightNode(node, mode == 2);
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

    /** Maps a selection mode's ordinal to the popover's cases (1 element, 2 group, 3 region). */
    public static final class SwitchMap {
        /**
         * Indexed by SelectionMode.ordinal: ordinal(2) is 2, which gives values[2] = 2, and an
         * unknown mode such as 7 gives ordinal 0 and values[0] = 0.
         */
        public static final int[] values = {0, 1, 2, 3};
    }
}
