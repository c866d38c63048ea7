// Stand-in for the Quatato feedback SDK's region key helper (the SDK is not served): the key of a
// view is the interaction path it carries.
package touchpoint;

import android.view.View;

import app.interaction.FragmentUtils;

public final class TouchpointHelper {
    public static String toKey(View view) {
        String name = FragmentUtils.getViewName(view);
        return name == null ? "" : name;
    }
}
