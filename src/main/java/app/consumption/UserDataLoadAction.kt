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
        val contractCheck: kn.b_2 =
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
                sn.e_2.a
            }
        // The load and refresh lists each have one entry per contract. The prediction load is
        // paired with PredictionErrorHandler, which returns true for every error after logging it.
        val loadData = contractCheck
            .c(sn.c_2(RepositoryCallable(10, userData, consumptionServices), 1))
            .c(
                sn.l_2(
                    listOf(
                        sn.l_2(userData.contracts.map { contractContainer ->
                            consumptionServices.contractLoader.load(contractContainer.contractNumber)
                        }),
                        sn.l_2(userData.contracts.map { contractContainer ->
                            consumptionServices.refreshContractData(contractContainer.contractNumber)
                        }).c(
                            sn.n_2(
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
            sn.l_2(
                userData.contracts.map { contractContainer ->
                    xn.k_2(
                        xn.r_2(
                            kn.w_2.k(
                                xn.j_2(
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
            sn.h_2(PostLoadAction(userData, consumptionServices))
        ).e(
            RepositoryAction(1, consumptionServices, userData)
        )
    }
}
