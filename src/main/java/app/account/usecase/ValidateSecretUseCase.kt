package app.account.usecase

import app.help.HelpSupportView
import app.registration.model.RegistrationSession
import app.registration.model.SecretType
import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import fendedex.FendeDexRepository
import java.time.format.DateTimeFormatter

class ValidateSecretUseCase(
    private val accountsRepository: FendeDexRepository,
    private val appHelpSupporter: HelpSupportView,
    private val schedulerProvider: SchedulerProvider,
) {
    /**
     * Never emits an error: failures from clearing or from the request become Error with a message
     * from mapException. Work runs on io and results arrive on main.
     */
    fun validateSecret(
        secretType: SecretType,
        registrationCode: String,
        secret: String,
    ): Single<ValidateSecretResult> {
        // Clearing completes before the request is subscribed; if clearing throws, no code is
        // requested.
        return Completable.fromAction { accountsRepository.clearRegistrationSession() }
            .andThen(accountsRepository.requestVerificationCode(secretType, secret, registrationCode))
            .map<ValidateSecretResult> { informationValue ->
                ValidateSecretResult.SecretValid(
                    session = RegistrationSession(
                        code = registrationCode,
                        secretType = secretType,
                        secret = secret,
                        gpNumber = informationValue.gpNumber,
                        communicationChannels = informationValue.communicationChannels,
                    ),
                )
            }
            .onErrorReturn { throwable ->
                ValidateSecretResult.Error(appHelpSupporter.mapException(throwable))
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
    }
    sealed class ValidateSecretResult {

        /**
         * Keeps the entered code, type and secret plus the gpNumber and channels from the
         * response.
         */
        data class SecretValid(val session: RegistrationSession) : ValidateSecretResult()

        data class SecretInvalid(val displayMessage: String?) : ValidateSecretResult()
        object Pending : ValidateSecretResult()
        data class Error(val displayMessage: String?) : ValidateSecretResult()
    }

    companion object {
        /**
         * Static field for Java callers; pattern is dot-separated two-digit day, two-digit month,
         * four-digit year.
         */
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
