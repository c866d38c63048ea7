/*
 * Static helpers that call platform APIs directly: two self-permission checks, each returning
 * PERMISSION_GRANTED or PERMISSION_DENIED, and resizing the layer at index 1 of a LayerDrawable.
 */
package android.support.v4.media;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;

public final class c_2 {
    public static int b(Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static void l(LayerDrawable layerDrawable, int width, int height) {
        layerDrawable.setLayerSize(1, width, height);
    }

    public static int p(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }
}
