/*
 * Builds the verification request screen from the registration session in its arguments: a
 * labelled entry for each communication channel, an intro message chosen by the number and kind of
 * channels, and a preselected channel. Channels and channelIndex are matched through
 * radioButtonId. onSendCode uses it to find the checked channel and asks sessionInteractor for a
 * code, while onCancel and an empty channel list only post events for the fragment. session and
 * channelViewModels are lateinit, so onInitialize must run before onSendCode.
 */
package de.zalnolor.incontrol.application.entry.registrationverificationrequest

import app.account.usecase.VerificationDependencies
import app.tracking2.TrackingEvent
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject
import app.ui2.NonNullLiveData
import app.registration.model.CommunicationChannel
import app.registration.model.RegistrationSession
import prisavia.CancelVerification
import prisavia.CommunicationChannelViewModel
import prisavia.EmptyScreen
import prisavia.RegistrationVerificationRequestEvent
import prisavia.ViewModelErrorHandler
import prisavia.RegistrationVerificationRequestFragmentArguments
import app.scheduling.SchedulerProvider
import app.meterreading3.BaseViewModel
import app.context.StringProvider
import app.tracking.TrackingController

@HiltViewModel
class RegistrationVerificationRequestFragmentViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val sessionInteractor: VerificationDependencies?,
    val stringResolver: StringProvider,
    val tracker: TrackingController
) : BaseViewModel<RegistrationVerificationRequestFragmentArguments, RegistrationVerificationRequestEvent>(schedulerProvider) {

    /**
     * Holds the radioButtonId of the checked channel. It is -1 until onInitialize sets it, and it
     * stays -1 when the session has no channels.
     */
    val channelIndex = NonNullLiveData(-1)

    lateinit var session: RegistrationSession
    lateinit var channelViewModels: List<CommunicationChannelViewModel>
    val channelLabel = channelIndex.map(ChannelLabelMapper)
    var singleChannel: CommunicationChannel? = null

    var messageResId: Int = 0

     override fun onInitialize(arguments: RegistrationVerificationRequestFragmentArguments) {
        session = arguments.session
        channelViewModels = session.communicationChannels.map {
            CommunicationChannelViewModel(
                id = it.id,
                label = when {
                    // A phone channel gets the SMS template and any other channel the e-mail one;
                    // a missing displayValue is formatted in as an empty string.
                    it.isPhone -> stringResolver.getFormattedString(
                        R.string.entry_registration_verification_request_message_multiple_sms_html,
                        it.displayValue ?: ""
                    )
                    else -> stringResolver.getFormattedString(
                        R.string.entry_registration_verification_request_message_multiple_email_html,
                        it.displayValue ?: ""
                    )
                }
            )
        }
        // This is null both for no channels and for two or more, so only a session with exactly
        // one channel picks the SMS or e-mail message; for example, one e-mail channel gives false
        // and the e-mail message.
        singleChannel = session.communicationChannels.singleOrNull()
        messageResId = when (singleChannel?.isPhone) {
            true -> R.string.entry_registration_verification_request_message_sms
            false -> R.string.entry_registration_verification_request_message_email
            else -> R.string.entry_registration_verification_request_message_multiple
        }
        // With no channels the fragment shows the home screen; otherwise the first channel is
        // checked, so onSendCode has a channel to send to.
        if (channelViewModels.isEmpty()) {
            postUiEvent(EmptyScreen)
        } else {
            channelIndex.value = channelViewModels.first().radioButtonId
        }
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_VERIFICATION_REQUEST_SHOWN)
    }


    /**
     * Sends a verification code to the checked channel; ViewModelErrorHandler passes the session on
     * or shows the error. Nothing is sent while no channel is checked.
     */
    fun onSendCode() {
        val channel = channelViewModels.firstOrNull { it.radioButtonId == channelIndex.value } ?: return
        // Without sessionInteractor the call does nothing and nothing is reported.
        val dependencies = sessionInteractor ?: return
        subscribeToSingle(this, dependencies.requestVerificationCode(session, channel.id), ViewModelErrorHandler(this))
    }

    /**
     * The cancel button: the fragment hands it on as a back press.
     */
    fun onCancel() {
        postUiEvent(CancelVerification)
    }
}
