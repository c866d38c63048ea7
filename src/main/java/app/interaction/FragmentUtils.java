// Stand-in for the Quatato feedback SDK's view naming (the SDK is not served): an interaction region
// is a view that carries its interaction path as a tag. The SDK names the content view of each
// activity and the root view of each fragment after their classes ("/MainActivity",
// "/MainActivity/HomeFragment"); views tagged IGNORE_TAG are no region.
package app.interaction;

import android.app.Activity;
import android.view.View;

import de.zalnolor.zuhauseplus.R;

public final class FragmentUtils {
    public static final Object IGNORE_TAG = new Object();

    public static String getViewName(View view) {
        if (view == null) {
            return null;
        }
        Object name = view.getTag(R.id.th_interaction_name_tag_key);
        return name instanceof String ? (String) name : null;
    }

    public static void setViewName(View view, String name) {
        view.setTag(R.id.th_interaction_name_tag_key, name);
    }

    public static String nameOf(Activity activity) {
        return "/" + activity.getClass().getSimpleName();
    }

    /** Names a fragment's root view after the fragment, under its activity's name; a set name stays. */
    public static void attachView(Object fragment, View view) {
        if (view == null || getViewName(view) != null) {
            return;
        }
        String activityName = "";
        if (view.getContext() instanceof Activity) {
            activityName = nameOf((Activity) view.getContext());
        }
        setViewName(view, activityName + "/" + fragment.getClass().getSimpleName());
    }
}
