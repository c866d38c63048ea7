package app.billing

import billing.InvoiceDocumentHandle
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmptySingle
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext

/**
 * Returns concrete RxJava operator types with wildcards, so callers get untyped, lazy sources that
 * run only when subscribed.
 */
interface BillingRepository  {
    fun getBillingOverview(contractAccountNumber: String): SingleMap<*, *>

    fun getBillingInfo(contractAccountNumber: String): SingleMap<*, *>

    /**
     * Uses a second source when the primary billing dates call fails.
     */
    fun getBillingDatesWithFallback(contractNumber: String): SingleResumeNext<*>

    fun getPaymentHistory(contractAccountNumber: String): MaybeMap<*, *>

    fun getLatestBillingDate(contractNumber: String): SingleOnErrorReturn<*>

    fun getInvoiceToken(contractAccountNumber: String,
                        documentHandle: InvoiceDocumentHandle): SingleMap<*, *>

    fun getInvoice(invoiceId: String?): SingleMap<*, *>

    /**
     * Always emits a value: an empty source becomes an empty value instead of completing.
     */
    fun getBillingDates(contractNumber: String): MaybeSwitchIfEmptySingle<*>

    fun getPaymentPlan(contractAccountNumber: String): SingleMap<*, *>
}
