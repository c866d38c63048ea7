package brinotia

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colours of the monthly consumption chart: past and future bars, each plain and highlighted,
 * and the month labels.
 */
abstract class ChartStyle(
    private val context: Context,
    @ColorRes val pastBarColor: Int,
    @ColorRes val highlightPastBarColor: Int,
    @ColorRes val futureBarColor: Int,
    @ColorRes val highlightFutureBarColor: Int,
    @ColorRes val labelColor: Int,
    @ColorRes val highlightLabelColor: Int,
) {
    @ColorInt
    fun colorOf(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    @ColorInt
    fun resolveColor(@ColorRes color: Int): Int = colorOf(color)

    /** The highlighted month's label colour. */
    val primaryColorRes: Int get() = highlightLabelColor

    /** The other months' label colour. */
    val secondaryColorRes: Int get() = labelColor
}
