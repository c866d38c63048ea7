/*
 * Hosts the multi-step contract connection flow. It marks the window secure while its view exists,
 * and turns each navigation event from its view model into work on a child container or a call to
 * the parent SessionListener. Backstack state changes are applied to connect_contract_container
 * through a TaggedPagerAdapter, and only then confirmed through the event's callback. A back press
 * is checked against the top child fragment before the view model chooses between leaving and the
 * abort dialog.
 */
package de.zalnolor.incontrol.application.entry.connectcontractsteps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.meterreading3.ContractAddedAware
import app.meterreading3.TaggedPagerAdapter
import app.meterreading3.resolveDependency
import app.ui.entry.Back
import app.ui.entry.HandleBackPress
import app.ui.entry.NavigateToTeldeLioScreen
import app.ui.entry.ResultOk
import app.ui.entry.NavigationEvent
import app.ui.entry.SessionListener
import app.ui.entry.ShowAbortRegistrationDialog
import app.ui.entry.StateChangeEvent
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.zuhauseplus.R
import lockscreen.FragmentNavigator
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
class ConnectContractStepsFragment
    : Hilt_ConnectContractStepsFragment<ResultOk, ViewDataBinding, NavigationEvent, ConnectContractStepsFragmentViewModel>() {

    @Inject
    lateinit var zuhausePlusDialogAction: FragmentNavigator
    private lateinit var parent: SessionListener
    private lateinit var fragmentStateChanger: TaggedPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // FLAG_SECURE keeps the screen out of screenshots and non-secure displays. It is added
        // before the view is built and cleared in onDestroyView, so it lasts exactly as long as
        // the view.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fields are lateinit and set only here, so any event that uses parent or
        // fragmentStateChanger must arrive after onViewCreated.
        parent = resolveDependency(this, SessionListener::class.java)
        fragmentStateChanger = TaggedPagerAdapter(childFragmentManager, R.id.connect_contract_container)
    }

    override fun onEvent(event: NavigationEvent) = when (event) {
        is StateChangeEvent -> {
            fragmentStateChanger.handleStateChange(event.stateChange)
            // The view model's state change is completed only after the child fragments show the
            // new state.
            event.completionCallback.onComplete()
        }
        is HandleBackPress -> {
            // The tag is the text of the backstack's top key, sent by the view model's
            // isContractAdded, so it names the child fragment now shown.
            val topFragment = fragmentStateChanger.findFragmentByTag(event.topFragmentTag)
            when {
                // the top fragment gets the back press first; only if it does not take it the view model handles it
                topFragment !is ContractAddedAware || !topFragment.isContractAdded() -> {
                    viewModel.onBackPressed()
                }
                else -> {}
            }
        }
        is NavigateToTeldeLioScreen -> parent.onSessionSelected(event.session)
        is ShowAbortRegistrationDialog -> zuhausePlusDialogAction.openDatePickerWithRange(this,
                getString(R.string.dialog_leave_registration_confirm_title),
                Optional.empty(),
                Optional.empty(),
                getString(R.string.dialog_primary_action_postive_label),
                getString(R.string.dialog_secondary_action_negative_label),
                event.requestCode)
        is Back -> parent.onRetry()
    }
}
