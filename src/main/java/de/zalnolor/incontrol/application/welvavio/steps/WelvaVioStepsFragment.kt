/*
 * Hosts the WelvaVio steps flow, where child screens are swapped inside gas_bonus_container
 * through a TaggedPagerAdapter. Events from WelvaVioStepsViewModel drive it: state changes are
 * applied and then acknowledged, back presses are first offered to the top child screen, and the
 * finish event is passed up to a WelvaVioStepsParent.
 */
package de.zalnolor.incontrol.application.welvavio.steps

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.zuhauseplus.R
import events.FinishSteps
import events.WelvaVioStepsEvent
import events.WelvaVioStepsParent
import events.HandleBackPress
import events.StateChangeEvent
import app.meterreading3.ContractAddedAware
import app.meterreading3.TaggedPagerAdapter
import app.meterreading3.resolveDependency
import androidx.databinding.ViewDataBinding
import events.WelvaVioStepsArguments

@AndroidEntryPoint
class WelvaVioStepsFragment : Hilt_WelvaVioStepsFragment<WelvaVioStepsArguments, ViewDataBinding, WelvaVioStepsEvent, WelvaVioStepsViewModel>() {
    lateinit var parent: WelvaVioStepsParent
    lateinit var fragmentStateChanger: TaggedPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, WelvaVioStepsParent::class.java)
        // Built on childFragmentManager, so the step screens are nested child fragments of this
        // one.
        fragmentStateChanger = TaggedPagerAdapter(childFragmentManager, R.id.gas_bonus_container)
    }

    override fun onEvent(event: WelvaVioStepsEvent) {
        // Only WelvaVioStepsEvent subtypes are expected here; any other event type throws
        // ClassCastException.
        when (val stepsEvent = event as WelvaVioStepsEvent) {
            is StateChangeEvent -> {
                fragmentStateChanger.handleStateChange(stepsEvent.stateChange)
                // The callback runs only after the new state has been applied, so the sender
                // learns that the change is done.
                stepsEvent.completionCallback.onComplete()
            }
            is HandleBackPress -> {
                val topFragment = fragmentStateChanger.findFragmentByTag(stepsEvent.topFragmentTag)
                // A top screen that reports true has handled the back press itself, so the flow
                // neither finishes nor changes.
                if (topFragment is ContractAddedAware && topFragment.isContractAdded()) {
                    return
                }
                val viewModel = viewModel as WelvaVioStepsViewModel
                // With an empty history nothing happens; otherwise onFinished posts FinishSteps,
                // which reaches the parent below.
                if (!viewModel.backstack.history.isEmpty()) {
                    viewModel.onFinished()
                }
            }
            is FinishSteps -> {
                parent.onStepsFinished()
            }
        }
    }
}
