/*
 * Declares the repository for contract-based predictions. Results are typed as raw Rx operator
 * classes with star projections, so callers cast to the element type they expect.
 */
package zalreria

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import app.contract3.ContractContainer
import customer.model.UserData



interface PredictionRepository {

    fun getInControlStatus(): Completable

    fun getPredictedCost(user: UserData, contractAccountNumber: String): SingleMap<*, *>
    /**
     * refresh controls whether meter readings are reloaded. The contract is looked up by its
     * account number.
     */
    fun loadContractData(userData: UserData, contractAccountNumber: String, refresh: Boolean): SingleFlatMap<*, *>

    fun getMonthlyConsumptions(
        user: UserData,
        contractAccountNumber: String
    ): SingleMap<*, *>

    fun fetchContractData(contract: ContractContainer, refresh: Boolean): SingleFlatMap<*, *>
}
