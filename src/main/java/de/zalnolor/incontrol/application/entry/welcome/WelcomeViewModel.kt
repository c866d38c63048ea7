package de.zalnolor.incontrol.application.entry.welcome

import app.tracking2.TrackingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.scheduling.SchedulerProvider
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.tracking.TrackingController
import app.injection.welcome.WelcomeArguments

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val tracker: TrackingController
) : BaseViewModel(schedulerProvider) {

    /**
     * This only checks the argument type, and a wrong type throws a ClassCastException.
     */
    override fun onArguments(arguments: ScreenArguments) {
        arguments as WelcomeArguments
    }

    /**
     * Logs the welcome-shown tracking event on initialization, and nothing else happens here.
     */
    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.WELCOME_PRIVATE_SHOWN)
    }

}
