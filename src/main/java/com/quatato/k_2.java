// Stand-in for the Quatato feedback SDK's capture manager (the SDK is not served; its files in the
// tree call it with the shrunk member names kept here). Capturing an interaction region builds a
// node for each view below it (app.data.ViewNode, tagged with its path, see app.data.NodeSearch):
// a holds the captured root view of each region, b its nodes by path, c by view, d the listeners
// told when the capture ends. Tracked nodes get the SDK's listener wrappers
// (android.support.v4.media.a_2.g), which report their clicks.
package com.quatato;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Trackers;
import com.quatato.android.infrastructure.server.responses.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.collections.ArrayMap2;
import app.data.NodeSearch;
import app.data.TouchpointConfig;
import app.data.ViewNode;
import app.interaction.InteractionRemovalListener;
import app.views.ViewInfo;
import viewcapture.ViewTags;

public final class k_2 {
    public static k_2 instance;

    public final HashMap<String, Capture> a = new HashMap<>();
    public final HashMap<String, ArrayMap2<String, ViewNode>> b = new HashMap<>();
    public final HashMap<String, ArrayMap<View, ViewNode>> c = new HashMap<>();
    public final HashMap<String, HashSet<InteractionRemovalListener>> d = new HashMap<>();

    public static synchronized k_2 g() {
        if (instance == null) {
            instance = new k_2();
        }
        return instance;
    }

    /** Captures the views of the interaction region id below view. */
    public void a(View view, String id) {
        if (view == null || id == null) {
            return;
        }
        ArrayMap2<String, ViewNode> byPath = new ArrayMap2<>();
        ArrayMap<View, ViewNode> byView = new ArrayMap<>();
        ViewNode root = build(id, view, id, codeOf(view, false), null, byPath, byView);
        root.root = true;
        a.put(id, new Capture(view, root));
        b.put(id, byPath);
        c.put(id, byView);
    }

    public ArrayMap2<String, ViewNode> h(String id) {
        return b.get(id);
    }

    /** The answer's trackers of the region stop tracking. */
    public void s(String id, BaseResponse response) {
        ArrayMap2<String, ViewNode> nodes = b.get(id);
        if (nodes == null) {
            return;
        }
        for (int i = 0; i < nodes.size(); i++) {
            nodes.valueAt(i).tracked = false;
        }
    }

