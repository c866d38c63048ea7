package de.zalnolor.incontrol.application.entry.priririx

import app.account.usecase.ErrorMapper
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import priririx.PririRixArguments
import app.login3.ExtractSalutationFunction
import app.login3.SalutationLoader
import app.login3.ToSalutationLoaded
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import util.plusAssign

/** Handles loading and displaying the data for the success page. */
class PririRixFragmentViewModel @ViewModelInject constructor(
        schedulerProvider: SchedulerProvider,
        private val dataSource: SalutationLoader,
        private val tracker: TrackingController,
) : BaseViewModel(schedulerProvider) {

    val message = MutableLiveData<String>()

    override fun onArgumentsSet(arguments: ScreenArguments) {
        (arguments as PririRixArguments)
        // The load runs on the io scheduler and the result is delivered on the main scheduler, so
        // message is set on the main thread. Errors become a value via ErrorMapper, so the
        // subscriber also receives them.
        disposables += dataSource.repository.loadCustomer()
                .map(ExtractSalutationFunction(dataSource))
                .map(ToSalutationLoaded)
                .onErrorReturn(ErrorMapper(dataSource))
                .subscribeOn(dataSource.schedulerProvider.ioScheduler)
                .observeOn(dataSource.schedulerProvider.mainScheduler)
                .subscribe { salutation -> message.value = salutation }
    }

    override fun onInitialized() {
        // Logged each time onInitialized runs.
        tracker.logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_CONNECT_CONTRACT_SUCCESS_SHOWN)
    }
}
