package chartrenderer

import android.graphics.Canvas
import android.graphics.Typeface
import androidx.annotation.ColorInt
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the month labels; the label of the highlighted bar in its own colour and typeface.
 */
class XAxisLabelRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer,
    @ColorInt private val highlightedColor: Int,
    @ColorInt private val labelColor: Int,
    private val highlightedTypeface: Typeface?,
    private val labelTypeface: Typeface?
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {

    var highlightedIndex = -1

    override fun drawLabel(canvas: Canvas, label: String, x: Float, y: Float) {
        // Bars sit at index + 0.5, so the label's bar index is the whole part of its position.
        val highlighted = transformer.valueX(x).toInt() == highlightedIndex
        labelPaint.color = if (highlighted) highlightedColor else labelColor
        labelPaint.typeface = if (highlighted) highlightedTypeface ?: labelTypeface else labelTypeface
        super.drawLabel(canvas, label, x, y)
    }
}
