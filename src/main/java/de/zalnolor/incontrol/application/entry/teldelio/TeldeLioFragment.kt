/*
 * Shows the verification code step. It reacts to its view model's events either by focusing the
 * code field and raising the soft keyboard, or by handing the outcome to the parent
 * TeldeLioCallbacks. A success ends the registration, while both retry and cancel send the user
 * back through onRetry.
 */
package de.zalnolor.incontrol.application.entry.teldelio

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.AbstractTeldeLioBinding
import app.meterreading3.resolveDependency
import teldelio.TeldeLioFragmentArguments
import teldelio.TeldeLioCallbacks
import teldelio.TeldeLioEvent
import teldelio.RequestCodeInputFocus
import teldelio.VerificationCancelled
import teldelio.VerificationRetry
import teldelio.VerificationSucceeded
import dagger.hilt.android.AndroidEntryPoint
import lockscreen.FragmentNavigator
import javax.inject.Inject

@AndroidEntryPoint
class TeldeLioFragment :
    Hilt_TeldeLioFragment<TeldeLioFragmentArguments, AbstractTeldeLioBinding, TeldeLioEvent, TeldeLioFragmentViewModel>() {

    @Inject
    lateinit var dialogAction: FragmentNavigator
    private lateinit var parent: TeldeLioCallbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parent is lateinit and set only here, so the retry, success and cancel events must
        // arrive after onViewCreated.
        parent = resolveDependency(this, TeldeLioCallbacks::class.java)
    }

    override fun onEvent(event: TeldeLioEvent) {
        when (event) {
            is RequestCodeInputFocus -> {
                val codeInput = currentBinding.mCodeInput
                codeInput.requestFocus()
                val imm = codeInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus is requested first so the keyboard attaches to the code field.
                // SHOW_IMPLICIT makes this an implicit request for the keyboard.
                imm.showSoftInput(codeInput, InputMethodManager.SHOW_IMPLICIT)
            }
            is VerificationRetry -> {
                parent.onRetry()
            }
            is VerificationSucceeded -> {
                parent.onRegistrationFinished()
            }
            is VerificationCancelled -> {
                parent.onRetry()
            }
        }
    }
}
