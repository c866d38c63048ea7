package app.meterreading4

import app.tariffmapping.toRemoteTariff
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest
import com.bravara.zuhauseplus.data.appapi.model.zalreria.GasConsumptionInformation
import customer.model.UserData

/**
 * The body of the customer meter readings request: the contract's tariffs and gas values, with
 * which the App API works out consumption and costs between readings.
 */
class CustomerReadingsRequestBuilder {

    /**
     * A contract number that the user data doesn't hold gives a request without tariffs and gas
     * values.
     */
    fun build(userData: UserData, contractNumber: String): CustomerMeterReadingsRequest {
        val contract = userData.contracts.firstOrNull { it.contractNumber == contractNumber }
            ?: return CustomerMeterReadingsRequest()
        return CustomerMeterReadingsRequest(
            contract.tariffs.map { it.toRemoteTariff() },
            GasConsumptionInformation(contract.gasStateNumber, contract.gasCalorificValue)
        )
    }
}
