/*
 * Shows the surrounding RalneTecView's content when the contract conditions are reported as met,
 * and its error state when they are not. The RalneTecView is resolved in onViewCreated and onEvent
 * calls into it, so events must arrive after the view exists.
 */
package de.zalnolor.incontrol.application.welvavio.info

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import ralnetec.ContractConditionsMetState
import ralnetec.ContractConditionsNotMetState
import ralnetec.RalneTecEvent
import ralnetec.RalneTecView
import app.meterreading3.resolveDependency
import androidx.databinding.ViewDataBinding
import ralnetec.RalneTecArguments

@AndroidEntryPoint
class RalneTecFragment: Hilt_RalneTecFragment<RalneTecArguments, ViewDataBinding, RalneTecEvent, RalneTecViewModel>() {

    lateinit var parent: RalneTecView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up again with every new view.
        parent = resolveDependency(this, RalneTecView::class.java)
    }

    override fun onEvent(event: RalneTecEvent) {

        when (event as RalneTecEvent) {
            is ContractConditionsMetState -> {
                parent.showContent()
            }
            is ContractConditionsNotMetState ->{
                parent.showError()
            }
        }
    }
}
