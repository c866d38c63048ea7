package app.billing2

/**
 * One billing period as a detail item shows it: its label, the formatted tariff amounts and dates,
 * and its edit and delete actions.
 */
interface BillingPeriodData {
    val label: String
    val isHighTariff: Boolean
    val isRefund: Boolean

    fun formatTariffOne(): String

    fun formatTariffTwo(): String

    fun formatTariffThree(): String

    fun formatTariffFour(): String

    fun formatTariffFive(): String

    fun formatTariffOneDate(): String

    fun onEdit()

    fun onDelete()
}
