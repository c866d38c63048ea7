package app.mapping

import app.util.parseLocalDateTime
import billing.BillingData
import billing.BillingPeriod
import billing.Installment
import com.bravara.zuhauseplus.data.appapi.model.invoice.RemoteBillingPeriod
import com.bravara.zuhauseplus.data.appapi.model.invoice.RemoteInstallment
import io.reactivex.rxjava3.functions.Function
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Optional

/**
 * Maps the App API's billing answers to the billing domain: as a function the installment plan,
 * and through [convertList] the billing periods.
 */
class CostCircleLegendItemStyleable : Function<List<RemoteInstallment>, List<Installment>> {

    /**
     * An installment without due date or amount fails the whole plan; a missing state counts as
     * not due.
     */
    override fun apply(remote: List<RemoteInstallment>): List<Installment> = remote.map {
        Installment(
            it.dueDate!!.parseLocalDateTime(),
            it.amountInEuro!!,
            it.outstandingAmountInEuro,
            it.payedAmountInEuro,
            it.isChangeable ?: false,
            it.balanceState ?: 0,
            it.skipReason?.toDomain()
        )
    }

    companion object {
        /**
         * Each remote period becomes one BillingData; the dates arrive as epoch milliseconds (UTC),
         * a period without start or end fails the list.
         */
        @JvmStatic
        fun convertList(remote: List<*>): List<BillingData> = remote.map {
            it as RemoteBillingPeriod
            BillingData(
                BillingPeriod(
                    dateTime(it.dateFrom!!),
                    dateTime(it.dateTo!!),
                    it.contractNumber,
                    it.invoiceNumber,
                    Optional.ofNullable(it.invoiceDate).map { date -> dateTime(date).toLocalDate() },
                    Optional.ofNullable(it.dueDate).map { date -> dateTime(date).toLocalDate() },
                    it.totalAmount,
                    it.invoiceAmount,
                    it.discount,
                    it.documentNumber,
                    it.totalConsumption,
                    it.previousPeriodTotalConsumption,
                    it.documentId,
                    it.gasZustandszahl,
                    it.gasBrennwert,
                    it.storageRepositoryId
                )
            )
        }

        private fun dateTime(epochMillis: Long): LocalDateTime =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneOffset.UTC)
    }
}
