// Stand-in for the Quatato feedback SDK's colour helper (the SDK is not served).
package ui.callbacks;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResources {
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
