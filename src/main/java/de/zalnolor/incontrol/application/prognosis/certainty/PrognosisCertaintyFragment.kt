/*
 * Handles its view model's single event, CertaintyInfoRequested, by building the fragment of
 * PrognosisCertaintyInfoScreen and showing it through the parent fragment manager with no tag. The
 * cast throws if that screen builds any other fragment type.
 */
package de.zalnolor.incontrol.application.prognosis.certainty

import androidx.databinding.ViewDataBinding
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.prognosis.certaintyinfo.PrognosisCertaintyInfoFragment
import prognosiscertainty.CertaintyEvent
import prognosiscertainty.CertaintyInfoRequested
import app.lifecycle.PrognosisCertaintyInfoScreen

class PrognosisCertaintyFragment : Hilt_PrognosisCertaintyFragment<ScreenArguments, ViewDataBinding, CertaintyEvent, PrognosisCertaintyViewModel>() {

    override fun onEvent(event: CertaintyEvent) = when (event) {
        is CertaintyInfoRequested -> {
            (PrognosisCertaintyInfoScreen().buildFragment() as PrognosisCertaintyInfoFragment).show(parentFragmentManager, null)
        }
    }
}
