package de.zalnolor.incontrol.application.contractadded

import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.parcel2.ParcelableMarker
import app.scheduling.SchedulerProvider

class ContractAddedViewModel(schedulerProvider: SchedulerProvider) :
    BaseViewModel<ScreenArguments, Any>(schedulerProvider) {

    override fun onInitialize(arguments: ScreenArguments) {
        arguments as ParcelableMarker
    }
}
