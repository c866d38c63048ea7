/*
 * Turns each DashboardOverlay event from BriroDorViewModel into an action. Two overlay kinds go to
 * the host's DashboardCallbacks, and the other three open dialogs through the injected
 * FragmentNavigator, with the overlay's fields passed straight through. The host is looked up in
 * onViewCreated, so an event handled before the view exists would find parent unassigned.
 */
package de.zalnolor.incontrol.application.brirodor

import android.os.Bundle
import android.view.View
import app.meterreading3.resolveDependency
import brirodor.DashboardCallbacks
import brirodor.DashboardOverlay
import brirodor.ShowCostCircleDetailsOverlay
import brirodor.ShowForecastExplanationOverlay
import brirodor.ShowGasInfoIOverlay
import brirodor.ShowOverlayNone
import brirodor.ShowOverlayOther
import javax.inject.Inject
import lockscreen.FragmentNavigator
import androidx.databinding.ViewDataBinding
import brirodor.BriroDorArguments

class BriroDorFragment : Hilt_BriroDorFragment<BriroDorArguments, ViewDataBinding, DashboardOverlay, BriroDorViewModel>() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var parent: DashboardCallbacks

    @Inject
    lateinit var dialogActions: FragmentNavigator

    override fun onEvent(event: DashboardOverlay) {
        // Dialogs that need an Activity get requireActivity(), which throws if the fragment is
        // detached; the web view call gets the fragment itself.
        when (val overlay = event as DashboardOverlay) {
            is ShowOverlayNone -> parent.onRetry()
            is ShowOverlayOther -> parent.onDismiss()
            is ShowForecastExplanationOverlay -> dialogActions.openWebView(
                this,
                overlay.contractType
            )
            is ShowGasInfoIOverlay -> dialogActions.openMultiSelect(
                requireActivity(), overlay.dialogHeader,
                overlay.sectionHeaders,
                overlay.sectionBodies,
                overlay.sectionTerms
            )
            is ShowCostCircleDetailsOverlay -> dialogActions.openAccountSelection(
                requireActivity(),
                overlay.due,
                overlay.payed,
                overlay.balance,
                overlay.certainty,
                overlay.costEvaluation,
                overlay.billingCycleStart,
                overlay.billingCycleEnd
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, DashboardCallbacks::class.java)
    }
}
