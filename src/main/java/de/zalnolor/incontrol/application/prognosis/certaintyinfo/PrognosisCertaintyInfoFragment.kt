/*
 * Dialog fragment that closes itself when its view model sends CertaintyInfoDismissed.
 * onCreateDialog changes the state of the dialog's behavior before the dialog is returned, so the
 * state is set before it is first shown.
 */
package de.zalnolor.incontrol.application.prognosis.certaintyinfo

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.meterreading3.ScreenArguments
import app.lifecycle.CertaintyInfoDismissed
import app.lifecycle.CertaintyInfoEvent

class PrognosisCertaintyInfoFragment : Hilt_PrognosisCertaintyInfoFragment<ScreenArguments, ViewDataBinding, CertaintyInfoEvent, PrognosisCertaintyInfoViewModel>() {

    override fun onEvent(event: CertaintyInfoEvent) = when (event) {
        is CertaintyInfoDismissed -> {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // Always show the dialog in expanded mode
            behavior.apply { state = 3 }
        }
}
