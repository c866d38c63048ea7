/*
 * Hosts the registration secret check screen and turns each RalviRoState event from the view model
 * into view work or a parent call. ShowRalviRo acts on the binding's secret input view.
 * HandleSecretChecked hands the checked session to the RalviRoCallback resolved in onViewCreated.
 */
package de.zalnolor.incontrol.application.entry.registrationsecretcheck

import android.os.Bundle
import android.view.View
import androidx.lifecycle.i0_2
import app.databinding.LorveNoCheckBinding
import app.meterreading3.resolveDependency
import dagger.hilt.android.AndroidEntryPoint
import ralviro.HandleSecretChecked
import ralviro.LorveNoCheckFragmentArguments
import ralviro.RalviRoCallback
import ralviro.RalviRoState
import ralviro.ShowRalviRo

@AndroidEntryPoint
class LorveNoCheckFragment :
    Hilt_LorveNoCheckFragment<LorveNoCheckFragmentArguments, LorveNoCheckBinding, RalviRoState, LorveNoCheckFragmentViewModel>() {

    /**
     * Set in onViewCreated. A HandleSecretChecked event that arrived before then would throw on
     * the uninitialized property.
     */
    private lateinit var parent: RalviRoCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parent = resolveDependency(this, RalviRoCallback::class.java)
    }

    override fun onEvent(uiEvent: RalviRoState) = when (uiEvent) {
        is ShowRalviRo -> currentBinding.let {
            // The cast is needed to reach secretInput. If the current binding were of another
            // type, it would throw ClassCastException.
            it as LorveNoCheckBinding
            i0_2.s(it.secretInput)
        }
        is HandleSecretChecked -> parent.onSecretChecked(uiEvent.session)
    }
}
