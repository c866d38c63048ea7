/*
 * Forwards the verification request screen's events to handlers outside the fragment. A chosen
 * session goes to the SessionReceiver, an empty screen goes to the home screen through the
 * injected FragmentNavigator, and a cancel reaches the hosting activity as a back press. The
 * SessionReceiver is looked up in onViewCreated, while Hilt fills the navigator when the fragment
 * is attached.
 */
package de.zalnolor.incontrol.application.entry.registrationverificationrequest

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.meterreading3.resolveDependency
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lockscreen.FragmentNavigator
import prisavia.CancelVerification
import prisavia.EmptyScreen
import prisavia.HandleVerificationRequested
import prisavia.RegistrationVerificationRequestEvent
import prisavia.RegistrationVerificationRequestFragmentArguments
import prisavia.SessionReceiver

@AndroidEntryPoint
class RegistrationVerificationRequestFragment : Hilt_RegistrationVerificationRequestFragment<
    RegistrationVerificationRequestFragmentArguments, ViewDataBinding, RegistrationVerificationRequestEvent,
    RegistrationVerificationRequestFragmentViewModel>() {

    @Inject
    lateinit var zuhausePlusDialogActions: FragmentNavigator
    lateinit var parentActions: SessionReceiver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before a HandleVerificationRequested event arrives, because onEvent reads
        // parentActions; each new view replaces the earlier reference.
        parentActions = resolveDependency(this, SessionReceiver::class.java)
    }

    override fun onEvent(event: RegistrationVerificationRequestEvent) {
        when(event) {
            is HandleVerificationRequested -> parentActions.setSession(event.session)
            is EmptyScreen -> zuhausePlusDialogActions.showHome(this@RegistrationVerificationRequestFragment.requireActivity())
            is CancelVerification -> @Suppress("DEPRECATION") requireActivity().onBackPressed()
        }
    }
}
