package de.zalnolor.incontrol.helpers;

import android.content.Context;

public final class DimensionUtils {

    private DimensionUtils() {
    }

    /**
     * dp density-independent pixels in pixels of this context's display, rounded.
     */
    public static int dpToPx(Context context, int dp) {
        return DensityKt.dpToPx(context, dp);
    }
}
