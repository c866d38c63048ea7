/*
 * Value holder for a delivery address, in which every part may be null.
 */
package app.contract3

data class DeliveryAddress(
    val countryCode: String?,
    val zipCode: String?,
    val city: String?,
    val district: String?,
    val street: String?,
    val houseNumber: String?
)
