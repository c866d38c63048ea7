package chart

import android.animation.ValueAnimator
import de.zalnolor.incontrol.commonui.widget.CircularBarChart

/**
 * Applies each frame's value of the cost circle's animation to the chart.
 */
class CircularBarChartAnimatorListenerBridge(private val chart: CircularBarChart) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        chart.setActualValue(animation.animatedValue as Int)
        chart.invalidate()
    }
}
