/*
 * Wraps the customerValue of a UserData, giving an empty Optional when it is null.
 */
package app.userdata

import customer.model.Customer
import customer.model.UserData
import java.util.Optional

internal object UserDataOptionalMapper : (UserData) -> Optional<Customer> by({ Optional.ofNullable(it.customerValue) })
