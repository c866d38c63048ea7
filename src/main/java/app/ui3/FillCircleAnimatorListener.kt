/*
 * An animator listener that tells the circle view's progress listener that filling starts once the
 * animation ends; start, repeat and cancel do nothing.
 */
package app.ui3

import android.animation.Animator

import de.zalnolor.incontrol.commonui.views.FillableCircleView

class FillCircleAnimatorListener(private val circleView: FillableCircleView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Skipped when no progress listener is set, and Android also calls onAnimationEnd after a
        // cancel, so cancelling triggers this too.
        circleView.progressListener?.onFillStart()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
