/*
 * Turns dates, delivery addresses and contract types into German display text. All formatters are
 * shared companion constants fixed to the German locale, and the FORMATTER_* fields are aliases of
 * those same instances. Only formatDate reads the injected clock, to decide which date counts as
 * today.
 */
package app.format2

import app.contract3.ContractType
import app.contract3.DeliveryAddress
import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class DisplayFormatter(val clock: Clock) : DisplayText {
    companion object {
        /**
         * Fixed locale, so month names from MMMM or MMM patterns come out in German whatever the
         * default locale is.
         */
        private val locale = Locale.GERMAN

        val dayFormatter = DateTimeFormatter.ofPattern("d.").withLocale(locale)
        /**
         * Exposed to Java as a plain static field instead of through a getter.
         */
        @JvmField
        val dayMonthFormatter = DateTimeFormatter.ofPattern("d. MMMM").withLocale(locale)
        val monthYearNumFormatter = DateTimeFormatter.ofPattern("MM yyyy").withLocale(locale)
        val longDateFormatter = DateTimeFormatter.ofPattern("d. MMMM yyyy").withLocale(locale)
        val shortDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yy").withLocale(locale)
        val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy").withLocale(locale)
        val dateMonthNameFormatter = DateTimeFormatter.ofPattern("dd. MMM yyyy").withLocale(locale)
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm").withLocale(locale)
        val dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").withLocale(locale)
        val monthNameYearFormatter = DateTimeFormatter.ofPattern("MMMM yyyy").withLocale(locale)
        val shortMonthYearFormatter = DateTimeFormatter.ofPattern("MMM yyyy").withLocale(locale)

        // The names under which LocalizedFormatter reads these patterns: a period reads
        // "1. bis 31. Januar 2024", a single date "29.02.2024".
        @JvmField val FORMATTER_DATE: DateTimeFormatter = longDateFormatter
        @JvmField val FORMATTER_DATE_SHORT: DateTimeFormatter = dateFormatter
        @JvmField val FORMATTER_DATE_COMPACT: DateTimeFormatter = shortDateFormatter
        @JvmField val FORMATTER_DAY: DateTimeFormatter = dayFormatter
        @JvmField val FORMATTER_DAY_MONTH: DateTimeFormatter = dayMonthFormatter
        @JvmField val FORMATTER_TIME: DateTimeFormatter = timeFormatter
        @JvmField val FORMATTER_DATE_TIME: DateTimeFormatter = dateTimeFormatter
    }

    /**
     * Today is taken from the injected clock, so a fixed Clock pins which date becomes "Heute".
     * Any other date, e.g. 2024-02-29, becomes "29.02.2024".
     */
    fun formatDate(date: LocalDate): String =
        if (date == LocalDate.now(clock)) {
            "Heute"
        } else {
            dateFormatter.format(date)
        }

    override fun formatName(deliveryAddress: DeliveryAddress): String {
        // The house number is appended only when a street exists, so street "Hauptstr." with
        // number 5 gives "Hauptstr. 5", while a null street gives "" even with a number.
        var name = ""
        deliveryAddress.street?.let {
            name += it
            deliveryAddress.houseNumber?.let { no -> name += " $no" }
        }
        return name
    }

    /**
     * This when has no else, so a new ContractType constant won't compile until every one of these
     * mappings gets a branch.
     */
    fun contractTypeName(contractType: ContractType): String =
        when (contractType) {
            ContractType.GAS -> "Gas"
            ContractType.ELECTRICITY -> "Strom"
            ContractType.HEAT_ELECTRICITY -> "Wärmestrom"
            ContractType.UNKNOWN -> "Energie"
        }

    fun consumptionName(contractType: ContractType): String =
        when (contractType) {
            ContractType.GAS -> "Gasverbrauch"
            ContractType.ELECTRICITY -> "Stromverbrauch"
            ContractType.HEAT_ELECTRICITY -> "Wärmestromverbrauch"
            ContractType.UNKNOWN -> "Energieverbrauch"
        }

    /**
     * Differs from contractTypeName only for HEAT_ELECTRICITY, which is shortened to "Wärme".
     */
    fun shortContractTypeName(contractType: ContractType): String =
        when (contractType) {
            ContractType.GAS -> "Gas"
            ContractType.ELECTRICITY -> "Strom"
            ContractType.HEAT_ELECTRICITY -> "Wärme"
            ContractType.UNKNOWN -> "Energie"
        }
}
