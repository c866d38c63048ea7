/*
 * Hosts a fillable circle with a centred label and animates the circle's fill toward a new
 * percentage. setProgress turns a fraction into whole percent and, when the target changes,
 * replaces any running animator on the circle with a new one. setCenterText sets the middle label
 * on its own.
 */
package de.zalnolor.incontrol.commonui.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.FillableCircleBinding
import app.ui3.FillCircleAnimatorListener

class LoadingCircleView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

  internal val backgroundCircle: FillableCircleView
  private val mainValue: TextView

  init {
    val binding = FillableCircleBinding.inflate(LayoutInflater.from(context), this, true)
    backgroundCircle = binding.backgroundCircle
    mainValue = binding.mainValue
  }

  fun setProgress(value: Double) {
    val circle = backgroundCircle
    // The fraction is truncated to whole percent: 0.456 becomes 45, and 0.004 becomes 0, which the
    // check below then skips.
    val percent = (value * 100).toInt()
    val target = percent.toDouble()
    // Only animate towards a positive fill level that differs from the current one
    if (target > 0.0) {
      if (target != circle.fillValue) {
        // The old animator is cancelled first so two animations never drive the circle at once.
        // fillValue is updated only after the new animator starts, because the animator's start
        // value reads the old fillValue.
        circle.fillAnimator?.cancel()
        circle.animationProgress = 0f
        val animator = ValueAnimator.ofFloat(circle.fillValue.toFloat(), percent.toFloat())
        animator.duration = circle.animationDuration
        animator.addUpdateListener { circle.invalidate() }
        animator.addListener(FillCircleAnimatorListener(circle))
        animator.start()
        circle.fillAnimator = animator
        circle.fillValue = target
      }
    }
  }

  /** The same for a fraction given as a float, as the login progress animation hands it. */
  fun setProgress(value: Float) = setProgress(value.toDouble())

  fun setCenterText(text: String?) {
    mainValue.text = text
  }

}
