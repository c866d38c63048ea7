/*
 * Shows login progress as a percentage on an inflated LoadingCircleView, and the value only moves
 * forward. Each setProgress below 100 runs one reused, decelerating ValueAnimator from
 * animationStart to the new value over 10 seconds. A value of 100 cancels the animation and fills
 * the circle at once. The animator is also cancelled when the view is detached from its window.
 */
package de.zalnolor.incontrol.application.login

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import animation.AnimationUpdateHandler
import app.databinding.LoadingCircleBaseBinding
import de.zalnolor.incontrol.commonui.views.LoadingCircleView
import de.zalnolor.zuhauseplus.R

class LoginProgressView(
    context: Context?, attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0, 0) {

    lateinit var loadingCircleView: LoadingCircleView

    /**
     * The start value of every animation. This class never writes it, so unless another caller
     * does, every animation starts at 0.
     */
    internal var animationStart = 0f
    private var displayedProgress = 0f

    /** The progress last set, in percent; the animation stops updating once it reaches 100. */
    internal val progress: Float get() = displayedProgress
    private var progressAnimator: ValueAnimator? = null

    init {
        // The layout preview skips inflation, which leaves loadingCircleView unset.
        if (!isInEditMode) {
            val binding: LoadingCircleBaseBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(this.context),
                    R.layout.login_progress_view,
                    this,
                    true,
                    null
                )
            loadingCircleView = binding.loadingCircleView
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
    }

    fun setProgress(progress: Int) {
        val progressValue = progress.toFloat()
        // For example, after setProgress(90), calls with 10 or 90 return here, while 100 still
        // goes through.
        if (progressValue <= displayedProgress) {
            // progress only moves forward
            return
        }

        displayedProgress = progressValue
        if (progressValue == 100f) {
            // Cancelled first, so no further animation frames follow the filled circle.
            progressAnimator?.cancel()
            loadingCircleView.setCenterText("100 %")
            loadingCircleView.setProgress(1.0)
        } else {
            if (progressAnimator == null) {
                progressAnimator = ValueAnimator.ofFloat(animationStart, displayedProgress).also {
                    it.interpolator = DECELERATE_INTERPOLATOR
                    it.addUpdateListener(AnimationUpdateHandler(this, 3))
                }
            } else {
                // The running animation is cancelled and restarted on the new range. For example,
                // 10 and then 90 restarts as 0 to 90 with the full 10 seconds.
                progressAnimator?.cancel()
                progressAnimator?.setFloatValues(animationStart, displayedProgress)
            }
            progressAnimator?.duration = 10000L
            progressAnimator?.start()
        }
    }

    companion object {
        /**
         * One interpolator shared by every instance.
         */
        private val DECELERATE_INTERPOLATOR = DecelerateInterpolator()
    }
}
