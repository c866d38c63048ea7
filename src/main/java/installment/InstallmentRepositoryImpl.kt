package installment

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import app.api.ApiResponseConverter
import app.api.ApiService
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationRequest

import app.prognosis3.ForecastResult


/**
 * Repository für InControl.
 */
class InstallmentRepositoryImpl(private val inControlRepository: ApiService) : InstallmentRepository {

    override fun refreshSession(): Completable {
        return inControlRepository.ioScheduler()
    }

    override fun updateInstallmentAmount(
            contractNumber: String,
            installmentAmount: Int,
            commercialDocNumber: String?
    ): CompletableFromSingle<*> {
        // Both form fields are always sent. "Belegnummer" carries null when no commercialDocNumber
        // is given, and the amount goes as its decimal string, e.g. 85 becomes "85".
        return CompletableFromSingle(SingleMap(inControlRepository.updateCustomerData(
                contractNumber = contractNumber,
                formParams = mapOf(
                        Pair("Belegnummer", commercialDocNumber),
                        Pair("AbschlagsbetragNeu", installmentAmount.toString())
                )
        ), ApiResponseConverter(ApiResponse::class.java)))
    }

    override fun getInstallmentInformation(
            contractAccountNumber: String,
            predictedConsumptionAndCost: ForecastResult
    ): SingleMap<*, *> {
        val predictedCost = predictedConsumptionAndCost.predictedCost
        val totalEndConsumptionRecommendationDto = predictedConsumptionAndCost.totalEndConsumptionRecommendationDto
        // Missing cost or recommendation data leaves the matching request fields null rather than
        // failing. The response is converted to ApiResponse, then mapped by
        // InstallmentResponseMapper.
        return SingleMap(SingleMap(inControlRepository.installmentInformationSource(
                contractAccountNumber = contractAccountNumber
        ).postRequest(InstallmentInformationRequest(
                false,
                predictedCost?.totalCostInEuro,
                predictedCost?.basePriceCostInEuro,
                totalEndConsumptionRecommendationDto?.consumptionMinPercent,
                totalEndConsumptionRecommendationDto?.consumptionRecommendedPercent,
                totalEndConsumptionRecommendationDto?.consumptionMaxPercent
        )), ApiResponseConverter(ApiResponse::class.java)), InstallmentResponseMapper)
    }
}
