/*
 * Outlines a view as a rounded rectangle spanning its current width and height, with a fixed
 * corner radius; a negative radius fails require at construction.
 */
package app.ui2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    init {
        require(radius >= 0f)
    }

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
