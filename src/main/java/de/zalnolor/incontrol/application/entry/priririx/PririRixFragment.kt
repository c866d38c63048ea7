package de.zalnolor.incontrol.application.entry.priririx

import android.os.Bundle
import android.view.View
import base.resolveDependency
import priririx.PririRixCallbacks
import priririx.PririRixEvent
import priririx.PririRixSingletonScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * Success screen of the flow. Its only event hands control back to the parent.
 */
@AndroidEntryPoint
class PririRixFragment : Hilt_PririRixFragment<PririRixFragmentViewModel>() {

    private lateinit var parent: PririRixCallbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved after the view exists, so handleEvent must not run earlier.
        parent = resolveDependency(PririRixCallbacks::class.java)
    }

    override fun handleEvent(event: PririRixEvent) = when (event) {
        is PririRixSingletonScreen -> parent.onContinue()
    }
}
