package de.zalnolor.incontrol.application.ralneren

import androidx.hilt.lifecycle.ViewModelInject

import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments

import app.mapping.ExternalUrlLauncher

import app.context.StringProvider

import app.scheduling.SchedulerProvider

import ralneren.RalneRenArguments

internal class RalneRenViewModel @ViewModelInject constructor(
    schedulerProvider: SchedulerProvider,
    private val interactor: ExternalUrlLauncher?,
    private val stringResolver: StringProvider
) : BaseViewModel(schedulerProvider) {

    /**
     * These are set only in onInitialize, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firstArg: String
    lateinit var secondArg: String
    lateinit var thirdArg: String

    /**
     * The cast throws ClassCastException if this screen is given any other argument type.
     */
    override fun onInitialize(arguments: ScreenArguments) {
        (arguments as RalneRenArguments).apply {
            this@RalneRenViewModel.firstArg = contractNumber
            this@RalneRenViewModel.secondArg = title
            this@RalneRenViewModel.thirdArg = message
        }
    }

}
