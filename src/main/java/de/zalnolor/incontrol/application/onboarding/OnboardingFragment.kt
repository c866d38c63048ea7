/*
 * Routes OnboardingEvent values to one of three places: the binding's state message view, injected
 * dialog actions that show a dialog or a confirmation with the event's content, or proceed and
 * skip on an OnboardingParentCallbacks owner. The owner is found in onViewCreated. Unlike the
 * migration screens, this fragment does not try the activity first.
 */
package de.zalnolor.incontrol.application.onboarding

import android.os.Bundle
import android.view.View

import onboarding.OnboardingFragmentArguments
import onboardingflow.DialogRequested
import onboardingflow.OnboardingEvent
import onboardingflow.OnboardingParentCallbacks
import onboardingflow.OnboardingViewModel
import onboardingflow.OtherDialogRequested
import onboardingflow.ProceedRequested
import onboardingflow.SkipRequested
import onboardingflow.StateHidden

import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.zuhauseplus.R

import actions.ZuhausePlusDialogActions

import javax.inject.Inject

import app.databinding.OnboardingFragmentBinding
class OnboardingFragment
    : ViewModelFragment<OnboardingFragmentArguments, OnboardingFragmentBinding, OnboardingEvent, OnboardingViewModel>(R.layout.fragment_onboarding, OnboardingViewModel::class.java) {


    // The when is the function's expression body, so the compiler requires a branch for every
    // OnboardingEvent subtype. ProceedRequested and SkipRequested need parent, which is assigned
    // only in onViewCreated.
    override fun onEvent(event: OnboardingEvent) = when(event) {
        is StateHidden -> binding<OnboardingFragmentBinding>().stateMessageView.show(0, null, false)
        is DialogRequested -> dialogActions.showDialog(this, event.content)
        is OtherDialogRequested -> dialogActions.showConfirm(this, event.content)
        is ProceedRequested -> parent.proceed()
        is SkipRequested -> parent.skip()
    }

    @Inject
    lateinit var dialogActions: ZuhausePlusDialogActions

    lateinit var parent: OnboardingParentCallbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nearest parent in the fragment hierarchy that handles the callbacks
        parent = parentSequence()
            .first { it is OnboardingParentCallbacks } as OnboardingParentCallbacks
    }
}
