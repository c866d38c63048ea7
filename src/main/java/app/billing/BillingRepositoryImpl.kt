/*
 * Implements BillingRepository on ApiService. Each method reads a data source from remote, network
 * or cache, unwraps the ApiResponse through ApiResponseConverter, and maps the payload with the
 * small mapper objects of this package. getBillingDates is the base for
 * getBillingDatesWithFallback and getLatestBillingDate. getPaymentPlan is the network fallback
 * when the cached dates are missing or fail.
 */
package app.billing

import app.api.ApiResponseConverter
import app.api.ApiService
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.invoice.InvoiceTokenResponse
import com.bravara.zuhauseplus.data.appapi.model.invoice.RemoteBillingPeriod
import com.bravara.zuhauseplus.data.appapi.model.invoice.RemoteInstallment
import billing.BillingData
import billing.BillingPeriod
import billing.Installment
import billing.InvoiceDocumentHandle
import billing.InvoiceToken
import java.util.Optional
import app.logging.AppLogger
import app.mapping.CostCircleLegendItemStyleable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class BillingRepositoryImpl(private val inControlRepository: ApiService) :
    BillingRepository {
    override fun getBillingOverview(contractAccountNumber: String): Single<List<BillingData>> {
        // Reads the billing source through singleFromRemote and converts the periods with
        // BillingDocumentMapper; the result is cast unchecked to List<BillingData>.
        return inControlRepository.billingDataSource(contractAccountNumber).singleFromRemote()
            .map(ApiResponseConverter<List<RemoteBillingPeriod>, ApiResponse>(ApiResponse::class.java))
            .map { BillingDocumentMapper(it) as List<BillingData> }
    }

    override fun getBillingInfo(contractAccountNumber: String): Single<List<Installment>> {
        // Uses the same installments source as getPaymentHistory, but reads it from the network,
        // so it emits or errors rather than completing empty.
        return inControlRepository.installmentsPlanSource(contractAccountNumber).singleFromNetwork()
            .map(ApiResponseConverter<List<RemoteInstallment>, ApiResponse>(ApiResponse::class.java))
            .map(CostCircleLegendItemStyleable())
    }

    // On error, the billing dates are taken from getPaymentPlan instead
    override fun getBillingDatesWithFallback(contractNumber: String): Single<List<BillingData>> {
        // An empty Optional also takes the fallback, because OptionalListUnwrapper throws
        // EmptyResultSetException on it. Errors from getPaymentPlan itself reach the subscriber.
        return getBillingDates(contractNumber).map { OptionalListUnwrapper(it) as List<BillingData> }
            .onErrorResumeNext { OfflineBillingDatesFallback(this, contractNumber)(it) as Single<List<BillingData>> }
    }

    override fun getPaymentHistory(contractAccountNumber: String): Maybe<List<Installment>> {
        // Reads from the cache with no switchIfEmpty, so an absent cache entry makes the Maybe
        // complete empty.
        return inControlRepository.installmentsPlanSource(contractAccountNumber).singleFromCache()
            .map(ApiResponseConverter<List<RemoteInstallment>, ApiResponse>(ApiResponse::class.java))
            .map(CostCircleLegendItemStyleable())
    }

    override fun getLatestBillingDate(contractNumber: String): Single<Optional<BillingPeriod>> {
        // Dates become periods, which are emitted one by one, and lastOrError keeps the last. For
        // example, [A, B, C] gives Optional.of(C). An empty list errors, and every error is handed
        // the error fallback, which logs it and gives an empty Optional.
        return getBillingDates(contractNumber).map { BillingDatesExtractor(it) as List<BillingPeriod> }
            .flatMapObservable { ListToObservableMapper(it) as io.reactivex.rxjava3.core.Observable<BillingPeriod> }
            .lastOrError()
            .map { OptionalWrapper(it) as Optional<BillingPeriod> }
            .onErrorReturn { error ->
                AppLogger.error("Failed to get last billing period", error)
                Optional.empty()
            }
    }

    override fun getInvoiceToken(
        contractNumber: String,
        request: InvoiceDocumentHandle): Single<InvoiceToken> {
        // Passes the handle's documentId and storageRepositoryId to the API. InvoiceTokenMapper
        // then turns the unwrapped response into a token.
        return inControlRepository.getInvoiceToken(contractNumber, request.documentId, request.
            storageRepositoryId).map(ApiResponseConverter<InvoiceTokenResponse, ApiResponse>(ApiResponse::class.java)).map(InvoiceTokenMapper()
        )
    }

    override fun getInvoice(invoiceId: String?): Single<ByteArray> {
        // A null invoiceId throws as soon as this method is called, before any Single exists, not
        // when the Single is subscribed.
        return inControlRepository.downloadDocument(invoiceId!!).map(
            ApiResponseConverter<ByteArray, ApiResponse>(ApiResponse::class.java)
        )
    }

    // Emits an empty Optional when the source completes without a value
    override fun getBillingDates(contractNumber: String): Single<Optional<List<BillingData>>> {
        // A present list is always wrapped with Optional.of, so a cached empty list gives
        // Optional.of(emptyList()), not Optional.empty(). switchIfEmpty turns the cache Maybe into
        // a Single.
        return inControlRepository.
                    billingDataSource(contractNumber).singleFromCache()
            .map(ApiResponseConverter<List<RemoteBillingPeriod>, ApiResponse>(ApiResponse::class.java))
            .map { ReminderDocumentMapper(it) as List<BillingData> }
            .map { OptionalListWrapper(it) as Optional<List<BillingData>> }
            .switchIfEmpty(Single.just(
            Optional.empty<List<BillingData>>()
            )
        )
    }

    override fun getPaymentPlan(contractAccountNumber: String): Single<List<BillingData>> {
        // Reads fresh from the network with no fallback of its own, so its errors pass straight to
        // the caller.
        return inControlRepository.
            billingDataSource(contractAccountNumber).singleFromNetwork()
            .map(ApiResponseConverter<List<RemoteBillingPeriod>, ApiResponse>(ApiResponse::class.java))
            .map { PaymentDocumentMapper(it) as List<BillingData> }
    }

    /**
     * A response without a result gives InvoiceToken(null) rather than an error.
     */
    class InvoiceTokenMapper : Function<InvoiceTokenResponse, InvoiceToken> {
        override fun apply(input: InvoiceTokenResponse): InvoiceToken {
            return if (input.result != null) InvoiceToken(
                input.result.token
            ) else InvoiceToken(
                null
            )
        }
    }
}
