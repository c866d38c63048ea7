package chartutil;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen metrics for the chart parts: sizes given in dp become pixels of this display.
 */
public final class ChartMetrics {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    private ChartMetrics() {
    }

    public static float dpToPx(float dp) {
        return dp * displayMetrics.density;
    }
}
