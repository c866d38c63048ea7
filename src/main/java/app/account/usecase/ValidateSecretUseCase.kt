/*
 * Checks the secret a user enters for a registration code by requesting a verification code. On
 * success it builds the RegistrationSession that SignInUseCase.signIn later takes. The request
 * runs on io and the result arrives on main. Errors become Invalid, Pending or Failed, so the
 * Single never errors.
 */
package app.account.usecase

import app.help.HelpSupportView
import app.logging.AppLogger
import app.registration.model.RegistrationSession
import app.registration.model.SecretType
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.data.appapi.AppApiException
import com.bravara.zuhauseplus.model.RepositoryException
import io.reactivex.rxjava3.core.Single
import fendedex.FendeDexRepository
import java.io.IOException
import java.time.format.DateTimeFormatter

class ValidateSecretUseCase(
    private val accountsRepository: FendeDexRepository,
    private val appHelpSupporter: HelpSupportView,
    private val schedulerProvider: SchedulerProvider,
) {
    fun validateSecret(
        secretType: SecretType,
        registrationCode: String,
        secret: String,
    ): Single<ValidateSecretResult> {
        // The repository takes the secret before the registration code, in a different order from
        // this method's parameters.
        return accountsRepository.requestVerificationCode(secretType, secret, registrationCode)
            .map<ValidateSecretResult> { informationValue ->
                ValidateSecretResult.Valid(
                    session = RegistrationSession(
                        registrationCode = registrationCode,
                        secretType = secretType,
                        secretString = secret,
                        gpNumber = informationValue.gpNumber,
                        communicationChannels = informationValue.channels,
                    ),
                )
            }
            // A secret the API refuses gives Invalid, no network Pending, any other error Failed.
            .onErrorReturn { throwable ->
                when (throwable) {
                    is AppApiException -> ValidateSecretResult.Invalid(throwable.displayMessage)
                    is RepositoryException -> ValidateSecretResult.Failed(throwable.displayMessage)
                    is IOException -> ValidateSecretResult.Pending
                    else -> {
                        // Unexpected errors are logged at debug level and get no display message.
                        AppLogger.d("Failed to check secret", throwable)
                        ValidateSecretResult.Failed(null)
                    }
                }
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
    }
    sealed class ValidateSecretResult {

        /**
         * Carries the caller's inputs together with the gpNumber and channels returned by the
         * request.
         */
        data class Valid(val session: RegistrationSession) : ValidateSecretResult()

        /**
         * Comes from AppApiException, which is matched before RepositoryException, so an error of
         * both kinds gives Invalid, not Failed.
         */
        data class Invalid(val displayMessage: String?) : ValidateSecretResult()
        /**
         * Produced for an IOException, such as a missing network.
         */
        object Pending : ValidateSecretResult()
        data class Failed(val displayMessage: String?) : ValidateSecretResult()
    }

    /**
     * Formats and parses dates as a two-digit day, a two-digit month and a four-digit year,
     * separated by dots.
     */
    companion object {
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
