/*
 * Holds an address whose only field is an optional zip code.
 */
package address

data class Address(
    val zipCode: String?
)
