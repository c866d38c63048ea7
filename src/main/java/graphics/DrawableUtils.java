// Stand-in for the Quatato feedback SDK's drawable helper (the SDK is not served): a drawable that
// can be tinted without changing the shared one.
package graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {
    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable).mutate();
    }
}
