/*
 * Resolves theme attributes of a context, following references. resolveTypedValue returns null
 * when the theme lacks the attribute; resolveBoolean then uses the given default, and
 * requireTypedValue throws IllegalArgumentException naming the component and the attribute.
 */
package text.typography;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    public static boolean resolveBoolean(Context context, int i, boolean z) {
        TypedValue resolveTypedValue = resolveTypedValue(context, i);
        // Only type 18, the boolean TypedValue type, counts; any other resolved type also falls
        // back to the default.
        return (resolveTypedValue == null || resolveTypedValue.type != 18) ? z : resolveTypedValue.data != 0;
    }

    public static TypedValue requireTypedValue(Context context, int i, String str) {
        TypedValue resolveTypedValue = resolveTypedValue(context, i);
        if (resolveTypedValue != null) {
            return resolveTypedValue;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }

    public static TypedValue resolveTypedValue(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }
}
