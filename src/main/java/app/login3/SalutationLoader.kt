/*
 * Holds a repository and a scheduler provider, and defines the salutation states: a single initial
 * object and a loaded state carrying the text.
 */
package app.login3

import app.scheduling.SchedulerProvider
import app.userdata.UserDataRepository

class SalutationLoader(
    val userDataRepository: UserDataRepository,
    val schedulerProvider: SchedulerProvider
)  {

    sealed class SalutationState {
        object SalutationInitial : SalutationState()
        data class UserSalutationLoaded(val userSalutation: String) : SalutationState()
    }

}
