/*
 * Row data for one billing period that formats the stored tariff amounts and dates into display
 * text and forwards edit and delete to the given actions; absent values become dash placeholders.
 */
package app.billing2

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class BillingPeriodRow(
    private val actions: BillingPeriodActions,
    override val label: String,
    override val isHighTariff: Boolean,
    private val tariffOneAmount: Int?,
    private val tariffTwoAmount: Int?,
    private val tariffOneDate: LocalDate?,
    private val tariffThreeAmount: Int?,
    private val tariffFourAmount: Int?,
    private val tariffFiveDate: LocalDate?,
    override val isRefund: Boolean,
    private val unit: String
) : BillingPeriodData {
    override fun formatTariffOne(): String {
        return formatAmount(tariffOneAmount, true)
    }

    override fun formatTariffFive(): String {
        // Dates render as day.month.four-digit year, or as a spaced dash when absent.
        return tariffFiveDate?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMAN)) ?: " – "
    }

    override fun formatTariffThree(): String {
        return formatAmount(tariffThreeAmount, true)
    }

    override fun formatTariffFour(): String {
        return formatAmount(tariffFourAmount, false)
    }

    override fun formatTariffTwo(): String {
        return formatAmount(tariffTwoAmount, false)
    }

    override fun formatTariffOneDate(): String {
        return tariffOneDate?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMAN)) ?: " – "
    }

    /**
     * Tariffs one and three take the first branch: with unit kWh and amount 120, a high tariff
     * gives "(HT) 120 kWh", otherwise "120 kWh". Tariffs two and four always give "(NT) 120 kWh".
     * A null amount yields " – kWh" whatever the unit.
     */
    private fun formatAmount(amount: Int?, isTariffOne: Boolean): String {
        return amount?.let {
            if (isTariffOne) {
                if (isHighTariff) {
                    String.format(Locale.getDefault(), "(HT) %d %s", amount, unit)
                } else {
                    String.format(Locale.getDefault(), "%d %s", amount, unit)
                }
            } else {
                String.format(Locale.getDefault(), "(NT) %d %s", amount, unit)
            }
        } ?: " – kWh"
    }

    override fun onEdit() {
        actions.onEdit()
    }

    override fun onDelete() {
        actions.onDelete()
    }
}
