/*
 * A tree node wrapping an Android view, together with a tag, a name, state flags, a depth and a
 * bounds record. Children live in a list and are found or removed by comparing their tags with a
 * given string.
 */
package app.data;

import android.view.View;

import java.util.ArrayList;

public final class ViewNode {
    public ViewNode (View view, String tag, String name){
        this.view = view;
        this.tag = tag;
        this.name = name;
    }
    public View view;
    public ArrayList<ViewNode> children = new ArrayList<ViewNode>();
    public String tag;
    public String name;
    public boolean attached = false;
    public boolean ignored = false;
    public boolean hidden = false;
    public boolean touched = false;
    public boolean focused = false;
    public boolean selected = false;
    public ViewNode previous = null;
    public ViewNode parent;
    public int depth = 0;
    public Bounds bounds = new Bounds();
    public TouchpointConfig config;
    /** Set when a tracker of the server's answer watches this node. */
    public boolean tracked = false;
    /** Set on the node that stands for a whole interaction region. */
    public boolean root = false;

    public final void addChild(final ViewNode node) {
        children.add(node);
    }

    /**
     * Skips children without a tag and returns true at the first tag equal to name.
     */
    public final boolean hasChildWithTag(final String name) {
        for (int i = 0; i < children.size(); ++i) {
            if (children.get(i).tag != null) {
                if (children.get(i).tag.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final  ViewNode getChild(final int index) {
        return children.get(index);
    }

    /**
     * A node matches when it is ignored or its tag equals its name; the tag must be non-null
     * unless the node is ignored.
     */
    public final boolean isMatch() {
        return ignored || tag.equals(name);
    }

    /**
     * Removes only the first child whose tag equals name; nothing happens if none does.
     */
    public final  void removeChildWithTag(final String name) {
        for (int i = 0; i < children.size(); ++i) {
            if (children.get(i).tag.equals(name)) {
                children.remove(i);
                return;
            }
        }
    }

    public static final class Bounds {
        public int[] position = new int[2];
        public int[] size = new int[2];
    }
}
