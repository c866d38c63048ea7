package de.zalnolor.incontrol.application.entry.home

import android.support.v4.media.a_2
import app.entryhome.EntryHomeFragmentScreen
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider

class EntryHomeFragmentViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<EntryHomeFragmentScreen, a_2>(schedulerProvider) {

    /**
     * No state is derived from the screen arguments on initialization.
     */
    override fun onInitialize(screen: EntryHomeFragmentScreen) = Unit

}
