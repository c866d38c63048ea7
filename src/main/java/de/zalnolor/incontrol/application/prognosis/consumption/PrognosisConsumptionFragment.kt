package de.zalnolor.incontrol.application.prognosis.consumption

import de.zalnolor.incontrol.application.prognosis.consumptioninfo.PrognosisConsumptionInfoFragment
import app.prognosis2.ConsumptionEvent
import app.prognosis2.ShowConsumptionInfo
import action.PrognosisConsumptionInfoScreen

class PrognosisConsumptionFragment : Hilt_PrognosisConsumptionFragment() {

    /**
     * Forwards the event's arguments unchanged to the info screen, shown via the parent fragment
     * manager.
     */
    override fun handleEvent(event: ConsumptionEvent) = when (event) {
        is ShowConsumptionInfo -> {
            (PrognosisConsumptionInfoScreen(event.args).create() as PrognosisConsumptionInfoFragment).show(parentFragmentManager, null)
        }
    }
}
