/*
 * Turns the certainty arguments into two string resource ids, titleRes and descriptionRes, and
 * logs tracking once initialized. Both ids stay 0 until onInitialize has run.
 */
package de.zalnolor.incontrol.application.prognosis.certainty

import de.zalnolor.zuhauseplus.R
import prognosiscertainty.CertaintyEvent
import prognosiscertainty.CertaintyLevel
import prognosiscertainty.PrognosisCertaintyArguments
import app.scheduling.SchedulerProvider
import app.quatato.TrackingPoint
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments

class PrognosisCertaintyViewModel(
    schedulerProvider: SchedulerProvider,
    val tracker: TrackingController
) : BaseViewModel<ScreenArguments, CertaintyEvent>(schedulerProvider) {

    var titleRes: Int = 0
    var descriptionRes: Int = 0

    override fun onInitialize(screenArguments: ScreenArguments) {
        // Throws ClassCastException for any other argument type; after it, the parameter is
        // smart-cast for the rest of the method.
        screenArguments as PrognosisCertaintyArguments

        // The title depends on refund versus shortfall and only separates Certain from every other
        // level. Example: isRefund false with DataUncertain gives
        // prognosis_certainty_shortfall_uncertain.
        titleRes = when {
            screenArguments.isRefund -> when (screenArguments.certaintyLevel) {
                CertaintyLevel.Certain -> R.string.prognosis_certainty_refund_certain
                else -> R.string.prognosis_certainty_refund_uncertain
            }
            else -> when (screenArguments.certaintyLevel) {
                CertaintyLevel.Certain -> R.string.prognosis_certainty_shortfall_certain
                else -> R.string.prognosis_certainty_shortfall_uncertain
            }
        }

        // The description ignores isRefund and has its own text for each of the four levels. Being
        // a when expression with no else, it stops compiling if a new CertaintyLevel is added and
        // not listed.
        descriptionRes = when (screenArguments.certaintyLevel) {
            CertaintyLevel.Certain -> R.string.prognosis_certainty_description_certain
            CertaintyLevel.ConsumptionUncertain -> R.string.prognosis_certainty_description_uncertain_too_little_insight
            CertaintyLevel.DataUncertain -> R.string.prognosis_certainty_description_uncertain_too_few_meter_readings
            CertaintyLevel.Unknown -> R.string.prognosis_certainty_description_uncertain_unknown
        }
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.PROGONOSIS_CERTAINTY_SHOWN)
        tracker.sendQuatatoEvent(TrackingPoint.PROGNOSIS_FLOW_COST_CERTAINTY)
    }
}
