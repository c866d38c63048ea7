/*
 * Shows the demo loading screen and relays its view model's outcome to the host
 * DemoLoadingListener: loaded data goes to showDashboard, and failure goes to onRetry.
 */
package de.zalnolor.incontrol.application.demoloading

import android.os.Bundle
import android.view.View
import app.demoloading.BriroDorAction
import app.demoloading.DemoLoadingListener
import app.demoloading.HideBriroDor
import app.demoloading.ShowBriroDor
import app.meterreading3.resolveDependency
import androidx.databinding.ViewDataBinding
import app.demoloading.DemoLoadingArguments

class DemoLoadingFragment : Hilt_DemoLoadingFragment<DemoLoadingArguments, ViewDataBinding, BriroDorAction, DemoLoadingViewModel>() {

    /**
     * Resolved in onViewCreated; an event handled before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var parent: DemoLoadingListener

    override fun onEvent(event: BriroDorAction) {
        // The cast is unchecked, and HideBriroDor sends the host back through onRetry.
        when (val action = event as BriroDorAction) {
            is ShowBriroDor -> parent.showDashboard(action.data)
            is HideBriroDor -> parent.onRetry()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, DemoLoadingListener::class.java)
    }
}
