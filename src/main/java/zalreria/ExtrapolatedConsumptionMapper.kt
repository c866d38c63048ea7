/*
 * Turns a converted forecast API response into a ForecastResult by pairing it with the contract
 * type from the request it was built for; ForecastLoader applies it to the fresh observed value.
 */
package zalreria

import app.mapping2.toExtrapolatedConsumptionDto
import app.prognosis3.ForecastResult
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ExtrapolatedConsumptionAndCostResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.PredictionInformationRequest

internal class ExtrapolatedConsumptionMapper(private val request: PredictionInformationRequest) :
    (ExtrapolatedConsumptionAndCostResponse) -> ForecastResult {
    override fun invoke(p1: ExtrapolatedConsumptionAndCostResponse): ForecastResult {
        // The response must already have passed ApiResponseConverter, since the mapping is applied
        // after that step.
        return toExtrapolatedConsumptionDto(request.predictionContractType, p1)
    }

}
