/*
 * Creates, places and tracks the highlight views drawn over an activity. One shared instance from
 * getInstance keeps every added view both in a list and in a map by key. addHighlight,
 * removeHighlight and clearHighlights keep these two in step with the activity's root container.
 * createHighlightView inflates a highlight, clips it vertically to a bound pair, shifts its
 * margins from screen coordinates into the root container's coordinates, and chooses its
 * background drawable from a type code.
 */
package app.highlight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.ThemeUtils;

import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;

public final class HighlightManager {


        /**
         * Applied by createElementView; createHighlightView then overrides it with 1.0.
         */
        public static final Float dimAlpha = Float.valueOf(0.5f);

    public static final Integer TYPE_DEFAULT = 1;
    public static final Integer TYPE_GREEN = 3;
    public static final Integer TYPE_NONE = 0;
    public static final Integer TYPE_ORANGE = 4;
    public static final Integer TYPE_TRACKED = 2;

    public static final Integer TYPE_TRACKED_SECONDARY = 5;
    
    
    public static final Integer TYPE_UNTRACKED = 6;
    
    /**
     * Maps a type code to a drawable resource. Codes 7 to 10 have no named constant. Codes 2 and 5
     * share a drawable. A code with no entry leaves the view with no background.
     */
    public static final androidx.collection.ArrayMap<Integer, Integer> backgroundByType;

    /**
     * Created lazily by getInstance.
     */
    public static HighlightManager instance;
    
    /**
     * Raw map from a string key to its highlight view; HighlightClickListener reads it to replay
     * clicks.
     */
    public androidx.collection.ArrayMap viewsByKey;
    
    public ArrayList<View> highlightViews;
    


        static {
        
        Integer secondaryBackgroundType = 7;
        
        backgroundByType = new androidx.collection.ArrayMap<>();
        backgroundByType.put(HighlightManager.TYPE_DEFAULT, Integer.valueOf(R.drawable.th_highlight_area_background));
        backgroundByType.put(secondaryBackgroundType, Integer.valueOf(R.drawable.th_highlight_area_background_with_green_border));
        backgroundByType.put(9, Integer.valueOf(R.drawable.th_blue_border_for_interaction));
        backgroundByType.put(TYPE_TRACKED, Integer.valueOf(R.drawable.th_highlight_tracked_element_background));
        backgroundByType.put(TYPE_GREEN, Integer.valueOf(R.drawable.th_highlight_element_green_border_fill));
        backgroundByType.put(TYPE_ORANGE, Integer.valueOf(R.drawable.th_highlight_element_orange_border_fill));
        backgroundByType.put(TYPE_TRACKED_SECONDARY, Integer.valueOf(R.drawable.th_highlight_tracked_element_background));
        backgroundByType.put(TYPE_UNTRACKED, Integer.valueOf(R.drawable.th_highlight_untracked_element_background));
        backgroundByType.put(8, Integer.valueOf(R.drawable.th_highlight_preview_mode_border));
        
        backgroundByType.put(10, Integer.valueOf(R.drawable.th_highlight_element_green_border));
    }
    
    
            public HighlightManager() {
        this.highlightViews = new ArrayList();
        this.viewsByKey = new androidx.collection.ArrayMap();
    }
    

           /**
            * Uses the decor view if its screen origin is (0,0). Otherwise it starts from the root
            * of the content view and walks up through parents until one sits at (0,0). The walk
            * stops at the top, or at a parent that is not a ViewGroup, so the result may still be
            * offset; createElementView corrects for that. Returns null only for a null activity.
            */
           public static ViewGroup getRootContainer(Activity activity) {
        if (activity == null) {
            return null;
        }
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        int[] rootLoc = getScreenLocation(rootView);
        if (!(rootLoc[0] == 0 && rootLoc[1] == 0)) {
            // Walk up until a container positioned at the screen origin is found.
            rootView = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
            rootLoc = getScreenLocation(rootView);
            while (!(rootLoc[0] == 0 && rootLoc[1] == 0)) {
                if (rootView.getParent() == null) {
                    break;
                } else if (rootView.getParent() instanceof ViewGroup) {
                    rootView = (ViewGroup) rootView.getParent();
                    rootLoc = getScreenLocation(rootView);
                } else {
                    // A parent that is not a ViewGroup ends the walk at the current container.
                    return rootView;
                }
            }
        }
        return rootView;
    }




