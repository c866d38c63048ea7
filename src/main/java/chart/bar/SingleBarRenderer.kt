/*
 * Plain bar renderer with the future-bar paints. When highlighted, it draws the full rect in the
 * highlight paint and then an inset rect in the bar paint over it, leaving the highlight visible
 * at the sides and top.
 */
package chart.bar

import android.graphics.Canvas
import android.graphics.RectF
import brinotia.ChartPaints

internal class SingleBarRenderer(
    xIndex: Float,
    value: Int,
    paints: ChartPaints
) : RoundedBarRenderer(xIndex, value.toFloat()) {

    var outlined = false

    init {
        barPaint = paints.futureBarPaint
        highlightPaint = paints.highlightFutureBarPaint
    }

    override fun drawBar(canvas: Canvas, barRect: RectF, cornerRadiusInDp: Int) {
        if (highlighted) {
            drawRoundedRect(canvas, barRect, highlightPaint, cornerRadiusInDp)
            drawRoundedRect(canvas, insetHorizontally(barRect), barPaint, cornerRadiusInDp)
        } else {
            drawRoundedRect(canvas, barRect, barPaint, cornerRadiusInDp)
        }
    }
}
