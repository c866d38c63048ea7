// Stand-in for the Quatato feedback SDK's visibility helper (the SDK is not served): the interaction
// paths of the given views that the user can see on the activity's screen.
package app.util;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.highlight.ElementBounds;
import app.highlight.ViewUtils;
import app.interaction.FragmentUtils;

public final class TrackingUtils {
    public static HashSet<String> collectVisibleTrackingKeys(Activity activity, List<View> views) {
        HashSet<String> keys = new HashSet<>();
        if (activity == null) {
            return keys;
        }
        ArrayList<ElementBounds> visible = ViewUtils.sortVisibleViews(activity, new ArrayList<>(views));
        for (ElementBounds bounds : visible) {
            String name = FragmentUtils.getViewName(bounds.view);
            if (name != null && bounds.tracked) {
                keys.add(name);
            }
        }
        return keys;
    }
}
