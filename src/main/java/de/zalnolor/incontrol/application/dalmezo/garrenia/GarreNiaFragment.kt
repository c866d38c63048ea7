package de.zalnolor.incontrol.application.dalmezo.garrenia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.i0_2
import garrenia.CompletedState
import garrenia.IdleState
import garrenia.LoadingState
import garrenia.GarreNiaState
import garrenia.GarreNiaView
import app.garrenia.RetryState
import garrenia.SuccessState
import app.meterreading3.resolveDependency
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject
import lockscreen.FragmentNavigator

internal class GarreNiaFragment : Hilt_GarreNiaFragment() {

    private lateinit var parent: GarreNiaView

    @Inject
    lateinit var dialogActions: FragmentNavigator

    /**
     * The `when` covers every state, so a new state will not compile until it is handled here. It
     * reads parent, which is only set in onViewCreated.
     */
    override fun handleEvent(event: GarreNiaState) = when (event) {
        is CompletedState -> {
            dialogActions.openHelp(this)
        }
        is SuccessState -> {
            parent.onRetry2()
        }
        IdleState -> {
            // The view model posts Idle only when a customer ID is also required, so the field
            // switches to the customer-number hint.
            currentBinding.garreNiaLayout.hint = getString(R.string.malo_id_input_customer_number_field_hint)
        }
        RetryState -> {
            parent.onRetry()
        }
        LoadingState -> {
            i0_2.s(currentBinding.btnSendData)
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
