/*
 * Keeps interaction element maps in step with views added to or removed from a watched hierarchy.
 * Each added view goes to the fragment observer and then the layout scanner, and only views the
 * scanner did not register are handled further. Children of a RecyclerView are passed to the
 * ViewInfo tagged on it. For other parents the code finds the nearest named ancestor and the
 * nearest ancestor with an element, rebuilds that node through k_2, and reapplies trackers and
 * captures from the cached response. Removals follow only the RecyclerView path.
 */
package app.interaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TabWidget;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Logger;
import app.data.NodeSearch;
import app.data.ViewNode;
import viewcapture.ViewTags;
import app.views.ViewInfo;
import com.quatato.j_2;
import com.quatato.k_2;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Trackers;
import com.quatato.android.infrastructure.server.responses.BaseResponse;

import de.zalnolor.zuhauseplus.R;

public final class InteractionTracker implements ViewEventSink, ViewGroup.OnHierarchyChangeListener {
    /**
     * Reached by ViewTreeWalker.unregisterView through the scanner's listener to remove
     * interactions of detached named views.
     */
    public InteractionTracker2 sink;
    public LayoutScanner scanner;
    public FragmentTracker observer;
    public Activity activity;

    public InteractionTracker(Activity act, InteractionTracker2 eventSink) {
        this.sink = eventSink;
        this.activity = act;
        // A FragmentActivity gets SupportFragmentScanner and any other Activity gets
        // ActivityViewObserver. Both report back to this tracker.
        if (act instanceof FragmentActivity) {
            this.observer = new SupportFragmentScanner(act, this);
        } else {
            this.observer = new ActivityViewObserver(act, this);
        }
        // The scanner must be given this tracker as listener, because unregisterView casts its
        // listener back to InteractionTracker to reach sink.
        this.scanner = new LayoutScanner(act, this);

    }

