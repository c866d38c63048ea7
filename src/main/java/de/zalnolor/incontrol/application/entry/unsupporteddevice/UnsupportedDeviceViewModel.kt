package de.zalnolor.incontrol.application.entry.unsupporteddevice

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.scheduling.SchedulerProvider
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import unsupporteddevice.UnsupportedDeviceArguments

@HiltViewModel
class UnsupportedDeviceViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider
) : BaseViewModel(schedulerProvider) {

    /**
     * This only checks the argument type: anything other than UnsupportedDeviceArguments throws a
     * ClassCastException, and no state is kept.
     */
    override fun onArguments(arguments: ScreenArguments) {
        arguments as UnsupportedDeviceArguments
    }

}
