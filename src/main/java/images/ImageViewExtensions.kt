package images

import android.widget.ImageView
import app.binding.ImageBindings

/** Tints the image with the colour resource, as the app:imageDrawable binding does; null or 0 clears it. */
fun ImageView.setAppImageDrawable(resId: Int?) = ImageBindings.setAppImageDrawable(this, resId)
