package app.consumption

import app.contract3.ContractContainer
import customer.model.UserData
import io.reactivex.rxjava3.core.Completable

/**
 * Loads the prediction (forecast, cost) and consumption data of the customer's contracts.
 */
interface PredictionDataSource {
    fun loadPredictionData(userData: UserData)

    fun createLoadCompletable(userData: UserData, contracts: List<ContractContainer>): Completable
}
