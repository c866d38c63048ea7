/*
 * Backs the registration secret request screen. The typed code lives in secretInput,
 * isSubmitEnabled is derived from it, and onSubmit loads the secret type for that code through
 * LoadSecretTypeUseCase. The load result goes to a SecretRequestResultHandler bound to this view
 * model. onInitialized logs a tracking event when the screen is shown.
 */
package de.zalnolor.incontrol.application.entry.registrationsecretrequest

import androidx.lifecycle.LiveData

import androidx.lifecycle.i0_2

import app.account.usecase.LoadSecretTypeUseCase
import app.context.StringProvider
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.ui2.NonNullLiveData
import lorveno.DefaultHandleSecret
import lorveno.HandleSecretAction
import lorveno.SecretRequestArguments
import lorveno.SecretRequestResultHandler

class LorveNoRequestFragmentViewModel(schedulerProvider: SchedulerProvider,
                                                 private val interactor: LoadSecretTypeUseCase,
                                                 val stringResolver: StringProvider,
                                                 private val tracker: TrackingController) : BaseViewModel<SecretRequestArguments, HandleSecretAction>(schedulerProvider) {


    /**
     * Starts empty, so the lambda for isSubmitEnabled sees blank text at first.
     */
    val secretInput = NonNullLiveData("")
    /**
     * The lambda gives false for blank text such as "   " and true for " AB1 ", because it checks
     * for any non-whitespace character rather than an empty string.
     */
    val isSubmitEnabled: LiveData<Boolean> = i0_2.T(secretInput) { it.isNotBlank() }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_SECRET_REQUEST_SHOWN)
    }

    override fun onInitialize(arguments: SecretRequestArguments) {
    }

    /**
     * Sends the entered registration code: the keyboard closes and SecretRequestResultHandler
     * passes the secret type on or shows the error.
     */
    fun onSubmit() {
        postUiEvent(DefaultHandleSecret)
        // The code is trimmed before loading, so " AB12 " is sent as "AB12". isSubmitEnabled does
        // not gate this call.
        subscribeToSingle(this, interactor.loadSecretType(secretInput.value.trim()), SecretRequestResultHandler(this))
    }
}
