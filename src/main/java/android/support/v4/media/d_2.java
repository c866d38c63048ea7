/*
 * Thin static wrappers over platform calls: setting a media URI on a MediaDescription.Builder,
 * centering the layer at index 1 of a LayerDrawable, and resolving an app color.
 */
package android.support.v4.media;

import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaDescription;
import android.net.Uri;
import android.view.Gravity;

import de.zalnolor.zuhauseplus.R;

public final class d_2 {
    public static void k(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void i(LayerDrawable layerDrawable) {
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static int d(Resources resources, Resources.Theme theme) {
        // The theme-aware getColor overload lets the color resource resolve theme attributes
        // against the given theme.
        return resources.getColor(de.zalnolor.zuhauseplus.R.color.th_admin_screen_point_data_configured, theme);
    }
}
