package t6

import app.contract3.Contract
import app.contract3.UnsupportedContract
import domain.WelcomeMonitorResponse
import java.util.Optional

/**
 * The customer's data of the older user-data model (implemented by
 * com.bravara.zuhauseplus.model.userdata.UserDataImpl): contracts, the customer, welcome monitor
 * statuses and the correspondence settings.
 */
interface UserData {
    val contracts: List<Contract>
    val customer: Optional<Customer>
    val dalmeZoStatuses: List<WelcomeMonitorResponse>
    val activeContractCorrespondenceEmailAddresses: List<String>
    val paperCommunicationContracts: List<String>
    val unsupportedContracts: List<UnsupportedContract>
    val dscLinkOut: Optional<String>

    fun hasCustomerContract(): Boolean
}
