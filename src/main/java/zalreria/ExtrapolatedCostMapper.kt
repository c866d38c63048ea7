/*
 * Turns a converted forecast API response into a ForecastResult using the request's contract type;
 * ForecastErrorLoader applies it to the directly fetched remote response.
 */
package zalreria

import app.mapping2.toExtrapolatedConsumptionDto
import app.prognosis3.ForecastResult
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ExtrapolatedConsumptionAndCostResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.PredictionInformationRequest

internal class ExtrapolatedCostMapper(private val request: PredictionInformationRequest) :
    (ExtrapolatedConsumptionAndCostResponse) -> ForecastResult {
    override fun invoke(p1: ExtrapolatedConsumptionAndCostResponse): ForecastResult {
        // The contract type comes from the request captured at construction, not from the
        // response.
        return toExtrapolatedConsumptionDto(request.predictionContractType, p1)
    }
}
