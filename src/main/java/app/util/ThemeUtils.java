// Stand-in for the Quatato feedback SDK's theming helper (the SDK is not served; its files in the
// tree call it as ThemeUtils, ContextUtils and QuatatoUtils.createThemedContext): the SDK's own
// screens and popups draw in its dark theme.
package app.util;

import android.content.Context;
import android.view.ContextThemeWrapper;

import de.zalnolor.zuhauseplus.R;

public final class ThemeUtils {
    public static ContextThemeWrapper createThemedContext(Context context) {
        return new ContextThemeWrapper(context, R.style.QuatatoThemeDark);
    }
}
