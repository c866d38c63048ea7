// Stand-in for the Quatato feedback SDK's node paths (the SDK is not served). A node's tag is its
// region's name followed by one CODE[index] step per level, such as "/Main/RV[0]/LI[3]/TV[1]"; a
// repeating path puts "*" in place of a list item's index ("/Main/RV[0]/LI*/TV[1]").
package app.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NodeSearch {
    public static final Pattern LIST_ITEM = Pattern.compile("/(?:LI|STI|TI)\\[(\\d+)\\]");

    public static String generateName(String code) {
        return code;
    }

    public static String generateClassName(String name) {
        return name;
    }

    /** The index of the first list item in a tag, or -1. */
    public static int parseDepth(String tag) {
        Matcher matcher = LIST_ITEM.matcher(tag);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : -1;
    }

    public static int extractIndex(String tag) {
        return parseDepth(tag);
    }

    /** The repeating path with its first "*" replaced by the list item index. */
    public static String buildPath(int index, String path) {
        int star = path.indexOf('*');
        if (star < 0) {
            return path;
        }
        return path.substring(0, star) + "[" + index + "]" + path.substring(star + 1);
    }

    public static String applyIndex(int index, String path) {
        return buildPath(index, path);
    }

    /** The node below root whose tag ends with the path steps after depth. */
    public static ViewNode findInPath(ViewNode root, String[] pathParts, int depth) {
        ViewNode node = root;
        for (int i = depth + 1; i < pathParts.length && node != null; i++) {
            ViewNode next = null;
            for (ViewNode child : node.children) {
                if (child.tag != null && child.tag.endsWith("/" + pathParts[i])) {
                    next = child;
                    break;
                }
            }
            node = next;
        }
        return node;
    }

    /** A node for a child view of the node's view, under the node. */
    public static ViewNode wrapChild(ViewNode node, View child) {
        int index = node.view instanceof ViewGroup ? ((ViewGroup) node.view).indexOfChild(child) : 0;
        ViewNode wrapped = new ViewNode(child, node.tag + "/" + k_2Code(child) + "[" + index + "]", node.name);
        wrapped.parent = node;
        wrapped.config = node.config;
        return wrapped;
    }

    /** Adds the tag of each list item's node that the repeating path names. */
    public static void collectWildcards(ViewNode root, String path, ArrayList<String> paths) {
        collect(root, path, paths);
    }

    private static void collect(ViewNode node, String path, ArrayList<String> paths) {
        int index = parseDepth(node.tag);
        if (index >= 0 && node.tag.equals(buildPath(index, path)) && !paths.contains(node.tag)) {
            paths.add(node.tag);
        }
        for (ViewNode child : node.children) {
            collect(child, path, paths);
        }
    }

    private static String k_2Code(View view) {
        return com.quatato.k_2.codeOf(view, false);
    }
}
