/*
 * Reacts to the states its view model posts on the GarreNia screen. Each state maps to one UI
 * action: opening help through the injected navigator, calling back the parent view, replacing the
 * input hint, or handing the submit button to i0_2.s. The parent is looked up in onViewCreated, so
 * states that call it must not arrive before the view exists. The input layout's end icon also
 * opens help.
 */
package de.zalnolor.incontrol.application.dalmezo.garrenia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.i0_2
import garrenia.CompletedState
import garrenia.IdleState
import garrenia.LoadingState
import garrenia.GarreNiaState
import garrenia.GarreNiaView
import garrenia.InProgressState
import garrenia.GarreNiaFragmentArguments
import app.databinding.GarreNiaBinding
import garrenia.SuccessState
import app.meterreading3.resolveDependency
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject
import lockscreen.FragmentNavigator

class GarreNiaFragment : Hilt_GarreNiaFragment<GarreNiaFragmentArguments, GarreNiaBinding, GarreNiaState, GarreNiaFragmentViewModel>() {

    private lateinit var parent: GarreNiaView

    @Inject
    lateinit var dialogActions: FragmentNavigator

    override fun onEvent(event: GarreNiaState) = when (event) {
        is InProgressState -> {
            dialogActions.openHelp(this)
        }
        is SuccessState -> {
            parent.onCancel()
        }
        IdleState -> {
            // The view model posts IdleState when it needs a customer number, so the hint switches
            // to the customer number hint.
            currentBinding.garreNiaLayout.hint = getString(R.string.malo_id_input_customer_number_field_hint)
        }
        CompletedState -> {
            parent.onRetry()
        }
        LoadingState -> {
            i0_2.s(currentBinding.submitButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, GarreNiaView::class.java)
        currentBinding.confirmInputLayout.setEndIconOnClickListener {
            dialogActions.openHelp(this)
        }
    }
}
