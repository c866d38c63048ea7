/*
 * Reads the customer's name-and-prefix from an optional user record; an empty optional throws
 * NoSuchElementException, while a null customer or salutation throws
 * UnsupportedOperationException.
 */
package app.login3

import customer.model.UserData
import java.util.Optional

class ExtractSalutationFunction(
    private val loader: SalutationLoader
) : (Optional<UserData>) -> String {

    override fun invoke(userData: Optional<UserData>): String {
        val customer = userData.orElseThrow { NoSuchElementException("No value present") }.customerValue
            ?: throw UnsupportedOperationException("No customer available")

        return customer.customerNameAndPrefix
            ?: throw UnsupportedOperationException("No salutation available")
    }
}
