/*
 * Exposes an ApiService as a DemoDataProvider and fixes electricity as the default contract and
 * energy type for demo data.
 */
package app.demo

import app.api.ApiService
import app.contract3.ContractType
import app.prognosis3.EnergyType

class DemoDataSource(
    override val api: ApiService
) : DemoDataProvider {

    companion object {
        val defaultContractType = ContractType.ELECTRICITY
        val defaultEnergyType = EnergyType.ELECTRICITY
    }

}
