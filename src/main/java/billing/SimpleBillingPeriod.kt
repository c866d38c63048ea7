/*
 * Converts a BillingPeriod into a compact value holding its date span, its parsed total and, when
 * both ids are present, a document handle; the companion extension only delegates to Factory.
 */
package billing

import billing.usage.DatePeriod
import unit.Money

data class SimpleBillingPeriod(
    val period: DatePeriod,
    val totalAmount: Money?,
    val documentHandle: InvoiceDocumentHandle?
) {

    object Factory {

        fun fromBillingPeriod(billingPeriod: BillingPeriod) = SimpleBillingPeriod(
            period = DatePeriod(billingPeriod.start, billingPeriod.endInclusive),
            totalAmount = billingPeriod.totalAmountParsed,
            documentHandle = billingPeriod.run {
                // A handle needs both ids, so if either is null the period gets no document
                // handle.
                if (documentId != null && storageRepositoryId != null) {
                    InvoiceDocumentHandle(documentId, storageRepositoryId)
                } else {
                    null
                }
            }
        )
    }

    companion object {
        fun BillingPeriod.toSimpleBillingPeriod() = Factory.fromBillingPeriod(this)
    }
}
