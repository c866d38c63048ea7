// Stand-in for the Quatato feedback SDK's list capture info (the SDK is not served): the capture
// manager and interaction of a captured RecyclerView, which keeps the nodes of its items in step as
// items are bound and recycled.
package app.views;

import android.view.View;

import androidx.collection.ArrayMap;

import com.quatato.k_2;

import app.data.ViewNode;

public final class ViewInfo {
    public boolean active = true;
    public final k_2 tracker;
    public final String interactionName;

    public ViewInfo(k_2 tracker, String interactionName) {
        this.tracker = tracker;
        this.interactionName = interactionName;
    }

    /** A list item view was added at index: its nodes are built under the list's node. */
    public void onChildAdded(ViewNode element, View view, int index, ArrayMap<String, ViewNode> map, String parentName, String className) {
        ViewNode item = tracker.build(interactionName, view, element.tag + "/" + parentName + "[" + index + "]", className, element, map,
                tracker.c.getOrDefault(interactionName, null));
        element.addChild(item);
    }

    /** A list item view was removed: its nodes leave the maps. */
    public void onChildRemoved(ViewNode parentElement, ViewNode element, ArrayMap<String, ViewNode> map) {
        if (parentElement != null) {
            parentElement.children.remove(element);
        }
        tracker.forget(interactionName, element, map);
    }
}
