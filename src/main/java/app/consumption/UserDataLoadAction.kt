package app.consumption

import app.communication.ReminderTask
import app.contract3.ContractContainer
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.bravara.zuhauseplus.model.consumption.InterpolatedConsumptionDto
import customer.model.UserData
import data.DataInteractor
import java.util.Optional

/**
 * For the user's contracts, this builds the contract loads and refreshes, the prediction load and
 * the interpolated consumption processing.
 */
class UserDataLoadAction(
    private val consumptionServices: DataInteractor
) : (UserData) -> Any {
    override fun invoke(userData: UserData): Any {
        // a user with neither contracts nor welcome monitor statuses is not supported
        val contractCheck: io.reactivex.rxjava3.core.Completable =
            if (userData.contracts.isEmpty() && userData.dalmeZoStatuses.isEmpty()) {
                // This branch applies only when both lists are empty. A user with welcome monitor
                // statuses but no contracts passes, and every per-contract map below is then
                // empty.
                io.reactivex.rxjava3.core.Completable.error(
                    ApiErrorException(
                        ApiResponse("1105", "Kein unterst\u00fctzter Vertrag", "Kein unterst\u00fctzter Vertrag")
                    )
                )
            } else {
                io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
            }
        // The load and refresh lists each have one entry per contract. The prediction load is
        // paired with PredictionErrorHandler, which returns true for every error after logging it.
        val loadData = contractCheck
            // nothing in the tree names a step of its own here: it adds none
            .andThen(io.reactivex.rxjava3.core.Completable.defer { io.reactivex.rxjava3.core.Completable.complete() })
            .andThen(
                io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable(
                    listOf(
                        io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable(userData.contracts.map { contractContainer ->
                            consumptionServices.loadLatestMeterReading(contractContainer.contractNumber, true).ignoreElement()
                        }),
                        io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable(userData.contracts.map { contractContainer ->
                            consumptionServices.refreshContractData(contractContainer.contractNumber)
                        }).andThen(
                            io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete(
                                consumptionServices.predictionDataSource.createLoadCompletable(
                                    userData,
                                    userData.contracts
                                ),
                                io.reactivex.rxjava3.functions.Predicate(PredictionErrorHandler)
                            )
                        )
                    )
                )
            )
        // For each contract, interpolated consumption is loaded with the flag true and padded with
        // the missing indicator. It is then taken together with the contract details, marked
        // missing on an error, and finally passed through postProcessInterpolated.
        return loadData.andThen(
            io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable(
                userData.contracts.map { contractContainer ->
                    io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(
                        io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn<Optional<InterpolatedConsumptionDto>>(
                            io.reactivex.rxjava3.core.Single.zip(
                                io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(
                                    consumptionServices.interpolatedConsumptionSource.calculateConsumption(userData, contractContainer.contractNumber, true),
                                    { interpolated ->
                                        consumptionServices.padInterpolatedWithMissingIndicator(
                                            interpolated,
                                            contractContainer
                                        )
                                    }
                                ),
                                consumptionServices.contractSource.getContract(contractContainer.contractNumber),
                                // the consumption goes on as it is; nothing in the tree joins the details to it
                                io.reactivex.rxjava3.functions.BiFunction { interpolated: Optional<InterpolatedConsumptionDto>, _: Optional<ContractContainer> -> interpolated }
                            ),
                            // a contract whose consumption can't be interpolated (fewer than two readings) is missing
                            io.reactivex.rxjava3.functions.Function { _: Throwable -> Optional.empty() },
                            null
                        ),
                        { interpolated ->
                            consumptionServices.postProcessInterpolated(interpolated, contractContainer)
                        }
                    )
                }
            )
        ).andThen(
            // nothing in the tree names a step of its own here: it adds none
            io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable { Unit }
        ).doOnComplete(
            // the contracts' billing-period-end reminders
            ReminderTask(1, consumptionServices, userData)
        )
    }
}