    /** Builds the node of view with the given tag, and the nodes of its children, into the maps. */
    public ViewNode build(String id, View view, String tag, String code, ViewNode parent,
                          ArrayMap<String, ViewNode> byPath, ArrayMap<View, ViewNode> byView) {
        ViewNode node = new ViewNode(view, tag, id);
        node.parent = parent;
        node.config = configOf(view, code);
        if (byPath != null) {
            byPath.put(tag, node);
        }
        if (byView != null) {
            byView.put(view, node);
        }
        if (view instanceof RecyclerView) {
            ViewTags.setInfo(view, new ViewInfo(this, id));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean list = view instanceof RecyclerView || view instanceof AbsListView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                String childCode = list ? "LI" : codeOf(child, false);
                node.addChild(build(id, child, tag + "/" + childCode + "[" + i + "]", childCode, node, byPath, byView));
            }
        }
        return node;
    }

    /** Drops a node and its subtree from the region's maps. */
    public void forget(String id, ViewNode node, ArrayMap<String, ViewNode> byPath) {
        if (byPath != null) {
            byPath.remove(node.tag);
        }
        ArrayMap<View, ViewNode> byView = c.get(id);
        if (byView != null) {
            byView.remove(node.view);
        }
        for (ViewNode child : new ArrayList<>(node.children)) {
            forget(id, child, byPath);
        }
    }

    /** The SDK's code of a view's kind, such as "RV" for a RecyclerView or "TV" for a TextView. */
    public static String codeOf(View view, boolean listItem) {
        if (listItem) {
            return "LI";
        }
        if (view instanceof RecyclerView) return "RV";
        if (view instanceof ExpandableListView) return "ELV";
        if (view instanceof ListView) return "LV";
        if (view instanceof GridView) return "GV";
        if (view instanceof Spinner) return "SP";
        if (view instanceof AdapterView) return "ALV";
        if (view instanceof RadioGroup) return "RG";
        if (view instanceof RatingBar) return "RB";
        if (view instanceof TabLayout) return "TAL";
        if (view instanceof TabHost) return "TH";
        if (view instanceof NavigationView) return "NV";
        if (view instanceof DrawerLayout) return "DL";
        if (view instanceof FloatingActionButton) return "FAB";
        if (view instanceof androidx.appcompat.widget.ActionMenuView) return "AMV";
        if (view instanceof CompoundButton) return "CB";
        if (view instanceof Button) return "BT";
        if (view instanceof EditText) return "ET";
        if (view instanceof TextView) return "TV";
        if (view instanceof ImageView) return "IV";
        if (view instanceof ViewGroup) return "VG";
        return "V";
    }

    public static TouchpointConfig configOf(View view, String code) {
        boolean selectable = view instanceof CompoundButton || view instanceof AdapterView || view instanceof RadioGroup
                || view instanceof TabLayout || view instanceof RatingBar;
        boolean clickable = view.isClickable();
        TouchpointConfig config = new TouchpointConfig(code, !(view instanceof ViewGroup) || clickable,
                clickable, selectable, view instanceof TextView, "");
        config.clickable = clickable;
        config.selectable = selectable;
        config.grouped = view instanceof ViewGroup && clickable;
        config.elementType = view instanceof EditText ? "INPUT" : view instanceof Button ? "BUTTON"
                : view instanceof TextView ? "TEXT" : view instanceof ImageView ? "IMAGE" : "CONTAINER";
        return config;
    }

    /** A grouped node is captured as one unit for all of its children. */
    public static boolean b(TouchpointConfig config) {
        return config != null && config.grouped;
    }

    /** The node starts to report its clicks for the tracker (or the captures alone). */
    public static void q(ViewNode node, Captures[] captures, Trackers tracker) {
        if (node != null && node.view != null && node.config != null) {
            android.support.v4.media.a_2.g(l_2.c(), node);
        }
    }

    /** The node below a list item that the repeating path names for that item, or null. */
    public static ViewNode d(ViewNode item, String path) {
        int index = NodeSearch.parseDepth(item.tag);
        String wanted = index >= 0 ? NodeSearch.buildPath(index, path) : path;
        return find(item, wanted);
    }

    public static ViewNode find(ViewNode node, String tag) {
        if (tag.equals(node.tag)) {
            return node;
        }
        for (ViewNode child : node.children) {
            ViewNode found = find(child, tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The node whose subtree a view added below element changed: element itself. */
    public static ViewNode e(ViewNode element, View view) {
        return element;
    }

    /** Collects the subtree of element by tag. */
    public static void c(ViewNode element, ArrayMap<String, ViewNode> elements) {
        elements.put(element.tag, element);
        for (ViewNode child : element.children) {
            c(child, elements);
        }
    }

    /** Removes the children of node from its region's maps before they are built again. */
    public void t(ViewNode node) {
        ArrayMap2<String, ViewNode> byPath = b.get(node.name);
        for (ViewNode child : new ArrayList<>(node.children)) {
            forget(node.name, child, byPath);
        }
        node.children.clear();
    }

    /** Rebuilds the tab nodes of a tab widget. */
    public void p(String id, String path, TabWidget tabWidget, ArrayMap<String, ViewNode> byPath, ArrayMap<View, ViewNode> byView) {
        ViewNode node = byPath == null ? null : byPath.getOrDefault(path, null);
        if (node == null) {
            return;
        }
        for (int i = 0; i < tabWidget.getTabCount(); i++) {
            View tab = tabWidget.getChildTabViewAt(i);
            node.addChild(build(id, tab, path + "/TI[" + i + "]", "TI", node, byPath, byView));
        }
    }

    /** Rebuilds the children of node after a view was added below it. */
    public void l(String id, ViewNode node, View added, ArrayMap<String, ViewNode> byPath, ArrayMap<View, ViewNode> byView, boolean listItem) {
        for (ViewNode child : new ArrayList<>(node.children)) {
            forget(id, child, byPath);
        }
        node.children.clear();
        if (node.view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) node.view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                String code = codeOf(child, listItem);
                node.addChild(build(id, child, node.tag + "/" + code + "[" + i + "]", code, node, byPath, byView));
            }
        }
    }

    /** The captured root view of a region and its node. */
    public static final class Capture {
        public final View a;
        public final ViewNode node;

        public Capture(View view, ViewNode node) {
            this.a = view;
            this.node = node;
        }
    }
}
