package de.zalnolor.incontrol.application.entry.login

import androidx.lifecycle.i0_2
import appsupport.AppHelpNavigator
import app.context.StringProvider
import app.login2.LoginScreen
import app.account.usecase.PasswordLoginUseCase
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData
import loginform.LoginEvent

class LoginFragmentViewModel (
    schedulerProvider: SchedulerProvider,
    val stringResolver: StringProvider,
    @JvmField val credentialStore: AppHelpNavigator,
    @JvmField val userSession: PasswordLoginUseCase
) :
    BaseViewModel<LoginScreen, LoginEvent>(schedulerProvider) {
    override fun onInitialize(screen: LoginScreen) = Unit

    /**
     * Both fields start empty, which CredentialsValidator rejects.
     */
    val emailField: NonNullLiveData<String> = NonNullLiveData("")
    val passwordField: NonNullLiveData<String> = NonNullLiveData("")

    val canSubmit = i0_2.W(emailField, passwordField, CredentialsValidator)
    /**
     * True once a login is refused for wrong credentials; both input layouts then show an error.
     * Starts false, and a new login attempt sets it false again.
     */
    val credentialsRefused: NonNullLiveData<Boolean> = NonNullLiveData(false)


    /**
     * True only when both values contain a non-whitespace character; for example, ("a@b", "  ")
     * gives false.
     */
    private object CredentialsValidator : Function2<String, String, Boolean> {
        override fun invoke(emailValue: String, passwordValue: String): Boolean {
            return emailValue.isNotBlank() && passwordValue.isNotBlank()
        }
    }

}
