/*
 * Turns the clearing-case states posted by its view model into UI actions. These are opening help
 * through the injected navigator, calling the parent listener's secondary action or retry, or
 * handing the submit button to i0_2.s. The listener is resolved in onViewCreated, so the success
 * and idle states need the view to exist first. The input layout's end icon also opens help.
 */
package de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase

import android.os.Bundle
import android.view.View
import androidx.lifecycle.i0_2
import app.evdeno.ClearingCaseIdleState
import app.evdeno.ClearingCaseLoadingState
import app.evdeno.ClearingCaseState
import app.evdeno.ClearingCaseSubmitState
import app.evdeno.ClearingCaseSuccessState
import app.evdeno.GarreNiaClearingCaseArguments
import app.evdeno.GarreNiaClearingCaseListener
import app.databinding.AbstractGarreNiaBinding
import app.meterreading3.resolveDependency
import javax.inject.Inject
import lockscreen.FragmentNavigator

internal class GarreNiaClearingCaseFragment : Hilt_GarreNiaClearingCaseFragment<GarreNiaClearingCaseArguments, AbstractGarreNiaBinding, ClearingCaseState, GarreNiaClearingCaseFragmentViewModel>() {

    private lateinit var parent: GarreNiaClearingCaseListener

    @Inject
    lateinit var dialogActions: FragmentNavigator

    override fun onEvent(event: ClearingCaseState) = when (event) {
        is ClearingCaseLoadingState -> {
            dialogActions.openHelp(this)
        }
        is ClearingCaseSuccessState -> {
            parent.onSecondaryAction()
        }
        ClearingCaseIdleState -> {
            parent.onRetry()
        }
        ClearingCaseSubmitState -> {
            i0_2.s(currentBinding.mButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, GarreNiaClearingCaseListener::class.java)
        // Passes the fragment itself, the same call the loading state makes.
        currentBinding.mInputLayout.setEndIconOnClickListener {
            dialogActions.openHelp(this)
        }
    }
}
