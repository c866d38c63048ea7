/*
 * Loads forecast, installment and consumption data for a user's contracts as one RxJava
 * Completable. createLoadCompletable first runs three repository setup steps in sequence. Then,
 * for each contract, it merges the forecast-then-installment chain with the consumption
 * calculation, and it merges all contracts together. loadPredictionData runs that Completable
 * synchronously and logs any Exception instead of rethrowing it.
 */
package app.consumption

import app.contract3.ContractContainer
import zalreria.PredictionRepository
import installment.InstallmentRepository
import app.consumption2.ConsumptionRepository
import customer.model.UserData

class PredictionDataSourceImpl(
    val interpolatedConsumptionRepository: ConsumptionRepository,
    val extrapolatedConsumptionAndCostRepository: PredictionRepository,
    val installmentRepository: InstallmentRepository
) : PredictionDataSource {
    /**
     * Blocks the calling thread until every contract finishes; an error from any step ends the
     * wait and is only logged at warning level.
     */
    override fun loadPredictionData(userData: UserData) {
        try {
            createLoadCompletable(userData, userData.contracts).blockingAwait()
        } catch (exception: Exception) {
            timber.log.Timber.w(exception, "Failed to load prediction and consumption data")
        }
    }

    /**
     * Each andThen subscribes to its step only after the previous one completes, so contract loads
     * start only after the session refresh. InstallmentLookupAction receives the forecast and
     * looks up the installment for it. Merging means the first error from any contract fails the
     * whole Completable, and an empty contract list completes at once.
     */
    override fun createLoadCompletable(
        userData: UserData,
        contracts: List<ContractContainer>
    ) = extrapolatedConsumptionAndCostRepository.getInControlStatus()
        .andThen(interpolatedConsumptionRepository.observeInControl())
        .andThen(installmentRepository.refreshSession())
        .andThen(contracts
            .map { contract ->
                io.reactivex.rxjava3.internal.operators.completable.CompletableMergeArray(
                    arrayOf<io.reactivex.rxjava3.core.CompletableSource>(
                        io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle(
                            io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<app.prognosis3.ForecastResult, billing.InstallmentInformation>(
                                extrapolatedConsumptionAndCostRepository.loadContractData(
                                    userData,
                                    contract.contractNumber,
                                    true
                                ) as io.reactivex.rxjava3.core.Single<app.prognosis3.ForecastResult>,
                                io.reactivex.rxjava3.functions.Function(InstallmentLookupAction(this, contract))
                            )
                        ),
                        io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle(
                            interpolatedConsumptionRepository.calculateConsumption(
                                userData,
                                contract.contractNumber,
                                true
                            )
                        )
                    )
                )
            }
            .let { io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable(it) })
}
