package charticons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the attention icon centred above a bar; it follows the bar's height as the chart grows in.
 */
class BarIconRenderer(
    private val animator: ChartAnimator,
    private val viewPortHandler: ViewPortHandler,
    private val icon: Bitmap
) {

    fun drawIcon(canvas: Canvas, barRect: RectF) {
        if (animator.phaseY < 1f) return
        val left = barRect.centerX() - icon.width / 2f
        val top = maxOf(viewPortHandler.contentRect.top, barRect.top - icon.height)
        canvas.drawBitmap(icon, left, top, null)
    }
}
