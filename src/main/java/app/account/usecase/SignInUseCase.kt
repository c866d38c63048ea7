package app.account.usecase

import app.help.HelpSupportView
import app.scheduling.SchedulerProvider
import app.settings.UserPreferencesContract
import fendedex.FendeDexRepository
import session.MekSessionManager

class SignInUseCase(
    private val accountsRepository: FendeDexRepository,
    private val appHelpSupporter: HelpSupportView,
    private val schedulerProvider: SchedulerProvider,
    private val authRepository: MekSessionManager,
    private val userSettingsStore: UserPreferencesContract,
) {
    /**
     * Outcomes of a sign-in attempt. InvalidCode and Error carry a display message that may be
     * null; Succeeded and Pending carry no data.
     */
    sealed class SignInResult {
        object Succeeded : SignInResult()
        data class InvalidCode(val displayMessage: String?) : SignInResult()

        object Pending : SignInResult()
        data class Error(val displayMessage: String?) : SignInResult()
    }
}
