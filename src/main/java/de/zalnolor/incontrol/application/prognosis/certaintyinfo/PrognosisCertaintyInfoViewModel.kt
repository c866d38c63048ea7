/*
 * View model that holds no state. onInitialize only checks that the arguments are
 * PrognosisCertaintyInfoArguments and throws ClassCastException if they are not.
 */
package de.zalnolor.incontrol.application.prognosis.certaintyinfo

import app.lifecycle.CertaintyInfoEvent
import app.lifecycle.PrognosisCertaintyInfoArguments
import app.scheduling.SchedulerProvider
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments

class PrognosisCertaintyInfoViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<ScreenArguments, CertaintyInfoEvent>(schedulerProvider) {

    override fun onInitialize(screenArguments: ScreenArguments) {
        screenArguments as PrognosisCertaintyInfoArguments
    }
}
