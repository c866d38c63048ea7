package app.billing2

/**
 * One billing period as a detail row shows it: its label and tariff texts, and the edit and
 * delete actions.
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
