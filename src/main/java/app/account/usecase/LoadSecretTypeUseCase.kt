package app.account.usecase

import app.help.HelpSupportView
import app.logging.AppLogger
import app.registration.model.SecretTypeInformation
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.model.RepositoryException
import fendedex.FendeDexRepository
import io.reactivex.rxjava3.core.Single
import java.io.IOException

class LoadSecretTypeUseCase(
    private val accountsRepository: FendeDexRepository,
    private val appHelpSupporter: HelpSupportView,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * Asks which secret (IBAN, birth date or ZIP code) goes with the registration code. Never
     * fails: errors become Error (with the repository's message) or Loading (no network). Works on
     * io, answers on main.
     */
    fun loadSecretType(registrationCode: String): Single<SecretTypeResult> {
        return accountsRepository.getSecretType(registrationCode)
            .map(SecretTypeLoadedMapper)
            .onErrorReturn { error ->
                when (error) {
                    is RepositoryException -> SecretTypeResult.Error(error.displayMessage)
                    is IOException -> SecretTypeResult.Loading
                    else -> {
                        AppLogger.d("Failed to request secret type", error)
                        SecretTypeResult.Error(null)
                    }
                }
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
    }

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
