/*
 * Keeps the view registered for each interaction id in viewsById and the latest BaseResponse for
 * each id in responses, and uses both to drive captures and trackers. addInteraction registers a
 * view and, depending on mode and j_2.t.i.state, either notifies the InteractionCallback or starts
 * capturing through captureManager. putResponse stores a response only for an id that is already
 * registered, then applies the captures and trackers it lists to the node map from
 * captureManager.h(id). removeInteraction, clearInteractions, clearResponses and
 * flushPendingResponses undo this work, clearing captures through dataReporter and
 * captureManager.s before they drop responses.
 */
package app.interaction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.collection.ArrayMap;
import app.collections.ArrayMap2;
import config.AppConfig;
import app.data.Logger;
import app.data.PathPatterns;
import app.data.TouchpointConfig;
import app.data.ViewNode;
import app.util.TrackingUtils;
import viewcapture.DataCapture;

import com.quatato.a_2;
import com.quatato.b_2;
import com.quatato.g_2;
import com.quatato.i_2;
import com.quatato.j_2;
import com.quatato.k_2;
import com.quatato.l_2;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Trackers;
import com.quatato.android.infrastructure.server.responses.BaseResponse;

import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * Tracks interactions by their views together with the responses received for them.
 */
public final class InteractionRegistry implements InteractionTracker2, InteractionListener, AppConfig.SessionCallback, AppConfig.ResponseFlusher {

    // track all interactions
    public ArrayMap<String, View> viewsById = new ArrayMap<>();

    // cached unprocessed responses
    public HashMap responses = new HashMap();

    /**
     * Obtained from k_2.g(); removeInteraction and putResponse read its maps a, b, c and d
     * directly, keyed by interaction id.
     */
    public k_2 captureManager = k_2.g();

    /**
     * Receives captured data in putResponse, and has those captures cleared through clearCaptures
     * whenever a stored response is dropped.
     */
    public DataCapture dataReporter = new DataCapture();

    /**
     * Held as a ResponseCallback but cast to InteractionCallback before each onInteraction call;
     * the constructor only accepts an InteractionCallback.
     */
    public ResponseCallback callback;

    /**
     * Mode 1 notifies the callback whenever a new interaction appears. In mode 2 the outcome
     * depends on j_2.t.i.state, see addInteraction.
     */
    public int mode;

    /**
     * While true, addInteraction and flushPendingResponses skip onInteraction notifications;
     * capturing in addInteraction is not affected.
     */
    public boolean suspended = false;

    public InteractionRegistry(int mode, InteractionCallback callback) {
        this.mode = mode;
        this.callback = callback;
    }

