/*
 * A view model whose initialization does nothing and whose isContractAdded always answers true,
 * with no other state or work.
 */
package de.zalnolor.incontrol.application.entry.loadingprogress

import app.callback.LoadingProgressArguments
import app.callback.LoadingProgressEvent
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider

class LoadingProgressFragmentViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<LoadingProgressArguments, LoadingProgressEvent>(schedulerProvider) {

    override fun onInitialize(arguments: LoadingProgressArguments) = Unit

    override fun isContractAdded(): Boolean = true
}
