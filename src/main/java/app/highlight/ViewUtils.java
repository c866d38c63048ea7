/*
 * Static helpers for measuring and finding views. They work out vertical clip bounds for
 * highlights, find the action bar or toolbar, read screen and status bar heights, and order
 * visible views by tree depth. sortVisibleViews wraps each view in an ElementBounds and uses its
 * background alpha and cached screen rectangle to mark covered views untracked. computeClipBounds
 * returns a [top, bottom] pair of the same shape as the stopBounds that
 * HighlightManager.createElementView clips to.
 */
package app.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.data.Logger;

import java.util.ArrayList;

public final class ViewUtils {

    // Clips the vertical range [mode, bottom] to the span covered by the given views.
    public static int[] computeClipBounds(Point screen, Point offsets, ArrayList nodes, int flag, int mode) {
        int aboveTightBound;
        int belowTightBound;
        int xLoose = screen.y;

        int right_bound = 0;
        int belowLooseBound = xLoose;
        int aboveLooseBound = mode;
        // The loose bottom is screen.y, or offsets.y when flag is at least 17. The result is
        // [max(mode, highest view top), min(loose bottom, lowest view bottom)]. For example, mode
        // 80, bottom 1920 and views spanning 200..400 and 350..900 give [200, 900]. An empty list
        // gives [max(mode, bottom), 0].
        if (flag >= 17) {
            belowLooseBound = offsets.y;
        }
        aboveTightBound = belowLooseBound;
        belowTightBound = right_bound;
        for (int i = 0; i < nodes.size(); i++) {
            int[] location = HighlightManager.getScreenLocation((View)nodes.get(i));
            right_bound = location[1];

            xLoose = location[1] + ((View)nodes.get(i)).getHeight();
            if (right_bound < aboveTightBound) {
                aboveTightBound = right_bound;
            }
            if (xLoose > belowTightBound) {
                belowTightBound = location[1] + ((View)nodes.get(i)).getHeight();
            }
        }
        if (aboveTightBound > aboveLooseBound) {
            aboveLooseBound = aboveTightBound;
        }
        if (belowTightBound < belowLooseBound) {
            belowLooseBound = belowTightBound;
        }
        return new int[]{aboveLooseBound, belowLooseBound};
    }
    
    
    /**
     * Looks first for the framework action_bar_container id, then for a Toolbar under the content
     * view, then for abs__action_bar_container, then for action_bar_container in the app's own
     * package. A Toolbar, when found, takes precedence. Returns null when nothing is found or when
     * the found view sits inside rootView.
     */
    public static View findActionBarContainer(Activity activity, View rootView) {
        View view_1 = null;
        View view_2 = activity.getWindow().getDecorView().findViewById(activity.getResources().getIdentifier("action_bar_container", "id", "android"));
        if (view_2 == null) {
            view_1 = findToolbar((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            if (view_1 == null) {
                view_2 = activity.getWindow().getDecorView().findViewById(activity.getResources().getIdentifier("abs__action_bar_container", "id", "android"));
                if (view_2 == null) {
                    view_2 = activity.getWindow().getDecorView().findViewById(activity.getResources().getIdentifier("action_bar_container", "id", activity.getPackageName()));
                }
            }
        }
        boolean z = true;
        if (view_1 != null) {
            view_2 = view_1;
        } else if (view_2 == null) {
            z = false;
        }
        if (z) {
            // A container that lives inside rootView is not reported.
            View parent = (View) view_2.getParent();
            // Climbs through View parents, stopping at rootView or at the first parent that is not
            // a View.
            while (parent != null && !parent.equals(rootView) && (parent.getParent() instanceof View)) {
                parent = (View) parent.getParent();
            }
            if (parent != null && parent.equals(rootView)) {
                return null;
            }
        }

        return view_2;
    }
    
    
    
    
    /**
     * Depth-first search in child order that compares exact class names, so subclasses of either
     * Toolbar are not matched. Returns the first hit, or null.
     */
    public static ViewGroup findToolbar(ViewGroup container) {
        ViewGroup toolView=null;
         View childView;
        for (int i=0, len=container.getChildCount(); i < len; ++i)
        {
            if ((childView=container.getChildAt(i)).getClass().getName().equals("androidx.appcompat.widget.Toolbar") ||
                    childView.getClass().getName().equals("android.widget.Toolbar"))
            {
                toolView = (ViewGroup) childView;
                break;
            }
            else if (childView instanceof ViewGroup)
            {
                toolView=findToolbar((ViewGroup) childView);
                if (toolView!=null)
                    break;
            }
        }
        return toolView;
    }
    
    
    
    /**
     * Height in pixels taken from the default display's metrics.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Prefers the system status_bar_height dimension and falls back to tool_bar_top_padding when
     * the first is missing or zero. Any exception is logged and gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int statusBarHeightFromToolbarPadding = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }

            int resourceId_mainnavi_top = context.getResources().getIdentifier("tool_bar_top_padding", "dimen", "android");
            if (resourceId_mainnavi_top > 0) {
                statusBarHeightFromToolbarPadding = context.getResources().getDimensionPixelSize(resourceId_mainnavi_top);
            }
            if (statusBarHeight == 0) {
                return statusBarHeightFromToolbarPadding;
            }
            return statusBarHeight;
        } catch (Exception e) {
            Logger.e(e);
        }
        return 0;
    }

    
    
    

    /**
     * The shown views among views (those with a visible area on screen), ancestors before their
     * descendants. A view fully covered by a later, nearly opaque (alpha above 90) view of the list
     * is kept but marked untracked.
     */
    public static ArrayList<ElementBounds> sortVisibleViews(Activity activity, java.util.List views) {
        ArrayList<View> shown = new ArrayList<>();
        for (Object item : views) {
            View view = (View) item;
            android.graphics.Rect visible = new android.graphics.Rect();
            // Drops views that are null, not shown, or that have no non-empty visible area on
            // screen.
            if (view != null && view.isShown() && view.getGlobalVisibleRect(visible) && !visible.isEmpty()) {
                shown.add(view);
            }
        }
        // Collections.sort is stable, so views at equal depth keep their input order.
        java.util.Collections.sort(shown, new java.util.Comparator<View>() {
            @Override
            public int compare(View first, View second) {
                return depthOf(first) - depthOf(second);
            }
        });
        ArrayList<ElementBounds> elements = new ArrayList<>();
        for (View view : shown) {
            elements.add(new ElementBounds(view));
        }
        // Each element is compared with every later one. Rectangles are cached on first use, so
        // they reflect positions at that moment. A view whose background is not a plain color
        // counts as alpha 100 and can cover others.
        for (int i = 0; i < elements.size(); i++) {
            android.graphics.Rect lower = elements.get(i).getScreenRect();
            for (int j = i + 1; j < elements.size(); j++) {
                ElementBounds upper = elements.get(j);
                if (upper.getBackgroundAlpha() > 90 && upper.getScreenRect().contains(lower)) {
                    elements.get(i).tracked = false;
                }
            }
        }
        return elements;
    }

    /**
     * Counts every ViewParent up the chain, not only Views, so a detached view has depth 0.
     */
    public static int depthOf(View view) {
        int depth = 0;
        for (android.view.ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            depth++;
        }
        return depth;
    }
}
