/*
 * Turns periods, dates, times, money, energy, percentages and string resources into German display
 * strings, and returns an empty string for any null input. The companion methods create, from and
 * of all build instances through Factory.create, which takes the localization repository from the
 * application context. The methods that compare against today cast the localization to
 * DisplayFormatter to read its clock, so the localization must be of that type at runtime.
 */
package app.ui.common

import android.content.Context
import app.format2.DisplayFormatter
import app.format2.DisplayText
import app.injection.BaseApplication
import billing.usage.DatePeriod
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import kotlin.math.roundToLong
import unit.Energy
import unit.Money
import unit.Percentage

class LocalizedFormatter(val context: Context, val localization: DisplayText) {

    /** The display formatter the bindings format dates with. */
    @JvmField
    val dateFormatter: DisplayText = localization

    companion object {
        @JvmStatic
        fun create(context: Context): LocalizedFormatter = Factory.create(context)

        // The names under which the bindings create it.
        fun from(context: Context): LocalizedFormatter = Factory.create(context)

        fun of(context: Context): LocalizedFormatter = Factory.create(context)
    }

    object Factory {

        /**
         * Requires the application context to be a BaseApplication, otherwise the cast throws.
         */
        @JvmStatic
        fun create(context: Context): LocalizedFormatter = LocalizedFormatter(
            context,
            (context.applicationContext as BaseApplication).localizationRepository
        )
    }

    fun formatPeriod(period: DatePeriod?): String {
        if (period == null) return ""

        val start = period.start
        val end = period.end
        // Drops from the start date only the parts it shares with the end date. For example, the
        // 3rd to the 17th of one month prints the start with FORMATTER_DAY, and a period of a
        // single day prints one date.
        return if (start.year != end.year) {
            "${DisplayFormatter.FORMATTER_DATE.format(start)} bis ${DisplayFormatter.FORMATTER_DATE.format(end)}"
        } else if (start.monthValue != end.monthValue) {
            "${DisplayFormatter.FORMATTER_DAY_MONTH.format(start)} bis ${DisplayFormatter.FORMATTER_DATE.format(end)}"
        } else if (start.dayOfMonth != end.dayOfMonth) {
            "${DisplayFormatter.FORMATTER_DAY.format(start)} bis ${DisplayFormatter.FORMATTER_DATE.format(end)}"
        } else {
            DisplayFormatter.FORMATTER_DATE.format(start)
        }
    }

    fun formatPeriodShort(period: DatePeriod?): String {
        if (period == null) return ""

        return "${DisplayFormatter.FORMATTER_DATE_COMPACT.format(period.start)} - ${DisplayFormatter.FORMATTER_DATE_COMPACT.format(period.end)}"
    }

    fun formatDate(date: LocalDate?) =
        when (date) {
            null                     -> ""
            // Today is decided by the formatter's clock, not by the system default.
            LocalDate.now((localization as DisplayFormatter).clock) -> "Heute"

            else                     -> DisplayFormatter.FORMATTER_DATE_SHORT.format(date)
        }

    fun formatEuroAmount(money: Money?): String =
        if (money == null) ""
        else
            if (money.value.toLong() % 100 == 0L) {
                val euros = (money.value.toDouble() / 100).toLong()
                "$euros €"
            } else
                String.format(Locale.GERMAN, "%.2f €", money.value.toDouble() / 100)

    fun formatEuroCompact(money: Money?): String {
        if (money == null) return ""

        // Rounds to whole euros with no space before the sign, so 1250 cents gives "13€".
        return "${(money.value.toDouble() / 100).roundToLong()}\u20AC"
    }

    fun formatDateTime(instant: Instant?) =
        if (instant == null) {
            ""
        } else {
            val displayFormatter = localization as DisplayFormatter
            val date = instant.atZone(displayFormatter.clock.zone).toLocalDateTime()

            // An instant that falls on today in the clock's zone shows only the time; any other
            // day shows date and time.
            if (date.toLocalDate() == LocalDateTime.now(displayFormatter.clock).toLocalDate())
                "${DisplayFormatter.FORMATTER_TIME.format(date)} Uhr"
            else
                DisplayFormatter.FORMATTER_DATE_TIME.format(date)
        }

    fun formatKilowattHours(energy: Energy?): String {
        if (energy == null) return ""

        return "${energy.value.toDouble().roundToLong()} kWh"
    }

    fun formatPercentChange(percentage: Percentage?): String {
        if (percentage == null) return ""

        val number = percentage.value.toDouble().roundToLong()
        // Zero and gains get a plus sign, so 4.6 gives "+5%" and -2.4 gives "-2%".
        return if (number < 0) "$number%" else "+$number%"
    }

    /** The trend's change, as the diagram binding asks for it. */
    fun formatPercentage(percentage: Percentage?): String = formatPercentChange(percentage)

    /**
     * A null or zero resource id gives an empty string without any resource lookup.
     */
    fun formatResource(textRes: Int?, vararg formatArgs: Any): String =
        if (textRes == null || textRes == 0) {
            ""
        } else {
            context.getString(textRes, *formatArgs)
        }
}
