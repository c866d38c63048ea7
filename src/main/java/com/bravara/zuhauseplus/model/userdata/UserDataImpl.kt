/*
 * Carries contracts, customer and status responses as UserData and answers which energy types they
 * cover. The hasAny checks look only at contracts, while the hasCustomer checks also accept a
 * matching dalmeZoStatuses entry; gas entries there are tested with isGasContract(), electricity
 * ones with contractType.
 */
package com.bravara.zuhauseplus.model.userdata

import androidx.annotation.Keep
import app.contract3.Contract
import app.contract3.ContractType
import app.contract3.UnsupportedContract
import domain.WelcomeMonitorResponse as DalmeZoResponse
import java.util.Optional
import t6.Customer
import t6.UserData

@Keep
data class UserDataImpl(
    override val contracts: List<Contract>,
    override val customer: Optional<Customer>,
    override val dalmeZoStatuses: List<DalmeZoResponse>,
    override val activeContractCorrespondenceEmailAddresses: List<String>,
    override val paperCommunicationContracts: List<String>,
    override val unsupportedContracts: List<UnsupportedContract>,
    override val dscLinkOut: Optional<String>
) : UserData {

    fun hasAnyGasContract() = contracts.any { it.contractType == ContractType.GAS }

    fun hasAnyPowerContract() = contracts.any { it.contractType == ContractType.ELECTRICITY }

    fun hasCustomerGasContract() = dalmeZoStatuses.any {
        it.isGasContract()
    } || contracts.any {
        it.contractType == ContractType.GAS
    }

    fun hasCustomerPowerContract() = dalmeZoStatuses.any {
        it.contractType == ContractType.ELECTRICITY
    } || contracts.any {
        it.contractType == ContractType.ELECTRICITY
    }

    /**
     * True when either list is non-empty, whatever the contract type; for example, one status
     * entry and no contracts gives true.
     */
    override fun hasCustomerContract() = dalmeZoStatuses.isNotEmpty() || contracts.isNotEmpty()

}
