/*
 * Drives the contract connection flow as a backstack of screens. The secret request screen is the
 * root, the secret check screen is pushed once a secret type is requested, and the verification
 * request screen is pushed once the secret is checked. Each backstack change goes to the fragment
 * as a StateChangeEvent and also sets currentStep to the index of the new top key. The backstack
 * is built in onInitialize, gets its state changer in onInitialized, and is saved and restored
 * under one bundle key.
 */
package de.zalnolor.incontrol.application.entry.connectcontractsteps

import android.content.Intent
import android.os.Bundle
import androidx.hilt.lifecycle.ViewModelInject
import appsupport.AppHelpNavigator
import app.meterreading3.ArgsScreen
import app.meterreading3.BaseViewModel
import app.ui.entry.Back
import app.ui.entry.HandleBackPress
import app.ui.entry.NavigationEvent
import app.ui.entry.ResultOk
import app.ui.entry.NavigateToTeldeLioScreen
import app.ui.entry.ShowAbortRegistrationDialog
import app.ui.entry.StateChangeEvent
import app.ui2.NonNullLiveData
import navigation.Backstack
import navigation.BackstackState
import navigation.StateChange
import navigation.StateChangeCallback
import navigation.StateChangeForwarder
import app.registration.model.RegistrationSession
import app.registration.model.SecretTypeInformation
import lorveno.LorveNoRequestScreen
import lorveno.SecretRequestListener
import prisavia.RegistrationVerificationRequestFragmentArguments
import prisavia.RegistrationVerificationRequestScreen
import prisavia.SessionReceiver
import app.scheduling.SchedulerProvider
import ralviro.LorveNoCheckFragmentArguments
import ralviro.LorveNoCheckScreen
import ralviro.RalviRoCallback

class ConnectContractStepsFragmentViewModel @ViewModelInject constructor(
        schedulerProvider: SchedulerProvider,
        @JvmField
        val dataRepository : AppHelpNavigator,
) : BaseViewModel<ResultOk, NavigationEvent>(schedulerProvider),
    StateChangeForwarder.Handler,
    SecretRequestListener,
    RalviRoCallback,
    SessionReceiver {

    internal lateinit var backstack: Backstack

    /**
     * The root plus the two screens pushed here give step indexes 0 to 2.
     */
    @JvmField
    val stepCount = 3
    @JvmField
    val currentStep = NonNullLiveData(0)

    override fun onInitialize(arguments: ResultOk) {
        this.backstack = Backstack().apply {
            setup(listOf(LorveNoRequestScreen()))
        }
    }

    override fun onInitialized() {
        backstack.setStateChanger(StateChangeForwarder(this))
    }

    fun onBackPressed() = when (currentStep.value) {
        // On the root screen, back leaves the flow. On any later step, the abort dialog asks
        // first.
        0 -> postUiEvent(Back)
        else -> sendUiEvent(ShowAbortRegistrationDialog())
    }

    override fun onSecretRequested(information: SecretTypeInformation) {
        backstack.goTo(LorveNoCheckScreen(LorveNoCheckFragmentArguments(information)))
    }

    override fun onSecretChecked(session: RegistrationSession) {
        backstack.goTo(RegistrationVerificationRequestScreen(RegistrationVerificationRequestFragmentArguments(session)))
    }

    override fun handleStateChange(stateChange: StateChange, callback: StateChangeCallback) {
        postUiEvent(StateChangeEvent(stateChange, callback))
        // This is lastIndex of the new key list, so [request screen, check screen] gives 1. An
        // empty list would give -1.
        currentStep.postValue(stateChange.getNewKeys<Any>().lastIndex)
    }

    override fun setSession(session: RegistrationSession) {
        postUiEvent(NavigateToTeldeLioScreen(session))
    }

    override fun onRestoreState(savedState: Bundle?) {
        super.onRestoreState(savedState)
        // A null bundle or a missing entry keeps the stack built in onInitialize. The key must
        // match the one written in onSaveState.
        savedState?.getParcelable<BackstackState>("backstack")
                ?.let(backstack::restore)
    }

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)
        outState.putParcelable("backstack", backstack.toBundle())
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = when (requestCode) {
        // Request code 1000 is always consumed, even when the result code is not 10001, but only
        // 10001 posts Back. Any other request code returns false.
        1000 -> {
            if (resultCode == 10001) {
                postUiEvent(Back)
            }
            true
        }
        else -> false
    }

    override fun isContractAdded(): Boolean {
        // The fragment uses the top key's text as the tag when it looks up the child fragment for
        // back handling.
        postUiEvent(HandleBackPress(backstack.top<ArgsScreen<*>>().toString()))
        return true
    }
}
