/*
 * Implements InstallmentRepository on top of ApiService. Each call sends a request through the API
 * and passes the raw result through ApiResponseConverter before any other step. The amount update
 * drops the converted response and keeps only success or error. The lookup maps the converted
 * response to InstallmentInformation with InstallmentResponseMapper. No state is kept beyond the
 * injected service.
 */
package installment

import billing.InstallmentInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import app.api.ApiResponseConverter
import app.api.ApiService
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationRequest
import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationResponse

import app.prognosis3.ForecastResult


/**
 * Repository für InControl.
 */
class InstallmentRepositoryImpl(private val inControlRepository: ApiService) : InstallmentRepository {

    override fun refreshSession(): Completable {
        // Returns the Completable from ApiService.ioScheduler() unchanged, with no extra work.
        return inControlRepository.ioScheduler()
    }

    override fun updateInstallmentAmount(
            contractNumber: String,
            installmentAmount: Int,
            commercialDocNumber: String?
    ): Completable {
        // Map entries keep insertion order, so the document number goes before the new amount. The
        // amount is sent as its decimal text, so 4500 becomes "4500". A null commercialDocNumber
        // is stored in the map as a null value. ignoreElement discards the converted response, so
        // callers see only completion, or the error from the call or the conversion.
        return inControlRepository.updateCustomerData(
                contractNumber = contractNumber,
                data = linkedMapOf(
                        Pair("Belegnummer", commercialDocNumber),
                        Pair("AbschlagsbetragNeu", installmentAmount.toString())
                ) as LinkedHashMap<String, String>
        ).map(ApiResponseConverter<ApiResponse, ApiResponse>(ApiResponse::class.java)).ignoreElement()
    }

    /**
     * The first request argument is always false. The other five come from the predicted cost
     * (total and base price in euro) and from the end consumption recommendation (min, recommended
     * and max percent). If InstallmentResponseMapper returns null, the !! throws inside map, and
     * the Single ends with that NullPointerException as its error.
     */
    override fun getInstallmentInformation(
            contractAccountNumber: String,
            predictedConsumptionAndCost: ForecastResult?
    ): Single<InstallmentInformation> {
        val predictedCost = predictedConsumptionAndCost?.predictedCost
        val totalEndConsumptionRecommendationDto = predictedConsumptionAndCost?.totalEndConsumptionRecommendationDto
        // A missing forecast, cost or recommendation leaves the matching request fields null rather
        // than failing. The response is converted to ApiResponse, then mapped by
        // InstallmentResponseMapper.
        return inControlRepository.installmentInformationSource(
                contractAccountNumber = contractAccountNumber
        ).getSingleFromRemote(InstallmentInformationRequest(
                false,
                predictedCost?.totalCostInEuro,
                predictedCost?.basePriceCostInEuro,
                totalEndConsumptionRecommendationDto?.consumptionMinPercent,
                totalEndConsumptionRecommendationDto?.consumptionRecommendedPercent,
                totalEndConsumptionRecommendationDto?.consumptionMaxPercent
        )).map(ApiResponseConverter<InstallmentInformationResponse, ApiResponse>(ApiResponse::class.java)).map { InstallmentResponseMapper(it)!! }
    }
}
