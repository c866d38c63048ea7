package drawables

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * Resource loading as ResourcesCompat does it, under the name its callers use.
 */
object FontResourceLoader {

    object DrawableLoader {
        fun load(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }
}
