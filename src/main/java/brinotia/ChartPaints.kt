/*
 * Holds four anti-aliased, fully opaque fill paints: one each for past bars, future bars and their
 * highlighted variants. All four colors come from the ChartStyle held by the color provider and
 * are resolved once, when the paints are created.
 */
package brinotia

import android.graphics.Paint
import androidx.lifecycle.u_2

class ChartPaints (
    colorProvider: u_2
) {

    val pastBarPaint =
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                style = Paint.Style.FILL
                alpha = 255
                // Casting colorProvider.b to ChartStyle throws ClassCastException if it holds
                // anything else.
                color = (colorProvider.b as ChartStyle).run { colorOf(pastBarColor) }
            }

    val highlightPastBarPaint =
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                style = Paint.Style.FILL
                alpha = 255
                color =
                    (colorProvider.b as ChartStyle).run { colorOf(highlightPastBarColor) }
            }

    val futureBarPaint =
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                style = Paint.Style.FILL
                alpha = 255
                color = (colorProvider.b as ChartStyle).run { colorOf(futureBarColor) }
            }

    val highlightFutureBarPaint =
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                style = Paint.Style.FILL
                alpha = 255
                color =
                    (colorProvider.b as ChartStyle).run { colorOf(highlightFutureBarColor) }
            }

}