    @Override
    public final void onChildViewAdded(View parent, View view) {
        this.observer.dispatchViewInteraction(view);
        // registerView returns true only when the added view itself has a view name. Its named
        // descendants are reported either way, and a true result ends handling here.
        if (this.scanner.registerView(view)) {
            return;
        }
        if (parent instanceof AbsListView)
            return;
        if (parent instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) parent;
            ViewInfo info = ViewTags.getInfo(rv);
            // The RecyclerView must carry a ViewInfo that is active, or the child is ignored.
            if (info == null)
                return;
            if (!info.active)
                return;

            ArrayMap<String, ViewNode> map = info.tracker.h(info.interactionName);
            k_2 captureManager = info.tracker;
            String interactionName = info.interactionName;
            ArrayMap<View, ViewNode> viewMap = (ArrayMap<View, ViewNode>) captureManager.c.getOrDefault(interactionName, null);
            // Both the name-keyed map from h and the view-keyed map stored in c under the
            // interaction name must already exist.
            if (map == null || viewMap == null) {
                Logger.log(Logger.TAG, "Elements where not created for interaction " + info.interactionName + " yet");
                return;
            }
            // The element is looked up by the RecyclerView, not by the new child, and the child is
            // attached under it.
            ViewNode element = viewMap.getOrDefault(rv, null);
            if (element != null) {
                String parentName = NodeSearch.generateName("LI");
                String className = NodeSearch.generateClassName(parentName);
                // rv is non-null after the instanceof check, so only a null view gives -1. A child
                // the adapter does not know also yields -1 from getChildAdapterPosition.
                int index = rv != null && view != null ? rv.getChildAdapterPosition(view) : -1;
                info.onChildAdded(element, view, index, map, parentName, className);
            }
        } else {
            // detect if this view is
            // actually fired interaction in some tracker
            // and refill map if needed
            k_2 manager = k_2.g();
            // Climbs through ViewGroup ancestors until one has a view name. It stops with null at
            // a non-ViewGroup parent or at the root.
            View candidateView = parent;    // starting point
            String key_ = FragmentUtils.getViewName(candidateView);

            // If view doesn't have viewName
            // try to get one from it's parent
            while (key_ == null && candidateView != null) {
                ViewParent candidate = candidateView.getParent();
                if (candidate != null && candidate instanceof ViewGroup) {
                    candidateView = (View) candidate;
                    key_ = FragmentUtils.getViewName(candidateView);
                } else {
                    candidateView = null;
                }
            }
            if (key_ == null) return;
            // Reference comparison: the parent's tag must be the exact IGNORE_TAG object.
            if (FragmentUtils.IGNORE_TAG == parent.getTag(R.id.th_ignore_interaction_tag_key)) {
                return;
            }
            if (manager.b.getOrDefault(key_, null) == null || manager.c.getOrDefault(key_, null) == null)
                return;

            ViewNode element = manager.c.getOrDefault(key_, null).getOrDefault(parent, null);
            View jumpView = view;
            // Climbs until some ancestor has an element, keeping jumpView one level below it.
            // Example: V is added to P, P has no element and its parent G does, so element is G's
            // node, jumpView is P, and parent becomes G.
            while (element == null && parent.getParent() != null && parent.getParent() instanceof ViewGroup) {
                View ancestor = (ViewGroup) parent.getParent();
                element = manager.c.getOrDefault(key_, null).getOrDefault(ancestor, null);
                jumpView = parent;
                parent = ancestor;
            }
            if (element == null) {
                return;
            }
            ViewNode node = k_2.e(element, jumpView);
            if (node == null)
                return;
            String trName = node.name;
            View el = node.view;
            // AdapterView and RecyclerView nodes are not rebuilt here. A TabWidget goes through t
            // and then p; any other view goes through l.
            if (!(el instanceof AdapterView || el instanceof RecyclerView)) {
                if (el instanceof TabWidget) {
                    manager.t(node);
                    manager.p(trName, node.tag, (TabWidget) node.view, manager.b.getOrDefault(trName, null), manager.c.getOrDefault(trName, null));
                } else {
                    manager.l(trName, node, jumpView, manager.b.getOrDefault(trName, null), manager.c.getOrDefault(trName, null), false);
                }
            }
            // let's search for key in map again if it present in there it means that node was successfully reset
            element = manager.c.getOrDefault(key_, null).getOrDefault(jumpView, null);
            // Searches again from jumpView upward; finding a node means the rebuild stored it.
            while (element == null && jumpView != null && jumpView.getParent() != null && jumpView.getParent() instanceof ViewGroup) {
                jumpView = (ViewGroup) jumpView.getParent();
                element = manager.c.getOrDefault(key_, null).getOrDefault(jumpView, null);
            }
            element = manager.c.getOrDefault(key_, null).getOrDefault(jumpView, null);
            if (element != null) {
                String interactionName = element.name;
                BaseResponse tr = j_2.t.h.c(interactionName);
                // The response is looked up by the element's name, and handling stops without one
                // or when b lacks that name.
                if (tr == null) return;
                if (!manager.b.containsKey(element.name)) {
                    return;
                }
                Trackers[] t = tr.getTrackers();
                Captures[] txs = tr.getCaptures();
                ArrayMap<String, ViewNode> elements = new ArrayMap<>();
                k_2.c(element, elements);
                if (t != null && t.length > 0) {
                    // Each tracker whose path appears in the map built by k_2.c marks that node
                    // tracked and is passed with the captures to q.
                    for (int i = 0; i < t.length; i++) {
                        if (elements.containsKey(t[i].getPath())) {
                            ViewNode el2 = elements.getOrDefault(t[i].getPath(), null);
                            if (el2 != null) {
                                el2.tracked = true;
                                k_2.q(el2, txs, t[i]);
                            }
                        }
                    }
                }
                // Captures go to the registry's data reporter only when at least one exists.
                if (txs != null && txs.length > 0) {
                    ((InteractionRegistry) j_2.t.h.f).dataReporter.captureData(element.name, txs, elements);
                }
            }
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View view) {
        // A removed view that unregisterView reports as named ends handling here.
        if (this.scanner.unregisterView(view)) {
            return;
        }
        if (parent instanceof AbsListView) {
            return;
        }
        if (parent instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) parent;
            ViewInfo info = ViewTags.getInfo(rv);
            if (info == null)
                return;
            if (!info.active)
                return;
            ArrayMap<String, ViewNode> map = info.tracker.h(info.interactionName);
            k_2 captureManager = info.tracker;
            String interactionName = info.interactionName;
            ArrayMap<View, ViewNode> allElements = (ArrayMap<View, ViewNode>) captureManager.c.getOrDefault(interactionName, null);
            if (map == null || allElements == null) {
                Logger.log(Logger.TAG, "Elements where not created for interaction " + info.interactionName + " yet");
                return;
            }
            // The removed child is looked up by the child view itself. The parent element, looked
            // up by the RecyclerView, may be null and is passed on as is.
            ViewNode element = allElements.getOrDefault(view, null);
            if (element == null) {
                Logger.log(Logger.TAG, "No element have been found for removing child view");
                return;
            }
            ViewNode parentElement = allElements.getOrDefault(rv, null);
            info.onChildRemoved(parentElement, element, map);
        }

    }
}
