/*
 * Static helpers that pick and adjust colors from a ColorStateList by view state. It also provides
 * a factory for a ripple drawable tinted with the theme's highlight color. The state arrays are
 * shared constants used for those lookups.
 */
package ui.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.TypedValue;

import de.zalnolor.zuhauseplus.R;

public final class ColorStateHelper {
    public static final int[] PRESSED_STATE = new int[] { android.R.attr.state_pressed };
    public static final int[] FOCUSED_STATE = new int[] { android.R.attr.state_focused };
    public static final int[] SELECTED_PRESSED_STATE = new int[] { android.R.attr.state_selected, android.R.attr.state_pressed };
    public static final int[] SELECTED_STATE = new int[] { android.R.attr.state_selected };
    public static final int[] ENABLED_PRESSED_STATE = { android.R.attr.state_enabled, android.R.attr.state_pressed };
    
    /**
     * Looks up the color for the given states, falling back to the list's default, then doubles
     * its alpha, capped at 255, while keeping RGB; for example, alpha 64 becomes 128 and alpha 200
     * becomes 255. A null list yields 0, whose alpha stays 0.
     */
    public static int alphaBoostedColor(final ColorStateList list, final int[] array) {
        final int n = (list != null) ? list.getColorForState(array, list.getDefaultColor()) : 0;
        return androidx.core.graphics.ColorUtils.setAlphaComponent(n, Math.min(Color.alpha(n) * 2, 255));
    }
    
    /**
     * Never returns null: a null list becomes a fully transparent single-color list, and any other
     * list is returned as is.
     */
    public static ColorStateList sanitizeColorStateList(final ColorStateList list) {
        if (list != null) {
            final int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 22 && sdk <= 27 && Color.alpha(list.getDefaultColor()) == 0) {
                // The pressed-state alpha is read but not used
                Color.alpha(list.getColorForState(ENABLED_PRESSED_STATE, 0));
            }
            return list;
        }
        return ColorStateList.valueOf(0);
    }
    
    /**
     * True only when the array holds the value 16842910 and at least one of 16842908, 16842919 or
     * the hovered state. Order and repeats don't matter, and an empty array gives false.
     */
    public static boolean isEnabledAndInteractive(final int[] array) {
        int i = 0;
        int j = 0;
        for(final int n : array) {
            if (n == 16842910) {
                i = 1;
            }
            else if (n == 16842908 || n == 16842919 || n == android.R.attr.state_hovered) {
                j = 1;
            }
        }
        return i != 0 && j != 0;
    }
    
    public static final class RippleFactory
    {
        public static Drawable createRippleDrawable(final Context context, final int n) {
            return buildRippleDrawable(context, n);
        }
        
        private static Drawable buildRippleDrawable(final Context context, final int n) {
            // The mask is an opaque white oval (shape 1) inset by n pixels on each side, so the
            // ripple stays inside that smaller oval.
            final GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(-1);
            gradientDrawable.setShape(1);
            final InsetDrawable insetDrawable = new InsetDrawable(gradientDrawable, n, n, n, n);
            final ColorStateList transparent = ColorStateList.valueOf(0);
            ColorStateList highlightColors = null;
            // If the attribute holds a resource id, it goes to androidx.core.content.ContextCompat.getColorStateList. Otherwise its data is
            // used as one literal color. If it is missing or gives null, the ripple color is
            // transparent.
            final TypedValue highlightValue = com.google.android.material.resources.MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
            if (highlightValue != null) {
                if (highlightValue.resourceId != 0) {
                    highlightColors = androidx.core.content.ContextCompat.getColorStateList(context, highlightValue.resourceId);
                }
                else {
                    highlightColors = ColorStateList.valueOf(highlightValue.data);
                }
            }
            ColorStateList list;
            if (highlightColors != null) {
                list = highlightColors;
            }
            else {
                list = transparent;
            }
            // With null content and the inset oval as the mask, the ripple draws no background of
            // its own and is clipped to the mask.
            return new RippleDrawable(list, null, insetDrawable);
        }
    }
}
