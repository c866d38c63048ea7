/*
 * Returns the typeface re-created with the system font weight adjustment, or null before API 31,
 * when the adjustment is undefined or zero, or when there is no typeface.
 */
package text.typography;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import app.mapping.CostCircleLegendItemStyleable;

public final class FontWeightCompat {
    public static Typeface applyFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        int i = configuration.fontWeightAdjustment;
        if (i == Integer.MAX_VALUE || i == 0 || typeface == null) {
            return null;
        }
        // Example: weight 400 with adjustment 300 passes 700 to clamp with bounds 1 and 1000;
        // italics are kept.
        return Typeface.create(typeface, CostCircleLegendItemStyleable.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
    }
}
