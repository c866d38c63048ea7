package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

/**
 * ResourcesCompat under the name the help lists use (build/SHRUNK-NAMES.md): its per-thread
 * scratch TypedValue and its drawable lookup.
 */
public final class FontResourceLoader {

    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();

    private FontResourceLoader() {
    }

    public static final class Drawables {

        private Drawables() {
        }

        @Nullable
        public static Drawable getDrawable(Resources resources, int id, @Nullable Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, id, theme);
        }
    }
}
