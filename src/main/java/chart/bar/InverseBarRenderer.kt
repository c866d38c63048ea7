/*
 * Draws a bar filled with the past-bar paint, or, when highlighted, as two stacked shapes of the
 * same rounded outline.
 */
package chart.bar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import brinotia.ChartPaints

internal class InverseBarRenderer(xIndex: Float, value: Int, paints: ChartPaints) :
    RoundedBarRenderer(xIndex, value.toFloat()) {

    private val overlayPaint: Paint

    init {
        overlayPaint = paints.highlightFutureBarPaint
        highlightPaint = paints.highlightPastBarPaint
        barPaint = paints.pastBarPaint
    }

    /**
     * The full rect in the future-highlight paint is drawn first, then the inset rect in the
     * past-highlight paint on top, so the first paint shows only along the sides and top.
     */
    override fun drawBar(canvas: Canvas, barRect: RectF, cornerRadiusInDp: Int) {
        if (highlighted) {
            drawRoundedRect(canvas, barRect, overlayPaint, cornerRadiusInDp)
            drawRoundedRect(canvas, insetHorizontally(barRect), highlightPaint, cornerRadiusInDp)
        } else {
            drawRoundedRect(canvas, barRect, barPaint, cornerRadiusInDp)
        }
    }
}
