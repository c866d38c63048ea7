/*
 * Declares the billing reads: the overview, installment plans, payment history, billing dates, the
 * payment plan, and invoice token and download. Each is keyed by a contract or contract account
 * number, and each result is an RxJava Single or Maybe.
 */
package app.billing

import billing.BillingData
import billing.BillingPeriod
import billing.Installment
import billing.InvoiceDocumentHandle
import billing.InvoiceToken
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * Returns lazy sources that run only when subscribed.
 */
interface BillingRepository  {
    fun getBillingOverview(contractAccountNumber: String): Single<List<BillingData>>

    fun getBillingInfo(contractAccountNumber: String): Single<List<Installment>>

    fun getBillingDatesWithFallback(contractNumber: String): Single<List<BillingData>>

    /**
     * A Maybe, so it may complete without emitting when there is no history.
     */
    fun getPaymentHistory(contractAccountNumber: String): Maybe<List<Installment>>

    fun getLatestBillingDate(contractNumber: String): Single<Optional<BillingPeriod>>

    fun getInvoiceToken(contractNumber: String,
                        request: InvoiceDocumentHandle): Single<InvoiceToken>

    /**
     * The id is nullable in the signature, but implementations may require a value.
     */
    fun getInvoice(invoiceId: String?): Single<ByteArray>

    /**
     * The Optional lets a missing list be a value rather than an error.
     */
    fun getBillingDates(contractNumber: String): Single<Optional<List<BillingData>>>

    fun getPaymentPlan(contractAccountNumber: String): Single<List<BillingData>>
}
