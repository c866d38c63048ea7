/*
 * Turns MainLoginEvent values from its view model into UI work: a two-choice dialog, calls on an
 * enclosing ParentCallbacks, or a navigator call that opens the main screen from the activity.
 * ViewModelFragment supplies the layout, the binding and event delivery. This class only maps
 * events to actions and, in onViewCreated, finds the parent that receives the callbacks.
 */
package de.zalnolor.incontrol.application.entry.mainloginmethod

import android.os.Bundle
import android.view.View

import feedback.FeedbackService as FeedbackPresenter

import de.zalnolor.incontrol.application.ViewModelFragment
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import androidx.databinding.ViewDataBinding
import app.login.mainloginmethod.MainLoginMethodScreen
import de.zalnolor.zuhauseplus.R

import lockscreen.FragmentNavigator as MainLoginActions
import lockscreen.FragmentNavigator as ZuhausePlusDialogActions

import javax.inject.Inject

import loginmethod.MainLoginEvent
import loginmethod.ParentActionA
import loginmethod.ParentActionB
import loginmethod.ParentActionC
import loginmethod.ParentCallbacks
import loginmethod.ShowHelpshiftDialog
import loginmethod.ZuhausePlusDialogRequested

class MainLoginMethodFragment
    : ViewModelFragment<MainLoginMethodScreen, ViewDataBinding, MainLoginEvent, MainLoginMethodFragmentViewModel>(R.layout.fragment_entry_main_login_method, MainLoginMethodFragmentViewModel::class.java) {

    // MainLoginActions and ZuhausePlusDialogActions are both import aliases of
    // lockscreen.FragmentNavigator, so this field and zuhausePlusDialogActions have the same type.
    @Inject
    lateinit var mainLoginActions: MainLoginActions

    @Inject
    lateinit var zuhausePlusDialogActions: ZuhausePlusDialogActions

    @Inject
    lateinit var secondaryActions: FeedbackPresenter

    lateinit var parent: ParentCallbacks

    // parent is assigned only in onViewCreated, so a ParentAction event handled before then throws
    // UninitializedPropertyAccessException.
    override fun onEvent(event: MainLoginEvent) {
        when (event) {
            is ShowHelpshiftDialog -> {
                // Both buttons hand control back to the event's own callbacks, and the dialog
                // closes after either click.
                DialogBuilder(requireActivity()).apply {
                    setTitle(R.string.has_helpshift_message_title)
                    setMessage(R.string.has_helpshift_message_body)
                    setPositiveButton(R.string.open_conversation) { _, _ -> event.openConversation() }
                    setNegativeButton(R.string.open_faq) { _, _ -> event.openFAQ() }
                    create().show()
                }
            }
            is ParentActionA -> parent.actionA()
            is ParentActionB -> parent.actionB()
            is ParentActionC -> parent.actionC()
            is ZuhausePlusDialogRequested -> zuhausePlusDialogActions.openMain(requireActivity())
        }
    }

    // Runs each time a view is created, so parent is looked up again if the view is recreated. If
    // no ancestor implements ParentCallbacks, first throws NoSuchElementException.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nearest parent in the fragment hierarchy that handles the callbacks
        parent = parentSequence()
            .first { it is ParentCallbacks } as ParentCallbacks
    }
}
