/*
 * Holds no state for the contract-added screen; onInitialize only checks by cast that the
 * arguments are a ParcelableMarker, throwing ClassCastException otherwise.
 */
package de.zalnolor.incontrol.application.contractadded

import app.meterreading3.BaseViewModel
import contract.ContractAddedEvent
import app.meterreading3.ScreenArguments
import app.parcel2.ParcelableMarker
import app.scheduling.SchedulerProvider

class ContractAddedViewModel(schedulerProvider: SchedulerProvider) :
    BaseViewModel<ScreenArguments, ContractAddedEvent>(schedulerProvider) {

    override fun onInitialize(arguments: ScreenArguments) {
        arguments as ParcelableMarker
    }
}
