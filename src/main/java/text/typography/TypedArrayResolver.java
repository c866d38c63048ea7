/*
 * Helpers that read style attributes, preferring a resource lookup and falling back to the array's
 * own value.
 */
package text.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import compat.ContextCompatHelper;
import ui.callbacks.ColorResources;

public final class TypedArrayResolver {
    public static boolean isLargeFontScale(Context context) {
        // Example: a font scale of 1.3 or 1.5 counts as large, 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        // A resource reference is resolved through ColorResources first. A raw color, a missing
        // attribute or a null lookup falls through to the array, which may return null.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateList = ColorResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(i);
    }

    public static ColorStateList getColorStateListFromAppCompat(Context context, TintTypedArray tintTypedArray, int i) {
        int i2;
        // The same rule applies to an AppCompat TintTypedArray.
        if (tintTypedArray.hasValue(i) && (i2 = tintTypedArray.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateList = ColorResources.getColorStateList(context, i2);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return tintTypedArray.getColorStateList(i);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        Drawable drawable;
        // Drawables follow the same order: they are loaded through ContextCompatHelper before the
        // array's own getDrawable is tried.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0 && (drawable = ContextCompatHelper.getDrawable(context, resourceId)) != null) {
            return drawable;
        }
        return typedArray.getDrawable(i);
    }
}
