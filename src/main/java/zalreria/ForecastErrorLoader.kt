/*
 * Builds a Single that fetches the forecast from the remote source for one request, runs it
 * through ApiResponseConverter with ForecastErrorResponse as the error type, and then maps it to a
 * ForecastResult. ForecastLoader hands this Single to toObservableWith.
 */
package zalreria

import io.reactivex.rxjava3.internal.operators.single.SingleMap

import app.api.ApiResponseConverter
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ForecastErrorResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.PredictionInformationRequest

internal class ForecastErrorLoader(private val repository: PredictionRepositoryImpl, private val request: PredictionInformationRequest) :
    () -> SingleMap<*, *> {
    override fun invoke(): SingleMap<*, *> {
        val errorChecked = SingleMap(
            repository.inControlRepository.zalreRiaSource().getSingleFromRemote(request),
            ApiResponseConverter<com.bravara.zuhauseplus.data.appapi.model.zalreria.ExtrapolatedConsumptionAndCostResponse, ForecastErrorResponse>(ForecastErrorResponse::class.java)
        )
        // Conversion runs before mapping, so ExtrapolatedCostMapper only sees responses that made
        // it through ApiResponseConverter.
        return SingleMap(errorChecked, io.reactivex.rxjava3.functions.Function(ExtrapolatedCostMapper(request)))
    }
}
