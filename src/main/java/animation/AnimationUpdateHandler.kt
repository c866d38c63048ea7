/*
 * Applies each animation frame to one target, with the integer kind chosen at construction
 * deciding how. The target is stored as Any and cast in each branch, so the kind must match both
 * the target's type and the animator's value type, or a ClassCastException is thrown. Kind 2
 * expects Int values and every other kind expects Float. Kinds 0 and 1 scale or fade a View, kind
 * 2 writes formatted text, kind 3 drives a login progress circle, and any other kind sets a
 * FillableCircleView's progress.
 */
package animation

import android.animation.ValueAnimator
import android.widget.TextView
import android.view.View
import de.zalnolor.incontrol.application.login.LoginProgressView
import de.zalnolor.incontrol.commonui.views.FillableCircleView
import app.forecast.ForecastFormatter
import java.util.Locale

/**
 * Shared animator update listener; [kind] selects how [target] is updated.
 */
class AnimationUpdateHandler(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(
        progress: ValueAnimator
    ) {
        when (kind) {
            0 -> {
                val iconView = target as View
                val incrementProgress = progress.animatedValue as Float
                iconView.scaleX = incrementProgress
                iconView.scaleY = incrementProgress
            }

            1 -> {
                val iconView = target as View
                val alphaProgress = progress.animatedValue as Float
                iconView.alpha = alphaProgress
            }

            2 -> {
                val textView = target as TextView
                val animatedProgress = progress.animatedValue as Int
                textView.text = ForecastFormatter.format(animatedProgress)
            }

            3 -> {
                val view = target as LoginProgressView
                // Once the view's progress reaches 100, further frames are ignored, so neither the
                // label nor the circle changes.
                if (view.progress < 100f) {
                    val incrementProgress = progress.animatedValue as Float
                    // The label truncates the value to a whole number, so 42.7 is shown as "42 %".
                    view.loadingCircleView.setCenterText(
                        String.format(Locale.GERMAN, "%d %%", incrementProgress.toInt())
                    )

                    view.animationStart = incrementProgress
                    // Only push the new value while the circle is not animating on its own
                    val animator = view.loadingCircleView.backgroundCircle.animator
                    if (animator == null || !animator.isRunning) {
                        // The circle takes a fraction, so 42.7 is passed on as 0.427.
                        view.loadingCircleView.setProgress(incrementProgress / 100)
                    }
                }
            }

            else -> {
                val view = target as FillableCircleView
                val currentTimeValue = progress.animatedValue as Float
                view.progress = currentTimeValue.toDouble()
                // invalidate schedules a redraw, so the new progress gets drawn.
                view.invalidate()
            }
        }
    }

}
