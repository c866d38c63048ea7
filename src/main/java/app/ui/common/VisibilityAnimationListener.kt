/*
 * Animation listener that acts only when the animation ends, setting the layout to visible or
 * invisible. Start and repeat events are ignored. AnimationPair attaches it.
 */
package app.ui.common

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout

/**
 * Resets the visibility of a [FrameLayout] depending on the [visibleAtEnd] parameter.
 */
class VisibilityAnimationListener(layout: FrameLayout, val visibleAtEnd: Boolean) : Animation.AnimationListener {

    val view: View = layout

    override fun onAnimationRepeat(animation: Animation) { }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = if (visibleAtEnd) View.VISIBLE else View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animation) { }
}
