/*
 * Scans the activity's content view for named views. Invisible ones each get a layout listener,
 * and visible ones are sorted and reported to onViewFound.
 */
package app.interaction;

import android.app.Activity;
import android.view.View;

import app.highlight.ElementBounds;
import app.highlight.ViewUtils;

import java.util.ArrayList;

public final class LayoutScanner extends ViewTreeWalker {
    public LayoutScanner(Activity act, ViewEventSink listener) {
        super(act, listener);
    }

    public final void scanViews() {
        ArrayList<View> views = this.collectViews();
        int i = 0;
        while (i < views.size()) {
            if (views.get(i).getVisibility() != View.VISIBLE) {
                final View view = views.get(i);
                view.getViewTreeObserver().addOnGlobalLayoutListener(new VisibilityListener(this, view));
            }
            i++;
        }
        // Views are collected a second time, so the visible set reflects the tree after the
        // listeners were attached.
        ArrayList<ElementBounds> visibleViews = ViewUtils.sortVisibleViews(this.activity, this.collectViews());
        // Walks the sorted list backwards, so its last entry is reported first.
        for (int v = visibleViews.size() - 1; v >= 0; v--) {

            String interactionName = FragmentUtils.getViewName(visibleViews.get(v).view);
            this.onViewFound(visibleViews.get(v).view, interactionName);
        }
    }
}
