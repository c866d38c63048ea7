package zalreria

import app.api.ApiService
import app.contract3.ContractContainer
import app.meterreading4.MeterReadingRepository
import app.meterreading4.MeterReadingRepositoryImpl
import app.modules.ModuleHelper
import customer.model.UserData
import kn.b_2
import xn.j_2
import xn.p_2

internal class PredictionRepositoryImpl(
    val inControlRepository: ApiService,
    val contractRepository: ModuleHelper,
    consumptionRepository: MeterReadingRepositoryImpl
) : PredictionRepository {

    /**
     * Exposed as the MeterReadingRepository interface, while the constructor takes the concrete
     * implementation.
     */
    val consumptionRepository: MeterReadingRepository = consumptionRepository

    override fun getInControlStatus(): b_2 {
        return inControlRepository.mainScheduler()
    }

    /**
     * Never forces a refresh. The cost is picked out of the whole contract forecast.
     */
    override fun getPredictedCost(user: UserData, contractAccountNumber: String): p_2<*, *> {
        val contractData = loadContractData(user, contractAccountNumber, false)
        return p_2(contractData, PredictedCostSelector)
    }

    override fun getMonthlyConsumptions(user: UserData, contractAccountNumber: String): p_2<*, *> =
        p_2(loadContractData(user, contractAccountNumber, false), MonthlyConsumptionSelector)


    override fun loadContractData(userData: UserData, contractAccountNumber: String, refresh: Boolean): j_2<*, *> {
        // Contracts are matched by contractNumber. No match throws IllegalArgumentException
        // without a message.
        val contract = userData.contracts.find { it.contractNumber == contractAccountNumber }
            ?: throw IllegalArgumentException()
        return fetchContractData(contract, refresh)
    }

    override fun fetchContractData(contract: ContractContainer, refresh: Boolean): j_2<*, *> {
        // The order is fixed: load readings with refresh, drop implausible ones, build the
        // request, then load the forecast.
        val plausibleReadings = p_2(
            consumptionRepository.loadMeterStatus(contract.contractNumber, refresh),
            PlausibleReadingFilter
        )
        val request = p_2(plausibleReadings, PredictionRequestBuilder(this, contract))
        return j_2(request, ForecastLoader(this))
    }

}
