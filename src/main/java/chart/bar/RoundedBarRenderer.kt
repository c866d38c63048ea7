/*
 * Base for bar renderers that draw rounded top corners and square bottom corners. Subclasses must
 * set barPaint and highlightPaint in init, because both are lateinit and drawBar reads them. The
 * highlighted flag chooses which paint is used. insetHorizontally pulls in the left, right and top
 * edges by inset but keeps the bottom, so an inner shape shares the bar's baseline.
 */
package chart.bar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import f9.c_2
import n9.f_2

abstract class RoundedBarRenderer(x: Float, height: Float) : c_2(x, height) {

    protected val inset = f_2.c(1f)

    protected lateinit var barPaint: Paint
    protected lateinit var highlightPaint: Paint

    var highlighted = false

    protected fun insetHorizontally(rect: RectF) = RectF(
        rect.left + inset,
        rect.top + inset,
        rect.right - inset,
        rect.bottom
    )

    open fun drawBar(canvas: Canvas, barRect: RectF, cornerRadiusInDp: Int) {
        if (highlighted) {
            drawRoundedRect(canvas, barRect, highlightPaint, cornerRadiusInDp)
        } else {
            drawRoundedRect(canvas, barRect, barPaint, cornerRadiusInDp)
        }
    }

    companion object {

        // Draws the bar with rounded top corners and square bottom corners.
        fun drawRoundedRect(
            canvas: Canvas,
            barRect: RectF,
            paint: Paint,
            cornerRadiusInDp: Int
        ) {
            // Negative radii are clamped to zero.
            var cornerRadiusX = cornerRadiusInDp.toFloat()
            if (cornerRadiusX < 0) cornerRadiusX = 0f
            var cornerRadiusY = cornerRadiusInDp.toFloat()
            if (cornerRadiusY < 0) cornerRadiusY = 0f
            val path = Path()
            val top = barRect.top
            val left = barRect.left
            val right = barRect.right
            val bottom = barRect.bottom
            val width = right - left
            val height = bottom - top
            // The radii are capped at half the width and half the height so the corners cannot
            // overlap. For example, a bar 10 wide with radius 8 uses 5, leaving spaceX at 0.
            if (cornerRadiusX > width / 2) cornerRadiusX = width / 2
            if (cornerRadiusY > height / 2) cornerRadiusY = height / 2
            val twiceCornerRadiusX = 2 * cornerRadiusX
            val twiceCornerRadiusY = 2 * cornerRadiusY
            val spaceX = width - twiceCornerRadiusX
            val spaceY = height - twiceCornerRadiusY

            // The path starts on the right edge just below the top-right curve and goes across the
            // top, down the left side, along the bottom and back up.
            path.moveTo(barRect.right, top + cornerRadiusY)
            path.rQuadTo(0f, -cornerRadiusY, -cornerRadiusX, -cornerRadiusY) // top-right corner
            path.rLineTo(-spaceX, 0f)
            path.rQuadTo(-cornerRadiusX, 0f, -cornerRadiusX, cornerRadiusY) // top-left corner
            path.rLineTo(0f, spaceY)

            // The bottom corners use straight moves instead of curves, which keeps them square.
            // The relative moves still add up to the full width and height, so close() ends where
            // the path began.
            path.rLineTo(0f, cornerRadiusY)
            path.rLineTo(cornerRadiusX, 0f)

            path.rLineTo(spaceX, 0f)
            path.rLineTo(cornerRadiusX, 0f)
            path.rLineTo(0f, -cornerRadiusY)
            path.rLineTo(0f, -spaceY)

            path.close()
            canvas.drawPath(path, paint)
        }
    }

}
