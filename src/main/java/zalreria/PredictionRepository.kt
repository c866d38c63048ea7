package zalreria

import app.contract3.ContractContainer
import customer.model.UserData
import kn.b_2
import xn.j_2
import xn.p_2

interface PredictionRepository {

    fun getInControlStatus(): b_2

    fun getPredictedCost(user: UserData, contractAccountNumber: String): p_2<*, *>
    /**
     * In the shown implementation, refresh reaches the meter reading load, and an unknown account
     * number throws IllegalArgumentException.
     */
    fun loadContractData(userData: UserData, contractAccountNumber: String, refresh: Boolean): j_2<*, *>

    fun getMonthlyConsumptions(
        user: UserData,
        contractAccountNumber: String
    ): p_2<*, *>

    fun fetchContractData(contract: ContractContainer, refresh: Boolean): j_2<*, *>
}
