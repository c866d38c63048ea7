package app.util

import android.view.View
import android.widget.TextView
import app.ui2.RoundedOutlineProvider

/**
 * View helpers that the bindings call as ExtensionsKt.
 */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * A radius of zero or less removes the outline and turns clipping off.
 */
fun View.setCornerRadius(radius: Float) {
    if (radius > 0f) {
        outlineProvider = RoundedOutlineProvider(radius)
        clipToOutline = true
    } else {
        outlineProvider = null
        clipToOutline = false
    }
}

/**
 * Null and "" hide the view; the text it had stays set while it is hidden.
 */
fun TextView.setTextOrGone(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}
