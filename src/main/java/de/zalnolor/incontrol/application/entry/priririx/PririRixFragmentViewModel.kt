package de.zalnolor.incontrol.application.entry.priririx

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.meterreading3.BaseViewModel
import priririx.GetUserSalutationResultHandler
import priririx.PririRixArguments
import priririx.PririRixEvent
import app.login3.ExtractSalutationFunction
import app.logging.AppLogger
import app.login3.SalutationLoader
import app.login3.ToSalutationLoaded
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import io.reactivex.rxjava3.kotlin.plusAssign

/** Handles loading and displaying the data for the success page. */
class PririRixFragmentViewModel @ViewModelInject constructor(
        schedulerProvider: SchedulerProvider,
        private val dataSource: SalutationLoader,
        private val tracker: TrackingController,
) : BaseViewModel<PririRixArguments, PririRixEvent>(schedulerProvider) {

    val message = MutableLiveData<String>()

    override fun onInitialize(arguments: PririRixArguments) {
        // The load runs on the io scheduler and the result is delivered on the main scheduler, so
        // message is set on the main thread. A failure is logged and becomes the initial state, so
        // the subscriber also receives it.
        disposables += dataSource.userDataRepository.getUserDataOffline()
                .map(ExtractSalutationFunction(dataSource))
                .map(ToSalutationLoaded)
                .onErrorReturn { error ->
                    AppLogger.warning("Failed to get user salutation", error)
                    SalutationLoader.SalutationState.SalutationInitial
                }
                .subscribeOn(dataSource.schedulerProvider.ioScheduler)
                .observeOn(dataSource.schedulerProvider.mainScheduler)
                .subscribe(GetUserSalutationResultHandler(this))
    }

    override fun onInitialized() {
        // Logged each time onInitialized runs.
        tracker.logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_CONNECT_CONTRACT_SUCCESS_SHOWN)
    }
}
