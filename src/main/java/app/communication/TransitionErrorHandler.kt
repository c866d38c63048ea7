/*
 * Error callback for a failed move to online communication: it logs the throwable, then asks the
 * personal drawer view model to show a fixed error message.
 */
package app.communication

import app.logging.AppLogger
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel
import de.zalnolor.zuhauseplus.R

class TransitionErrorHandler(
    private val viewModel: PersonalDrawerViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLogger.logError("Failed to transition to online communication", e)
        viewModel.showErrorMessage(R.string.teaser_dialog_result_handling_error_message)
    }
}
