/*
 * Unwraps user data as a mapping step, so an absent value becomes a stream error rather than a
 * null.
 */
package app.meterreading4

import customer.model.UserData
import java.util.Optional

object UserDataUnwrapper : (Optional<UserData>) -> UserData {

    override fun invoke(optional: Optional<UserData>): UserData {
        // An empty Optional throws NoSuchElementException.
        return optional.orElseThrow { NoSuchElementException("No user data") }
    }
}
