/*
 * Shows the success step of the contract connection. Its only event, PririRixSingletonScreen, is
 * handed to the parent PririRixCallbacks as onContinue, so the parent decides what follows.
 */
package de.zalnolor.incontrol.application.entry.priririx

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.meterreading3.resolveDependency
import priririx.PririRixArguments
import priririx.PririRixCallbacks
import priririx.PririRixEvent
import priririx.PririRixSingletonScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PririRixFragment : Hilt_PririRixFragment<PririRixArguments, ViewDataBinding, PririRixEvent, PririRixFragmentViewModel>() {

    private lateinit var parent: PririRixCallbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parent is lateinit and set only here, so a PririRixSingletonScreen event has to come
        // after onViewCreated.
        parent = resolveDependency(this, PririRixCallbacks::class.java)
    }

    override fun onEvent(event: PririRixEvent) = when (event) {
        is PririRixSingletonScreen -> parent.onContinue()
    }
}
