/*
 * Base walker that reports named views of an activity to ViewScanBase's onViewFound. collectViews
 * lists the named views under the content root. registerView reports a newly attached view and its
 * named descendants. unregisterView walks a detached subtree and asks the tracker's sink to remove
 * each named view. Both boolean results say only whether the given view itself had a name.
 */
package app.interaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import app.scan.ViewScanBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class ViewTreeWalker extends ViewScanBase {

    public Activity activity;

    public ViewTreeWalker(final Activity act, ViewEventSink listener) {
        super(listener);
        this.activity = act;
    }

    public final ArrayList<View> collectViews() {
        // The cast requires the content container to be a ViewGroup.
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        ArrayMap<String, View> map = new ArrayMap<>();
        ViewCollector.indexViews(rootView, map);
        ArrayList<View> views = new ArrayList<>();
        // The list has one view per name, in the ArrayMap's key-hash order rather than tree order.
        for (Map.Entry<String, View> el : map.entrySet()) {
            views.add(el.getValue());
        }
        return views;
    }

    public final boolean registerView(final View view) {
        boolean isRegistered = false;

        String interactionName = FragmentUtils.getViewName(view);
        if (interactionName != null) {
            this.onViewFound(view, interactionName);
            isRegistered = true;
        }
        Map<String, View> children;
        if (!(view instanceof ViewGroup)) {
            children = Collections.<String, View>emptyMap();
        } else {
            ViewGroup viewGroup = (ViewGroup) view;
            ArrayMap<String, View> map = new ArrayMap<>();
            ViewCollector.indexViews(viewGroup, map);
            // Removes the view itself so a named root is not reported a second time; it was
            // already reported above.
            map.values().remove(view);
            children = map;
        }
        // Named descendants are reported even when the root itself has no name.
        for (Map.Entry<String, View> child : children.entrySet()) {
            interactionName = child.getKey();
            this.onViewFound(child.getValue(), interactionName);
        }
        return isRegistered;
    }

    public final boolean unregisterView(final View view) {
        boolean isRegistered = false;
        String interactionName = FragmentUtils.getViewName(view);
        if (interactionName != null) {
            // With no listener or no sink, nothing is removed, yet a named view still returns
            // true.
            if (this.listener != null) {
                // The cast requires the listener to be an InteractionTracker; any other type
                // throws ClassCastException.
                InteractionTracker2 eventListener = ((InteractionTracker) this.listener).sink;
                if (eventListener != null) {
                    eventListener.removeInteraction(view, interactionName);
                }
            }
            isRegistered = true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            // Unlike registerView, every descendant is visited, ViewPager pages included.
            for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
                unregisterView(viewGroup.getChildAt(i));
            }
        }
        return isRegistered;
    }
}
