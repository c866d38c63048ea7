/*
 * Draws clickable highlight views over the tracked windows of an Activity and lets the user
 * inspect elements through a region popover. buildOverlay walks the visible root views, shows each
 * tracked root through showElement and queues a TrackedGroup of its exact and wildcard-expanded
 * paths, which processGroups passes to the recursive buildViews. highlightElement and handleAction
 * hide every highlight, re-show the roots listed in shownPaths and add per-selection views kept in
 * copiedViews until unhighlight removes them. State such as insets, shownPaths, elementsByPath and
 * groups lives from one build until reset, and builds mark a pending popover region that
 * dismissOverlay or updateOverlay then shows.
 */
package app.highlight;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.drawerlayout.widget.DrawerLayout;

import app.mapping.CostCircleLegendItemStyleable;
import com.quatato.ActionQueue;
import com.quatato.AppState;
import com.quatato.CaptureManager;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import config.AppConfig;
import app.data.Logger;
import app.data.NodeSearch;
import app.data.TouchpointConfig;
import app.data.ViewAreaComparator;
import app.data.ViewNode;
import app.dradanex.DradaNexOverlay;
import ui.region.PopupController;
import ui.region.RegionPopover;
import touchpoint.TouchpointHelper;

import de.zalnolor.zuhauseplus.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class HighlightOverlay {

    /**
     * Shared HighlightManager; every view added here is stored under a string key in its
     * viewsByKey and in its highlightViews list, which resetVisibility, unhighlight and
     * getElementView read back.
     */
    public HighlightManager highlightManager;
    /**
     * Told to show or hide details for the selected node, and given the same insets array after
     * each buildOverlay.
     */
    public HighlightCallback callback;
    /**
     * CaptureManager that fills the per-root node maps in buildOverlay and holds captured nodes by
     * name and then tag, which handleAction prefers over the node it is given.
     */
    public CaptureManager viewStateStore;
    /**
     * Source of InteractionRegionResponse objects by key; the tracking and capture points in a
     * response decide which paths count as tracked or wildcard-tracked.
     */
    public CostCircleLegendItemStyleable responseRepository;
    public AppConfig appConfig;
    /**
     * Host Activity for all highlight views; attachActivity replaces it, clearing the old overlay
     * first.
     */
    public Activity activity = null;
    /**
     * Set true once any tracked root is shown during buildOverlay; if it is still false at the end
     * of a build, the build finishes with reset.
     */
    public boolean showing = false;
    /**
     * Two offsets passed to every createHighlightView call; buildOverlay replaces the array with
     * the computeClipBounds result, attachActivity zeroes it in place when the overlay is off, and
     * insets[1] is the offset given to the popover.
     */
    public int[] insets = new int[2];
    /**
     * Keys of the roots shown in the last build; resetVisibility re-shows only the highlights
     * registered under these keys.
     */
    public ArrayList<String> shownPaths = new ArrayList<>();
    /**
     * Root nodes of the last build keyed by their tag; handleAction looks roots up here with a
     * node's name to unhighlight or return to them.
     */
    public androidx.collection.ArrayMap<String, ViewNode> elementsByPath = new androidx.collection.ArrayMap<>();
    /**
     * Navigation node found while building (an NV node or the open child of a drawer);
     * buildOverlay builds it once more after all groups, with navPaths, then clears both.
     */
    public ViewNode navNode = null;
    /**
     * FAB node found while building; buildOverlay builds it once more at the end with empty path
     * lists, then clears it.
     */
    public ViewNode fabNode = null;
    /**
     * Copy of the tracked paths of the group in which navNode was found, so the later nav build
     * marks the same paths as attached.
     */
    public ArrayList<String> navPaths = null;
    /**
     * Roots waiting for their subtrees to be built; drained by processGroups before any opaque
     * visible view and once at the end of buildOverlay.
     */
    public LinkedList<TrackedGroup> groups = new LinkedList<>();
    /**
     * Popover controller; when its name equals a node's tag during a build, that node becomes its
     * pending region.
     */
    public RegionPopoverController tourManager;
    /**
     * Extra highlight views created for the current selection; unhighlight removes each from the
     * root container and empties the list.
     */
    public LinkedList copiedViews;
    /**
     * On popover dismiss the overlay is cleared, the callback hidden and the overlay built again,
     * passing false so tourManager.update is not called.
     */
    public PopupController.DismissListener dismissListener = new PopupController.DismissListener() {
        @Override public final void onDismiss() {
            HighlightOverlay.this.reset();
            HighlightOverlay.this.callback.hide(HighlightOverlay.this.activity);
            HighlightOverlay.this.updateOverlay(false);
        }
    };

    /**
     * One shown root with the paths found under it: trackedPaths are exact paths present in its
     * node map, wildcardPaths are expansions of paths containing '*'. processGroups hands both
     * lists to buildViews for each child of the root.
     */
    public final class TrackedGroup {
        public ViewNode element;
        public ArrayList<String> trackedPaths;
        public ArrayList<String> wildcardPaths;
        public TrackedGroup(ViewNode viewNode, ArrayList trackedPaths, ArrayList wildcardPaths) {
            this.element = viewNode;
            this.trackedPaths = trackedPaths;
            this.wildcardPaths = wildcardPaths;
        }
    }

    /**
     * Takes the popover controller and callback from the caller and the config, CaptureManager and
     * HighlightManager from shared singletons; each overlay gets its own response repository.
     */
    public HighlightOverlay(Activity activity, RegionPopoverController regionPopoverController, HighlightCallback highlightCallback) {
        this.activity = activity;
        this.responseRepository = new CostCircleLegendItemStyleable();
        this.appConfig = AppState.shared.appConfig;
        this.viewStateStore = CaptureManager.get();
        this.highlightManager = HighlightManager.getInstance();
        this.tourManager = regionPopoverController;
        this.callback = highlightCallback;
    }

    /**
     * Finds the same element in every sibling list item. It climbs from the node (the node itself
     * included) to the nearest ancestor named LI, STI or TI, then searches each child of that
     * ancestor's parent with NodeSearch.findInPath using the node's tag segments. Returns an empty
     * list when no such ancestor exists or it has no parent; the node's own item is searched too,
     * so its match can be in the result.
     */
    public static ArrayList findMatchingChildren(ViewNode viewNode) {
        ArrayList matches = new ArrayList();
        ViewNode listItem = viewNode;
        // Stops at the first list-like ancestor, or with null once the top of the tree is passed.
        while (!listItem.config.name.equals("LI") && !listItem.config.name.equals("STI") && !listItem.config.name.equals("TI") && !listItem.config.name.equals("STI")) {
            listItem = listItem.parent;
            if (listItem == null) {
                break;
            }
        }
        // The ancestor needs a parent because the siblings searched are that parent's children.
        if (listItem != null && listItem.parent != null) {
            // Depth is the ancestor's segment count minus one, e.g. an ancestor tag of "a/b/c"
            // splits into three parts and gives depth 2.
            int depth = listItem.tag.split("/").length - 1;
            String[] pathParts = viewNode.tag.split("/");
            ArrayList<ViewNode> siblings = listItem.parent.children;
            int size = siblings.size();
            for (int i = 0; i < size; i++) {
                ViewNode found = NodeSearch.findInPath(siblings.get(i), pathParts, depth);
                if (found != null) {
                    matches.add(found);
                }
            }
        }
        return matches;
    }

    /**
     * Shows a root element: only for nodes where isMatch holds and whose view is neither GONE (8)
     * nor INVISIBLE (4). It stores screen bounds in the node, adds an element highlight under the
     * tag and a border highlight under tag + "_border", wires the element click to open the
     * popover, and marks the node as pending region when the popover controller names it.
     */
    public final void showElement(Activity activity, ViewNode viewNode, int[] offsets) {
        if (viewNode.isMatch() && viewNode.view.getVisibility() != 8 && viewNode.view.getVisibility() != 4) {
            int[] screenLocation = HighlightManager.getScreenLocation(viewNode.view);
            // Bounds are rewritten on every call from the view's current position and size.
            viewNode.bounds.position[0] = screenLocation[0];
            viewNode.bounds.position[1] = screenLocation[1];
            viewNode.bounds.size[0] = viewNode.view.getWidth();
            viewNode.bounds.size[1] = viewNode.view.getHeight();
            // A selected node has a previous node set by buildOverlay from the action bar capture;
            // when the previous node sits higher, the box is stretched up to its top, e.g.
            // previous top 100, node top 160, height 50 gives top 100, height 110 and depth 60.
            if (viewNode.selected) {
                int[] nodeLocation = HighlightManager.getScreenLocation(viewNode.view);
                int[] previousLocation = HighlightManager.getScreenLocation(viewNode.previous.view);
                int previousTop = previousLocation[1];
                int nodeTop = nodeLocation[1];
                if (previousTop < nodeTop) {
                    int offset = nodeTop - previousTop;
                    int[] size = viewNode.bounds.size;
                    size[1] = size[1] + offset;
                    viewNode.bounds.position[1] = previousLocation[1];
                    viewNode.depth = offset;
                }
            }
            // Type 1 element view registered under the plain tag; resetVisibility re-shows it
            // because root tags are in shownPaths.
            View elementView = HighlightManager.createHighlightView(1, activity, viewNode.bounds.size[0], viewNode.bounds.size[1], viewNode.bounds.position[0], viewNode.bounds.position[1], offsets);
            this.highlightManager.addHighlight(activity, viewNode.tag, elementView);
            InteractionRegionResponse response = this.responseRepository.getResponse(viewNode.name);
            boolean hasOnLoad = false;
            // hasOnLoad stays false when the response, its data or its tracking points are missing
            // or empty.
            if (response != null && response.getData() != null && response.getData().getTrackingPoints().length > 0) {
                TrackingPointData[] trackingPoints = response.getData().getTrackingPoints();
                for (int i = 0; i < trackingPoints.length; i++) {
                    if (trackingPoints[i].getTrackingPointType().equals("ON_LOAD")) {
                        hasOnLoad = true;
                        break;
                    }
                }
            }
            HighlightManager highlightManager = this.highlightManager;
            StringBuilder sb = new StringBuilder();
            sb.append(viewNode.tag);
            sb.append("_border");
            String borderKey = sb.toString();
            // The border uses type 7 when any tracking point has type ON_LOAD and type 9
            // otherwise; getElementView and highlightElement find it through the "_border" key.
            int borderType = hasOnLoad ? 7 : 9;
            highlightManager.addHighlight(activity, borderKey, HighlightManager.createHighlightView(borderType, activity, viewNode.bounds.size[0], viewNode.bounds.size[1], viewNode.bounds.position[0], viewNode.bounds.position[1], offsets));
            // The click acts only while the node is attached and reads offsets[1] from the array
            // passed in at build time.
            elementView.setOnClickListener(new View.OnClickListener() {
                @Override public final void onClick(View v) {
                    if (viewNode.attached) {
                        HighlightOverlay.this.highlightElement(viewNode);
                        RegionPopoverController regionPopoverController = HighlightOverlay.this.tourManager;
                        regionPopoverController.dismissListener = HighlightOverlay.this.dismissListener;
                        regionPopoverController.showHighlight(activity, HighlightOverlay.this, viewNode, true, offsets[1]);
                    }
                }
            });
            RegionPopoverController regionPopoverController = this.tourManager;
            // Marks the popover as needing setup for this node; dismissOverlay or updateOverlay
            // then show it after the build.
            if (regionPopoverController.name.equals(viewNode.tag) && regionPopoverController.popover != null) {
                RegionPopoverController pendingController = this.tourManager;
                pendingController.dismissListener = this.dismissListener;
                pendingController.region = viewNode;
                pendingController.needsSetup = true;
            }
        }
    }

    /**
     * Moves the overlay to a new Activity. Any old overlay is reset first, because reset clears
     * highlights through the current activity field. With appConfig.state 2 a preview is drawn;
     * otherwise the overlay is marked off. Both paths drop the popover's pending region, its
     * dismiss listener and the popup's pending node.
     */
    public final void attachActivity(Activity activity) {
        if (this.activity != null) {
            reset();
        }
        this.activity = activity;
        if (this.appConfig.state == 2) {
            // showPreview runs 100 ms later on the main thread and uses whatever activity is set
            // at that time.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override public final void run() {
                    HighlightOverlay.this.showPreview();
                }
            }, 100L);
        } else {
            this.showing = false;
            // Zeroed in place, so the callback, which holds the same array after a build, also
            // sees zero offsets.
            int[] offsets = this.insets;
            offsets[0] = 0;
            offsets[1] = 0;
            this.tourManager.created = false;
        }
        RegionPopoverController regionPopoverController = this.tourManager;
        regionPopoverController.dismissListener = null;
        regionPopoverController.region = null;
        PopupController popupController = regionPopoverController.popover;
        if (popupController != null) {
            popupController.pendingNode = null;
        }
    }

    /**
     * Adds a highlight over the node itself, registered under tag + "_copy" (the key
     * getElementView uses for non-matching nodes) and appended to the given list. In touched mode
     * (action 2) the node counts as highlighted when it or, if focused, its parent is touched;
     * otherwise when it or its focused parent is attached or tracked. Highlighted nodes get type
     * 3, others type 4.
     */
    public final void addCopyView(ViewNode viewNode, LinkedList list, boolean touchedMode) {
        int[] screenLocation = HighlightManager.getScreenLocation(viewNode.view);
        boolean highlighted = (touchedMode && (viewNode.touched || (viewNode.focused && viewNode.parent.touched)))
                || (!touchedMode && (viewNode.attached || (viewNode.focused && viewNode.parent.attached) || isTracked(viewNode)
                        || (viewNode.focused && isTracked(viewNode.parent))));
        View copyView = HighlightManager.createHighlightView(highlighted ? 3 : 4, this.activity, viewNode.view.getWidth(), viewNode.view.getHeight(), screenLocation[0], screenLocation[1], this.insets);
        list.add(copyView);
        this.highlightManager.addHighlight(this.activity, viewNode.tag + "_copy", copyView);
    }

    /**
     * Undoes a selection: hides the callback, resets a non-matching node's copy view background,
     * removes every view in copiedViews from the root container and makes all registered
     * highlights visible again. A null node is accepted and only skips the background step.
     */
    public final void unhighlight(ViewNode viewNode) {
        this.callback.hide(this.activity);
        if (viewNode != null && !viewNode.isMatch()) {
            View elementView = getElementView(viewNode);
            if (elementView != null) {
                if (viewNode.attached && isTracked(viewNode)) {
                    // attached ends true only if it was true and isTracked still finds an exact
                    // path for the node; the background below follows that result.
                    viewNode.attached = true;
                } else {
                    viewNode.attached = false;
                }
                if (viewNode.attached) {
                    elementView.setBackgroundResource(R.drawable.th_highlight_tracked_element_background);
                } else {
                    elementView.setBackgroundResource(android.R.color.transparent);
                }
            }
        }
        // The copied views are removed one by one from the activity's root container and the list
        // is then emptied, so a second call finds nothing to remove.
        LinkedList copies = this.copiedViews;
        if (copies != null && copies.size() != 0) {
            for (int i = 0; i < this.copiedViews.size(); i++) {
                View copy = (View) this.copiedViews.get(i);
                ViewGroup rootContainer = HighlightManager.getRootContainer(this.activity);
                if (rootContainer != null) {
                    rootContainer.removeView(copy);
                }
            }
            this.copiedViews.clear();
        }
        HighlightManager highlightManager = this.highlightManager;
        // Visibility 0 is VISIBLE; this reverses the hiding done by resetVisibility.
        for (int i = 0; i < highlightManager.highlightViews.size(); i++) {
            highlightManager.highlightViews.get(i).setVisibility(0);
        }
    }

    /**
     * Returns the border view for matching nodes and the copy view for others, using the same key
     * suffixes as showElement and addCopyView; null when nothing is registered under that key.
     */
    public final View getElementView(ViewNode viewNode) {
        HighlightManager highlightManager;
        StringBuilder sb;
        if (viewNode.isMatch()) {
            highlightManager = this.highlightManager;
            sb = new StringBuilder();
            sb.append(viewNode.tag);
            sb.append("_border");
        } else {
            highlightManager = this.highlightManager;
            sb = new StringBuilder();
            sb.append(viewNode.tag);
            sb.append("_copy");
        }
        return (View) highlightManager.viewsByKey.getOrDefault(sb.toString(), null);
    }

    /**
     * True when a tracking point path equals the node's tag exactly, or, for non-matching nodes
     * only, when a capture point path does. The response is looked up by the node's name, points
     * with null paths are skipped, and wildcard paths are left to hasWildcardTracking.
     */
    public final boolean isTracked(ViewNode viewNode) {
        InteractionRegionResponse response = this.responseRepository.getResponse(viewNode.name);
        TrackingPointData[] trackingPoints = response.getData().getTrackingPoints();
        Captures[] capturePoints = response.getData().getCapturePoints();
        int i = 0;
        for (int j = 0; j < trackingPoints.length; j++) {
            if (trackingPoints[j].getPath() != null && trackingPoints[j].getPath().equals(viewNode.tag)) {
                return true;
            }
        }
        if (!viewNode.isMatch()) {
            while (i < capturePoints.length) {
                if (capturePoints[i].getPath() == null || !capturePoints[i].getPath().equals(viewNode.tag)) {
                    i++;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the subtrees of every queued group; the root itself is not passed because showElement
     * already drew it. The groups list is not cleared here, so callers clear it.
     */
    public final void processGroups() {
        for (int i = 0; i < this.groups.size(); i++) {
            ViewNode viewNode = this.groups.get(i).element;
            for (int j = 0; j < viewNode.children.size(); j++) {
                buildViews(viewNode.children.get(j), this.groups.get(i).trackedPaths, this.groups.get(i).wildcardPaths);
            }
        }
    }

    /**
     * Recursively adds highlights for a subtree. Each node may first be recorded as nav, FAB or
     * open drawer child, is marked attached or touched from the path lists, gets a clickable
     * highlight when its view is shown and its config is persistent, enabled or flagged, and then
     * its children are sorted and visited. Nodes whose view is not shown still have their children
     * visited.
     */
    public final void buildViews(ViewNode viewNode, ArrayList<String> trackedPaths, ArrayList<String> wildcardPaths) {
        // The nav node's tracked paths are copied so the later nav build still has them after the
        // group lists are dropped.
        if (viewNode.config.name.equals("NV")) {
            this.navNode = viewNode;
            this.navPaths = new ArrayList<>(trackedPaths);
        } else if (viewNode.config.name.equals("FAB")) {
            this.fabNode = viewNode;
        } else if (viewNode.config.name.equals("DL") && this.navNode == null) {
            DrawerLayout drawerLayout = (DrawerLayout) viewNode.view;
            int childCount = drawerLayout.getChildCount();
            View openChild = null;
            for (int i = 0; i < childCount; i++) {
                View childAt = drawerLayout.getChildAt(i);
                DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) childAt.getLayoutParams();
                // When the state can't be read, -1 counts as open.
                int openState = -1;
                // Reads the openState field of the layout params class named in the string; any of
                // the three caught failures is logged and leaves openState at -1.
                try {
                    Field declaredField = Class.forName("androidx.drawerlayout.widget.DrawerLayout$e").getDeclaredField("openState");
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                        openState = (Integer) declaredField.get(layoutParams);
                    }
                } catch (NoSuchFieldException e) {
                    Logger.logError("DrawerLayoutHelper - Reflection: No Such Field. " + e.getMessage());
                } catch (IllegalAccessException e) {
                    Logger.logError("DrawerLayoutHelper - Reflection: Illegal Access. " + e.getMessage());
                } catch (ClassNotFoundException e) {
                    Logger.logError("DrawerLayoutHelper - Reflection: Class Not Found. " + e.getMessage());
                }
                // Bit 1 of openState marks an open child; -1 has every bit set, so an unreadable
                // state counts as open.
                if ((openState & 1) == 1) {
                    openChild = childAt;
                    break;
                }
            }
            if (openChild != null) {
                this.navNode = NodeSearch.wrapChild(viewNode, openChild);
                this.navPaths = new ArrayList<>(trackedPaths);
            }
        }
        // Marks come only from the lists; a node already attached or touched keeps that flag even
        // when its tag is absent.
        if (trackedPaths.contains(viewNode.tag)) {
            viewNode.attached = true;
        }
        if (wildcardPaths.contains(viewNode.tag)) {
            viewNode.touched = true;
        }
        Activity activity = this.activity;
        int[] offsets = this.insets;
        int[] screenLocation = HighlightManager.getScreenLocation(viewNode.view);
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        if (viewNode.view.isShown()) {
            TouchpointConfig touchpointConfig = viewNode.config;
            if (touchpointConfig.persistent || touchpointConfig.enabled || touchpointConfig.flagged) {
                boolean attached = viewNode.attached;
                // Type 2 for attached and not ignored, 3 for attached and ignored, 10 for touched
                // only, 0 otherwise; e.g. attached = false and touched = true gives 10.
                int type = attached && !viewNode.ignored ? 2 : attached && viewNode.ignored ? 3 : viewNode.touched ? 10 : 0;
                View highlightView = HighlightManager.createHighlightView(type, activity, viewNode.view.getWidth(), viewNode.view.getHeight(), screenLocation[0], screenLocation[1], offsets);
                highlightView.setOnClickListener(new HighlightClickListener(this, viewNode, activity, offsets));
                this.highlightManager.addHighlight(activity, viewNode.tag, highlightView);
                RegionPopoverController regionPopoverController = this.tourManager;
                // Same pending-region marking as showElement, but the dismiss listener is left to
                // dismissOverlay or updateOverlay, which set it before showing.
                if (regionPopoverController.name.equals(viewNode.tag) && regionPopoverController.popover != null) {
                    RegionPopoverController pendingController = this.tourManager;
                    pendingController.region = viewNode;
                    pendingController.needsSetup = true;
                }
            }
        }
        // Sorts the node's own children list in place with ViewAreaComparator before recursing, so
        // later highlights follow that order.
        Collections.sort(viewNode.children, new ViewAreaComparator());
        for (int i = 0; i < viewNode.children.size(); i++) {
            buildViews(viewNode.children.get(i), trackedPaths, wildcardPaths);
        }
    }

    /**
     * Clears every highlight and the per-build lists and marks the overlay as not showing;
     * navPaths is emptied in place rather than set to null, and the popover controller, navNode
     * and fabNode are left as they are.
     */
    public final void reset() {
        this.highlightManager.clearHighlights(this.activity);
        this.shownPaths.clear();
        this.elementsByPath.clear();
        this.groups.clear();
        LinkedList linkedList = this.copiedViews;
        if (linkedList != null) {
            linkedList.clear();
        }
        ArrayList<String> paths = this.navPaths;
        if (paths != null) {
            paths.clear();
        }
        this.showing = false;
    }

    /**
     * Rebuilds the overlay when it is showing, then either shows the pending popover or, when none
     * is pending, dismisses any open popup and re-shows the chip of the ActionQueue overlay.
     * Unlike updateOverlay it builds nothing when the overlay is off.
     */
    public final void dismissOverlay() {
        if (this.showing) {
            reset();
            buildOverlay();
        }
        RegionPopoverController regionPopoverController = this.tourManager;
        Activity activity = this.activity;
        int offset = this.insets[1];
        PopupController.DismissListener listener = this.dismissListener;
        // needsSetup is set during buildOverlay when a node's tag matches the popover controller's
        // name.
        if (regionPopoverController.needsSetup) {
            regionPopoverController.dismissListener = listener;
            regionPopoverController.show(activity, offset);
        } else {
            RegionPopover popover = regionPopoverController.popover;
            if (popover != null) {
                PopupWindow popupWindow = popover.popupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    // Dismissing drops the content view and the popup reference, so a later call
                    // finds no popup; any exception is only printed.
                    try {
                        popover.popupWindow.dismiss();
                        PopupWindow current = popover.popupWindow;
                        if (current != null) {
                            current.setContentView(null);
                            popover.popupWindow = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The chip is re-shown only when an ActionQueue instance and its overlay exist.
            if (ActionQueue.getInstance() != null) {
                DradaNexOverlay overlay = (DradaNexOverlay) ActionQueue.getInstance().overlay;
                if (overlay != null) {
                    overlay.showChip(true);
                }
            }
        }
    }

    /**
     * True when a tracking or capture path containing '*' turns into the node's tag after
     * NodeSearch.buildPath with the depth parsed from that tag. A depth of -1 from parseDepth
     * means no wildcard match is possible. Unlike isTracked, capture points are checked for
     * matching nodes too.
     */
    public final boolean hasWildcardTracking(ViewNode viewNode) {
        InteractionRegionResponse response = this.responseRepository.getResponse(viewNode.name);
        TrackingPointData[] trackingPoints = response.getData().getTrackingPoints();
        Captures[] capturePoints = response.getData().getCapturePoints();
        int parseDepth = NodeSearch.parseDepth(viewNode.tag);
        if (parseDepth == -1) {
            return false;
        }
        for (int i = 0; i < trackingPoints.length; i++) {
            if (trackingPoints[i].getPath() != null && trackingPoints[i].getPath().contains("*") && NodeSearch.buildPath(parseDepth, trackingPoints[i].getPath()).equals(viewNode.tag)) {
                return true;
            }
        }
        for (int i = 0; i < capturePoints.length; i++) {
            if (capturePoints[i].getPath() != null && capturePoints[i].getPath().contains("*") && NodeSearch.buildPath(parseDepth, capturePoints[i].getPath()).equals(viewNode.tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides every registered highlight (8 is GONE) and then shows again only the views whose key
     * is in shownPaths, so only the root highlights of the last build remain visible.
     */
    public final void resetVisibility() {
        HighlightManager manager = this.highlightManager;
        for (int i = 0; i < manager.highlightViews.size(); i++) {
            manager.highlightViews.get(i).setVisibility(8);
        }
        for (int i = 0; i < this.shownPaths.size(); i++) {
            HighlightManager highlightManager = this.highlightManager;
            String path = this.shownPaths.get(i);
            if (highlightManager.viewsByKey.containsKey(path)) {
                ((View) highlightManager.viewsByKey.getOrDefault(path, null)).setVisibility(0);
            }
        }
    }

    // action: 1 selects the element, 2 shows the matching list items, 3 returns to the root element
    public final void handleAction(ViewNode viewNode, int action) {
        // A matching node, after the capture swap, is highlighted and the method returns whatever
        // the action; only non-matching nodes reach the numbered actions, and values other than 1,
        // 2 or 3 do nothing more. Non-matching nodes are first swapped for the node the
        // CaptureManager stores under their name and tag, when one exists.
        if (!viewNode.isMatch()) {
            CaptureManager captureManager = this.viewStateStore;
            String name = viewNode.name;
            String tag = viewNode.tag;
            ViewNode captured = captureManager.captures.getOrDefault(name, null) != null ? captureManager.captures.getOrDefault(name, null).getOrDefault(tag, null) : null;
            if (captured != null) {
                viewNode = captured;
            }
        }
        if (viewNode.isMatch()) {
            highlightElement(viewNode);
            return;
        }
        // Action 1 clears the current root selection, found by the node's name, before selecting
        // this node.
        if (action == 1) {
            unhighlight(this.elementsByPath.getOrDefault(viewNode.name, null));
            highlightElement(viewNode);
        } else if (action == 2) {
            // Action 2 hides everything but the roots and then draws the node's counterpart in
            // every sibling list item.
            resetVisibility();
            LinkedList linkedList = new LinkedList();
            ArrayList matchingChildren = findMatchingChildren(viewNode);
            for (int i = 0; i < matchingChildren.size(); i++) {
                ViewNode match = (ViewNode) matchingChildren.get(i);
                if (match != null) {
                    int[] screenLocation = HighlightManager.getScreenLocation(match.view);
                    int type;
                    // Type 5 when the node is touched, or focused under a touched parent; type 6
                    // otherwise. One type is used for every match.
                    if (!viewNode.touched) {
                        if (viewNode.focused) {
                            ViewNode parent = viewNode.parent;
                            if (parent != null && parent.touched) {
                                type = 5;
                            } else {
                                type = 6;
                            }
                        } else {
                            type = 6;
                        }
                    } else {
                        type = 5;
                    }
                    View highlightView = HighlightManager.createHighlightView(type, this.activity, match.view.getWidth(), match.view.getHeight(), screenLocation[0], screenLocation[1], this.insets);
                    linkedList.add(highlightView);
                    // The node's own match goes into the list but is not registered under the
                    // node's tag with the manager.
                    if (!match.tag.equals(viewNode.tag)) {
                        this.highlightManager.addHighlight(this.activity, match.tag, highlightView);
                    }
                }
            }
            // The new list replaces copiedViews before addCopyView appends the node's own copy, so
            // unhighlight later removes all of them.
            this.copiedViews = linkedList;
            addCopyView(viewNode, linkedList, true);
            this.callback.show(this.activity, viewNode);
        } else if (action == 3) {
            // Action 3 clears this node's selection and selects its root, looked up by the node's
            // name.
            unhighlight(viewNode);
            highlightElement(this.elementsByPath.getOrDefault(viewNode.name, null));
        }
    }

    /**
     * Clears the highlights and builds the overlay again whether or not it was showing, then
     * handles the popover as dismissOverlay does; with refreshPopover true, the popover controller
     * is also updated with the callback and the new insets[1]. The per-build lists are cleared
     * inside buildOverlay.
     */
    public final void updateOverlay(boolean refreshPopover) {
        this.highlightManager.clearHighlights(this.activity);
        this.showing = false;
        buildOverlay();
        RegionPopoverController regionPopoverController = this.tourManager;
        Activity activity = this.activity;
        int offset = this.insets[1];
        PopupController.DismissListener listener = this.dismissListener;
        if (regionPopoverController.needsSetup) {
            regionPopoverController.dismissListener = listener;
            regionPopoverController.show(activity, offset);
        } else {
            RegionPopover popover = regionPopoverController.popover;
            if (popover != null) {
                PopupWindow popupWindow = popover.popupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    try {
                        popover.popupWindow.dismiss();
                        PopupWindow current = popover.popupWindow;
                        if (current != null) {
                            current.setContentView(null);
                            popover.popupWindow = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (ActionQueue.getInstance() != null) {
                DradaNexOverlay overlay = (DradaNexOverlay) ActionQueue.getInstance().overlay;
                if (overlay != null) {
                    overlay.showChip(true);
                }
            }
        }
        // Passed as false by the dismiss listener and as true by refreshHighlights.
        if (refreshPopover) {
            this.tourManager.update(this.activity, this.callback, this.insets[1]);
        }
    }

    /**
     * Builds the whole overlay. It adds a full-screen catch-all view, finds the action bar
     * container of the first captured root, sorts the visible views and fixes their tracked flags,
     * computes the clip insets, then shows each tracked root and queues its paths as a group.
     * Groups are flushed before each opaque view and at the end, and the FAB and nav nodes are
     * built last.
     */
    public final void buildOverlay() {
        HighlightManager highlightManager = this.highlightManager;
        Activity activity = this.activity;
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        int height = point.y;
        // A transparent full-screen view with a no-op listener, registered under
        // "transparent_view", takes taps that reach no highlight.
        View transparentView = HighlightManager.createElementView(activity, width, height, 0, 0, new int[]{0, height});
        transparentView.setBackgroundResource(android.R.color.transparent);
        transparentView.setOnClickListener(new NoOpClickListener());
        highlightManager.addHighlight(activity, "transparent_view", transparentView);
        List<View> rootViews = AppState.shared.windowTracker.getRootViews();
        View actionBarView = null;
        int index = 0;
        String actionBarKey;
        // Stops at the first root that has a capture and an action bar container; that container
        // is appended to rootViews and the root's key kept. With none found, actionBarKey is ""
        // and actionBarView stays null.
        while (true) {
            if (index >= rootViews.size()) {
                actionBarKey = "";
                break;
            }
            actionBarKey = TouchpointHelper.toKey(rootViews.get(index));
            if (CaptureManager.hasCapture(ActionQueue.currentActivity(), actionBarKey)) {
                actionBarView = ViewUtils.findActionBarContainer(this.activity, rootViews.get(index));
                if (actionBarView != null) {
                    rootViews.add(actionBarView);
                    break;
                }
            }
            index++;
        }
        Activity sortActivity = this.activity;
        ArrayList visibleViews = ViewUtils.sortVisibleViews(sortActivity, rootViews);
        for (int i = 0; i < visibleViews.size(); i++) {
            ElementBounds elementBounds = (ElementBounds) visibleViews.get(i);
            String key = TouchpointHelper.toKey(elementBounds.view);
            // A view already tracked and matching keeps its flag. Otherwise a view with a capture
            // becomes tracked when its action bar container matches (else its flag is unchanged),
            // and a view without a capture is marked untracked.
            if (!elementBounds.tracked || !CaptureManager.isMatching(elementBounds.view, key)) {
                if (CaptureManager.hasCapture(sortActivity, key)) {
                    if (CaptureManager.isMatching(ViewUtils.findActionBarContainer(sortActivity, elementBounds.view), "")) {
                        elementBounds.tracked = true;
                    }
                } else {
                    elementBounds.tracked = false;
                }
            }
        }
        Activity displayActivity = this.activity;
        ArrayList views = new ArrayList();
        for (int i = 0; i < visibleViews.size(); i++) {
            views.add(((ElementBounds) visibleViews.get(i)).view);
        }
        Point displaySize = new Point();
        displayActivity.getWindowManager().getDefaultDisplay().getSize(displaySize);
        int sdkInt = Build.VERSION.SDK_INT;
        int systemUiVisibility = displayActivity.getWindow().getDecorView().getWindowSystemUiVisibility();
        Point fullSize;
        // Flags 2, 4, 2048 and 4096 are hide navigation, fullscreen, immersive and immersive
        // sticky; when none is set the usable display size serves as the full size, otherwise the
        // real display size is read.
        if ((systemUiVisibility & 2) != 2 && (systemUiVisibility & 4) != 4
                && (systemUiVisibility & 2048) != 2048 && (systemUiVisibility & 4096) != 4096) {
            fullSize = displaySize;
        } else {
            fullSize = new Point();
            displayActivity.getWindowManager().getDefaultDisplay().getRealSize(fullSize);
        }
        // The new array is shared with the callback, and the popover controller receives its own
        // copy as toolbarOffset.
        int[] clipBounds = this.insets = ViewUtils.computeClipBounds(displaySize, fullSize, views, sdkInt, ViewUtils.getStatusBarHeight(displayActivity));
        RegionPopoverController regionPopoverController = this.tourManager;
        regionPopoverController.toolbarOffset = (int[]) clipBounds.clone();
        this.callback.insets = this.insets;
        this.shownPaths.clear();
        this.elementsByPath.clear();
        this.groups.clear();
        for (int i = 0; i < visibleViews.size(); i++) {
            ElementBounds elementBounds = (ElementBounds) visibleViews.get(i);
            // The action bar container itself is skipped; only tracked views are shown.
            if ((actionBarView == null || !elementBounds.view.equals(actionBarView)) && elementBounds.tracked) {
                // Before a view whose background alpha is above 90, the groups queued so far are
                // built and cleared, so their subtree highlights are added before this view's root
                // highlight.
                if (elementBounds.getBackgroundAlpha() > 90) {
                    processGroups();
                    this.groups.clear();
                }
                String key = TouchpointHelper.toKey(elementBounds.view);
                this.showing = true;
                this.shownPaths.add(key);
                InteractionRegionResponse response = this.responseRepository.getResponse(key);
                // With no response data, only the bare root is shown and the loop moves on to
                // the next visible view.
                if (response == null || response.getData() == null) {
                    ViewNode viewNode = new ViewNode(elementBounds.view, key, TouchpointHelper.toKey(elementBounds.view));
                    viewNode.attached = true;
                    viewNode.root = true;
                    viewNode.config = new TouchpointConfig(key, false, false, false);
                    this.elementsByPath.put(viewNode.tag, viewNode);
                    showElement(this.activity, viewNode, this.insets);
                    Logger.log(Logger.DEFAULT_TAG, "Response for interaction " + key + " is empty");
                    continue;
                }
                TrackingPointData[] trackingPoints = response.getData().getTrackingPoints();
                Captures[] capturePoints = response.getData().getCapturePoints();
                androidx.collection.ArrayMap<String, ViewNode> nodesByPath = new androidx.collection.ArrayMap<>();
                androidx.collection.ArrayMap<View, ViewNode> nodesByView = new androidx.collection.ArrayMap<>();
                ArrayList trackedPaths = new ArrayList();
                ArrayList wildcardPaths = new ArrayList();
                androidx.collection.ArrayMap rootNodes = new androidx.collection.ArrayMap();
                // Fills the maps for this root key; the root node is taken from rootNodes by the
                // same key.
                this.viewStateStore.populateMaps(key, elementBounds.view, nodesByPath, nodesByView, rootNodes);
                ViewNode rootNode = (ViewNode) rootNodes.getOrDefault(key, null);
                rootNode.attached = true;
                rootNode.root = true;
                rootNode.config = new TouchpointConfig(key, false, false, false);
                // Only the root whose key was found with the action bar gets the capture node as
                // previous, which makes showElement stretch its box up to it.
                if (actionBarView != null && key.equals(actionBarKey)) {
                    ViewNode captureNode = this.viewStateStore.findCaptureNode(key, rootNode, actionBarView, nodesByPath, nodesByView, false);
                    if (captureNode != null) {
                        rootNode.previous = captureNode;
                        rootNode.selected = true;
                    }
                }
                this.elementsByPath.put(rootNode.tag, rootNode);
                showElement(this.activity, rootNode, this.insets);
                // An exact path found in nodesByPath is tracked; a path with '*' is expanded
                // through collectWildcards under the root; any other path is ignored. Tracking and
                // capture points feed the same lists, so a path can appear twice.
                for (int j = 0; j < trackingPoints.length; j++) {
                    if (nodesByPath.containsKey(trackingPoints[j].getPath())) {
                        trackedPaths.add(trackingPoints[j].getPath());
                    } else if (trackingPoints[j].getPath() != null && trackingPoints[j].getPath().contains("*")) {
                        NodeSearch.collectWildcards(rootNode, trackingPoints[j].getPath(), wildcardPaths);
                    }
                }
                for (int j = 0; j < capturePoints.length; j++) {
                    if (nodesByPath.containsKey(capturePoints[j].getPath())) {
                        trackedPaths.add(capturePoints[j].getPath());
                    } else if (capturePoints[j].getPath() != null && capturePoints[j].getPath().contains("*")) {
                        NodeSearch.collectWildcards(rootNode, capturePoints[j].getPath(), wildcardPaths);
                    }
                }
                this.groups.add(new TrackedGroup(rootNode, trackedPaths, wildcardPaths));
                this.showing = true;
            }
        }
        // Builds the groups left after the last opaque view.
        processGroups();
        ViewNode fab = this.fabNode;
        if (fab != null) {
            // The FAB was already visited in its group; this second pass, with empty lists, adds
            // its subtree highlights again after all others.
            buildViews(fab, new ArrayList<>(), new ArrayList<>());
            this.fabNode = null;
        }
        ViewNode nav = this.navNode;
        if (nav != null) {
            // The nav node is built last with the paths saved from its group; navPaths is then set
            // to null for the next build.
            buildViews(nav, this.navPaths, new ArrayList<>());
            this.navNode = null;
            this.navPaths = null;
        }
        // With no tracked root shown, reset removes everything added, the catch-all view included.
        if (!this.showing) {
            reset();
        }
    }

    /**
     * Draws one non-clickable type 8 highlight over the content root's first child, under
     * "preview_highlight". The width and left come from that child, the vertical span from
     * computeClipBounds, which is always given the real display size here; e.g. clip bounds {80,
     * 2000} give y 80, height 1920 and offsets {80, 2000}. Nothing is drawn when no activity or no
     * content child exists.
     */
    public final void showPreview() {
        HighlightManager highlightManager = this.highlightManager;
        Activity activity = this.activity;
        if (activity != null) {
            View childAt = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            if (childAt != null) {
                int width = childAt.getWidth();
                int left = childAt.getLeft();
                Point point = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                Point realSize = new Point();
                activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
                View actionBarContainer = ViewUtils.findActionBarContainer(activity, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                ArrayList views = new ArrayList();
                if (actionBarContainer != null) {
                    views.add(actionBarContainer);
                }
                views.add(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                int[] computeClipBounds = ViewUtils.computeClipBounds(point, realSize, views, Build.VERSION.SDK_INT, ViewUtils.getStatusBarHeight(activity));
                // The values are stored in and read back from slots indexed by HighlightManager
                // constants, so the same constant carries each value to its argument.
                int[] values = new int[HighlightManager.TYPE_UNTRACKED.intValue()];
                values[HighlightManager.TYPE_NONE.intValue()] = width;
                values[HighlightManager.TYPE_DEFAULT.intValue()] = computeClipBounds[1] - computeClipBounds[0];
                values[HighlightManager.TYPE_TRACKED.intValue()] = left;
                values[HighlightManager.TYPE_GREEN.intValue()] = computeClipBounds[0];
                values[HighlightManager.TYPE_ORANGE.intValue()] = computeClipBounds[0];
                values[HighlightManager.TYPE_TRACKED_SECONDARY.intValue()] = computeClipBounds[1];
                View createHighlightView = HighlightManager.createHighlightView(8, activity, values[HighlightManager.TYPE_NONE.intValue()], values[HighlightManager.TYPE_DEFAULT.intValue()], values[HighlightManager.TYPE_TRACKED.intValue()], values[HighlightManager.TYPE_GREEN.intValue()], new int[]{values[HighlightManager.TYPE_ORANGE.intValue()], values[HighlightManager.TYPE_TRACKED_SECONDARY.intValue()]});
                createHighlightView.setClickable(false);
                createHighlightView.setFocusable(false);
                highlightManager.addHighlight(activity, "preview_highlight", createHighlightView);
            }
        }
    }

    /**
     * Shows one selection. All highlights but the roots are hidden first. A matching node only
     * gets its border view shown; any other node gets highlights for a qualifying parent, its
     * required children and its required siblings, plus a copy over itself. All of these are
     * collected in copiedViews. The callback is told to show the node in both cases.
     */
    public final void highlightElement(ViewNode viewNode) {
        resetVisibility();
        if (viewNode.isMatch()) {
            HighlightManager highlightManager = this.highlightManager;
            StringBuilder sb = new StringBuilder();
            sb.append(viewNode.tag);
            sb.append("_border");
            String borderKey = sb.toString();
            if (highlightManager.viewsByKey.containsKey(borderKey)) {
                ((View) highlightManager.viewsByKey.getOrDefault(borderKey, null)).setVisibility(0);
            }
        } else {
            LinkedList linkedList = new LinkedList();
            ViewNode parent = viewNode.parent;
            if (parent != null) {
                TouchpointConfig touchpointConfig = parent.config;
                // The parent is drawn only when its config is required and flagged, enabled or
                // persistent: type 5 when attached, 6 otherwise.
                if (touchpointConfig != null && touchpointConfig.required && (touchpointConfig.flagged || touchpointConfig.enabled || touchpointConfig.persistent)) {
                    View parentView = parent.view;
                    if (parentView != null) {
                        HighlightManager sharedManager = HighlightManager.instance;
                        int[] location = new int[2];
                        parentView.getLocationOnScreen(location);
                        View parentHighlight;
                        if (parent.attached) {
                            parentHighlight = HighlightManager.createHighlightView(5, this.activity, parentView.getWidth(), parentView.getHeight(), location[0], location[1], this.insets);
                        } else {
                            parentHighlight = HighlightManager.createHighlightView(6, this.activity, parentView.getWidth(), parentView.getHeight(), location[0], location[1], this.insets);
                        }
                        linkedList.add(parentHighlight);
                        this.highlightManager.addHighlight(this.activity, parent.tag, parentHighlight);
                    }
                }
            }
            for (int i = 0; i < viewNode.children.size(); i++) {
                ViewNode child = viewNode.children.get(i);
                if (child.config.required) {
                    int type;
                    // A required child gets type 5 when attached or tracked, type 6 when
                    // persistent or flagged, and is skipped (-1) otherwise.
                    if (!child.attached && !isTracked(child)) {
                        TouchpointConfig childConfig = child.config;
                        if (!childConfig.persistent && !childConfig.flagged) {
                            type = -1;
                        } else {
                            type = 6;
                        }
                    } else {
                        type = 5;
                    }
                    int[] screenLocation = HighlightManager.getScreenLocation(child.view);
                    if (type != -1) {
                        View createHighlightView = HighlightManager.createHighlightView(type, this.activity, child.view.getWidth(), child.view.getHeight(), screenLocation[0], screenLocation[1], this.insets);
                        linkedList.add(createHighlightView);
                        this.highlightManager.addHighlight(this.activity, child.tag, createHighlightView);
                    }
                }
            }
            // Siblings are not drawn for TI and STI nodes.
            if (!viewNode.config.name.equals("TI") && !viewNode.config.name.equals("STI")) {
                ViewNode siblingParent = viewNode.parent;
                if (siblingParent != null) {
                    for (int i = 0; i < siblingParent.children.size(); i++) {
                        ViewNode sibling = siblingParent.children.get(i);
                        if (!viewNode.tag.equals(sibling.tag) && sibling.config.required) {
                            int[] siblingLocation = HighlightManager.getScreenLocation(sibling.view);
                            int type;
                            // For siblings only isTracked decides type 5; their attached flag is
                            // not checked, unlike the children above.
                            if (isTracked(sibling)) {
                                type = 5;
                            } else {
                                TouchpointConfig siblingConfig = sibling.config;
                                if (!siblingConfig.persistent && !siblingConfig.flagged) {
                                    type = -1;
                                } else {
                                    type = 6;
                                }
                            }
                            if (type != -1) {
                                View siblingHighlight = HighlightManager.createHighlightView(type, this.activity, sibling.view.getWidth(), sibling.view.getHeight(), siblingLocation[0], siblingLocation[1], this.insets);
                                linkedList.add(siblingHighlight);
                                this.highlightManager.addHighlight(this.activity, sibling.tag, siblingHighlight);
                            }
                        }
                    }
                }
            }
            // The list replaces copiedViews before addCopyView appends the node's copy in
            // non-touched mode.
            this.copiedViews = linkedList;
            addCopyView(viewNode, linkedList, false);
        }
        this.callback.show(this.activity, viewNode);
    }

    /** Removes every highlight and the overlay's state, as reset() does. */
    public final void clearHighlights() {
        reset();
    }

    /** Draws the overlay again, popover included, as updateOverlay(true) does. */
    public final void refreshHighlights() {
        updateOverlay(true);
    }
}
