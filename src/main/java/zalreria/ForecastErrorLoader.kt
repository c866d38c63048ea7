package zalreria

import app.api.ApiResponseConverter
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ForecastErrorResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.PredictionInformationRequest
import xn.p_2

internal class ForecastErrorLoader(private val repository: PredictionRepositoryImpl, private val request: PredictionInformationRequest) :
    () -> p_2<*, *> {
    /**
     * Fetches the prediction for the same request again, applies the ForecastErrorResponse check,
     * then maps with ExtrapolatedCostMapper.
     */
    override fun invoke(): p_2<*, *> {
        val errorChecked = p_2(
            repository.inControlRepository.zalreRiaSource().fetchPrediction(request),
            ApiResponseConverter(ForecastErrorResponse::class.java)
        )
        return p_2(errorChecked, ExtrapolatedCostMapper(request))
    }
}
