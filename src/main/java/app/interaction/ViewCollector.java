/*
 * Recursively indexes a view tree by view name into the given map. Unnamed views are walked but
 * not stored. A ViewPager contributes only pages whose hit rectangle lies wholly inside its
 * drawing rectangle, and any other ViewGroup contributes every child.
 */
package app.interaction;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

public final class ViewCollector {

    public static void indexViews(final View parentView, final ArrayMap<String, View> map) {
        String key = FragmentUtils.getViewName(parentView);
        if (key != null) {
            // A later view with the same name overwrites the earlier one, so the last one visited
            // in depth-first order wins.
            map.put(key, parentView);
        }
        if (parentView instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) parentView;
            if (viewPager.getChildCount() == 0)
                return;
            Rect viewportRect = new Rect();
            viewPager.getDrawingRect(viewportRect);

            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                Rect childRect = new Rect();
                child.getHitRect(childRect);
                // Both rectangles are in the pager's coordinates, the drawing rectangle shifted by
                // its scroll. So only a page fully scrolled into view passes, and a page half
                // visible during a swipe is skipped.
                if (viewportRect.contains(childRect)) {
                    key = FragmentUtils.getViewName(child);
                    if (key != null) {
                        map.put(key, child);
                    }
                    indexViews(child, map);
                }
            }
        } else if (parentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parentView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                indexViews(viewGroup.getChildAt(i), map);
            }
        }
    }
}
