/*
 * Shows the user's salutation from the arguments as a message. Each call to isContractAdded starts
 * a new sign-out through SignOutUseCase, hands its result to LoginSucceededResultHandler and
 * answers true.
 */
package de.zalnolor.incontrol.application.entry.loginsucceeded

import app.account.usecase.SignOutUseCase
import app.context.StringProvider
import app.loginsucceeded.LoginSucceededArguments
import app.loginsucceeded.LoginSucceededResultHandler
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData

class LoginSucceededFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    val stringResolver: StringProvider,
    private val loginSucceededStore: SignOutUseCase
) :
    BaseViewModel<LoginSucceededArguments, loginsuccess.LoginSucceededEvent>(schedulerProvider) {

    override fun onInitialize(screen: LoginSucceededArguments) {
        // A null salutation becomes an empty string, since message never holds null.
        message.value = screen.userSalutation.orEmpty()
    }

    override fun isContractAdded(): Boolean {
        subscribeToSingle(this, loginSucceededStore.signOut(), LoginSucceededResultHandler(this))
        return true
    }

    val message: NonNullLiveData<String> = NonNullLiveData("")
}
