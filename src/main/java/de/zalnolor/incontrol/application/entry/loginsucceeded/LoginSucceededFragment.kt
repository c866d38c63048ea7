/*
 * Shows the screen after a successful login and forwards its two view-model events, continue and
 * dismiss, to an enclosing LoginSucceededParent. That parent is found among the enclosing
 * components in onViewCreated, and first() throws NoSuchElementException if none of them
 * implements it.
 */
package de.zalnolor.incontrol.application.entry.loginsucceeded

import android.os.Bundle
import android.view.View

import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.zuhauseplus.R

import loginsuccess.ContinueSelected
import loginsuccess.DismissSelected
import loginsuccess.LoginSucceededEvent
import loginsuccess.LoginSucceededParent
import androidx.databinding.ViewDataBinding
import app.loginsucceeded.LoginSucceededArguments

class LoginSucceededFragment : ViewModelFragment<LoginSucceededArguments, ViewDataBinding, LoginSucceededEvent, LoginSucceededFragmentViewModel>(
    R.layout.fragment_entry_login_succeeded,
    LoginSucceededFragmentViewModel::class.java
) {

    lateinit var parent: LoginSucceededParent

    /**
     * This is an exhaustive when expression, and events that arrive before onViewCreated reach an
     * uninitialised parent and throw.
     */
    override fun onEvent(event: LoginSucceededEvent) = when (event) {
        is ContinueSelected -> parent.proceed()
        is DismissSelected -> parent.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first enclosing component that handles this screen's navigation
        parent = ViewModelFragment.parents(this).filterIsInstance<LoginSucceededParent>().first()
    }
}
