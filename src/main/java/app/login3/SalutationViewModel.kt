/*
 * Holds a user-data repository and a scheduler provider, and defines the LoginError cases for a
 * login attempt.
 */
package app.login3

import app.scheduling.SchedulerProvider
import app.userdata.UserDataRepository

class SalutationViewModel(
    private val userDataRepository: UserDataRepository,
    private val schedulerProvider: SchedulerProvider
) {


    /**
     * Sealed, so an exhaustive when must handle all eight cases; every title and message may be
     * null.
     */
    sealed class LoginError {
        data class AccountHasNoContract(val displayTitle: String?, val displayMessage: String?) :
            LoginError()

        data class AccountHasNoSupportedContract(val displayTitle: String?, val displayMessage: String?) :
            LoginError()

        data class ApiVersionDeprecated(val displayMessage: String?) : LoginError()
        data class ApiOffline(val displayMessage: String?) : LoginError()
        data class AccountNotActivated(val displayMessage: String?) : LoginError()
        data class AccountLocked(val displayMessage: String?) : LoginError()
        /**
         * Message defaults to null, so UnknownError() can be built with no details.
         */
        data class UnknownError(val displayMessage: String? = null) : LoginError()
        object NoDetailsError : LoginError()
    }
}
