/*
 * An animator update listener that copies each animated value into the progress bar; the animator
 * must produce Int values, or the cast throws.
 */
package app.ui3

import android.animation.ValueAnimator

import de.zalnolor.incontrol.commonui.views.AnimatingProgressBar

class ProgressUpdateListener(private val progressBar: AnimatingProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        progressBar.progress = animator.animatedValue as Int
    }
}
