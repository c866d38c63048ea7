/*
 * Produces contract predictions as one Rx chain. It loads the contract's meter readings, keeps the
 * plausible ones, builds a PredictionInformationRequest from them, and loads the forecast through
 * ForecastLoader, taking its first emission. The public getters find the contract in the user's
 * data and project the resulting ForecastResult. inControlRepository is shared with ForecastLoader
 * and ForecastErrorLoader, which reach the API source through it.
 */
package zalreria

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import app.api.ApiService
import app.contract3.ContractContainer
import app.meterreading4.MeterReadingSource as MeterReadingRepository
import app.meterreading4.MeterReadingRepository as MeterReadingRepositoryImpl
import app.prognosis3.ForecastResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.modules.ModuleHelper
import customer.model.UserData



internal class PredictionRepositoryImpl(
    val inControlRepository: ApiService,
    val contractRepository: ModuleHelper,
    consumptionRepository: MeterReadingRepositoryImpl
) : PredictionRepository {

    val consumptionRepository: MeterReadingRepository = consumptionRepository

    override fun getInControlStatus(): Completable {
        return inControlRepository.mainScheduler()
    }

    override fun getPredictedCost(user: UserData, contractAccountNumber: String): SingleMap<*, *> {
        // Both getters always pass refresh = false.
        val contractData = loadContractData(user, contractAccountNumber, false)
        return SingleMap(contractData as Single<ForecastResult>, Function(PredictedCostSelector))
    }

    override fun getMonthlyConsumptions(user: UserData, contractAccountNumber: String): SingleMap<*, *> =
        SingleMap(loadContractData(user, contractAccountNumber, false) as Single<ForecastResult>, Function(MonthlyConsumptionSelector as (ForecastResult) -> Any))


    override fun loadContractData(userData: UserData, contractAccountNumber: String, refresh: Boolean): SingleFlatMap<*, *> {
        // An account number that matches no contract throws IllegalArgumentException
        // synchronously, before any Single exists, so it reaches the caller directly rather than
        // as onError. If several contracts share the number, the first match is used.
        val contract = userData.contracts.find { it.contractNumber == contractAccountNumber }
            ?: throw IllegalArgumentException()
        return fetchContractData(contract, refresh)
    }

    override fun fetchContractData(contract: ContractContainer, refresh: Boolean): SingleFlatMap<*, *> {
        val plausibleReadings = SingleMap(
            consumptionRepository.loadMeterStatus(contract.contractNumber, refresh),
            Function(PlausibleReadingFilter)
        )
        // PredictionRequestBuilder throws when fewer than two plausible readings remain, and that
        // fails this Single.
        val request = SingleMap(plausibleReadings, Function(PredictionRequestBuilder(this, contract)))
        // firstOrError keeps only the first forecast emitted and errors if the observable
        // completes empty. The cast relies on ForecastLoader returning an Observable.
        return SingleFlatMap(request, Function { (ForecastLoader(this)(it) as Observable<ForecastResult>).firstOrError() })
    }

}
