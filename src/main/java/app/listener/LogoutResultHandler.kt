/*
 * Handles the lock screen's sign-out result. On success the activity's app actions set up the lock
 * screen again. On failure a long toast shows a generic error message.
 */
package app.listener

import android.widget.Toast
import app.account.usecase.SignOutUseCase
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity
import de.zalnolor.zuhauseplus.R

/**
 * Handler for the logout outcome from the lock screen.
 */
class LogoutResultHandler(private val activity: GenericLockScreenActivity) : (SignOutUseCase.SignOutResult) -> Unit {

    override fun invoke(it: SignOutUseCase.SignOutResult) {
        when (it) {
            is SignOutUseCase.SignOutResult.Succeeded ->
                activity.appActions.setupLockScreen(activity)
            is SignOutUseCase.SignOutResult.Failed -> {
                // Failure only shows the message and leaves the current screen as it is.
                Toast.makeText(
                    activity,
                    R.string.unknown_error_message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
