// Stand-in for the Quatato feedback SDK's capture manager as the admin overlay reads it (the SDK is
// not served): the same captures as com.quatato.k_2, by region name and tag, plus the region root
// nodes it built for the overlay.
package com.quatato;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;

import java.util.HashMap;

import app.collections.ArrayMap2;
import app.data.ViewNode;
import app.interaction.FragmentUtils;

public final class CaptureManager {
    public static CaptureManager instance;

    public final k_2 captureManager = k_2.g();
    /** The captured nodes of each region by tag (the maps of k_2.b). */
    public final HashMap<String, ArrayMap2<String, ViewNode>> captures = captureManager.b;
    /** The root node of each region the overlay built. */
    public final ArrayMap<String, ViewNode> nodesByName = new ArrayMap<>();

    public static synchronized CaptureManager get() {
        if (instance == null) {
            instance = new CaptureManager();
        }
        return instance;
    }

    /** True when the region key of the activity's screen has been captured. */
    public static boolean hasCapture(Activity activity, String key) {
        return activity != null && key != null && k_2.g().b.containsKey(key);
    }

    /** True when view exists and carries the region name key ("" matches any view). */
    public static boolean isMatching(View view, String key) {
        return view != null && key != null && (key.isEmpty() || key.equals(FragmentUtils.getViewName(view)));
    }

    /** Builds the nodes of view for region key into the maps; rootNodes gets the root under key. */
    public void populateMaps(String key, View view, ArrayMap<String, ViewNode> nodesByPath, ArrayMap<View, ViewNode> nodesByView, ArrayMap rootNodes) {
        ViewNode root = captureManager.build(key, view, key, k_2.codeOf(view, false), null, nodesByPath, nodesByView);
        root.root = true;
        rootNodes.put(key, root);
        nodesByName.put(key, root);
    }

    /** The node of target among the region's nodes, built under root when it is not there yet. */
    public ViewNode findCaptureNode(String key, ViewNode root, View target, ArrayMap<String, ViewNode> nodesByPath,
                                   ArrayMap<View, ViewNode> nodesByView, boolean listItem) {
        if (target == null) {
            return null;
        }
        ViewNode node = nodesByView.getOrDefault(target, null);
        if (node != null) {
            return node;
        }
        String code = k_2.codeOf(target, listItem);
        node = captureManager.build(key, target, root.tag + "/" + code + "[0]", code, root, nodesByPath, nodesByView);
        return node;
    }
}
