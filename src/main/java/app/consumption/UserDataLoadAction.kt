package app.consumption

import app.actions.RepositoryAction
import app.callables.RepositoryCallable
import app.functions.ErrorFallback
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import customer.model.UserData

/**
 * For the user's contracts, this builds the contract loads and refreshes, the prediction load and
 * the interpolated consumption processing.
 */
class UserDataLoadAction(
    private val consumptionServices: ContractDataRepository
) : (UserData) -> Any {
    override fun invoke(userData: UserData): Any {
        // a user with neither contracts nor welcome monitor statuses is not supported
        val contractCheck: io.reactivex.rxjava3.core.Completable =
            if (userData.contracts.isEmpty() && userData.dalmeZoStatuses.isEmpty()) {
                // This branch applies only when both lists are empty. A user with welcome monitor
                // statuses but no contracts passes, and every per-contract map below is then
                // empty.
                sn.f_2(
                    ApiErrorException(
                        ApiResponse("1105", "Kein unterst\u00fctzter Vertrag", "Kein unterst\u00fctzter Vertrag")
                    ),
                    0
                )
            } else {
                io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
            }
        // The load and refresh lists each have one entry per contract. The prediction load is
        // paired with PredictionErrorHandler, which returns true for every error after logging it.
        val loadData = contractCheck
            .c(sn.c_2(RepositoryCallable(10, userData, consumptionServices), 1))
            .c(
                io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable(
                    listOf(
                        io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable(userData.contracts.map { contractContainer ->
                            consumptionServices.contractLoader.load(contractContainer.contractNumber)
                        }),
                        io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable(userData.contracts.map { contractContainer ->
                            consumptionServices.refreshContractData(contractContainer.contractNumber)
                        }).c(
                            io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete(
                                consumptionServices.predictionDataSource.createLoadCompletable(
                                    userData,
                                    userData.contracts
                                ),
                                PredictionErrorHandler
                            )
                        )
                    )
                )
            )
        // For each contract, interpolated consumption is loaded with the flag true and padded with
        // the missing indicator. It is then taken together with the contract details, given
        // ErrorFallback(2), and finally passed through postProcessInterpolated.
        return loadData.c(
            io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable(
                userData.contracts.map { contractContainer ->
                    io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(
                        io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn(
                            io.reactivex.rxjava3.core.Single.zip(
                                io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(
                                    consumptionServices.interpolatedConsumptionSource.load(contractContainer, true),
                                    { interpolated ->
                                        consumptionServices.padInterpolatedWithMissingIndicator(
                                            interpolated,
                                            contractContainer
                                        )
                                    }
                                ),
                                consumptionServices.contractDetailsSource.load(contractContainer.contractNumber),
                                InterpolatedConsumptionDataSource(contractContainer, consumptionServices)
                            ),
                            ErrorFallback(2),
                            null
                        ),
                        { interpolated ->
                            consumptionServices.postProcessInterpolated(interpolated, contractContainer)
                        }
                    )
                }
            )
        ).c(
            io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable(PostLoadAction(userData, consumptionServices))
        ).e(
            RepositoryAction(1, consumptionServices, userData)
        )
    }
}
