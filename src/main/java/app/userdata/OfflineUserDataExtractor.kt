/*
 * Maps an optional UserData to an optional of its customer, empty when either is absent.
 */
package app.userdata

import customer.model.Customer
import customer.model.UserData
import java.util.Optional

internal object OfflineUserDataExtractor :
    (Optional<UserData>) -> Optional<Customer> by({ it.flatMap(UserDataOptionalMapper) })
