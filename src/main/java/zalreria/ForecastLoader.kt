/*
 * Builds the forecast stream for one request. It observes a fresh value from the API source,
 * converts it with ApiResponseConverter, maps it with ExtrapolatedConsumptionMapper, and passes it
 * to toObservableWith together with a ForecastErrorLoader Single for the same request. The return
 * type is Any?, so fetchContractData casts the result to Observable<ForecastResult>.
 */
package zalreria

import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap

import app.api.ApiResponseConverter
import app.util.toObservableWith
import app.prognosis3.ForecastResult
import io.reactivex.rxjava3.core.SingleSource
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ForecastErrorResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.PredictionInformationRequest

internal class ForecastLoader(private val repository: PredictionRepositoryImpl) :
    (PredictionInformationRequest) -> Any? {
    override fun invoke(p1: PredictionInformationRequest): Any? {
        val source = repository.inControlRepository.zalreRiaSource()
        val errorChecked = MaybeMap(source.observeFresh(p1), ApiResponseConverter<com.bravara.zuhauseplus.data.appapi.model.zalreria.ExtrapolatedConsumptionAndCostResponse, ForecastErrorResponse>(ForecastErrorResponse::class.java))
        val extrapolated =
            MaybeMap(errorChecked, io.reactivex.rxjava3.functions.Function(ExtrapolatedConsumptionMapper(p1))).toObservableWith { ForecastErrorLoader(repository, p1)() as SingleSource<ForecastResult> }
        return extrapolated;

    }

}
