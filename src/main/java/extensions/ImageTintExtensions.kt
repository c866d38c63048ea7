package extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/**
 * Tints the image with one colour; null takes the tint away.
 */
fun ImageView.setTintColor(color: Int?) {
    ImageViewCompat.setImageTintList(this, color?.let { ColorStateList.valueOf(it) })
}
