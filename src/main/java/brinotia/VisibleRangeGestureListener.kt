/*
 * Reports the chart's current lowest and highest visible x to the presenter from c, passing margin
 * as the threshold. Every other override does nothing. owner.chart must be initialised before c
 * first runs.
 */
package brinotia

import android.view.MotionEvent

class VisibleRangeGestureListener(
    listener: RangeScrollPresenter,
    val owner: BrinoTiaController,
    val margin: Float
) : l9.c_2 {

    val listener: VisibleRangeListener = listener

    override fun c(me: MotionEvent, lastPerformedGesture: l9.b_2.a_2) {
        listener.onRangeChanged(owner.chart.lowestVisibleX, owner.chart.highestVisibleX, margin)
    }

    override fun a(me: MotionEvent, lastPerformedGesture: l9.b_2.a_2) {}

    override fun b(me: MotionEvent) {}

    override fun d(me: MotionEvent) {}

    override fun e(me: MotionEvent) {}

    override fun f(me: MotionEvent) {}

    override fun g(me: MotionEvent) {}

    override fun h(me1: MotionEvent, me2: MotionEvent) {}
}
