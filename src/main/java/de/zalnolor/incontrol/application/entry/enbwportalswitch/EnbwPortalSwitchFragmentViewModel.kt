package de.zalnolor.incontrol.application.entry.enbwportalswitch

import android.support.v4.media.a_2
import app.meterreading3.BaseViewModel
import app.portalswitch.PortalSwitchArguments
import app.scheduling.SchedulerProvider

class EnbwPortalSwitchFragmentViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<PortalSwitchArguments, a_2>(schedulerProvider) {

    /**
     * Initialization ignores the arguments; this view model holds no state.
     */
    override fun onInitialize(screen: PortalSwitchArguments) = Unit
}
