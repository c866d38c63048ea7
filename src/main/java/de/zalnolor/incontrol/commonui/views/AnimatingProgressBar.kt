/*
 * Progress bar whose progress only moves forward, optionally animated with a shared decelerating
 * interpolator. One ValueAnimator is created on the first animated call. Each later call cancels
 * it and retargets it from the current progress, and it is cancelled when the view leaves the
 * window.
 */
package de.zalnolor.incontrol.commonui.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import app.ui3.ProgressUpdateListener
import de.zalnolor.zuhauseplus.R

class AnimatingProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, R.attr.progressBarStyle, 0) {

    private var animator: ValueAnimator? = null

    @Synchronized
    fun setProgressAnimated(targetProgress: Int, animated: Boolean) {
        // Targets at or below the current progress are ignored, so progress never moves back.
        if (targetProgress <= progress) return
        if (!animated) return setProgress(targetProgress)

        val animator = this.animator
        if (animator == null) {
            val newAnimator = ValueAnimator.ofInt(progress, targetProgress)
            newAnimator.interpolator = decelerateInterpolator
            // Reaching 100 takes 500 ms, while any other target is approached over 10 s.
            newAnimator.duration = if (targetProgress == 100) 500 else 10_000
            newAnimator.addUpdateListener(ProgressUpdateListener(this))
            newAnimator.start()
            this.animator = newAnimator
        } else {
            // Cancelling first makes the restart begin at the progress shown now, e.g. 40 to 70,
            // not at the old start value.
            animator.cancel()
            animator.duration = if (targetProgress == 100) 500 else 10_000
            animator.setIntValues(progress, targetProgress)
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    companion object {
        private val decelerateInterpolator = DecelerateInterpolator()
    }
}
