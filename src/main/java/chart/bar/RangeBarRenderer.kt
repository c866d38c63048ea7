/*
 * Draws a bar whose height is the larger of two values, with an inner segment rising from the
 * bottom for the secondary value. The base class receives that maximum as its height. The ratio
 * fixes where the segment's top sits inside the drawn rect. hasSecondary skips the segment when
 * the secondary value is zero or negative. When highlighted, the bar gets an outer highlight shape
 * and an inset base shape before the segment.
 */
package chart.bar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import brinotia.ChartPaints
import kotlin.math.abs

internal class RangeBarRenderer(
    xIndex: Float, value: Int, secondaryValue: Int,
    paints: ChartPaints
) : RoundedBarRenderer(xIndex, if (value >= secondaryValue) value.toFloat() else secondaryValue.toFloat()) {

    private val primaryPaint: Paint = paints.pastBarPaint
    private val secondaryPaint: Paint = paints.highlightPastBarPaint

    /**
     * For example, value 100 and secondary 60 give ratio 0.4, so the segment starts 40% down the
     * bar and covers its lower 60%. A value of 0 gives ratio 0, and the segment then fills the
     * whole bar.
     */
    private val ratio = if (value == 0) 0f else abs((secondaryValue - value.toFloat()) / value)
    private val hasSecondary = secondaryValue > 0

    init {
        barPaint = paints.futureBarPaint
        highlightPaint = paints.highlightFutureBarPaint
    }

    override fun drawBar(canvas: Canvas, barRect: RectF, cornerRadiusInDp: Int) {
        if (highlighted) {
            drawRoundedRect(canvas, barRect, highlightPaint, cornerRadiusInDp)
            drawRoundedRect(canvas, insetHorizontally(barRect), barPaint, cornerRadiusInDp)
            if (hasSecondary) {
                drawRoundedRect(
                    canvas,
                    getSecondarySegment(barRect),
                    secondaryPaint,
                    cornerRadiusInDp
                )
            }
        } else {
            drawRoundedRect(canvas, barRect, barPaint, cornerRadiusInDp)
            if (hasSecondary) {
                drawRoundedRect(
                    canvas,
                    getSecondarySegment(barRect),
                    primaryPaint,
                    cornerRadiusInDp
                )
            }
        }
    }

    /**
     * The segment uses the same side inset as insetHorizontally and keeps the bar's bottom. A
     * zero-height rect yields a zero-height segment.
     */
    private fun getSecondarySegment(rect: RectF): RectF {
        val top = rect.top
        val bottom = rect.bottom

        return RectF(
            rect.left + inset,
            if (top == bottom) bottom else (bottom - top) * ratio + top,
            rect.right - inset,
            bottom
        )
    }
}
