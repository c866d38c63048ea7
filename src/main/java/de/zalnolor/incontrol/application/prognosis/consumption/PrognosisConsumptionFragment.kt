/*
 * Reacts to ShowConsumptionInfo by building the info screen from the event's own arguments and
 * showing the resulting fragment through the parent fragment manager with no tag. The cast throws
 * if the screen builds another fragment type.
 */
package de.zalnolor.incontrol.application.prognosis.consumption

import androidx.databinding.ViewDataBinding
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.prognosis.consumptioninfo.PrognosisConsumptionInfoFragment
import app.prognosis2.ConsumptionEvent
import app.prognosis2.ShowConsumptionInfo
import action.PrognosisConsumptionInfoScreen

class PrognosisConsumptionFragment : Hilt_PrognosisConsumptionFragment<ScreenArguments, ViewDataBinding, ConsumptionEvent, PrognosisConsumptionViewModel>() {

    override fun onEvent(event: ConsumptionEvent) = when (event) {
        is ShowConsumptionInfo -> {
            (PrognosisConsumptionInfoScreen(event.arguments).buildFragment() as PrognosisConsumptionInfoFragment).show(parentFragmentManager, null)
        }
    }
}
