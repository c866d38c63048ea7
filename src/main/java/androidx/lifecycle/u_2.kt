package androidx.lifecycle

import android.content.Context
import brinotia.ActiveChartStyle
import brinotia.InactiveChartStyle
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * The app's own merged helper (shrunk into this package): the chart's colour provider, whose [b] is
 * the active or the inactive chart style, or the month labels of the chart.
 */
class u_2 {
    @JvmField
    val b: Any

    constructor(context: Context, isActive: Boolean) {
        b = if (isActive) ActiveChartStyle(context) else InactiveChartStyle(context)
    }

    /** The app settings, as the state card's presenter receives them (fragment component binding 7). */
    constructor(settings: app.settings.AppSettings) {
        b = settings
    }

    /**
     * The monthly chart's month labels (id 8): the twelve short German month names, January first.
     */
    constructor(id: Int) {
        b = Month.values().map { it.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.GERMAN) }.toTypedArray()
    }
}
