/*
 * A view model typed on EntryHomeFragmentScreen and EntryHomeEvent; onInitialize ignores the
 * screen it receives and keeps no state.
 */
package de.zalnolor.incontrol.application.entry.home

import app.entryhome.EntryHomeFragmentScreen
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider

class EntryHomeFragmentViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<EntryHomeFragmentScreen, homeentry.EntryHomeEvent>(schedulerProvider) {

    override fun onInitialize(screen: EntryHomeFragmentScreen) = Unit

}
