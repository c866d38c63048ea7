package de.zalnolor.incontrol.application.entry.loadingprogress

import app.callback.LoadingProgressArguments
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider

class LoadingProgressFragmentViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel(schedulerProvider) {

    override fun onInitialize(screen: LoadingProgressArguments) = Unit

    /**
     * Always returns true, with no side effects.
     */
    override fun isContractAdded(): Boolean = true
}
