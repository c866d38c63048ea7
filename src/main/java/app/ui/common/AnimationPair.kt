/*
 * Plays the show or hide animation on a frame layout only when its visibility actually has to
 * change. It attaches a listener that sets the final visibility once the animation ends.
 */
package app.ui.common

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout

/**
 * Simple data structure carrying a pair of animations.
 */
class AnimationPair(val showAnimation: Animation, val hideAnimation: Animation) {

    fun animateVisibility(layout: FrameLayout, visible: Boolean) {
        if (visible && layout.visibility != View.VISIBLE) {
            showAnimation.setAnimationListener(VisibilityAnimationListener(layout, true))
            layout.startAnimation(showAnimation)
        }
        // A layout that is already invisible or gone is not animated again.
        if (!visible && layout.visibility == View.VISIBLE) {
            hideAnimation.setAnimationListener(VisibilityAnimationListener(layout, false))
            layout.startAnimation(hideAnimation)
        }
    }
}
