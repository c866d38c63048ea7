/*
 * A view model typed on UnitScreen and LostCredentialsEvent, with no state and no work on
 * initialization.
 */
package de.zalnolor.incontrol.application.entry.lostcredentials

import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import pelnedex.UnitScreen

class LostCredentialsFragmentViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<UnitScreen, credentialrecovery.LostCredentialsEvent>(schedulerProvider) {

    override fun onInitialize(screen: UnitScreen) = Unit
}
