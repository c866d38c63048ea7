/*
 * Keeps the instant from the arguments at which a resend becomes possible.
 */
package de.zalnolor.incontrol.application.entry.selmefen

import app.selmefen.SelmeFenArguments
import app.selmefen.SelmeFenEvent
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import java.time.Instant

class SelmeFenViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<SelmeFenArguments, SelmeFenEvent>(schedulerProvider) {

    /**
     * Unset until onInitialize runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timestamp: Instant

    override fun onInitialize(arguments: SelmeFenArguments) {
        timestamp = arguments.nextResendPossibleAt
    }

}
