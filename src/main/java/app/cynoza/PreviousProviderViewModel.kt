/*
 * Binding model that reads the contract details once, at construction, and seeds providerName from
 * their customer id.
 */
package app.cynoza

import androidx.databinding.BaseObservable
import app.contract3.DalmeZoState
import dataaccess.ContractSource

class PreviousProviderViewModel(
    val view: PreviousProviderView,
    contractSource: ContractSource
) : BaseObservable() {
    val contract: DalmeZoState? = contractSource.contractDetails
    var providerName: String? = contract?.previousProviderCustomerId
}
