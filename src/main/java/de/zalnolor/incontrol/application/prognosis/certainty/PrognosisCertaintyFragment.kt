package de.zalnolor.incontrol.application.prognosis.certainty

import de.zalnolor.incontrol.application.prognosis.certaintyinfo.PrognosisCertaintyInfoFragment
import prognosiscertainty.CertaintyEvent
import prognosiscertainty.CertaintyInfoRequested
import app.lifecycle.PrognosisCertaintyInfoScreen

class PrognosisCertaintyFragment : Hilt_PrognosisCertaintyFragment() {

    /**
     * Shown through parentFragmentManager, so the info dialog belongs to the parent, not this
     * fragment's child manager.
     */
    override fun handleEvent(event: CertaintyEvent) = when (event) {
        is CertaintyInfoRequested -> {
            (PrognosisCertaintyInfoScreen(0).create() as PrognosisCertaintyInfoFragment).show(parentFragmentManager, null)
        }
    }
}
