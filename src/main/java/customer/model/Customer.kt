/*
 * Groups a customer's number, address, communication data and name with prefix; every field is
 * optional and null by default.
 */
package customer.model

import address.Address

data class Customer(
    val customerNumber: String? = null,
    val address: Address? = null,
    val communicationDataValue: CommunicationData? = null,
    val customerNameAndPrefix: String? = null
)
