/*
 * Shows the credential login form and reacts to its view-model events. Completion, forgotten
 * credentials and cancellation go to an enclosing LoginParent, and invalid credentials mark both
 * input fields. An available Helpshift message opens a dialog that offers the conversation or the
 * FAQ. Both local reactions read the current binding or the activity, so the view must exist when
 * the event arrives.
 */
package de.zalnolor.incontrol.application.entry.login

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.databinding.LoginBaseBinding
import app.login2.LoginScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.zuhauseplus.R

import loginform.CredentialsInvalid
import loginform.ForgotCredentialsSelected
import loginform.HelpshiftMessageAvailable
import loginform.LoginCancelled
import loginform.LoginCompleted
import loginform.LoginEvent
import loginform.LoginParent

import views.ViewUtils

class LoginFragment : ViewModelFragment<LoginScreen, LoginBaseBinding, LoginEvent, LoginFragmentViewModel>(
    R.layout.fragment_entry_login,
    LoginFragmentViewModel::class.java
) {

    /**
     * Set in onViewCreated, so routing an event to it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parent: LoginParent

    /**
     * There is no else branch, so every LoginEvent subtype must be listed here for this to
     * compile.
     */
    override fun onEvent(event: LoginEvent) = when (event) {
        is LoginCompleted -> parent.completeLogin()
        is ForgotCredentialsSelected -> parent.openForgotCredentials()
        is CredentialsInvalid -> markInputFieldsInvalid()
        is LoginCancelled -> parent.cancelLogin()
        is HelpshiftMessageAvailable -> openHelpshiftMessageOrFaq(event)
    }

    private fun markInputFieldsInvalid() {
        // The cast requires currentBinding to be the LoginBaseBinding for this layout. It
        // throws if it is null or of another type.
        ViewUtils.markAsInvalid((currentBinding as LoginBaseBinding).emailInputLayout)
        ViewUtils.markAsInvalid((currentBinding as LoginBaseBinding).passwordInputLayout)
    }

    // Lets the user choose between the open conversation and the FAQ
    private fun openHelpshiftMessageOrFaq(event: HelpshiftMessageAvailable) {
        val activity = requireActivity()
        val builder = DialogBuilder(activity)
        builder.setTitle(R.string.has_helpshift_message_title)
        builder.setMessage(R.string.has_helpshift_message_body)
        // The positive button opens the conversation and the negative one the FAQ, each through
        // the event's own callback.
        builder.setPositiveButton(R.string.open_conversation) { _, _ -> event.openConversation() }
        builder.setNegativeButton(R.string.open_faq) { _, _ -> event.openFaq() }
        builder.create().show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first enclosing component that handles this screen's navigation
        parent = ViewModelFragment.parents(this).filterIsInstance<LoginParent>().first()
    }

    companion object {
        const val initialValue = 0
    }
}
