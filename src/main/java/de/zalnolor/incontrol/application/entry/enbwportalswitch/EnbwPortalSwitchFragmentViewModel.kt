/*
 * Declares a view model typed on PortalSwitchArguments and EnbwPortalSwitchEvent; its
 * initialization does nothing, so it keeps no state.
 */
package de.zalnolor.incontrol.application.entry.enbwportalswitch

import app.meterreading3.BaseViewModel
import app.portalswitch.PortalSwitchArguments
import app.scheduling.SchedulerProvider

class EnbwPortalSwitchFragmentViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<PortalSwitchArguments, portalswitch.EnbwPortalSwitchEvent>(schedulerProvider) {

    override fun onInitialize(screen: PortalSwitchArguments) = Unit
}
