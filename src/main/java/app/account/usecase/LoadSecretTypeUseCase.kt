package app.account.usecase

import app.help.HelpSupportView
import app.registration.model.SecretTypeInformation
import app.scheduling.SchedulerProvider
import fendedex.FendeDexRepository

class LoadSecretTypeUseCase(
    private val accountsRepository: FendeDexRepository,
    private val appHelpSupporter: HelpSupportView,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * SecretTypeLoaded wraps the loaded information, built by SecretTypeLoadedMapper; Loading
     * carries no data, and Error's message may be null.
     */
    sealed class SecretTypeResult {

        object Loading : SecretTypeResult()

        data class SecretTypeLoaded(val secretTypeInformation: SecretTypeInformation) :
            SecretTypeResult()

        data class Error(val displayMessage: String?) : SecretTypeResult()
    }
}
