package aa;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Tints the image of the view with one colour.
     */
    public static void setTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }
}
