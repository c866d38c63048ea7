/*
 * Gives the unsupported-device screen a view model that holds no state: its onInitialize is empty,
 * it posts no events itself, and it only passes the SchedulerProvider on to BaseViewModel.
 */
package de.zalnolor.incontrol.application.entry.unsupporteddevice

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.scheduling.SchedulerProvider
import app.meterreading3.BaseViewModel
import unsupporteddevice.UnsupportedDeviceArguments
import unsupporteddevice.UnsupportedDeviceEvent

@HiltViewModel
class UnsupportedDeviceViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<UnsupportedDeviceArguments, UnsupportedDeviceEvent>(schedulerProvider) {

    /**
     * The arguments carry no data, and no state is kept.
     */
    override fun onInitialize(arguments: UnsupportedDeviceArguments) {
    }

}
