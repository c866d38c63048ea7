package contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The injected fragments' context check, under the names their bases call it by: true when the
 * app has turned Hilt's fragment getContext() fix off, so getContext() keeps answering after the
 * fragment is detached.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isHiltContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean shouldKeepContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isContextValid(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean needsGetContextFix(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isTablet(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isBaseContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isHiltWrapper(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isContextReady(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isValidContext(Context context) {
        return isGetContextFixDisabled(context);
    }
}
