package de.zalnolor.incontrol.application.entry.registrationverificationrequest

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lockscreen.FragmentNavigator
import prisavia.EmptyScreen
import prisavia.HandleVerificationRequested
import prisavia.RegistrationVerificationRequestEvent
import prisavia.SessionReceiver
import screen.resolveDependency

@AndroidEntryPoint
class RegistrationVerificationRequestFragment : Hilt_RegistrationVerificationRequestFragment() {

    @Inject
    lateinit var zuhausePlusDialogActions: FragmentNavigator
    lateinit var parentActions: SessionReceiver

    /**
     * parentActions is looked up here rather than injected, so an event handled before the view is
     * created would read an uninitialized lateinit and throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentActions = resolveDependency()
    }

    /**
     * Any event that is not a RegistrationVerificationRequestEvent fails the cast with a
     * ClassCastException.
     */
    override fun onEvent(event: Any) {
        when(event as RegistrationVerificationRequestEvent) {
            is HandleVerificationRequested -> parentActions.setSession(event.session)
            is EmptyScreen -> zuhausePlusDialogActions.showHome(this@RegistrationVerificationRequestFragment.requireActivity())
        }
    }
}
