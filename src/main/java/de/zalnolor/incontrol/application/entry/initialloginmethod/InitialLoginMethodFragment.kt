/*
 * Shows the first choice of login method and routes its view-model events. Credential login, lost
 * credentials and back go to an enclosing InitialLoginMethodParent, and help goes to the injected
 * dialog actions. A pending Helpshift message first asks the user, through an alert dialog,
 * whether to open the conversation or the FAQ. The parent is resolved in onViewCreated, so that
 * must run before any event arrives.
 */
package de.zalnolor.incontrol.application.entry.initialloginmethod

import android.os.Bundle
import android.view.View

import de.zalnolor.incontrol.application.ViewModelFragment
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import androidx.databinding.ViewDataBinding
import de.zalnolor.zuhauseplus.R

import lockscreen.FragmentNavigator as LoginMethodActions
import lockscreen.FragmentNavigator as ZuhausePlusDialogActions

import javax.inject.Inject

import loginmethod.BackSelected
import loginmethod.CredentialsLoginSelected
import loginmethod.InitialLoginMethodEvent
import loginmethod.InitialLoginMethodParent
import login.EmptyArguments
import loginmethod.LostCredentialsSelected
import loginmethod.PendingHelpshiftMessage
import loginmethod.ZuhausePlusHelpSelected

import app.tracking.TrackingController as Tracker

class InitialLoginMethodFragment : ViewModelFragment<EmptyArguments, ViewDataBinding, InitialLoginMethodEvent, InitialLoginMethodFragmentViewModel>(
    R.layout.fragment_entry_initial_login_method,
    InitialLoginMethodFragmentViewModel::class.java
) {

    @Inject
    lateinit var loginMethodActions: LoginMethodActions

    /**
     * This field and loginMethodActions are both typed by aliases of lockscreen.FragmentNavigator,
     * so they are two separately injected values of one type.
     */
    @Inject
    lateinit var zuhausePlusDialogActions: ZuhausePlusDialogActions

    @Inject
    lateinit var tracker: Tracker

    lateinit var parent: InitialLoginMethodParent

    /**
     * This is a when expression with no else branch, so a new InitialLoginMethodEvent subtype will
     * not compile until it gets a branch here.
     */
    override fun onEvent(event: InitialLoginMethodEvent) = when (event) {
        is CredentialsLoginSelected -> parent.showCredentialsLogin()
        is PendingHelpshiftMessage -> openHelpshiftMessageOrFaq(event)
        is ZuhausePlusHelpSelected -> zuhausePlusDialogActions.openHelp(this)
        is LostCredentialsSelected -> parent.showLostCredentials()
        is BackSelected -> parent.goBack()
    }

    // Lets the user choose between the open conversation and the FAQ
    private fun openHelpshiftMessageOrFaq(event: PendingHelpshiftMessage) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the event arrives.
        val activity = requireActivity()
        val builder = DialogBuilder(activity)
        builder.setTitle(R.string.has_helpshift_message_title)
        builder.setMessage(R.string.has_helpshift_message_body)
        // Each button calls back into the event itself, so closing the dialog any other way
        // triggers neither callback.
        builder.setPositiveButton(R.string.open_conversation) { _, _ -> event.openConversation() }
        builder.setNegativeButton(R.string.open_faq) { _, _ -> event.openFaq() }
        builder.create().show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first enclosing component that handles this screen's navigation
        parent = ViewModelFragment.parents(this).filterIsInstance<InitialLoginMethodParent>().first()
    }

    companion object {
        const val initialValue = 0
    }
}