    /**
     * Undoes addInteraction and putResponse for one id: it drops the view and the stored response
     * and clears that response's captures. Capturing is stopped only when the capture entry still
     * points at the given view, so a view that has since replaced the old one under the same id
     * keeps its capture.
     */
    @Override
    public void removeInteraction(View view, String id) {

        // remove from all structures
        viewsById.keySet().remove(id);
        viewsById.remove(id);

        // clear response & captures
        BaseResponse entry = (BaseResponse) responses.get(id);
        // Captures are cleared only if a response was stored; an id without a response just has
        // its map entries removed.
        if (entry != null) {
            dataReporter.clearCaptures(id, entry.getCaptures(), captureManager);
            captureManager.s(id, entry);
        }
        responses.remove(id);

        // stop capturing when the view is still the one registered for this id
        if (captureManager.a.containsKey(id) && captureManager.a.getOrDefault(id, null).a == view) {
            // Removes the id from maps b, c and d and calls onRemoved on every listener registered
            // for it; the entry in map a is removed last, after the check above has read it.
            captureManager.b.remove(id);
            captureManager.c.remove(id);
            HashSet<InteractionRemovalListener> listeners = captureManager.d.remove(id);
            if (listeners != null) {
                for (InteractionRemovalListener listener : listeners) {
                    listener.onRemoved();
                }
            }
            captureManager.a.remove(id);
        }

        // tell session
        i_2 sessionInfo = j_2.t.f == null ? null : j_2.t.f;
        // The holder's b is cleared only when b is not a b_2 and its e equals this id; j() is
        // called on it before it is cleared.
        if (sessionInfo != null) {
            g_2 session = sessionInfo.b;
            if (session == null || !(session instanceof b_2)) {
                if (session != null && session.e.equals(id)) {

                    sessionInfo.b.j();
                    a_2 current = sessionInfo.b;

                    // The field is reset under the holder's lock and only if it still holds the
                    // object read before, so a value set by another thread in the meantime is
                    // kept.
                    synchronized (sessionInfo) {
                        if (sessionInfo.b == current) {
                            sessionInfo.b = null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void addInteraction(View view, String id) {
        // Views tagged with FragmentUtils.IGNORE_TAG under th_ignore_interaction_tag_key are never
        // registered; the check uses reference equality.
        if (FragmentUtils.IGNORE_TAG == view.getTag(R.id.th_ignore_interaction_tag_key)) {
            return;
        }

        // The view is stored even for a known id and replaces the older view, but notification and
        // capture run only the first time an id appears.
        boolean existed = viewsById.containsKey(id);
        viewsById.put(id, view);
        if (!existed) {
            Logger.log(Logger.DEBUG, "Interaction " + id + " appears on screen");

            // check response availability
            if (callback != null) {
                // && binds tighter than ||, so mode 1 always qualifies and mode 2 qualifies only
                // when j_2.t.i.state is 2.
                if (1 == mode || 2 == mode && j_2.t.i != null && j_2.t.i.state == 2) {
                    // The callback fires only when the id is among the keys that
                    // TrackingUtils.collectVisibleTrackingKeys returns for j_2.t.g() and the
                    // registered views, which include the view just added.
                    if (!suspended && TrackingUtils.collectVisibleTrackingKeys(
                            j_2.t.g(), getViewList()).contains(id)) {
                        ((InteractionCallback) callback).onInteraction(id);
                    }
                }
            }

            // capture the view
            if (2 == mode && j_2.t.i != null && j_2.t.i.state == 1) {
                // In mode 2, state 1 captures the view here and state 2 notifies above; mode 1
                // never captures in this method.
                captureManager.a(view, id);
            }
        }
    }

    @Override
    public BaseResponse getCachedResponse(String id) {
        // Returns null for ids without a stored response, including ids whose responses were
        // dropped by flushPendingResponses or clearResponses.
        return (BaseResponse) responses.get(id);
    }

    @Override
    public void putResponse(String id, BaseResponse o) {
        // A response for an id not registered through addInteraction is discarded, so the view
        // must be added before its response arrives.
        if (!viewsById.keySet().contains(id)) {
            return;
        }

        //check if already exists in the hashmap
        if (responses.containsKey(id)) {
            responses.remove(id);
        }

        // store it in the hashmap
        responses.put(id, o);

        // Capturing and listener attachment run only if the response lists at least one capture or
        // tracker; otherwise the response is only stored and reported at the end.
        if ((o.getCaptures() != null && o.getCaptures().length > 0) || (o.getTrackers() != null && o.getTrackers().length > 0)) {
            // capture the view
            captureManager.a(viewsById.getOrDefault(id, null), id);
            // attach the listeners
            if (id != null && captureManager.b.containsKey(id)) {
                Trackers[] trackers = o.getTrackers();
                Captures[] captures = o.getCaptures();
                // Node map for this id, keyed by the path strings that capture and tracker paths
                // are looked up under.
                ArrayMap2 elements = captureManager.h(id);
                if (elements != null) {
                    if (captures != null && captures.length != 0) {
                        HashSet<ViewNode> nodesToCapture = new HashSet<>();
                        for (Captures capture : captures) {
                            String path = capture.getPath();
                            ViewNode node;
                            if (capture.isRepeating()) {
                                // For a repeating capture, the path is reduced to group 1 of
                                // PathPatterns.PATH_PATTERN when the whole path matches, and that
                                // reduced path is looked up; a path that does not match is looked
                                // up unchanged.
                                Matcher matcher = PathPatterns.PATH_PATTERN.matcher(path);
                                if (matcher.matches()) {
                                    path = matcher.group(1);
                                }
                                node = (ViewNode) elements.getOrDefault(path, null);
                            } else {
                                node = (ViewNode) elements.getOrDefault(capture.getPath(), null);
                            }
                            if (node != null) {
                                View nodeView = node.view;
                                // A node whose view is a Button but not a CompoundButton skips the
                                // walk and is passed on directly below; any other node, including
                                // one without a view, is resolved by walking toward the root.
                                if (nodeView == null || !(nodeView instanceof Button) || nodeView instanceof CompoundButton) {
                                    // walk up to the closest node that has to be captured
                                    while (node != null) {
                                        // Nodes without a config are skipped. Each capture adds at
                                        // most one node to nodesToCapture, and a walk that reaches
                                        // the root adds nothing.
                                        TouchpointConfig config = node.config;
                                        if (config == null) {
                                            node = node.parent;
                                            continue;
                                        }
                                        if (k_2.b(config)) {
                                            nodesToCapture.add(node);
                                            break;
                                        }
                                        // A node named TI is handed to k_2.q with no tracker and
                                        // ends the walk without being captured.
                                        if (config.name.equals("TI")) {
                                            k_2.q(node, captures, null);
                                            break;
                                        }
                                        boolean matchesTracker = false;
                                        if (trackers != null) {
                                            for (Trackers tracker : trackers) {
                                                String trackerPath = tracker.getPath();
                                                if (trackerPath.endsWith("*")) {
                                                    trackerPath = trackerPath.substring(0, trackerPath.lastIndexOf('*'));
                                                }
                                                if (node.tag.startsWith(trackerPath)) {
                                                    matchesTracker = true;
                                                    break;
                                                }
                                            }
                                        }
                                        boolean capturable = false;
                                        if (!matchesTracker) {
                                            boolean handledByAncestor = false;
                                            // When any ancestor passes k_2.b, this node is not
                                            // capturable and the walk moves on upward.
                                            for (ViewNode ancestor = node.parent; ancestor != null; ancestor = ancestor.parent) {
                                                if (k_2.b(ancestor.config)) {
                                                    handledByAncestor = true;
                                                    break;
                                                }
                                            }
                                            if (!handledByAncestor) {
                                                // Only clickable, grouped or selectable nodes whose
                                                // tag contains no * can be captured.
                                                capturable = (config.clickable || config.grouped || config.selectable)
                                                        && !node.tag.contains("*");
                                            }
                                        }
                                        if (capturable) {
                                            ViewNode parent = node.parent;
                                            // A capturable node inside a grouped ViewGroup parent
                                            // is replaced by that parent, so the group is captured
                                            // as one element.
                                            if (parent != null && parent.config != null && parent.config.grouped && parent.view instanceof ViewGroup) {
                                                nodesToCapture.add(parent);
                                                break;
                                            }
                                            nodesToCapture.add(node);
                                            break;
                                        }
                                        node = node.parent;
                                    }
                                    // Nodes reached by the walk are handled in the loop below; the
                                    // HashSet ensures that a node reached by several captures is
                                    // passed on only once.
                                    continue;
                                }
                                android.support.v4.media.a_2.g(l_2.c(), node);
                            }
                        }
                        for (ViewNode node : nodesToCapture) {
                            android.support.v4.media.a_2.g(l_2.c(), node);
                        }
                    }
                    // Trackers are processed after all captures have been handled.
                    if (trackers != null && trackers.length != 0) {
                        for (int i = 0; i < trackers.length; i++) {
                            // A repeating tracker resolves its reduced path to a container node,
                            // then passes each direct child together with the full tracker path to
                            // k_2.d. Every non-null result is marked tracked and passed to k_2.q
                            // with this tracker.
                            if (trackers[i].isRepeating()) {
                                String path = trackers[i].getPath();
                                Matcher matcher = PathPatterns.PATH_PATTERN.matcher(path);
                                if (matcher.matches()) {
                                    path = matcher.group(1);
                                }
                                ViewNode node = (ViewNode) elements.getOrDefault(path, null);
                                if (node != null) {
                                    ArrayList<ViewNode> items = new ArrayList<>();
                                    String trackerPath = trackers[i].getPath();
                                    ArrayList<ViewNode> children = node.children;
                                    int size = children.size();
                                    for (int j = 0; j < size; j++) {
                                        ViewNode item = k_2.d(children.get(j), trackerPath);
                                        if (item != null) {
                                            items.add(item);
                                        }
                                    }
                                    for (int j = 0; j < items.size(); j++) {
                                        ViewNode item = items.get(j);
                                        item.tracked = true;
                                        k_2.q(item, captures, trackers[i]);
                                    }
                                }
                            } else if (elements.containsKey(trackers[i].getPath())) {
                                // A non-repeating tracker must name an exact key of the node map;
                                // that node is marked tracked and passed to k_2.q.
                                ViewNode node = (ViewNode) elements.getOrDefault(trackers[i].getPath(), null);
                                node.tracked = true;
                                k_2.q(node, captures, trackers[i]);
                            }
                        }
                    }
                }
            }
        }

        // Runs for every registered id, even when the response lists no captures or trackers: the
        // cached entry for the id is dropped before captureData records the new captures against
        // the current node map.
        dataReporter.cache.entries.remove(id);
        dataReporter.captureData(id, o.getCaptures(), captureManager.h(id));
    }

    @Override
    public void clearInteractions() {
        // The keys are copied first because removeInteraction changes viewsById while the loop
        // runs.
        List<String> keys = new ArrayList<>(viewsById.keySet());
        for (String i : keys) {
            removeInteraction(viewsById.getOrDefault(i, null), i);
        }
        viewsById.clear();
        responses.clear();
    }

    @Override
    public Set<String> getInteractionIds() {
        // Both getters return new collections, so callers can change the result without affecting
        // the registry.
        return new LinkedHashSet<>(viewsById.keySet());
    }

    @Override
    public List<View> getInteractionViews() {
        return new ArrayList<>(viewsById.values());
    }

    /**
     * Same views as getInteractionViews, typed as the ArrayList that
     * TrackingUtils.collectVisibleTrackingKeys receives.
     */
    public ArrayList<View> getViewList() {
        ArrayList<View> views = new ArrayList<>();
        for (Map.Entry<String, View> entry : viewsById.entrySet()) {
            views.add(entry.getValue());
        }
        return views;
    }

    @Override
    public void flushPendingResponses() {
        // Does nothing without a callback. Otherwise every stored response for a registered id has
        // its captures cleared, all responses are dropped, and in state 2 the callback is notified
        // for each visible tracking key. Unlike addInteraction, this method does not check mode.
        if (callback == null) return;
        // remove all dangling captures
        for (String entry : viewsById.keySet()) {
            BaseResponse response = (BaseResponse) responses.get(entry);
            if (response != null) {
                dataReporter.clearCaptures(entry, response.getCaptures(), captureManager);
                captureManager.s(entry, response);
            }
        }
        responses.clear();

        // re-evaluate pending responses
        if (j_2.t.i.state == 2 && !suspended) {
            HashSet<String> keys = TrackingUtils.collectVisibleTrackingKeys(
                    j_2.t.g(), getViewList());
            for (String key : keys) {
                ((InteractionCallback) callback).onInteraction(key);
            }
        }
    }

    @Override
    public void clearResponses() {
        // Does the same clearing as flushPendingResponses, but with no callback check and no
        // notifications.
        for (String entry : viewsById.keySet()) {
            BaseResponse response = (BaseResponse) responses.get(entry);
            if (response != null) {
                dataReporter.clearCaptures(entry, response.getCaptures(), captureManager);
                captureManager.s(entry, response);
            }
        }
        responses.clear();
    }

}
