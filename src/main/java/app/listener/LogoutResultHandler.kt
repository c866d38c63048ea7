package app.listener

import android.widget.Toast
import com.bravara.zuhauseplus.usecase.account.LogoutUserUseCase
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity
import de.zalnolor.zuhauseplus.R

/**
 * Handler for the logout outcome from the lock screen.
 */
class LogoutResultHandler(private val activity: GenericLockScreenActivity) : (LogoutUserUseCase.UseCaseResult) -> Unit {

    /**
     * On success the lock screen is set up again; on failure the user only sees a generic long
     * toast.
     */
    override fun invoke(it: LogoutUserUseCase.UseCaseResult) {
        when (it) {
            is LogoutUserUseCase.UseCaseResult.Succeeded ->
                activity.appActions.setupLockScreen(activity)
            is LogoutUserUseCase.UseCaseResult.Failed -> {
                Toast.makeText(
                    activity,
                    R.string.unknown_error_message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
