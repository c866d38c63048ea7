package de.zalnolor.incontrol.application.entry.welcome

import app.tracking2.TrackingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.scheduling.SchedulerProvider
import app.meterreading3.BaseViewModel
import app.tracking.TrackingController
import app.injection.welcome.WelcomeArguments
import app.injection.welcome.WelcomeStep

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val tracker: TrackingController
) : BaseViewModel<WelcomeArguments, WelcomeStep>(schedulerProvider) {

    /**
     * The arguments carry no data.
     */
    override fun onInitialize(arguments: WelcomeArguments) {
    }

    /**
     * Logs the welcome-shown tracking event on initialization, and nothing else happens here.
     */
    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.WELCOME_PRIVATE_SHOWN)
    }

    /**
     * Sends a tap of the welcome screen (from its binding) to the fragment.
     */
    fun sendEvent(event: WelcomeStep) {
        sendUiEvent(event)
    }
}