    public static View createHighlightView(int backgroundType, Activity activity, int width, int height, int leftMargin, int topMargin, int[] stopBounds) {
        View view = createElementView(activity, width, height, leftMargin, topMargin, stopBounds);
        // This overrides the dim alpha that createElementView set, so highlights made here are
        // fully opaque.
        view.setAlpha(1.0f);
        // A type code that is missing from backgroundByType keeps the inflated layout's own
        // background.
        Integer backgroundId = (Integer) backgroundByType.getOrDefault(Integer.valueOf(backgroundType), null);
        if (backgroundId != null) {
            view.setBackgroundResource(backgroundId.intValue());
        }
        return view;
    }




    /**
     * The synchronized static method and the inner block lock the same class monitor, so creation
     * happens at most once.
     */
    public static synchronized HighlightManager getInstance() {
        HighlightManager highlightManager;
        synchronized (HighlightManager.class) {
            if (instance == null) {
                instance = new HighlightManager();
            }
            highlightManager = instance;
        }
        return highlightManager;
    }


    /**
     * stopBounds holds the [top, bottom] screen range. For example, with bounds 100 and 800,
     * topMargin 50 and height 200, the view is cut to height 150 at topMargin 100. With topMargin
     * 700 and height 200, the height becomes 800 - 700 = 100.
     */
    public static View createElementView(Activity activity, int width, int height, int leftMargin, int topMargin, int[] stopBounds) {
        View view = LayoutInflater.from(ThemeUtils.createThemedContext(activity)).inflate(R.layout.th_element_highlight, null);
        // -2 is WRAP_CONTENT; both sizes are overwritten below.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // Clip the highlight vertically to the visible bounds.
        if (topMargin >= stopBounds[0] && topMargin + height <= stopBounds[1]) {
            layoutParams.height = height;
        } else if (topMargin < stopBounds[0]) {
            height = (height - stopBounds[0]) + topMargin;
            topMargin = stopBounds[0];
            layoutParams.height = height;
        } else {
            layoutParams.height = stopBounds[1] - topMargin;
        }
        layoutParams.width = width;
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        view.setAlpha(dimAlpha.floatValue());
        view.setLayoutParams(layoutParams);
        ViewGroup rootView = getRootContainer(activity);
        if (rootView != null) {
            int[] rootLoc = new int[2];
            rootView.getLocationOnScreen(rootLoc);
            // Margins were worked out in screen space. Subtracting the root's origin converts them
            // into root coordinates, e.g. a root at (0,48) turns topMargin 300 into 252.
            if (!(rootLoc[0] == 0 && rootLoc[1] == 0)) {
                FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                int leftMarginOnScreen = rootLayoutParams.leftMargin;
                int topMarginOnScreen = rootLayoutParams.topMargin;
                rootLayoutParams.leftMargin = leftMarginOnScreen - rootLoc[0];
                rootLayoutParams.topMargin = topMarginOnScreen - rootLoc[1];
                view.setLayoutParams(rootLayoutParams);
            }
        }
        return view;
    }




    public static int[] getScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Finds the root again from activity, so it must be the same activity the view was added to.
     */
    public final void removeHighlight(Activity activity, String viewKey, View overlay) {
        ViewGroup root = getRootContainer(activity);
        if (root != null) {
            root.removeView(overlay);
        }
        this.viewsByKey.remove(viewKey);
        this.highlightViews.remove(overlay);
    }
    
    public final void clearHighlights(Activity activity) {
        int i = 0;
        // The root is looked up once for each view; views are detached first, then both
        // collections are emptied.
        while (i < this.highlightViews.size()) {
            View v = (View) this.highlightViews.get(i);
            ViewGroup root = getRootContainer(activity);
            if (root != null) {
                root.removeView(v);
            }
            i++;
        }
        this.highlightViews.clear();
        this.viewsByKey.clear();
    }

           /**
            * The view is registered before it is attached, so with a null root it is tracked but
            * never shown. Reusing a key replaces the map entry while the list keeps both views, so
            * clearHighlights still detaches both.
            */
           public final void addHighlight(Activity activity, String viewKey, View overlay) {
        viewsByKey.put(viewKey, overlay);
        highlightViews.add(overlay);
        ViewGroup root = getRootContainer(activity);
        if (root != null) {
            root.addView(overlay);
        }
    }
}
