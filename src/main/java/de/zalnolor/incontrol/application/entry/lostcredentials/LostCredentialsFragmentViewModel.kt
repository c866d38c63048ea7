package de.zalnolor.incontrol.application.entry.lostcredentials

import android.support.v4.media.a_2
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import pelnedex.UnitScreen

class LostCredentialsFragmentViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<UnitScreen, a_2>(schedulerProvider) {

    /**
     * Initialization does nothing with the UnitScreen argument.
     */
    override fun onInitialize(screen: UnitScreen) = Unit

    /** Hands the chosen way on (link, button or close) to the fragment. */
    fun navigateTo(destination: a_2) {
        postUiEvent(destination)
    }
}
