package app.billing

import app.api.ApiResponseConverter
import app.api.ApiService
import app.injection.ConsumerAdapter
import app.messagecenter.SwitchingMapper
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.invoice.InvoiceTokenResponse
import billing.InvoiceDocumentHandle
import billing.InvoiceToken
import countertype.LambdaAdapter
import fendedex.FallbackHandler
import java.util.Optional
import app.mapping.CostCircleLegendItemStyleable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmptySingle
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext

/**
 * Each call converts the ApiService response with ApiResponseConverter first, then maps it, so
 * mappers only see converted data.
 */
class BillingRepositoryImpl(private val inControlRepository: ApiService) :
    BillingRepository {
    override fun getBillingOverview(contractAccountNumber: String): SingleMap<*, *> {
        return SingleMap(SingleMap(inControlRepository.billingDataSource(contractAccountNumber).n(), ApiResponseConverter(ApiResponse::class.java)), SwitchingMapper(
            BillingDocumentMapper, 5)
        )
    }

    override fun getBillingInfo(contractAccountNumber: String): SingleMap<*, *> {
        return SingleMap(SingleMap(inControlRepository.
        installmentsPlanSource(contractAccountNumber).c(), ApiResponseConverter(ApiResponse::class.java)), CostCircleLegendItemStyleable()
        )
    }

    // On error, the billing dates are taken from getPaymentPlan instead
    override fun getBillingDatesWithFallback(contractNumber: String): SingleResumeNext<*> {
        // OptionalListUnwrapper throws on an empty Optional, so a contract with no billing dates
        // also falls back to getPaymentPlan, not only failed calls.
        return SingleResumeNext(SingleMap(getBillingDates(contractNumber), ConsumerAdapter(OptionalListUnwrapper, 8)), FallbackHandler(OfflineBillingDatesFallback(this, contractNumber), 8)
        )
    }

    override fun getPaymentHistory(contractAccountNumber: String): MaybeMap<*, *> {
        return MaybeMap(MaybeMap(inControlRepository.
        installmentsPlanSource(contractAccountNumber).k(), ApiResponseConverter(ApiResponse::class.java)), CostCircleLegendItemStyleable()
        )
    }

    override fun getLatestBillingDate(contractNumber: String): SingleOnErrorReturn<*> {
        // Dates become periods, which are emitted one by one, and lastOrError keeps the last. For
        // example, [A, B, C] gives Optional.of(C). An empty list errors, and every error is handed
        // to FirstSessionHandler.
        return SingleOnErrorReturn(SingleMap(SingleFlatMapObservable(SingleMap(getBillingDates(contractNumber), LambdaAdapter(
            BillingDatesExtractor, 9)), LambdaAdapter(ListToObservableMapper, 8)).lastOrError(), SwitchingMapper(
            OptionalWrapper, 6
        )), FirstSessionHandler(0), null)
    }

    override fun getInvoiceToken(
        contractAccountNumber: String,
        documentHandle: InvoiceDocumentHandle): SingleMap<*, *> {
        return SingleMap(SingleMap(
            inControlRepository.getInvoiceToken(contractAccountNumber, documentHandle.documentId, documentHandle.
            storageRepositoryId), ApiResponseConverter(ApiResponse::class.java)), InvoiceTokenMapper()
        )
    }

    override fun getInvoice(invoiceId: String?): SingleMap<*, *> {
        // Only conversion is applied, and a null invoiceId is passed to downloadDocument
        // unchanged.
        return SingleMap(
            inControlRepository.downloadDocument(invoiceId),
            ApiResponseConverter(ApiResponse::class.java)
        )
    }

    // Emits an empty Optional when the source completes without a value
    override fun getBillingDates(contractNumber: String): MaybeSwitchIfEmptySingle<*> {
        // Found lists are wrapped in Optional, so both the found and empty cases emit the same
        // Optional type.
        return MaybeSwitchIfEmptySingle(
            MaybeMap(
                MaybeMap(
                    MaybeMap(inControlRepository.
                    billingDataSource(contractNumber).k(),
                        ApiResponseConverter(ApiResponse::class.java)
                    ), SwitchingMapper(ReminderDocumentMapper, 7)
                ), ConsumerAdapter(OptionalListWrapper, 9)
            ), Single.just(
            Optional.empty<Any>()
            )
        )
    }

    override fun getPaymentPlan(contractAccountNumber: String): SingleMap<*, *> {
        return SingleMap(SingleMap(
            inControlRepository.
            billingDataSource(contractAccountNumber).c(), ApiResponseConverter(ApiResponse::class.java)),
            FallbackHandler(PaymentDocumentMapper, 9)
        )
    }

    /**
     * A missing result yields InvoiceToken(null) rather than an error, so consumers must handle a
     * null token.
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
