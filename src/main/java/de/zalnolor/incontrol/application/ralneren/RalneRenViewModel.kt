/*
 * Keeps the RalneRen screen's data. BaseViewModel hands RalneRenArguments to onInitialize, which
 * copies the contract number, title and message into three lateinit fields. Reading any of those
 * fields before onInitialize has run throws UninitializedPropertyAccessException. The URL
 * launcher, which may be null, and the string provider are exposed as plain JVM fields.
 */
package de.zalnolor.incontrol.application.ralneren

import androidx.hilt.lifecycle.ViewModelInject

import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments

import app.mapping.ExternalUrlLauncher

import app.context.StringProvider

import app.scheduling.SchedulerProvider

import ralneren.RalneRenArguments
import ralneren.RalneRenEvent

class RalneRenViewModel @ViewModelInject constructor(
    schedulerProvider: SchedulerProvider,
    @JvmField val interactor: ExternalUrlLauncher?,
    @JvmField val stringResolver: StringProvider
) : BaseViewModel<RalneRenArguments, RalneRenEvent>(schedulerProvider) {

    /**
     * firstArg holds contractNumber, secondArg holds title and thirdArg holds message, all set
     * together in onInitialize.
     */
    lateinit var firstArg: String
    lateinit var secondArg: String
    lateinit var thirdArg: String

    override fun onInitialize(arguments: RalneRenArguments) {
        (arguments as RalneRenArguments).apply {
            this@RalneRenViewModel.firstArg = contractNumber
            this@RalneRenViewModel.secondArg = title
            this@RalneRenViewModel.thirdArg = message
        }
    }

}
