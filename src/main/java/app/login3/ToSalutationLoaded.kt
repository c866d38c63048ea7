/*
 * Stateless function object that wraps a salutation string in the UserSalutationLoaded state,
 * usable as a (String) -> SalutationState mapper.
 */
package app.login3

import app.login3.SalutationLoader.SalutationState
import app.login3.SalutationLoader.SalutationState.UserSalutationLoaded

object ToSalutationLoaded : (String) -> SalutationState {

    override fun invoke(userSalutation: String): SalutationState {
        return UserSalutationLoaded(userSalutation)
    }
}
