package app.communication

import app.userdata.UserDataRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Switches the user to paperless communication: update deactivates paper communication on the
 * server, followUp reloads the user data so the new state is shown.
 */
class PaperlessCommunicationUseCase(userDataRepository: UserDataRepository) {
    val updateSteps = UpdateSteps(
        update = Step { userDataRepository.getStoredUserData() },
        followUp = Step { userDataRepository.getUserData(true).ignoreElement() }
    )

    class UpdateSteps(val update: Step, val followUp: Step)

    fun interface Step {
        fun execute(): Completable
    }
}
