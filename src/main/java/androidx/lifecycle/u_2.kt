package androidx.lifecycle

import android.content.Context
import brinotia.ActiveChartStyle
import brinotia.InactiveChartStyle

/**
 * The app's own merged helper (shrunk into this package): the chart's colour provider, whose [b] is
 * the active or the inactive chart style.
 */
class u_2(context: Context, isActive: Boolean) {
    @JvmField
    val b: Any = if (isActive) ActiveChartStyle(context) else InactiveChartStyle(context)
}
