/*
 * Replaces the library's per-bar drawing with the entry's own drawing when the entry supports
 * rounded tops, and leaves every other entry to the library.
 */
package chartrenderer

import android.graphics.Canvas
import android.graphics.RectF
import chart.bar.RoundedBarRenderer
import charticons.BarIconRenderer
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import f9.c_2

/**
 * Lets each consumption bar draw itself with rounded top corners; the highlighted bar gets the
 * attention icon above it.
 */
class ConsumptionBarChartRenderer(
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val iconRenderer: BarIconRenderer,
    private val barTopRadius: Int
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Called once per bar with the bar's rectangle already placed in screen pixels.
     */
    override fun drawBar(canvas: Canvas, entry: c_2, rect: RectF) {
        if (entry is RoundedBarRenderer) {
            entry.drawBar(canvas, rect, barTopRadius)
            // The icon is drawn after the bar so it lies on top. BarIconRenderer still skips it
            // until the grow-in reaches full height.
            if (entry.highlighted) {
                iconRenderer.drawIcon(canvas, rect)
            }
        } else {
            // Any other entry gets the library's plain bar, and no icon even when highlighted.
            super.drawBar(canvas, entry, rect)
        }
    }
}
